/*
 * Supplies LauncherViewModel instances to Dagger. get() takes one value from each of the
 * repository, session and cache providers and forwards them, in that order, through newInstance to
 * the view model constructor.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * This factory produces LauncherViewModel. Every get() returns a new instance,
 * and nothing is cached.
 */
public final class LauncherViewModelFactory implements Factory<LauncherViewModel> {
  /**
   * Providers are only stored here; nothing is resolved at construction time.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionProvider;

  private final Provider<CachingRepository> cacheProvider;

  public LauncherViewModelFactory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public LauncherViewModel get() {
    // Every provider is called once per call, so sharing of dependencies comes from the providers,
    // not from this class.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), cacheProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same three providers in the same order.
   */
  public static LauncherViewModelFactory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
    return new LauncherViewModelFactory(repositoryProvider, sessionProvider, cacheProvider);
  }

  /**
   * Calls the constructor directly with resolved dependencies, so no provider is consulted.
   */
  public static LauncherViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new LauncherViewModel(repository, userSessionManager, cachingRepository);
  }
}
