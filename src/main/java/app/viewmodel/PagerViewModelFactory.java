/*
 * Dagger Factory for PagerViewModel. The constructor or create stores three providers, and get
 * reads each provider and passes the values to newInstance.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Builds a new PagerViewModel on every get(), taking each dependency from its own provider at
 * that moment.
 */
public final class PagerViewModelFactory implements Factory<PagerViewModel> {
    private final Provider<Repository> repositoryProvider;

    private final Provider<UserSessionManager> sessionManagerProvider;

    private final Provider<CachingRepository> cachingRepositoryProvider;

    public PagerViewModelFactory(Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> sessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider) {

        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    public static PagerViewModelFactory create(Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> sessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider) {
        return new PagerViewModelFactory(repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
    }

    /**
     * Calls the PagerViewModel constructor directly, so a view model can be built from ready
     * values without any providers.
     */
    public static PagerViewModel newInstance(Repository repository, UserSessionManager sessionManager, CachingRepository cachingRepository) {
        return new PagerViewModel(repository, sessionManager, cachingRepository);
    }

    @Override
    public PagerViewModel get() {
        // Each call reads all three providers again, in the order repository, session manager,
        // caching repository, so nothing is reused between calls.
        return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
    }
}
