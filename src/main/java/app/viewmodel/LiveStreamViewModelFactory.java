/*
 * Dagger factory producing LiveStreamViewModel: the constructor or create stores the repository,
 * session manager and caching repository providers, and get() resolves them and hands the values
 * to newInstance, which calls the view model constructor.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class LiveStreamViewModelFactory implements Factory<LiveStreamViewModel> {
  /**
   * Each provider is resolved again on every get() call.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionManagerProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public LiveStreamViewModelFactory(
      Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  /**
   * Returns a fresh LiveStreamViewModel each time; sharing of the dependencies is left to the
   * providers.
   */
  @Override
  public LiveStreamViewModel get() {
    return newInstance(
        repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static LiveStreamViewModelFactory create(
      Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    return new LiveStreamViewModelFactory(
        repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Constructs the view model from values already resolved, bypassing the providers.
   */
  public static LiveStreamViewModel newInstance(
      Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new LiveStreamViewModel(repository, userSessionManager, cachingRepository);
  }
}
