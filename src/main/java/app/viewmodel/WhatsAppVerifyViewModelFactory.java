/*
 * Supplies WhatsAppVerifyViewModel instances to Dagger. get() takes a repository, a user session
 * manager and a caching repository from the three providers and passes them to newInstance, which
 * calls the view model constructor in that order.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * This factory produces WhatsAppVerifyViewModel. A new instance is made for each
 * get(), and none is stored.
 */
public final class WhatsAppVerifyViewModelFactory implements Factory<WhatsAppVerifyViewModel> {
  /**
   * The providers are kept unresolved from construction until get() is called.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionProvider;

  private final Provider<CachingRepository> cacheProvider;

  public WhatsAppVerifyViewModelFactory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public WhatsAppVerifyViewModel get() {
    // Every provider is asked once per call, so whether those dependencies are shared is decided
    // by the provider bindings.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), cacheProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in matching order.
   */
  public static WhatsAppVerifyViewModelFactory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
    return new WhatsAppVerifyViewModelFactory(repositoryProvider, sessionProvider, cacheProvider);
  }

  /**
   * Builds the view model from already resolved dependencies without using any provider.
   */
  public static WhatsAppVerifyViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new WhatsAppVerifyViewModel(repository, userSessionManager, cachingRepository);
  }
}
