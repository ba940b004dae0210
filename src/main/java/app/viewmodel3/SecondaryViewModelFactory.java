package app.viewmodel3;

import factory.InstanceFactory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import provider.InstanceProvider;

/**
 * Builds a ViewAllViewModel from three providers. The providers are held rather than their values,
 * so each get() call asks them again and returns a new view model.
 */
public final class SecondaryViewModelFactory implements InstanceFactory<ViewAllViewModel> {
    private final InstanceProvider<Repository> repositoryProvider;
    private final InstanceProvider<UserSessionManager> sessionManagerProvider;
    private final InstanceProvider<CachingRepository> cachingRepositoryProvider;

    public SecondaryViewModelFactory(InstanceProvider<Repository> repositoryProvider,
                                     InstanceProvider<UserSessionManager> sessionManagerProvider,
                                     InstanceProvider<CachingRepository> cachingRepositoryProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    public static SecondaryViewModelFactory create(
            InstanceProvider<Repository> repositoryProvider,
            InstanceProvider<UserSessionManager> sessionManagerProvider,
            InstanceProvider<CachingRepository> cachingRepositoryProvider
    ) {
        return new SecondaryViewModelFactory(repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
    }

    /**
     * Static, so code that already holds the three dependencies can build the view model without a
     * factory instance.
     */
    public static ViewAllViewModel newInstance(Repository repository,
                                               UserSessionManager userSessionManager,
                                               CachingRepository cachingRepository
    ) {
        return new ViewAllViewModel(repository, userSessionManager, cachingRepository);
    }

    @Override
    public ViewAllViewModel get() {
        // Reads the providers on every call. Whether the dependencies are shared between view
        // models is up to the providers.
        return newInstance(
                repositoryProvider.get(),
                sessionManagerProvider.get(),
                cachingRepositoryProvider.get()
        );
    }
}
