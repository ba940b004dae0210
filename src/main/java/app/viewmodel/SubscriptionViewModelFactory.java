package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Dagger factory for SubscriptionViewModel. Each get() reads all three providers and builds a new
 * view model, so this factory keeps no instance.
 */
public final class SubscriptionViewModelFactory implements Factory<SubscriptionViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionProvider;

  private final Provider<CachingRepository> cacheProvider;

  public SubscriptionViewModelFactory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // The providers are queried on every call, and the order is repository, session, cache.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), cacheProvider.get());
  }

  public static SubscriptionViewModelFactory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
    return new SubscriptionViewModelFactory(repositoryProvider, sessionProvider, cacheProvider);
  }

  /**
   * This builds the view model directly from ready dependencies, without providers.
   */
  public static SubscriptionViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new SubscriptionViewModel(repository, userSessionManager, cachingRepository);
  }
}
