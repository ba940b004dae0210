/*
 * Lets Dagger build ProfilePasscodeViewModel: the three providers are captured when the factory is
 * created, and every get() resolves them and passes the values to newInstance, which forwards them
 * unchanged and in the same order to the view model constructor.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Provider-based factory for ProfilePasscodeViewModel. It stores only the repository, session manager and
 * caching repository providers.
 */
public final class ProfilePasscodeViewModelFactory implements Factory<ProfilePasscodeViewModel> {
    /**
     * Providers are held instead of their values, so each dependency is resolved fresh at every
     * get() call; whether that yields a shared object is up to the provider.
     */
    private final Provider<Repository> repositoryProvider;

    private final Provider<UserSessionManager> sessionManagerProvider;

    private final Provider<CachingRepository> cachingRepositoryProvider;

    public ProfilePasscodeViewModelFactory(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> sessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    /**
     * Each call reads all three providers again and constructs a new ProfilePasscodeViewModel, so callers
     * never share an instance through this method.
     */
    @Override
    public ProfilePasscodeViewModel get() {
        return newInstance(
                repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
    }

    /**
     * Static factory method, equivalent to calling the constructor with the same providers.
     */
    public static ProfilePasscodeViewModelFactory create(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> sessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider) {
        return new ProfilePasscodeViewModelFactory(
                repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
    }

    /**
     * Constructs the view model from values a caller already holds, with no provider involved.
     */
    public static ProfilePasscodeViewModel newInstance(
            Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        return new ProfilePasscodeViewModel(repository, userSessionManager, cachingRepository);
    }
}
