/*
 * Supplies PasscodeChangedViewModel instances through Dagger's Factory interface. It pulls the
 * repository, session manager and caching repository from injected providers and passes them to
 * the view model constructor.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Factory for PasscodeChangedViewModel. The providers are resolved on every get, so each call builds a
 * new view model from whatever instances the providers return at that moment.
 */
public final class PasscodeChangedViewModelFactory
        implements Factory<PasscodeChangedViewModel> {
    private final Provider<Repository> repositoryProvider;

    private final Provider<UserSessionManager> sessionManagerProvider;

    private final Provider<CachingRepository> cachingRepositoryProvider;

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public PasscodeChangedViewModelFactory(Provider<Repository> repositoryProvider,
                                Provider<UserSessionManager> userSessionManagerProvider, Provider<CachingRepository> cachingRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = userSessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    /**
     * Static counterpart of the constructor, taking the providers in the same order.
     */
    public static PasscodeChangedViewModelFactory create(Provider<Repository> repositoryProvider,
                                              Provider<UserSessionManager> userSessionManagerProvider
            , Provider<CachingRepository> cachingRepositoryProvider) {
        return new PasscodeChangedViewModelFactory(repositoryProvider,
                userSessionManagerProvider, cachingRepositoryProvider);
    }

    /**
     * Builds a view model straight from ready instances, without providers. get uses it, so both
     * paths construct the view model the same way.
     */
    public static PasscodeChangedViewModel newInstance(Repository repository,
                                                   UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        return new PasscodeChangedViewModel(repository, userSessionManager, cachingRepository);
    }

    @Override
    public PasscodeChangedViewModel get() {
        // Providers are read in constructor order: repository, then session manager, then caching
        // repository.
        return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
    }
}
