/*
 * Builds SearchViewModel instances for Dagger. The factory keeps providers for the repository,
 * session manager and caching repository, and get() resolves all three and hands them to
 * newInstance(). create() wraps existing providers in a new factory, and newInstance() builds a
 * view model directly from dependencies that are already resolved.
 */
package app.viewmodel;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

public final class SearchViewModelFactory implements Factory<SearchViewModel> {
  private final Provider<Repository> repositoryProvider;
  private final Provider<UserSessionManager> sessionManagerProvider;
  private final Provider<CachingRepository> cachingRepositoryProvider;

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public SearchViewModelFactory(
        Provider<Repository> repositoryProvider,
        Provider<UserSessionManager> sessionManagerProvider,
        Provider<CachingRepository> cachingRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

  @Override
  public SearchViewModel get() {
    // Each call asks the providers again, so whether view models share dependencies depends on the
    // providers' scoping.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
  }

  public static SearchViewModelFactory create(
        Provider<Repository> repositoryProvider,
        Provider<UserSessionManager> sessionManagerProvider,
        Provider<CachingRepository> cachingRepositoryProvider) {
    return new SearchViewModelFactory(repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Skips the providers entirely and constructs the view model from the given instances.
   */
  public static SearchViewModel newInstance(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new SearchViewModel(repository, userSessionManager, cachingRepository);
  }
}
