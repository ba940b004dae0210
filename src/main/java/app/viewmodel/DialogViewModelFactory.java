/*
 * Gives Dagger a new DialogViewModel on request. The constructor, or create(), only stores the
 * three providers. get() reads each provider at call time, in the order repository, session
 * manager, caching repository, and hands the values to newInstance, which runs the view model
 * constructor. Nothing is cached, so each get() returns a separate object.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Dagger factory that builds a DialogViewModel from three providers.
 */
public final class DialogViewModelFactory implements Factory<DialogViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public DialogViewModelFactory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  public static DialogViewModelFactory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    // Has the same result as calling the constructor. It adds no checks and stores nothing of its
    // own.
    return new DialogViewModelFactory(repositoryProvider, userSessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Builds the view model directly from instances, without going through the providers.
   */
  public static DialogViewModel newInstance(Repository repository, UserSessionManager userSessionManager,
      CachingRepository cachingRepository) {
    return new DialogViewModel(repository, userSessionManager, cachingRepository);
  }

  @Override
  public DialogViewModel get() {
    // The providers are read here rather than in the constructor, so each view model gets whatever
    // they supply at this moment.
    return newInstance(repositoryProvider.get(), userSessionManagerProvider.get(), cachingRepositoryProvider.get());
  }
}
