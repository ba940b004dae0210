/*
 * Dagger factory for PlaylistDetailViewModel with one provider per constructor dependency. The
 * static create wraps the providers in a factory, and newInstance constructs the view model from
 * already-resolved values; get feeds newInstance from the providers.
 */
package app.viewmodel3;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Builds a PlaylistDetailViewModel from three providers. Each get() call reads the providers again and
 * returns a new view model.
 */
public final class PlaylistDetailViewModelFactory implements Factory<PlaylistDetailViewModel> {
    /**
     * The order of these providers matches the constructor's parameters, and get passes their
     * values in this order.
     */
    private final Provider<Repository> repositoryProvider;
    private final Provider<UserSessionManager> sessionManagerProvider;
    private final Provider<CachingRepository> cachingRepositoryProvider;

    public PlaylistDetailViewModelFactory(Provider<Repository> repositoryProvider,
                                      Provider<UserSessionManager> sessionManagerProvider,
                                      Provider<CachingRepository> cachingRepositoryProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    /**
     * Static entry point giving the same factory the constructor would.
     */
    public static PlaylistDetailViewModelFactory create(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> sessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider
    ) {
        return new PlaylistDetailViewModelFactory(repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
    }

    /**
     * Direct construction without providers; get also delegates here after resolving them.
     */
    public static PlaylistDetailViewModel newInstance(Repository repository,
                                                 UserSessionManager userSessionManager,
                                                 CachingRepository cachingRepository
    ) {
        return new PlaylistDetailViewModel(repository, userSessionManager, cachingRepository);
    }

    @Override
    public PlaylistDetailViewModel get() {
        return newInstance(
                repositoryProvider.get(),
                sessionManagerProvider.get(),
                cachingRepositoryProvider.get()
        );
    }
}
