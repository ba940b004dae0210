/*
 * Produces RailsViewModel instances for Dagger: the constructor or create stores three providers,
 * and each get call reads every provider once and passes the results to the static newInstance,
 * which calls the RailsViewModel constructor. The stored providers are the only state kept between
 * calls.
 */
package app.viewmodel3;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Dagger factory that builds RailsViewModel from three providers. It keeps no instance of its own.
 */
public final class RailsViewModel_Factory implements Factory<RailsViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> userSessionProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public RailsViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  @Override
  public RailsViewModel get() {
    // The providers are read left to right, so the repository, session manager and caching
    // repository are requested in that order; whether they hand back shared objects is up to the
    // providers.
    return newInstance(repositoryProvider.get(), userSessionProvider.get(), cachingRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it adds no checks on the providers.
   */
  public static RailsViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    return new RailsViewModel_Factory(repositoryProvider, userSessionProvider, cachingRepositoryProvider);
  }

  /**
   * Builds one directly from the given dependencies, without going through the providers.
   */
  public static RailsViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new RailsViewModel(repository, userSessionManager, cachingRepository);
  }
}
