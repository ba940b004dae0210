/*
 * Dagger factory for ConcertRailViewModel with the same shape as the other factories in this
 * package: one provider per constructor dependency, a static create that wraps them, a static
 * newInstance for direct construction, and get, which resolves all three providers.
 */
package app.viewmodel3;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Builds a ConcertRailViewModel from three providers. The providers are held rather than their values,
 * so each get() call asks them again and returns a new view model.
 */
public final class ConcertRailViewModelFactory implements Factory<ConcertRailViewModel> {
    /**
     * The three providers follow the constructor's parameter order, which get relies on when it
     * passes their values.
     */
    private final Provider<Repository> repositoryProvider;
    private final Provider<UserSessionManager> sessionManagerProvider;
    private final Provider<CachingRepository> cachingRepositoryProvider;

    public ConcertRailViewModelFactory(Provider<Repository> repositoryProvider,
                                     Provider<UserSessionManager> sessionManagerProvider,
                                     Provider<CachingRepository> cachingRepositoryProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    /**
     * Same result as calling the constructor with the three providers.
     */
    public static ConcertRailViewModelFactory create(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> sessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider
    ) {
        return new ConcertRailViewModelFactory(repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
    }

    /**
     * Builds a view model from values already in hand, skipping the providers; get goes through
     * here as well.
     */
    public static ConcertRailViewModel newInstance(Repository repository,
                                               UserSessionManager userSessionManager,
                                               CachingRepository cachingRepository
    ) {
        return new ConcertRailViewModel(repository, userSessionManager, cachingRepository);
    }

    @Override
    public ConcertRailViewModel get() {
        return newInstance(
                repositoryProvider.get(),
                sessionManagerProvider.get(),
                cachingRepositoryProvider.get()
        );
    }
}
