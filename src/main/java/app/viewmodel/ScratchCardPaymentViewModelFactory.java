/*
 * Supplies ScratchCardPaymentViewModel instances to Dagger. get() pulls the repository, session
 * manager and caching repository from their providers and passes them through newInstance to the
 * view model constructor in that order.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * This factory produces ScratchCardPaymentViewModel. Every get() returns a new
 * instance, and no instance is stored.
 */
public final class ScratchCardPaymentViewModelFactory implements Factory<ScratchCardPaymentViewModel> {
  /**
   * These providers are stored at construction and resolved only when get() runs.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionProvider;

  private final Provider<CachingRepository> cacheProvider;

  public ScratchCardPaymentViewModelFactory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ScratchCardPaymentViewModel get() {
    // Each provider is called once per get(), so any sharing of the repository, session or cache
    // instances depends on those providers.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), cacheProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same providers in the same order.
   */
  public static ScratchCardPaymentViewModelFactory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
    return new ScratchCardPaymentViewModelFactory(repositoryProvider, sessionProvider, cacheProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without calling any
   * provider.
   */
  public static ScratchCardPaymentViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new ScratchCardPaymentViewModel(repository, userSessionManager, cachingRepository);
  }
}
