/*
 * Supplies NewPasswordViewModel instances to Dagger. The constructor and create() only store the
 * three providers. get() resolves those providers and hands the results to newInstance(), which
 * calls the view model's constructor. The providers are the factory's only state, so every get()
 * yields a separate view model.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Dagger factory that builds a NewPasswordViewModel from three providers.
 */
public final class NewPasswordViewModelFactory implements Factory<NewPasswordViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves no
   * dependency.
   */
  public NewPasswordViewModelFactory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  public static NewPasswordViewModelFactory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    return new NewPasswordViewModelFactory(repositoryProvider, userSessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Builds the view model directly from instances, without going through the providers.
   */
  public static NewPasswordViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new NewPasswordViewModel(repository, userSessionManager, cachingRepository);
  }

  @Override
  public NewPasswordViewModel get() {
    // Java evaluates the arguments left to right, so the providers are called in constructor
    // order, afresh on each call; no instance is kept between calls.
    return newInstance(repositoryProvider.get(), userSessionManagerProvider.get(), cachingRepositoryProvider.get());
  }
}
