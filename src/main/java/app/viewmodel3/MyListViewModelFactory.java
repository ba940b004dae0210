/*
 * Dagger factory that builds a MyListViewModel from three providers, one each for the repository,
 * the user session manager and the caching repository. Each get call asks every provider for a
 * value and passes them, in that order, to newInstance, so a new view model is made per call.
 */
package app.viewmodel3;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class MyListViewModelFactory implements Factory<MyListViewModel> {
    private final Provider<Repository> repositoryProvider;
    private final Provider<UserSessionManager> userSessionManagerProvider;
    private final Provider<CachingRepository> cachingRepositoryProvider;

    public MyListViewModelFactory(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> userSessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.userSessionManagerProvider = userSessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    /**
     * Static entry point that only wraps the given providers; no provider is read until get runs.
     */
    public static MyListViewModelFactory create(
            Provider<Repository> repositoryProvider2,
            Provider<UserSessionManager> userSessionManagerProvider2,
            Provider<CachingRepository> cachingRepositoryProvider2) {
        return new MyListViewModelFactory(repositoryProvider2, userSessionManagerProvider2, cachingRepositoryProvider2);
    }

    /**
     * Usable without providers when the three values are already at hand.
     */
    public static MyListViewModel newInstance(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        return new MyListViewModel(repository, userSessionManager, cachingRepository);
    }

    @Override
    public MyListViewModel get() {
        return newInstance(this.repositoryProvider.get(), this.userSessionManagerProvider.get(), this.cachingRepositoryProvider.get());
    }
}
