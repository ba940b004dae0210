package app.viewmodel;

import b6.d_2;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import l6.a_2;

/**
 * Despite the class name, it builds an AccountSetupViewModel. Dependencies come from providers and
 * are resolved only in get().
 */
public final class SettingsViewModelFactory implements d_2<AccountSetupViewModel> {
  private final a_2<Repository> repositoryProvider;

  private final a_2<UserSessionManager> userSessionManagerProvider;

  private final a_2<CachingRepository> cachingRepositoryProvider;

  public SettingsViewModelFactory(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> userSessionManagerProvider,
      a_2<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  public static SettingsViewModelFactory create(a_2<Repository> repositoryProvider,
      a_2<UserSessionManager> userSessionManagerProvider,
      a_2<CachingRepository> cachingRepositoryProvider) {
    return new SettingsViewModelFactory(repositoryProvider, userSessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Builds the view model from already resolved dependencies without touching any provider.
   */
  public static AccountSetupViewModel newInstance(Repository repository, UserSessionManager userSessionManager,
      CachingRepository cachingRepository) {
    return new AccountSetupViewModel(repository, userSessionManager, cachingRepository);
  }

  @Override
  public AccountSetupViewModel get() {
    // All three providers are resolved on every call, so each call returns a new
    // AccountSetupViewModel.
    return newInstance(repositoryProvider.get(), userSessionManagerProvider.get(), cachingRepositoryProvider.get());
  }
}
