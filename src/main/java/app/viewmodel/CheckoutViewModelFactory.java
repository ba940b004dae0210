/*
 * Supplies CheckoutViewModel instances to Dagger from three providers. get() pulls a repository, a
 * user session manager and a caching repository and hands them to newInstance, which calls the
 * view model constructor in that same order.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Dagger factory for CheckoutViewModel. Each get() reads all three providers and builds a new view
 * model, so this factory keeps no instance.
 */
public final class CheckoutViewModelFactory implements Factory<CheckoutViewModel> {
  /**
   * The providers are only stored at construction; none of them is called until get().
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionProvider;

  private final Provider<CachingRepository> cacheProvider;

  public CheckoutViewModelFactory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CheckoutViewModel get() {
    // Each provider is called once per get(), so whether dependencies are shared between view
    // models depends on how those providers are bound.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), cacheProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the providers in the same order.
   */
  public static CheckoutViewModelFactory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
    return new CheckoutViewModelFactory(repositoryProvider, sessionProvider, cacheProvider);
  }

  /**
   * Builds the view model straight from ready dependencies, with no provider involved.
   */
  public static CheckoutViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new CheckoutViewModel(repository, userSessionManager, cachingRepository);
  }
}
