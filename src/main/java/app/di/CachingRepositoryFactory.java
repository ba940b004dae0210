package app.di;

import b6.d_2;
import b6.g_2;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.TentimeDao;
import l6.a_2;

/**
 * Each get() reads the DAO again and returns a fresh TentimeDataSource; nothing is cached here.
 */
public final class CachingRepositoryFactory implements d_2<CachingRepository> {
  private final AppModule module;

  private final a_2<TentimeDao> daoProvider;

  public CachingRepositoryFactory(AppModule module, a_2<TentimeDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  /**
   * Usable without a factory instance; the caller supplies the module and DAO.
   */
  public static CachingRepository provideCachingRepository(AppModule instance, TentimeDao dao) {
    return g_2.e(instance.provideCachingRepository(dao));
  }

  public static CachingRepositoryFactory create(AppModule module,
      a_2<TentimeDao> daoProvider) {
    return new CachingRepositoryFactory(module, daoProvider);
  }

  @Override
  public CachingRepository get() {
    return provideCachingRepository(module, daoProvider.get());
  }
}
