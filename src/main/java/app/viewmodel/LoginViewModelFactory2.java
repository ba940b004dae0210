package app.viewmodel;

import b6.d_2;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import l6.a_2;

/**
 * Despite its name, this factory produces RateConcertViewModel. A fresh instance is built on every
 * get(), and nothing is kept between calls.
 */
public final class LoginViewModelFactory2 implements d_2<RateConcertViewModel> {
  private final a_2<Repository> repositoryProvider;

  private final a_2<UserSessionManager> sessionProvider;

  private final a_2<CachingRepository> cacheProvider;

  public LoginViewModelFactory2(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionProvider, a_2<CachingRepository> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public RateConcertViewModel get() {
    // Values are requested from the providers in the order the constructor takes them: repository,
    // session, cache.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), cacheProvider.get());
  }

  public static LoginViewModelFactory2 create(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionProvider, a_2<CachingRepository> cacheProvider) {
    return new LoginViewModelFactory2(repositoryProvider, sessionProvider, cacheProvider);
  }

  /**
   * Builds from values already in hand, so no provider is consulted.
   */
  public static RateConcertViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new RateConcertViewModel(repository, userSessionManager, cachingRepository);
  }
}
