package app.di;

import com.norretra.ios.service.repository.Api;
import com.norretra.ios.service.repository.Repository;
import b6.d_2;
import b6.g_2;
import l6.a_2;

/**
 * Each get() builds a new Repository around whatever Api apiProvider returns at that moment.
 */
public final class RepositoryFactory implements d_2<Repository> {
  private final AppModule module;

  private final a_2<Api> apiProvider;

  public RepositoryFactory(AppModule module, a_2<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static RepositoryFactory create(AppModule module, a_2<Api> apiProvider) {
    return new RepositoryFactory(module, apiProvider);
  }

  /**
   * Callable without a factory; both arguments come from the caller.
   */
  public static Repository provideRepository(AppModule instance, Api api) {
    return g_2.e(instance.provideRepository(api));
  }

  @Override
  public Repository get() {
    return provideRepository(module, apiProvider.get());
  }
}
