package app.viewmodel;

import b6.d_2;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import l6.a_2;

/**
 * Despite its name, this factory builds AccountVerificationViewModel. Each get() reads all three
 * providers and returns a new instance.
 */
public final class AuthViewModelFactory implements d_2<AccountVerificationViewModel> {
  private final a_2<Repository> repositoryProvider;
  private final a_2<UserSessionManager> sessionManagerProvider;
  private final a_2<CachingRepository> cachingRepositoryProvider;

    public AuthViewModelFactory(
        a_2<Repository> repositoryProvider,
        a_2<UserSessionManager> sessionManagerProvider,
        a_2<CachingRepository> cachingRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

  @Override
  public AccountVerificationViewModel get() {
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
  }

  public static AuthViewModelFactory create(
        a_2<Repository> repositoryProvider,
        a_2<UserSessionManager> sessionManagerProvider,
        a_2<CachingRepository> cachingRepositoryProvider) {
    return new AuthViewModelFactory(repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies, bypassing the providers.
   */
  public static AccountVerificationViewModel newInstance(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new AccountVerificationViewModel(repository, userSessionManager, cachingRepository);
  }
}
