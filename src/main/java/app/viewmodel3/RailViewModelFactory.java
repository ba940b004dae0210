/*
 * Connects Dagger to RailViewModel. The constructor and create() store providers for the
 * repository, the session manager and the caching repository, and get() passes their current
 * values to newInstance(), the one place in this class where the RailViewModel constructor is
 * called.
 */
package app.viewmodel3;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Builds a RailViewModel from three providers. The providers are resolved on each get(), not when
 * the factory is constructed.
 */
public final class RailViewModelFactory implements Factory<RailViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionManagerProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public RailViewModelFactory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  @Override
  public RailViewModel get() {
    // Every call asks all three providers again and returns a new RailViewModel.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
  }

  /**
   * Static wrapper around the constructor, with the same argument order.
   */
  public static RailViewModelFactory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    return new RailViewModelFactory(repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Callers that already hold the dependencies can use this and bypass the providers.
   */
  public static RailViewModel newInstance(Repository repository,
      UserSessionManager sessionManager, CachingRepository cachingRepository) {
    return new RailViewModel(repository, sessionManager, cachingRepository);
  }
}
