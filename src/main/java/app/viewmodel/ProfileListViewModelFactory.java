package app.viewmodel;

import b6.d_2;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import l6.a_2;

/**
 * Provider-based factory whose product is MusicDetailViewModel. It stores the three providers and
 * never keeps a view model.
 */
public final class ProfileListViewModelFactory implements d_2<MusicDetailViewModel> {
  private final a_2<Repository> repositoryProvider;

  private final a_2<UserSessionManager> sessionManagerProvider;

  private final a_2<CachingRepository> cachingRepositoryProvider;

  public ProfileListViewModelFactory(
      a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionManagerProvider,
      a_2<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  /**
   * Each call reads all three providers again and returns a new MusicDetailViewModel.
   */
  @Override
  public MusicDetailViewModel get() {
    return newInstance(
        repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
  }

  public static ProfileListViewModelFactory create(
      a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionManagerProvider,
      a_2<CachingRepository> cachingRepositoryProvider) {
    return new ProfileListViewModelFactory(
        repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Builds MusicDetailViewModel straight from given dependencies, without going through any
   * provider.
   */
  public static MusicDetailViewModel newInstance(
      Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new MusicDetailViewModel(repository, userSessionManager, cachingRepository);
  }
}
