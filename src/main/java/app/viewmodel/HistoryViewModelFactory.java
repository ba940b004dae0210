package app.viewmodel;

import b6.d_2;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import l6.a_2;

/**
 * Despite its name, this factory produces LauncherViewModel. Every get() returns a new instance,
 * and nothing is cached.
 */
public final class HistoryViewModelFactory implements d_2<LauncherViewModel> {
  private final a_2<Repository> repositoryProvider;

  private final a_2<UserSessionManager> sessionProvider;

  private final a_2<CachingRepository> cacheProvider;

  public HistoryViewModelFactory(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionProvider, a_2<CachingRepository> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public LauncherViewModel get() {
    // Each provider is read on every call, in the order repository, session, cache, matching the
    // constructor.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), cacheProvider.get());
  }

  public static HistoryViewModelFactory create(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> sessionProvider, a_2<CachingRepository> cacheProvider) {
    return new HistoryViewModelFactory(repositoryProvider, sessionProvider, cacheProvider);
  }

  /**
   * Builds from values already in hand, without reading any provider.
   */
  public static LauncherViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new LauncherViewModel(repository, userSessionManager, cachingRepository);
  }
}
