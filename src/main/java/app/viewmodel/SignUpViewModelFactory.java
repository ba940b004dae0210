/*
 * Supplies SignUpViewModel instances to Dagger. get() resolves one repository, one session manager
 * and one caching repository from the providers and gives them to newInstance, which calls the
 * view model constructor in that order.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * This factory produces SignUpViewModel. A new instance comes back from every
 * get(), and nothing is cached.
 */
public final class SignUpViewModelFactory implements Factory<SignUpViewModel> {
  /**
   * Stored unresolved; the providers are not called until get().
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionProvider;

  private final Provider<CachingRepository> cacheProvider;

  public SignUpViewModelFactory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Calls every provider exactly once per get(), so whether instances are shared is up to the
    // providers' bindings.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), cacheProvider.get());
  }

  /**
   * Static equivalent of the constructor, with matching parameter order.
   */
  public static SignUpViewModelFactory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
    return new SignUpViewModelFactory(repositoryProvider, sessionProvider, cacheProvider);
  }

  /**
   * Constructs the view model directly from resolved dependencies, with no provider in between.
   */
  public static SignUpViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new SignUpViewModel(repository, userSessionManager, cachingRepository);
  }
}
