/*
 * Dagger Factory for MusicSinglePageViewModel. The static create method only wraps the three
 * providers. get asks each provider for a value and hands all three to newInstance, which calls
 * the view model's constructor directly.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Builds a new MusicSinglePageViewModel on every get(), taking each dependency from its own
 * provider at that moment.
 */
public final class MusicSinglePageViewModelFactory implements Factory<MusicSinglePageViewModel> {
    private final Provider<Repository> repositoryProvider;

    private final Provider<UserSessionManager> sessionManagerProvider;

    private final Provider<CachingRepository> cachingRepositoryProvider;

    public MusicSinglePageViewModelFactory(Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> sessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider) {

        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    /**
     * Same result as calling the constructor with these three providers.
     */
    public static MusicSinglePageViewModelFactory create(Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> sessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider) {
        return new MusicSinglePageViewModelFactory(repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
    }

    public static MusicSinglePageViewModel newInstance(Repository repository, UserSessionManager sessionManager, CachingRepository cachingRepository) {
        return new MusicSinglePageViewModel(repository, sessionManager, cachingRepository);
    }

    @Override
    public MusicSinglePageViewModel get() {
        // The providers are read again on every call, in the order repository, session manager,
        // caching repository. No view model is cached here.
        return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
    }
}
