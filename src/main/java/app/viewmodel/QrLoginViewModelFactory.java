package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class QrLoginViewModelFactory implements Factory<QrLoginViewModel> {
  /**
   * Kept unresolved until get() is called.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> sessionManagerProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public QrLoginViewModelFactory(
      Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  /**
   * Every call builds a new QrLoginViewModel; whether its dependencies are shared depends on the
   * providers.
   */
  @Override
  public QrLoginViewModel get() {
    return newInstance(
        repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static QrLoginViewModelFactory create(
      Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    return new QrLoginViewModelFactory(
        repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
  }

  /**
   * Builds the view model directly from resolved values, without any provider.
   */
  public static QrLoginViewModel newInstance(
      Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new QrLoginViewModel(repository, userSessionManager, cachingRepository);
  }
}
