/*
 * Builds ChangeEmailViewModel for Dagger from three providers: a repository, a user session
 * manager and a caching repository. The static create method wraps the providers in a factory.
 * get() pulls one value from each provider and passes them to newInstance. newInstance is the
 * single place the constructor is called, so injected and hand-built instances are made the same
 * way.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Produces ChangeEmailViewModel; each get() returns a new instance. That instance still needs
 * onStart before its form is used.
 */
public final class ChangeEmailViewModelFactory implements Factory<ChangeEmailViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionProvider;

  private final Provider<CachingRepository> cacheProvider;

  public ChangeEmailViewModelFactory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ChangeEmailViewModel get() {
    // Each provider is asked at call time, not when the factory is built, so provider scoping
    // decides whether view models share their dependencies.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), cacheProvider.get());
  }

  public static ChangeEmailViewModelFactory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
    return new ChangeEmailViewModelFactory(repositoryProvider, sessionProvider, cacheProvider);
  }

  public static ChangeEmailViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new ChangeEmailViewModel(repository, userSessionManager, cachingRepository);
  }
}
