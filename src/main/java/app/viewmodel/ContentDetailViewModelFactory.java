/*
 * Dagger factory that builds a ContentDetailViewModel from a repository, a user session manager
 * and a caching repository. create wraps three providers, and each get() asks every provider for
 * its current instance and passes them to newInstance. newInstance calls the constructor directly
 * and can be used without providers. Nothing is cached here, so whether get() returns shared
 * dependencies depends only on how the providers are scoped.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class ContentDetailViewModelFactory implements Factory<ContentDetailViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  private final Provider<CachingRepository> cachingRepositoryProvider;

  public ContentDetailViewModelFactory(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.cachingRepositoryProvider = cachingRepositoryProvider;
  }

  @Override
  public ContentDetailViewModel get() {
    // Arguments must follow the constructor's order: repository, session manager, caching
    // repository.
    return newInstance(repositoryProvider.get(), userSessionManagerProvider.get(), cachingRepositoryProvider.get());
  }

  public static ContentDetailViewModelFactory create(Provider<Repository> repositoryProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<CachingRepository> cachingRepositoryProvider) {
    return new ContentDetailViewModelFactory(repositoryProvider, userSessionManagerProvider, cachingRepositoryProvider);
  }

  public static ContentDetailViewModel newInstance(Repository repository,
      UserSessionManager userSessionManager, CachingRepository cachingRepository) {
    return new ContentDetailViewModel(repository, userSessionManager, cachingRepository);
  }
}
