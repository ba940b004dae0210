/*
 * Supplies RateConcertViewModel instances to Dagger. get() resolves the repository, user session
 * manager and caching repository providers and passes them to newInstance, which calls the view
 * model constructor in that order.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * This factory produces RateConcertViewModel. A fresh instance is built on every
 * get(), and nothing is kept between calls.
 */
public final class RateConcertViewModelFactory implements Factory<RateConcertViewModel> {
  /**
   * The providers are held unresolved; they are first called inside get().
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionProvider;

  private final Provider<CachingRepository> cacheProvider;

  public RateConcertViewModelFactory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public RateConcertViewModel get() {
    // One call to each provider per invocation, so whether dependencies are shared is decided by
    // the provider bindings.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), cacheProvider.get());
  }

  /**
   * Static factory method matching the constructor's parameters and order.
   */
  public static RateConcertViewModelFactory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
    return new RateConcertViewModelFactory(repositoryProvider, sessionProvider, cacheProvider);
  }

  /**
   * Makes the view model from ready dependencies without touching any provider.
   */
  public static RateConcertViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new RateConcertViewModel(repository, userSessionManager, cachingRepository);
  }
}
