package app.viewmodel;

import b6.d_2;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import l6.a_2;

/**
 * Builds NoOpViewModel instances from three providers. Dependencies are pulled lazily, so nothing
 * is resolved until get() runs.
 */
public final class ProfileViewModelFactory implements d_2<NoOpViewModel> {
  private final a_2<Repository> repositoryProvider;

  private final a_2<UserSessionManager> userSessionManagerProvider;

  private final a_2<CachingRepository> cachingRepositoryProvider;

  public ProfileViewModelFactory(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> userSessionManagerProvider,
      a_2<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  /**
   * Static entry point that only wraps the providers. No provider is called here.
   */
  public static ProfileViewModelFactory create(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> userSessionManagerProvider,
      a_2<CachingRepository> cachingRepositoryProvider) {
    return new ProfileViewModelFactory(repositoryProvider, userSessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Builds the view model directly from already resolved dependencies, so callers can bypass the
   * providers.
   */
  public static NoOpViewModel newInstance(Repository repository, UserSessionManager userSessionManager,
      CachingRepository cachingRepository) {
    return new NoOpViewModel(repository, userSessionManager, cachingRepository);
  }

  @Override
  public NoOpViewModel get() {
    // Resolves all three providers on every call, so each call returns a new NoOpViewModel.
    return newInstance(repositoryProvider.get(), userSessionManagerProvider.get(), cachingRepositoryProvider.get());
  }
}
