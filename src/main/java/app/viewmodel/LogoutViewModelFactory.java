/*
 * Supplies LogoutViewModel to Dagger. The constructor stores three providers, and get() reads the
 * repository, session manager and caching repository from them and hands the results to
 * newInstance, so every call produces a separate instance.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class LogoutViewModelFactory
    implements Factory<LogoutViewModel> {
  /**
   * Each provider is consulted only inside get(), never when the factory is constructed.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionManagerProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public LogoutViewModelFactory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  @Override
  public LogoutViewModel get() {
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
  }

  /**
   * Static creation point that just forwards to the constructor.
   */
  public static LogoutViewModelFactory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    return new LogoutViewModelFactory(repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Builds the view model straight from concrete dependencies, with no providers involved.
   */
  public static LogoutViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new LogoutViewModel(repository, userSessionManager, cachingRepository);
  }
}
