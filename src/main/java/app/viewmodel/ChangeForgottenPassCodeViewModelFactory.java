package app.viewmodel;

import b6.d_2;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import l6.a_2;

/**
 * get() builds a new ChangeForgottenPassCodeViewModel on every call from the current values of the
 * three a_2 fields. Nothing is cached, so each call gives a distinct instance.
 */
public final class ChangeForgottenPassCodeViewModelFactory implements d_2<ChangeForgottenPassCodeViewModel> {
    private final a_2<Repository> repositoryProvider;

    private final a_2<UserSessionManager> sessionManagerProvider;

    private final a_2<CachingRepository> cachingRepositoryProvider;

    public ChangeForgottenPassCodeViewModelFactory(
            a_2<Repository> repositoryProvider,
            a_2<UserSessionManager> sessionManagerProvider,
            a_2<CachingRepository> cachingRepositoryProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    public static ChangeForgottenPassCodeViewModelFactory create(
            a_2<Repository> repositoryProvider,
            a_2<UserSessionManager> sessionManagerProvider,
            a_2<CachingRepository> cachingRepositoryProvider
    ) {
        return new ChangeForgottenPassCodeViewModelFactory(
                repositoryProvider,
                sessionManagerProvider,
                cachingRepositoryProvider
        );
    }

    /**
     * Static, so callers holding the dependencies can build the view model directly. Its profileId
     * and form are left for onStart to fill.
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
        return newInstance(
                repositoryProvider.get(),
                sessionManagerProvider.get(),
                cachingRepositoryProvider.get()
        );
    }
}
