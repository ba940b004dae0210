/*
 * Builds FlagViewModel for Dagger from three stored providers; get() resolves each provider once
 * per call and forwards the values to newInstance, so every view model it returns is a new object.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class FlagViewModelFactory implements Factory<FlagViewModel> {
  /**
   * Read only in get(), never at construction time.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionManagerProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public FlagViewModelFactory(
      Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  /**
   * No instance is cached between calls.
   */
  @Override
  public FlagViewModel get() {
    return newInstance(
        repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
  }

  /**
   * Same result as calling the constructor with these providers.
   */
  public static FlagViewModelFactory create(
      Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    return new FlagViewModelFactory(
        repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Skips the providers entirely, so a caller that already holds the three dependencies can
   * construct the view model directly.
   */
  public static FlagViewModel newInstance(
      Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new FlagViewModel(repository, userSessionManager, cachingRepository);
  }
}
