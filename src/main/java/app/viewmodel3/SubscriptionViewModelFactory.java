/*
 * Creates SubscriptionViewModel objects for dependency injection. The constructor only keeps the
 * providers for the repository, user session manager and caching repository. get resolves all
 * three at call time and forwards them to newInstance, which performs the actual construction.
 */
package app.viewmodel3;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class SubscriptionViewModelFactory implements Factory<SubscriptionViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public SubscriptionViewModelFactory(
      Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  /**
   * Same result as the constructor, reached through a static method, with the providers in the
   * same order.
   */
  public static SubscriptionViewModelFactory create(
      Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    return new SubscriptionViewModelFactory(repositoryProvider, userSessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Accepts resolved instances, so a view model can be made without the factory or its providers.
   */
  public static SubscriptionViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new SubscriptionViewModel(repository, userSessionManager, cachingRepository);
  }

  @Override
  public SubscriptionViewModel get() {
    // Each call resolves the providers anew and returns a fresh view model, since this class
    // caches nothing.
    return newInstance(repositoryProvider.get(), userSessionManagerProvider.get(), cachingRepositoryProvider.get());
  }
}
