/*
 * Supplies EditProfileViewModel instances to Dagger. get() resolves the repository, session
 * manager and caching repository providers and passes the results to newInstance, which calls the
 * view model constructor with them in that order.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * This factory produces EditProfileViewModel. Each get() builds a new instance,
 * and no instance is retained.
 */
public final class EditProfileViewModelFactory implements Factory<EditProfileViewModel> {
  /**
   * The three providers are kept as given and are not called until get() runs.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionProvider;

  private final Provider<CachingRepository> cacheProvider;

  public EditProfileViewModelFactory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // Each call asks every provider once, so whether instances are shared depends on the
    // providers' bindings.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), cacheProvider.get());
  }

  /**
   * Static creation path, equivalent to calling the constructor with the same three providers.
   */
  public static EditProfileViewModelFactory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
    return new EditProfileViewModelFactory(repositoryProvider, sessionProvider, cacheProvider);
  }

  /**
   * Direct construction from already resolved dependencies, bypassing the providers.
   */
  public static EditProfileViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new EditProfileViewModel(repository, userSessionManager, cachingRepository);
  }
}
