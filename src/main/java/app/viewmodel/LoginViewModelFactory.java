package app.viewmodel;

import b6.d_2;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import l6.a_2;

/**
 * Builds a LoginViewModel from three providers. Every get() call constructs a new view model
 * rather than reusing one.
 */
public final class LoginViewModelFactory
    implements d_2<LoginViewModel> {
  private final a_2<Repository> repositoryProvider;

  private final a_2<UserSessionManager> sessionManagerProvider;

  private final a_2<CachingRepository> cachingRepositoryProvider;

  public LoginViewModelFactory(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionManagerProvider,
      a_2<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
  }

  public static LoginViewModelFactory create(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionManagerProvider,
      a_2<CachingRepository> cachingRepositoryProvider) {
    return new LoginViewModelFactory(repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the view model without
   * wrapping them in providers.
   */
  public static LoginViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new LoginViewModel(repository, userSessionManager, cachingRepository);
  }
}
