/*
 * Supplies CachingRepository to Dagger: get() pulls a TentimeDao from its provider and passes it
 * to AppModule.provideCachingRepository, which wraps it in a TentimeDataSource. The static
 * provideCachingRepository serves callers that already hold a DAO, and it throws if the module
 * returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.TentimeDao;
import javax.inject.Provider;

public final class CachingRepositoryFactory implements Factory<CachingRepository> {
  private final AppModule module;

  private final Provider<TentimeDao> daoProvider;

  public CachingRepositoryFactory(AppModule module, Provider<TentimeDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  public static CachingRepository provideCachingRepository(AppModule instance, TentimeDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideCachingRepository(dao));
  }

  public static CachingRepositoryFactory create(AppModule module,
      Provider<TentimeDao> daoProvider) {
    return new CachingRepositoryFactory(module, daoProvider);
  }

  @Override
  public CachingRepository get() {
    return provideCachingRepository(module, daoProvider.get());
  }
}
