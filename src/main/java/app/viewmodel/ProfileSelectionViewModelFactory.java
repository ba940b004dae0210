/*
 * Supplies ProfileSelectionViewModel instances to dagger. At each call, get() resolves the
 * repository, session manager and caching repository providers in that order and hands them to
 * newInstance, so the view model receives whatever each provider returns at that moment.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Provider-based factory for ProfileSelectionViewModel. It holds the three providers and never keeps
 * a view model.
 */
public final class ProfileSelectionViewModelFactory implements Factory<ProfileSelectionViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionManagerProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public ProfileSelectionViewModelFactory(
      Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  @Override
  public ProfileSelectionViewModel get() {
    return newInstance(
        repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor; each call returns a new factory around the three given
   * providers.
   */
  public static ProfileSelectionViewModelFactory create(
      Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    return new ProfileSelectionViewModelFactory(
        repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Takes resolved dependencies rather than providers, so it can build the view model outside the
   * injection graph; get() calls it after resolving its providers.
   */
  public static ProfileSelectionViewModel newInstance(
      Repository repository,
      UserSessionManager userSessionManager,
      CachingRepository cachingRepository) {
    return new ProfileSelectionViewModel(repository, userSessionManager, cachingRepository);
  }
}
