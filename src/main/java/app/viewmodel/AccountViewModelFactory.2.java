package app.viewmodel;

import b6.d_2;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import l6.a_2;

/**
 * Despite its name, this factory produces WhatsAppNumberViewModel. Every get() builds a new
 * instance, and nothing is cached here.
 */
public final class AccountViewModelFactory implements d_2<WhatsAppNumberViewModel> {
  private final a_2<Repository> repositoryProvider;

  private final a_2<UserSessionManager> sessionProvider;

  private final a_2<CachingRepository> cacheProvider;

  public AccountViewModelFactory(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionProvider, a_2<CachingRepository> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public WhatsAppNumberViewModel get() {
    // Each call asks all three providers for a value, in constructor order: repository, session,
    // then cache.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), cacheProvider.get());
  }

  public static AccountViewModelFactory create(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionProvider, a_2<CachingRepository> cacheProvider) {
    return new AccountViewModelFactory(repositoryProvider, sessionProvider, cacheProvider);
  }

  /**
   * Builds the view model directly from ready values without touching any provider.
   */
  public static WhatsAppNumberViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new WhatsAppNumberViewModel(repository, userSessionManager, cachingRepository);
  }
}
