/*
 * Supplies NoOpViewModel objects to Dagger. The constructor, or the static create, stores three
 * providers. Each get() pulls one value from every provider and passes them to newInstance, which
 * calls the view model's constructor.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class NoOpViewModelFactory implements Factory<NoOpViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public NoOpViewModelFactory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  public static NoOpViewModelFactory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    return new NoOpViewModelFactory(repositoryProvider, userSessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Usable directly when the three dependencies are already at hand, bypassing the providers.
   */
  public static NoOpViewModel newInstance(Repository repository, UserSessionManager userSessionManager,
      CachingRepository cachingRepository) {
    return new NoOpViewModel(repository, userSessionManager, cachingRepository);
  }

  @Override
  public NoOpViewModel get() {
    // Arguments follow the constructor's order. Each provider's scoping decides whether successive
    // calls share an instance.
    return newInstance(repositoryProvider.get(), userSessionManagerProvider.get(), cachingRepositoryProvider.get());
  }
}
