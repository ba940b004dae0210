/*
 * Dagger factory that builds a MyProfilesViewModel from providers for the repository, the session
 * manager and the caching repository. Every get() call resolves all three providers and constructs
 * a new instance, so sharing comes only from how the providers are scoped. create is a static
 * wrapper around the constructor; newInstance builds from dependencies already in hand.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class MyProfilesViewModelFactory implements Factory<MyProfilesViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionManagerProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public MyProfilesViewModelFactory(Provider<Repository> repositoryProvider,
                                    Provider<UserSessionManager> sessionManagerProvider,
                                    Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  public static MyProfilesViewModelFactory create(Provider<Repository> repositoryProvider, Provider<UserSessionManager> sessionManagerProvider, Provider<CachingRepository> cachingRepositoryProvider) {
    return new MyProfilesViewModelFactory(repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Passes the three dependencies to the view model constructor in the same order; get() calls it
   * after resolving each provider.
   */
  public static MyProfilesViewModel newInstance(Repository repository,
                                                UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new MyProfilesViewModel(repository, userSessionManager, cachingRepository);
  }

  @Override
  public MyProfilesViewModel get() {
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
  }
}
