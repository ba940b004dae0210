/*
 * Dagger factory for ChangePinViewModel: it holds three providers, and get() takes one repository,
 * session manager and caching repository from them and passes them to newInstance, which calls the
 * view model constructor in that order.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class ChangePinViewModelFactory implements Factory<ChangePinViewModel> {
  /**
   * Providers are kept rather than their values, so nothing is resolved until get() runs.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionManagerProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public ChangePinViewModelFactory(
      Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  /**
   * Each call creates a new ChangePinViewModel; whether its dependencies are shared instances
   * depends on the providers.
   */
  @Override
  public ChangePinViewModel get() {
    return newInstance(
        repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
  }

  /**
   * Static form of the constructor, taking the same three providers.
   */
  public static ChangePinViewModelFactory create(
      Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    return new ChangePinViewModelFactory(
        repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
  }

  public static ChangePinViewModel newInstance(
      Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new ChangePinViewModel(repository, userSessionManager, cachingRepository);
  }
}
