/*
 * Supplies ArtistsViewModel objects to the dependency graph. The graph passes three javax.inject
 * Provider objects to create or to the constructor. Each get call resolves all three and hands
 * them to newInstance, which calls the view model's three-argument constructor. Nothing is cached
 * here, so every get returns a new view model.
 */
package app.viewmodel3;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Builds ArtistsViewModel instances from three providers. The providers are stored unresolved,
 * so each dependency is fetched only when an instance is requested.
 */
public final class ArtistsViewModel_Factory implements Factory<ArtistsViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public ArtistsViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  public static ArtistsViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    return new ArtistsViewModel_Factory(repositoryProvider, userSessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a view model without providers; get goes
   * through this same path.
   */
  public static ArtistsViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new ArtistsViewModel(repository, userSessionManager, cachingRepository);
  }

  @Override
  public ArtistsViewModel get() {
    // Each provider is asked once per get, repository first. Whether two view models share a
    // dependency depends on how that provider is bound.
    return newInstance(repositoryProvider.get(), userSessionManagerProvider.get(), cachingRepositoryProvider.get());
  }
}
