/*
 * Supplies ProfilePinViewModel instances through Dagger's Factory interface. It holds three
 * providers, and each get resolves all of them anew and builds a fresh view model from the
 * results.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class ProfilePinViewModelFactory
        implements Factory<ProfilePinViewModel> {
    private final Provider<Repository> repositoryProvider;

    private final Provider<UserSessionManager> sessionManagerProvider;

    private final Provider<CachingRepository> cachingRepositoryProvider;

    /**
     * Stores the providers only; building the view model waits until get.
     */
    public ProfilePinViewModelFactory(Provider<Repository> repositoryProvider,
                                     Provider<UserSessionManager> userSessionManagerProvider, Provider<CachingRepository> cachingRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = userSessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    /**
     * Static factory method equivalent to the constructor.
     */
    public static ProfilePinViewModelFactory create(Provider<Repository> repositoryProvider,
                                                   Provider<UserSessionManager> userSessionManagerProvider
            , Provider<CachingRepository> cachingRepositoryProvider) {
        return new ProfilePinViewModelFactory(repositoryProvider,
                userSessionManagerProvider, cachingRepositoryProvider);
    }

    /**
     * Direct construction from already-resolved dependencies, shared with get.
     */
    public static ProfilePinViewModel newInstance(Repository repository,
                                                  UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        return new ProfilePinViewModel(repository, userSessionManager, cachingRepository);
    }

    @Override
    public ProfilePinViewModel get() {
        // Returns a new view model per call; nothing here caches or reuses an earlier instance.
        return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
    }
}
