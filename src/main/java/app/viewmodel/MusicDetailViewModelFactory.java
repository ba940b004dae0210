/*
 * Supplies MusicDetailViewModel to Dagger: three providers are stored at construction, and each
 * get() pulls one value from each and passes them to newInstance, which calls the view model
 * constructor in the same order.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class MusicDetailViewModelFactory implements Factory<MusicDetailViewModel> {
  /**
   * Stored unresolved; resolution happens only inside get().
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionManagerProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public MusicDetailViewModelFactory(
      Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  /**
   * Nothing is cached, so two calls return two distinct view models.
   */
  @Override
  public MusicDetailViewModel get() {
    return newInstance(
        repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
  }

  /**
   * Static wrapper around the constructor.
   */
  public static MusicDetailViewModelFactory create(
      Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    return new MusicDetailViewModelFactory(
        repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Builds the view model from values already resolved, with no providers involved.
   */
  public static MusicDetailViewModel newInstance(
      Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new MusicDetailViewModel(repository, userSessionManager, cachingRepository);
  }
}
