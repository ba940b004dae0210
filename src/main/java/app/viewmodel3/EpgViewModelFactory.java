/*
 * Supplies EpgViewModel instances to Dagger. The constructor or create stores three providers, and
 * get() resolves them in the order repository, session, caching and passes the results to
 * newInstance. newInstance can also be called directly when the three dependencies are already
 * resolved. The providers, not this class, decide whether each dependency is shared or new.
 */
package app.viewmodel3;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Dagger factory for EpgViewModel. Every get() call builds a new instance from the three
 * providers.
 */
public final class EpgViewModelFactory implements Factory<EpgViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionProvider;

  private final Provider<CachingRepository> cachingProvider;

  public EpgViewModelFactory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cachingProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cachingProvider = cachingProvider;
  }

  public static EpgViewModelFactory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cachingProvider) {
    return new EpgViewModelFactory(repositoryProvider, sessionProvider, cachingProvider);
  }

  public static EpgViewModel newInstance(Repository repository,
      UserSessionManager session, CachingRepository caching) {
    return new EpgViewModel(repository, session, caching);
  }

  @Override
  public EpgViewModel get() {
    // The providers are resolved in the same order as EpgViewModel's constructor parameters.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), cachingProvider.get());
  }
}
