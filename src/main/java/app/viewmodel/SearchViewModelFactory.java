package app.viewmodel;

import l6.a_2;

import b6.d_2;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

/**
 * Builds a SearchViewModel from three providers. Each get() reads every provider and returns a new
 * view model.
 */
public final class SearchViewModelFactory implements d_2<SearchViewModel> {
  private final a_2<Repository> repositoryProvider;
  private final a_2<UserSessionManager> sessionManagerProvider;
  private final a_2<CachingRepository> cachingRepositoryProvider;

    public SearchViewModelFactory(
        a_2<Repository> repositoryProvider,
        a_2<UserSessionManager> sessionManagerProvider,
        a_2<CachingRepository> cachingRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

  @Override
  public SearchViewModel get() {
    // The providers are read in constructor order: repository, session manager, caching
    // repository.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
  }

  public static SearchViewModelFactory create(
        a_2<Repository> repositoryProvider,
        a_2<UserSessionManager> sessionManagerProvider,
        a_2<CachingRepository> cachingRepositoryProvider) {
    return new SearchViewModelFactory(repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies without going through the providers.
   */
  public static SearchViewModel newInstance(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new SearchViewModel(repository, userSessionManager, cachingRepository);
  }
}
