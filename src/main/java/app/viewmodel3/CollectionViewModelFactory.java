package app.viewmodel3;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Dagger factory for CollectionViewModel. Every get() call builds a new instance from the three
 * providers.
 */
public final class CollectionViewModelFactory implements Factory<CollectionViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionProvider;

  private final Provider<CachingRepository> cachingProvider;

  public CollectionViewModelFactory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cachingProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cachingProvider = cachingProvider;
  }

  /**
   * This only stores the providers; no dependency is resolved until get() is called.
   */
  public static CollectionViewModelFactory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cachingProvider) {
    return new CollectionViewModelFactory(repositoryProvider, sessionProvider, cachingProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, without going
   * through the providers.
   */
  public static CollectionViewModel newInstance(Repository repository,
      UserSessionManager session, CachingRepository caching) {
    return new CollectionViewModel(repository, session, caching);
  }

  @Override
  public CollectionViewModel get() {
    // All three providers are resolved on every call, so their scoping decides whether instances
    // share those dependencies.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), cachingProvider.get());
  }
}
