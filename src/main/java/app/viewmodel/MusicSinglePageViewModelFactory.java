package app.viewmodel;

import b6.d_2;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import l6.a_2;

/**
 * Builds a new MusicSinglePageViewModel on every get(), taking each dependency from its own a_2
 * holder at that moment.
 */
public final class MusicSinglePageViewModelFactory implements d_2<MusicSinglePageViewModel> {
    private final a_2<Repository> repositoryProvider;

    private final a_2<UserSessionManager> sessionManagerProvider;

    private final a_2<CachingRepository> cachingRepositoryProvider;

    public MusicSinglePageViewModelFactory(a_2<Repository> repositoryProvider,
            a_2<UserSessionManager> sessionManagerProvider,
            a_2<CachingRepository> cachingRepositoryProvider) {

        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    /**
     * Static counterpart of the constructor, with the same three holders.
     */
    public static MusicSinglePageViewModelFactory create(a_2<Repository> repositoryProvider,
            a_2<UserSessionManager> sessionManagerProvider,
            a_2<CachingRepository> cachingRepositoryProvider) {
        return new MusicSinglePageViewModelFactory(repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
    }

    /**
     * Builds directly from ready dependencies, without going through the holders.
     */
    public static MusicSinglePageViewModel newInstance(Repository repository, UserSessionManager sessionManager, CachingRepository cachingRepository) {
        return new MusicSinglePageViewModel(repository, sessionManager, cachingRepository);
    }

    @Override
    public MusicSinglePageViewModel get() {
        // Each call reads all three holders and returns a fresh instance. Nothing is shared
        // between calls here.
        return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
    }
}
