/*
 * Supplies AccountSetupViewModel objects to Dagger. The constructor, or the static create, stores
 * three providers. Each get() asks every provider for a value and passes the three to newInstance,
 * which calls the view model's constructor. Callers that already hold the dependencies can call
 * newInstance directly. Nothing is kept between calls except the stored providers.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * It builds an AccountSetupViewModel. Dependencies come from providers and
 * are resolved only in get().
 */
public final class AccountSetupViewModelFactory implements Factory<AccountSetupViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public AccountSetupViewModelFactory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  public static AccountSetupViewModelFactory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    return new AccountSetupViewModelFactory(repositoryProvider, userSessionManagerProvider, cachingRepositoryProvider);
  }

  public static AccountSetupViewModel newInstance(Repository repository, UserSessionManager userSessionManager,
      CachingRepository cachingRepository) {
    return new AccountSetupViewModel(repository, userSessionManager, cachingRepository);
  }

  @Override
  public AccountSetupViewModel get() {
    // Arguments follow the constructor's order: repository, session manager, caching repository.
    // How each provider is scoped decides whether repeated get() calls share the same
    // dependencies.
    return newInstance(repositoryProvider.get(), userSessionManagerProvider.get(), cachingRepositoryProvider.get());
  }
}
