/*
 * Dagger factory that builds AccountSettingsViewModel from three javax.inject providers. get reads
 * each provider and passes the values to newInstance, so every get call yields a new view model
 * and queries each provider once. create is a static alternative to the constructor, and
 * newInstance builds the view model from ready values without any providers.
 */
package app.viewmodel3;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class AccountSettingsViewModel_Factory implements Factory<AccountSettingsViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> userSessionProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public AccountSettingsViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    // The constructor only stores the providers; nothing is resolved until get runs, so the
    // factory can exist before its dependencies do.
    this.repositoryProvider = repositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  @Override
  public AccountSettingsViewModel get() {
    // Providers are read in the order repository, session manager, caching repository, matching
    // the view model constructor.
    return newInstance(repositoryProvider.get(), userSessionProvider.get(), cachingRepositoryProvider.get());
  }

  public static AccountSettingsViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    return new AccountSettingsViewModel_Factory(repositoryProvider, userSessionProvider, cachingRepositoryProvider);
  }

  public static AccountSettingsViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new AccountSettingsViewModel(repository, userSessionManager, cachingRepository);
  }
}
