/*
 * Dagger factory that builds PlaybackPresenter from providers of Repository, UserSessionManager
 * and CachingRepository.
 */
package app.playback2;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class PlaybackPresenter_Factory implements Factory<PlaybackPresenter> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public PlaybackPresenter_Factory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  @Override
  public PlaybackPresenter get() {
    // Each call reads all three providers anew and constructs a new presenter.
    return newInstance(repositoryProvider.get(), userSessionManagerProvider.get(), cachingRepositoryProvider.get());
  }

  /**
   * Static entry that wires the factory from its providers; it only stores them, so nothing is
   * resolved until get runs.
   */
  public static PlaybackPresenter_Factory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    return new PlaybackPresenter_Factory(repositoryProvider, userSessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Builds a presenter directly from dependencies that are already resolved, without going through
   * any provider.
   */
  public static PlaybackPresenter newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new PlaybackPresenter(repository, userSessionManager, cachingRepository);
  }
}
