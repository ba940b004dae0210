/*
 * Dagger factory that builds a SkipVideoViewModel from providers for the repository, the session
 * manager and the caching repository. Each get() call resolves all three providers and constructs
 * a new view model, so sharing depends only on the providers' scopes. create wraps the providers
 * like the constructor does; newInstance builds directly from resolved dependencies.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class SkipVideoViewModelFactory implements Factory<SkipVideoViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionManagerProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public SkipVideoViewModelFactory(
      Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  public static SkipVideoViewModelFactory create(Provider<Repository> repositoryProvider, Provider<UserSessionManager> sessionManagerProvider, Provider<CachingRepository> cachingRepositoryProvider) {
    return new SkipVideoViewModelFactory(repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
  }

  public static SkipVideoViewModel newInstance(Repository repository,
                                               UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new SkipVideoViewModel(repository, userSessionManager, cachingRepository);
  }

  @Override
  public SkipVideoViewModel get() {
    // No instance is cached here; every call returns a fresh SkipVideoViewModel.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
  }
}
