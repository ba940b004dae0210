/*
 * Dagger factory for ResettableViewModel. create wraps the providers without resolving them, and
 * each get() pulls the repository, session manager and caching repository at call time. get() then
 * hands them to newInstance, which calls the constructor directly. Whether two view models share
 * dependencies depends only on the providers' scoping, since this class caches nothing.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class ResettableViewModelFactory implements Factory<ResettableViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public ResettableViewModelFactory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  @Override
  public ResettableViewModel get() {
    // Each call resolves all three providers again and builds a separate view model.
    return newInstance(repositoryProvider.get(), userSessionManagerProvider.get(), cachingRepositoryProvider.get());
  }

  public static ResettableViewModelFactory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    return new ResettableViewModelFactory(repositoryProvider, userSessionManagerProvider, cachingRepositoryProvider);
  }

  public static ResettableViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new ResettableViewModel(repository, userSessionManager, cachingRepository);
  }
}
