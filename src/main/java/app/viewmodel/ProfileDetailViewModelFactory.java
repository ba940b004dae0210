package app.viewmodel;

import b6.d_2;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import l6.a_2;

/**
 * Provider-based factory for ProfileDetailViewModel. It holds the three providers and never keeps
 * a view model.
 */
public final class ProfileDetailViewModelFactory implements d_2<ProfileDetailViewModel> {
  private final a_2<Repository> repositoryProvider;

  private final a_2<UserSessionManager> sessionManagerProvider;

  private final a_2<CachingRepository> cachingRepositoryProvider;

  public ProfileDetailViewModelFactory(
      a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionManagerProvider,
      a_2<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  /**
   * Calls get() on every provider on each call and returns a new view model every time.
   */
  @Override
  public ProfileDetailViewModel get() {
    return newInstance(
        repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
  }

  public static ProfileDetailViewModelFactory create(
      a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionManagerProvider,
      a_2<CachingRepository> cachingRepositoryProvider) {
    return new ProfileDetailViewModelFactory(
        repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Builds the view model straight from given dependencies, without going through any provider.
   */
  public static ProfileDetailViewModel newInstance(
      Repository repository,
      UserSessionManager userSessionManager,
      CachingRepository cachingRepository) {
    return new ProfileDetailViewModel(repository, userSessionManager, cachingRepository);
  }
}
