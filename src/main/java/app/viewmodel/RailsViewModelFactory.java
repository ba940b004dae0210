/*
 * Creates RailsViewModel for Dagger. The three stored providers are resolved on each get(), and
 * their values are passed to newInstance, which calls the constructor, so repeated calls never
 * return the same view model. create builds the factory from providers alone.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class RailsViewModelFactory implements Factory<RailsViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionProvider;

  private final Provider<CachingRepository> cachingProvider;

  public RailsViewModelFactory(Provider<Repository> repositoryProvider, Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cachingProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cachingProvider = cachingProvider;
  }

  @Override
  public RailsViewModel get() {
    // The providers are read on each call rather than cached, so each view model sees the
    // providers' current output.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), cachingProvider.get());
  }

  public static RailsViewModelFactory create(Provider<Repository> repositoryProvider, Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cachingProvider) {
    return new RailsViewModelFactory(repositoryProvider, sessionProvider, cachingProvider);
  }

  public static RailsViewModel newInstance(Repository repository, UserSessionManager session, CachingRepository cachingRepository) {
    return new RailsViewModel(repository, session, cachingRepository);
  }
}
