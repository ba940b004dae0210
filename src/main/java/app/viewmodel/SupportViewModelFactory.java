package app.viewmodel;

import b6.d_2;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import l6.a_2;

/**
 * Despite its name, this factory produces AuthViewModel2. A new instance comes back from every
 * get(), and nothing is cached.
 */
public final class SupportViewModelFactory implements d_2<AuthViewModel2> {
  private final a_2<Repository> repositoryProvider;

  private final a_2<UserSessionManager> sessionProvider;

  private final a_2<CachingRepository> cacheProvider;

  public SupportViewModelFactory(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionProvider, a_2<CachingRepository> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AuthViewModel2 get() {
    // The providers are read on each call, in the order repository, session, cache, to match the
    // constructor.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), cacheProvider.get());
  }

  public static SupportViewModelFactory create(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionProvider, a_2<CachingRepository> cacheProvider) {
    return new SupportViewModelFactory(repositoryProvider, sessionProvider, cacheProvider);
  }

  /**
   * Builds from dependencies already obtained, bypassing the providers.
   */
  public static AuthViewModel2 newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new AuthViewModel2(repository, userSessionManager, cachingRepository);
  }
}
