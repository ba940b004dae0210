/*
 * Supplies TransactionsViewModel instances to Dagger and returns a new view model on every get(),
 * keeping none. get() resolves the repository, session manager and caching repository providers
 * and passes them through newInstance to the constructor in that order.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class TransactionsViewModelFactory implements Factory<TransactionsViewModel> {
  /**
   * The providers are only stored here and are first called inside get().
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionProvider;

  private final Provider<CachingRepository> cacheProvider;

  public TransactionsViewModelFactory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public TransactionsViewModel get() {
    // Each provider is called once per call, so whether dependencies are shared depends on how
    // they are bound.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), cacheProvider.get());
  }

  /**
   * Static creation path equivalent to the constructor, with the same provider order.
   */
  public static TransactionsViewModelFactory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
    return new TransactionsViewModelFactory(repositoryProvider, sessionProvider, cacheProvider);
  }

  /**
   * Direct construction from resolved dependencies, skipping the providers entirely.
   */
  public static TransactionsViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new TransactionsViewModel(repository, userSessionManager, cachingRepository);
  }
}
