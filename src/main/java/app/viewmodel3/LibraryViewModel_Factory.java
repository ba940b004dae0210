/*
 * Dagger factory for LibraryViewModel. It keeps providers for the repository, session manager and
 * caching repository, and each get call pulls one value from each provider and constructs a new
 * view model. create wraps providers in a factory, and newInstance builds directly from values.
 */
package app.viewmodel3;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
    /**
     * Providers rather than values are held, so dependencies are looked up at each get, not at
     * factory creation.
     */
    private final Provider<Repository> repositoryProvider;
    private final Provider<UserSessionManager> sessionManagerProvider;
    private final Provider<CachingRepository> cachingRepositoryProvider;

    public LibraryViewModel_Factory(Provider<Repository> repositoryProvider,
                                    Provider<UserSessionManager> sessionManagerProvider,
                                    Provider<CachingRepository> cachingRepositoryProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    public static LibraryViewModel_Factory create(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> sessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider
    ) {
        return new LibraryViewModel_Factory(repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
    }

    public static LibraryViewModel newInstance(Repository repository,
                                               UserSessionManager userSessionManager,
                                               CachingRepository cachingRepository
    ) {
        return new LibraryViewModel(repository, userSessionManager, cachingRepository);
    }

    @Override
    public LibraryViewModel get() {
        return newInstance(
                repositoryProvider.get(),
                sessionManagerProvider.get(),
                cachingRepositoryProvider.get()
        );
    }
}
