/*
 * Connects PrivacyTermsViewModel to Dagger: the constructor or create stores the providers, and
 * get() resolves each one and passes the results to newInstance, which calls the view model
 * constructor with the arguments in the same order.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Provider-based factory for PrivacyTermsViewModel. It stores the three providers and never keeps a
 * view model.
 */
public final class PrivacyTermsViewModelFactory implements Factory<PrivacyTermsViewModel> {
  /**
   * Resolved only inside get(), not when the factory is built.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionManagerProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public PrivacyTermsViewModelFactory(
      Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  /**
   * Each call reads all three providers again and returns a new PrivacyTermsViewModel instance.
   */
  @Override
  public PrivacyTermsViewModel get() {
    return newInstance(
        repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor that stores the same three providers.
   */
  public static PrivacyTermsViewModelFactory create(
      Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    return new PrivacyTermsViewModelFactory(
        repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, so it constructs the view model without going
   * through any provider.
   */
  public static PrivacyTermsViewModel newInstance(
      Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new PrivacyTermsViewModel(repository, userSessionManager, cachingRepository);
  }
}
