package app.viewmodel3;

import factory.InstanceFactory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import provider.InstanceProvider;

/**
 * Builds a PlaylistViewModel2 from three providers. Each get() call reads the providers again and
 * returns a new view model.
 */
public final class QuaternaryViewModelFactory implements InstanceFactory<PlaylistViewModel2> {
    private final InstanceProvider<Repository> repositoryProvider;
    private final InstanceProvider<UserSessionManager> sessionManagerProvider;
    private final InstanceProvider<CachingRepository> cachingRepositoryProvider;

    public QuaternaryViewModelFactory(InstanceProvider<Repository> repositoryProvider,
                                      InstanceProvider<UserSessionManager> sessionManagerProvider,
                                      InstanceProvider<CachingRepository> cachingRepositoryProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    public static QuaternaryViewModelFactory create(
            InstanceProvider<Repository> repositoryProvider,
            InstanceProvider<UserSessionManager> sessionManagerProvider,
            InstanceProvider<CachingRepository> cachingRepositoryProvider
    ) {
        return new QuaternaryViewModelFactory(repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
    }

    /**
     * Static, so code that already holds the three dependencies can build the view model without a
     * factory instance.
     */
    public static PlaylistViewModel2 newInstance(Repository repository,
                                                 UserSessionManager userSessionManager,
                                                 CachingRepository cachingRepository
    ) {
        return new PlaylistViewModel2(repository, userSessionManager, cachingRepository);
    }

    @Override
    public PlaylistViewModel2 get() {
        // Whether the dependencies are shared between view models is decided by the providers, not
        // here.
        return newInstance(
                repositoryProvider.get(),
                sessionManagerProvider.get(),
                cachingRepositoryProvider.get()
        );
    }
}
