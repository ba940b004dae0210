package app.viewmodel;

import b6.d_2;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import l6.a_2;

/**
 * Provider-based factory for ChangePinViewModel. It stores the three providers and never keeps a
 * view model.
 */
public final class ChangePinViewModelFactory implements d_2<ChangePinViewModel> {
  private final a_2<Repository> repositoryProvider;

  private final a_2<UserSessionManager> sessionManagerProvider;

  private final a_2<CachingRepository> cachingRepositoryProvider;

  public ChangePinViewModelFactory(
      a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionManagerProvider,
      a_2<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  /**
   * Each call reads all three providers again and returns a new ChangePinViewModel, whose state is
   * then built on its first onStart.
   */
  @Override
  public ChangePinViewModel get() {
    return newInstance(
        repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
  }

  public static ChangePinViewModelFactory create(
      a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionManagerProvider,
      a_2<CachingRepository> cachingRepositoryProvider) {
    return new ChangePinViewModelFactory(
        repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Builds the view model straight from given dependencies, without any provider.
   */
  public static ChangePinViewModel newInstance(
      Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new ChangePinViewModel(repository, userSessionManager, cachingRepository);
  }
}
