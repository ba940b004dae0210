package app.viewmodel;

import b6.d_2;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import l6.a_2;

/**
 * Despite its name, this factory produces ProfileSelectViewModel. Each get() creates a separate
 * instance, and nothing is shared between calls.
 */
public final class WalletViewModelFactory implements d_2<ProfileSelectViewModel> {
  private final a_2<Repository> repositoryProvider;

  private final a_2<UserSessionManager> sessionProvider;

  private final a_2<CachingRepository> cacheProvider;

  public WalletViewModelFactory(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionProvider, a_2<CachingRepository> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ProfileSelectViewModel get() {
    // Each provider is asked for a value every time, in constructor order: repository, session,
    // cache.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), cacheProvider.get());
  }

  public static WalletViewModelFactory create(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionProvider, a_2<CachingRepository> cacheProvider) {
    return new WalletViewModelFactory(repositoryProvider, sessionProvider, cacheProvider);
  }

  /**
   * Builds directly from supplied values without going through the providers.
   */
  public static ProfileSelectViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new ProfileSelectViewModel(repository, userSessionManager, cachingRepository);
  }
}
