package app.viewmodel;

import b6.d_2;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import l6.a_2;

/**
 * Builds an AccountViewModel from three providers. Every get() call constructs a new view model,
 * so each caller receives its own instance.
 */
public final class AccountViewModelFactory
    implements d_2<AccountViewModel> {
  private final a_2<Repository> repositoryProvider;

  private final a_2<UserSessionManager> sessionManagerProvider;

  private final a_2<CachingRepository> cachingRepositoryProvider;

  public AccountViewModelFactory(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionManagerProvider,
      a_2<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  @Override
  public AccountViewModel get() {
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
  }

  public static AccountViewModelFactory create(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionManagerProvider,
      a_2<CachingRepository> cachingRepositoryProvider) {
    return new AccountViewModelFactory(repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the view model without
   * wrapping them in providers.
   */
  public static AccountViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new AccountViewModel(repository, userSessionManager, cachingRepository);
  }
}
