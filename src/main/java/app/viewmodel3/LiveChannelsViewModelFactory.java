/*
 * Builds a LiveChannelsViewModel from three injected providers. The constructor or the static
 * create stores the providers, and each get() call asks every provider for its dependency and
 * passes the three values to newInstance, which calls the view model constructor directly.
 */
package app.viewmodel3;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Factory responsible for constructing {@link LiveChannelsViewModel} with all required
 * dependencies injected.
 */
public final class LiveChannelsViewModelFactory implements Factory<LiveChannelsViewModel> {

    /**
     * The fields hold providers rather than the dependencies, so no dependency is looked up until
     * get() runs.
     */
    private final Provider<Repository> repositoryProvider;
    private final Provider<UserSessionManager> userSessionManagerProvider;
    private final Provider<CachingRepository> cachingRepositoryProvider;

    public LiveChannelsViewModelFactory(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> userSessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.userSessionManagerProvider = userSessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    /**
     * Creates a factory from the given providers.
     */
    public static LiveChannelsViewModelFactory create(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> userSessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider
    ) {
        return new LiveChannelsViewModelFactory(
                repositoryProvider,
                userSessionManagerProvider,
                cachingRepositoryProvider
        );
    }

    /**
     * Lets callers that already hold the three dependencies build the view model without
     * providers; the arguments go to the constructor in the same order.
     */
    public static LiveChannelsViewModel newInstance(
            Repository repository,
            UserSessionManager userSessionManager,
            CachingRepository cachingRepository
    ) {
        return new LiveChannelsViewModel(repository, userSessionManager, cachingRepository);
    }

    @Override
    public LiveChannelsViewModel get() {
        // Each call queries all three providers and returns a newly constructed view model, never
        // a stored instance.
        return newInstance(
                repositoryProvider.get(),
                userSessionManagerProvider.get(),
                cachingRepositoryProvider.get()
        );
    }
}
