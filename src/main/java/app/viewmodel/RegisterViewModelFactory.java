package app.viewmodel;

import b6.d_2;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import l6.a_2;

/**
 * Despite its name, this factory produces ScratchCardPaymentViewModel. Every get() returns a new
 * instance, and no instance is stored.
 */
public final class RegisterViewModelFactory implements d_2<ScratchCardPaymentViewModel> {
  private final a_2<Repository> repositoryProvider;

  private final a_2<UserSessionManager> sessionProvider;

  private final a_2<CachingRepository> cacheProvider;

  public RegisterViewModelFactory(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionProvider, a_2<CachingRepository> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ScratchCardPaymentViewModel get() {
    // All three providers are queried on each call, in the order repository, session, cache,
    // matching the constructor.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), cacheProvider.get());
  }

  public static RegisterViewModelFactory create(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionProvider, a_2<CachingRepository> cacheProvider) {
    return new RegisterViewModelFactory(repositoryProvider, sessionProvider, cacheProvider);
  }

  /**
   * Static construction path for callers that already hold the three dependencies.
   */
  public static ScratchCardPaymentViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new ScratchCardPaymentViewModel(repository, userSessionManager, cachingRepository);
  }
}
