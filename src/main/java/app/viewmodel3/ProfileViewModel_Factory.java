/*
 * Dagger factory for ProfileViewModel. create() or the constructor keeps the repository, user
 * session and caching providers; get() resolves each of them once per call and passes the values
 * to newInstance(), so every request gets a new ProfileViewModel.
 */
package app.viewmodel3;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {

    private final Provider<Repository> repositoryProvider;
    private final Provider<UserSessionManager> userProvider;
    private final Provider<CachingRepository> cachingProvider;

    public ProfileViewModel_Factory(Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> userProvider, Provider<CachingRepository> cachingProvider) {
        this.repositoryProvider = repositoryProvider;
        this.userProvider = userProvider;
        this.cachingProvider = cachingProvider;
    }

    /**
     * Static form of the constructor; none of the providers is resolved here.
     */
    public static ProfileViewModel_Factory create(Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> userProvider, Provider<CachingRepository> cachingProvider ) {
        return new ProfileViewModel_Factory(repositoryProvider, userProvider, cachingProvider);
    }

    /**
     * Constructs the view model directly from resolved dependencies, with no provider involved.
     */
    public static ProfileViewModel newInstance(
            Repository repository,
            UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        return new ProfileViewModel(repository, userSessionManager, cachingRepository);
    }

    @Override
    public ProfileViewModel get() {
        // Argument order follows the ProfileViewModel constructor: repository, session manager,
        // caching repository.
        return newInstance(repositoryProvider.get(), userProvider.get(),cachingProvider.get());
    }
}
