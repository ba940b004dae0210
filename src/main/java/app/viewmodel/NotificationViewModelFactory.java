package app.viewmodel;

import b6.d_2;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import l6.a_2;

/**
 * Despite its name, this factory produces WhatsAppVerifyViewModel. A new instance is made for each
 * get(), and none is stored.
 */
public final class NotificationViewModelFactory implements d_2<WhatsAppVerifyViewModel> {
  private final a_2<Repository> repositoryProvider;

  private final a_2<UserSessionManager> sessionProvider;

  private final a_2<CachingRepository> cacheProvider;

  public NotificationViewModelFactory(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionProvider, a_2<CachingRepository> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public WhatsAppVerifyViewModel get() {
    // The three providers are queried each time, in constructor order: repository, session, then
    // cache.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), cacheProvider.get());
  }

  public static NotificationViewModelFactory create(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionProvider, a_2<CachingRepository> cacheProvider) {
    return new NotificationViewModelFactory(repositoryProvider, sessionProvider, cacheProvider);
  }

  /**
   * Static path that builds from ready dependencies rather than from the providers.
   */
  public static WhatsAppVerifyViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new WhatsAppVerifyViewModel(repository, userSessionManager, cachingRepository);
  }
}
