/*
 * Builds ConcertTicketViewModel instances from three injected providers: the repository, the user
 * session manager and the caching repository. The constructor only stores the providers, and get
 * resolves all three at call time and passes them to newInstance.
 */
package app.viewmodel3;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class ConcertTicketViewModelFactory implements Factory<ConcertTicketViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public ConcertTicketViewModelFactory(
      Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  /**
   * Static entry point with the same effect as the constructor, keeping the providers in the
   * constructor's parameter order.
   */
  public static ConcertTicketViewModelFactory create(
      Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    return new ConcertTicketViewModelFactory(repositoryProvider, userSessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Takes already resolved dependencies instead of providers, so a view model can be built without
   * constructing this factory.
   */
  public static ConcertTicketViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new ConcertTicketViewModel(repository, userSessionManager, cachingRepository);
  }

  @Override
  public ConcertTicketViewModel get() {
    // Providers are read in parameter order: repository, session manager, then caching repository;
    // nothing is cached between calls.
    return newInstance(repositoryProvider.get(), userSessionManagerProvider.get(), cachingRepositoryProvider.get());
  }
}
