/*
 * Dagger uses this to obtain AccountVerificationViewModel instances. The constructor and create
 * only store the three providers, and nothing is resolved until get runs. get then hands the
 * resolved values to newInstance, which calls the view model constructor.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * This factory builds AccountVerificationViewModel. Each get() reads all three
 * providers and returns a new instance.
 */
public final class AccountVerificationViewModelFactory implements Factory<AccountVerificationViewModel> {
  /**
   * These fields are set once in the constructor. Values are fetched from them on each get call
   * and are not kept here.
   */
  private final Provider<Repository> repositoryProvider;
  private final Provider<UserSessionManager> sessionManagerProvider;
  private final Provider<CachingRepository> cachingRepositoryProvider;

    public AccountVerificationViewModelFactory(
        Provider<Repository> repositoryProvider,
        Provider<UserSessionManager> sessionManagerProvider,
        Provider<CachingRepository> cachingRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

  @Override
  public AccountVerificationViewModel get() {
    // Java evaluates the arguments left to right, so the repository is resolved first, then the
    // session manager, then the caching repository. This matches the parameter order of
    // newInstance.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
  }

  /**
   * This has the same effect as the public constructor and resolves no provider either.
   */
  public static AccountVerificationViewModelFactory create(
        Provider<Repository> repositoryProvider,
        Provider<UserSessionManager> sessionManagerProvider,
        Provider<CachingRepository> cachingRepositoryProvider) {
    return new AccountVerificationViewModelFactory(repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies, bypassing the providers.
   */
  public static AccountVerificationViewModel newInstance(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new AccountVerificationViewModel(repository, userSessionManager, cachingRepository);
  }
}
