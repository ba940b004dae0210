/*
 * Supplies DownloadsViewModel objects to the dependency graph. Construction only stores the three
 * providers, and nothing is resolved until get. get pulls one value from each provider and passes
 * them through newInstance, the single place here where the view model's constructor is called.
 */
package app.viewmodel3;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Dagger Factory for DownloadsViewModel. It holds providers for the repository, the user session
 * manager and the caching repository, and reads them on every get call.
 */
public final class DownloadsViewModelFactory implements Factory<DownloadsViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public DownloadsViewModelFactory(
      Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  /**
   * Static entry point equal to the public constructor, taking the three providers in the same
   * order as the constructor's parameters.
   */
  public static DownloadsViewModelFactory create(
      Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    return new DownloadsViewModelFactory(repositoryProvider, userSessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies, so callers that already hold them
   * need no providers.
   */
  public static DownloadsViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new DownloadsViewModel(repository, userSessionManager, cachingRepository);
  }

  @Override
  public DownloadsViewModel get() {
    // No result is kept in this class, so a second get builds a second view model.
    return newInstance(repositoryProvider.get(), userSessionManagerProvider.get(), cachingRepositoryProvider.get());
  }
}
