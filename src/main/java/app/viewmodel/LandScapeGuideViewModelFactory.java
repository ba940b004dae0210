/*
 * Supplies LandScapeGuideViewModel objects through Dagger's Factory interface. The constructor and
 * create() only store the three providers, and nothing is read from them until get(). Each get()
 * reads all three once, in the order repository, session manager, caching repository, and passes
 * them to newInstance, which calls the view model constructor. No instance is cached, so state the
 * view model builds later, such as the calendar made in onStart, starts fresh in each object.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * get() builds a LandScapeGuideViewModel. Every call creates a new instance from the current values
 * of the three providers.
 */
public final class LandScapeGuideViewModelFactory implements Factory<LandScapeGuideViewModel> {
    private final Provider<Repository> repositoryProvider;

    private final Provider<UserSessionManager> sessionManagerProvider;

    private final Provider<CachingRepository> cachingRepositoryProvider;

    public LandScapeGuideViewModelFactory(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> sessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    public static LandScapeGuideViewModelFactory create(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> sessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider
    ) {
        // Same effect as the public constructor. It stores the providers and does no other work.
        return new LandScapeGuideViewModelFactory(
                repositoryProvider,
                sessionManagerProvider,
                cachingRepositoryProvider
        );
    }

    /**
     * Static, so callers holding the dependencies can construct the view model without a factory
     * instance.
     */
    public static LandScapeGuideViewModel newInstance(
            Repository repository,
            UserSessionManager sessionManager,
            CachingRepository cachingRepository
    ) {
        return new LandScapeGuideViewModel(repository, sessionManager, cachingRepository);
    }

    @Override
    public LandScapeGuideViewModel get() {
        // Calling get() twice gives two distinct view models, each with its own calendar and
        // selected date.
        return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
    }
}
