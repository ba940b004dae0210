package app.viewmodel;

import b6.d_2;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import l6.a_2;

/**
 * Produces TransactionsViewModel; every get() creates a new instance, and nothing is held between
 * calls.
 */
public final class TransactionsViewModelFactory implements d_2<TransactionsViewModel> {
  private final a_2<Repository> repositoryProvider;

  private final a_2<UserSessionManager> sessionProvider;

  private final a_2<CachingRepository> cacheProvider;

  public TransactionsViewModelFactory(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionProvider, a_2<CachingRepository> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public TransactionsViewModel get() {
    // All three providers are queried on every call, in the order repository, session, cache,
    // matching the constructor.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), cacheProvider.get());
  }

  public static TransactionsViewModelFactory create(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionProvider, a_2<CachingRepository> cacheProvider) {
    return new TransactionsViewModelFactory(repositoryProvider, sessionProvider, cacheProvider);
  }

  /**
   * Static path for building from dependencies the caller already has.
   */
  public static TransactionsViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new TransactionsViewModel(repository, userSessionManager, cachingRepository);
  }
}
