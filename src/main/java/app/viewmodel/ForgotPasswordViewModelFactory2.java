package app.viewmodel;

import b6.d_2;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import l6.a_2;

/**
 * Produces ForgotPasswordViewModel3; each get() returns a new instance. That instance still needs
 * onStart before its form is used.
 */
public final class ForgotPasswordViewModelFactory2 implements d_2<ForgotPasswordViewModel3> {
  private final a_2<Repository> repositoryProvider;

  private final a_2<UserSessionManager> sessionProvider;

  private final a_2<CachingRepository> cacheProvider;

  public ForgotPasswordViewModelFactory2(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionProvider, a_2<CachingRepository> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ForgotPasswordViewModel3 get() {
    // Each call pulls one value from every provider, in constructor order: repository, session,
    // then cache.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), cacheProvider.get());
  }

  public static ForgotPasswordViewModelFactory2 create(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionProvider, a_2<CachingRepository> cacheProvider) {
    return new ForgotPasswordViewModelFactory2(repositoryProvider, sessionProvider, cacheProvider);
  }

  /**
   * Builds directly from given values; no provider is read on this path.
   */
  public static ForgotPasswordViewModel3 newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new ForgotPasswordViewModel3(repository, userSessionManager, cachingRepository);
  }
}
