/*
 * Dagger factory for SelectPaymentViewModel. create stores the repository, session manager and
 * caching repository providers. get() resolves them in that order and delegates to newInstance.
 * newInstance is the static path that constructs the view model from already-resolved instances,
 * so code without providers can build one directly.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Creates a fresh SelectPaymentViewModel whenever get() is called; only the three providers are kept,
 * never a built view model.
 */
public final class SelectPaymentViewModelFactory implements Factory<SelectPaymentViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public SelectPaymentViewModelFactory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  @Override
  public SelectPaymentViewModel get() {
    return newInstance(repositoryProvider.get(), userSessionManagerProvider.get(), cachingRepositoryProvider.get());
  }

  public static SelectPaymentViewModelFactory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    return new SelectPaymentViewModelFactory(repositoryProvider, userSessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Arguments are passed straight to the constructor in the same order: repository, session
   * manager, caching repository.
   */
  public static SelectPaymentViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new SelectPaymentViewModel(repository, userSessionManager, cachingRepository);
  }
}
