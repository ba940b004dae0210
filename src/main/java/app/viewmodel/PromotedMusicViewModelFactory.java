/*
 * Builds PromotedMusicViewModel for Dagger injection. get resolves the three providers each time
 * it is called and passes the values to newInstance, so each call gives a new view model. The
 * static create and newInstance let generated code build either the factory or the view model
 * directly.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class PromotedMusicViewModelFactory implements Factory<PromotedMusicViewModel> {
    /**
     * Providers are stored unresolved and read only in get, so dependencies are resolved when a
     * view model is built rather than when the factory is built.
     */
    private final Provider<Repository> repositoryProvider;
    private final Provider<UserSessionManager> sessionProvider;
    private final Provider<CachingRepository> cacheProvider;

    public PromotedMusicViewModelFactory(Provider<Repository> repositoryProvider, Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public PromotedMusicViewModel get() {
        // Each call creates a separate instance; nothing is cached here.
        return newInstance(repositoryProvider.get(), sessionProvider.get(), cacheProvider.get());
    }

    /**
     * Static entry point that builds a factory from the three providers.
     */
    public static PromotedMusicViewModelFactory create(Provider<Repository> repositoryProvider, Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cacheProvider) {
        return new PromotedMusicViewModelFactory(repositoryProvider, sessionProvider, cacheProvider);
    }

    /**
     * Builds the view model directly from resolved dependencies, without providers.
     */
    public static PromotedMusicViewModel newInstance(Repository repository, UserSessionManager session, CachingRepository cachingRepository) {
        return new PromotedMusicViewModel(repository, session, cachingRepository);
    }
}
