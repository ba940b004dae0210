/*
 * Dagger calls get() on this factory to obtain SerieViewModel objects. The constructor, or the
 * static create wrapper, stores the three providers. Each get() resolves the repository, session
 * manager and caching repository from them at that moment. It then passes them to the static
 * newInstance, which calls the SerieViewModel constructor. Because no result is stored, two get()
 * calls yield two separate view models.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * get() builds a SerieViewModel. Every call creates a new instance from the current values of the
 * three providers.
 */
public final class SerieViewModelFactory implements Factory<SerieViewModel> {
    private final Provider<Repository> repositoryProvider;

    private final Provider<UserSessionManager> sessionManagerProvider;

    private final Provider<CachingRepository> cachingRepositoryProvider;

    public SerieViewModelFactory(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> sessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    public static SerieViewModelFactory create(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> sessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider
    ) {
        return new SerieViewModelFactory(
                repositoryProvider,
                sessionManagerProvider,
                cachingRepositoryProvider
        );
    }

    /**
     * Static, so callers holding the three dependencies can build the view model without a factory
     * instance.
     */
    public static SerieViewModel newInstance(
            Repository repository,
            UserSessionManager sessionManager,
            CachingRepository cachingRepository
    ) {
        return new SerieViewModel(repository, sessionManager, cachingRepository);
    }

    @Override
    public SerieViewModel get() {
        // Providers are resolved left to right in the constructor's parameter order: repository,
        // session manager, then caching repository.
        return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
    }
}
