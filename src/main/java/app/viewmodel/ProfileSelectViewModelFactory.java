/*
 * Creates ProfileSelectViewModel for Dagger: the repository, session and cache providers are
 * stored, and get() resolves all three and passes them to newInstance, which calls the view model
 * constructor.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * This factory produces ProfileSelectViewModel. Each get() creates a separate
 * instance, and nothing is shared between calls.
 */
public final class ProfileSelectViewModelFactory implements Factory<ProfileSelectViewModel> {
  private final Provider<Repository> repositoryProvider;

  /**
   * Supplies the second constructor argument, the UserSessionManager.
   */
  private final Provider<UserSessionManager> sessionProvider;

  /**
   * Supplies the third constructor argument, the CachingRepository.
   */
  private final Provider<CachingRepository> cacheProvider;

  public ProfileSelectViewModelFactory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Providers are resolved in argument order: repository, session, cache.
   */
  @Override
  public ProfileSelectViewModel get() {
    return newInstance(repositoryProvider.get(), sessionProvider.get(), cacheProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static ProfileSelectViewModelFactory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
    return new ProfileSelectViewModelFactory(repositoryProvider, sessionProvider, cacheProvider);
  }

  /**
   * Builds the view model from resolved values, bypassing the providers.
   */
  public static ProfileSelectViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new ProfileSelectViewModel(repository, userSessionManager, cachingRepository);
  }
}
