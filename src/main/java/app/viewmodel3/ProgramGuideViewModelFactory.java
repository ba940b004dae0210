/*
 * Hands ProgramGuideViewModel instances to Dagger. The three providers are held unresolved until
 * get(), which asks each one for a value and forwards them to newInstance(). Because no result is
 * stored, the lifetime of each view model is decided by whoever calls get().
 */
package app.viewmodel3;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Dagger factory for ProgramGuideViewModel, built from a repository, a session manager and a caching
 * repository.
 */
public final class ProgramGuideViewModelFactory implements Factory<ProgramGuideViewModel> {

    private final Provider<Repository> repositoryProvider;
    private final Provider<UserSessionManager> sessionProvider;
    private final Provider<CachingRepository> cachingProvider;

    public ProgramGuideViewModelFactory(Provider<Repository> repositoryProvider, Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cachingProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.cachingProvider = cachingProvider;
    }

    /**
     * Same as the constructor but static; this is the entry point the graph calls to obtain the
     * factory.
     */
    public static ProgramGuideViewModelFactory create(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cachingProvider) {
        return new ProgramGuideViewModelFactory(repositoryProvider, sessionProvider, cachingProvider);
    }

    /**
     * Single call site of the ProgramGuideViewModel constructor; it can be used directly when the
     * dependencies are already at hand.
     */
    public static ProgramGuideViewModel newInstance(
            Repository repository,
            UserSessionManager userSessionManager,
            CachingRepository cachingRepository) {
        return new ProgramGuideViewModel(repository, userSessionManager,cachingRepository);
    }

    @Override
    public ProgramGuideViewModel get() {
        // One provider lookup per dependency on every call, returning a new view model each time.
        return newInstance(repositoryProvider.get(), sessionProvider.get(), cachingProvider.get());
    }
}
