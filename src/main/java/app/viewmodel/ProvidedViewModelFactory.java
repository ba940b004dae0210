package app.viewmodel;

import b6.d_2;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import l6.a_2;

/**
 * Builds a new PagerViewModel on every get(), taking each dependency from its own a_2 holder at
 * that moment.
 */
public final class ProvidedViewModelFactory implements d_2<PagerViewModel> {
    private final a_2<Repository> repositoryProvider;

    private final a_2<UserSessionManager> sessionManagerProvider;

    private final a_2<CachingRepository> cachingRepositoryProvider;

    public ProvidedViewModelFactory(a_2<Repository> repositoryProvider,
            a_2<UserSessionManager> sessionManagerProvider,
            a_2<CachingRepository> cachingRepositoryProvider) {

        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    /**
     * Static counterpart of the constructor, with the same three holders.
     */
    public static ProvidedViewModelFactory create(a_2<Repository> repositoryProvider,
            a_2<UserSessionManager> sessionManagerProvider,
            a_2<CachingRepository> cachingRepositoryProvider) {
        return new ProvidedViewModelFactory(repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
    }

    /**
     * Builds directly from ready dependencies, without going through the holders.
     */
    public static PagerViewModel newInstance(Repository repository, UserSessionManager sessionManager, CachingRepository cachingRepository) {
        return new PagerViewModel(repository, sessionManager, cachingRepository);
    }

    @Override
    public PagerViewModel get() {
        // Each call reads all three holders in the order repository, session, cache, and returns a
        // fresh instance.
        return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
    }
}
