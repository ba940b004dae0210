/*
 * Supplies ChangeForgottenPassCodeViewModel instances to Dagger from providers of a Repository, a
 * UserSessionManager and a CachingRepository. create wraps the three providers in a factory. get
 * resolves each provider and passes the results to newInstance, which calls the view model
 * constructor in the same argument order.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * get() builds a new ChangeForgottenPassCodeViewModel on every call from the current values of the
 * three providers. Nothing is cached, so each call gives a distinct instance.
 */
public final class ChangeForgottenPassCodeViewModelFactory implements Factory<ChangeForgottenPassCodeViewModel> {
    private final Provider<Repository> repositoryProvider;

    private final Provider<UserSessionManager> sessionManagerProvider;

    private final Provider<CachingRepository> cachingRepositoryProvider;

    /**
     * Only stores the providers; none of them is called until get.
     */
    public ChangeForgottenPassCodeViewModelFactory(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> sessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    /**
     * A static entry point with the same effect as the constructor.
     */
    public static ChangeForgottenPassCodeViewModelFactory create(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> sessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider
    ) {
        return new ChangeForgottenPassCodeViewModelFactory(
                repositoryProvider,
                sessionManagerProvider,
                cachingRepositoryProvider
        );
    }

    /**
     * Builds the view model straight from already resolved dependencies, with no providers
     * involved; get delegates here.
     */
    public static ChangeForgottenPassCodeViewModel newInstance(
            Repository repository,
            UserSessionManager sessionManager,
            CachingRepository cachingRepository
    ) {
        return new ChangeForgottenPassCodeViewModel(
                repository,
                sessionManager,
                cachingRepository
        );
    }

    @Override
    public ChangeForgottenPassCodeViewModel get() {
        // The providers are called in constructor order: repository, session manager, caching
        // repository.
        return newInstance(
                repositoryProvider.get(),
                sessionManagerProvider.get(),
                cachingRepositoryProvider.get()
        );
    }
}
