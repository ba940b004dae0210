/*
 * Lets Dagger or any caller obtain a MainViewModel in two ways. One is an instance made by create
 * and read with get(), which resolves the three providers on each call. The other is the static
 * newInstance, used when the three dependencies are already at hand.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Dagger factory that builds a MainViewModel from repository, session manager and caching
 * repository providers.
 */
public final class MainViewModelFactory implements Factory<MainViewModel> {
    /**
     * The three providers are stored unresolved, and nothing is fetched from them until get()
     * runs.
     */
    private final Provider<Repository> repositoryProvider;

    private final Provider<UserSessionManager> userSessionManagerProvider;

    private final Provider<CachingRepository> cachingRepositoryProvider;

    public MainViewModelFactory(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> userSessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.userSessionManagerProvider = userSessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    /**
     * Each call reads the providers again and returns a new MainViewModel. No instance is kept
     * here.
     */
    @Override
    public MainViewModel get() {
        return newInstance(repositoryProvider.get(), userSessionManagerProvider.get(), cachingRepositoryProvider.get());
    }

    /**
     * Does the same as the constructor: it only wraps the providers and does not call them.
     */
    public static MainViewModelFactory create(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> userSessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider) {
        return new MainViewModelFactory(repositoryProvider, userSessionManagerProvider, cachingRepositoryProvider);
    }

    /**
     * Calls the constructor with the arguments in the order it receives them, so get() and direct
     * callers build the view model the same way.
     */
    public static MainViewModel newInstance(Repository repository, UserSessionManager userSessionManager,
                                              CachingRepository cachingRepository) {
        return new MainViewModel(repository, userSessionManager, cachingRepository);
    }
}
