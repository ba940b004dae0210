/*
 * Connects WhatsAppNumberViewModel to dagger's Factory contract. The three providers are stored at
 * construction. Each get() resolves them in the order repository, session, cache and passes them
 * to newInstance, which calls the view model constructor.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * This factory produces WhatsAppNumberViewModel. Every get() builds a new
 * instance, and nothing is cached here.
 */
public final class WhatsAppNumberViewModel_Factory implements Factory<WhatsAppNumberViewModel> {
  private final Provider<Repository> repositoryProvider;

  /**
   * Supplies the UserSessionManager that is passed second to the view model.
   */
  private final Provider<UserSessionManager> sessionProvider;

  private final Provider<CachingRepository> cacheProvider;

  public WhatsAppNumberViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public WhatsAppNumberViewModel get() {
    return newInstance(repositoryProvider.get(), sessionProvider.get(), cacheProvider.get());
  }

  /**
   * Static equivalent of the constructor, giving one new factory per call.
   */
  public static WhatsAppNumberViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
    return new WhatsAppNumberViewModel_Factory(repositoryProvider, sessionProvider, cacheProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies; get() uses it after resolving its
   * providers.
   */
  public static WhatsAppNumberViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new WhatsAppNumberViewModel(repository, userSessionManager, cachingRepository);
  }
}
