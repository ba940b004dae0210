/*
 * Dagger factory that builds an AccountViewModel from three injected providers. get() pulls the
 * repository, session manager and caching repository and passes them to the static newInstance,
 * while create only wraps the providers for later use.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class AccountViewModelFactory
    implements Factory<AccountViewModel> {
  /**
   * Providers are read on every get(), so each call asks them afresh and returns a new view model
   * rather than a shared one.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionManagerProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public AccountViewModelFactory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  @Override
  public AccountViewModel get() {
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
  }

  public static AccountViewModelFactory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    return new AccountViewModelFactory(repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the three dependencies;
   * get() also ends here.
   */
  public static AccountViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new AccountViewModel(repository, userSessionManager, cachingRepository);
  }
}
