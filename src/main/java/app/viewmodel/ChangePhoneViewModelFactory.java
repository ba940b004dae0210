/*
 * Dagger factory that builds a ChangePhoneViewModel from three providers: the repository, the
 * session manager and the caching repository. Each get() call asks every provider for a value and
 * constructs a new view model, so any sharing of dependencies comes from the providers' own
 * scopes. create wraps the providers the same way the constructor does; newInstance constructs
 * from dependencies that are already resolved.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class ChangePhoneViewModelFactory implements Factory<ChangePhoneViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionManagerProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public ChangePhoneViewModelFactory(Provider<Repository> repositoryProvider,
                                     Provider<UserSessionManager> sessionManagerProvider,
                                     Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  public static ChangePhoneViewModelFactory create(Provider<Repository> repositoryProvider, Provider<UserSessionManager> sessionManagerProvider, Provider<CachingRepository> cachingRepositoryProvider) {
    return new ChangePhoneViewModelFactory(repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Builds the view model straight from the given dependencies, passing them in constructor order;
   * get() uses it.
   */
  public static ChangePhoneViewModel newInstance(Repository repository,
                                                 UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new ChangePhoneViewModel(repository, userSessionManager, cachingRepository);
  }

  @Override
  public ChangePhoneViewModel get() {
    // Never caches; each call returns a fresh view model.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
  }
}
