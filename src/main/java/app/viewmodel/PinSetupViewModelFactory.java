package app.viewmodel;

import b6.d_2;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import l6.a_2;

/**
 * Provider-based factory for PinSetupViewModel. It stores only the repository, session manager and
 * caching repository providers.
 */
public final class PinSetupViewModelFactory implements d_2<PinSetupViewModel> {
    private final a_2<Repository> repositoryProvider;

    private final a_2<UserSessionManager> sessionManagerProvider;

    private final a_2<CachingRepository> cachingRepositoryProvider;

    public PinSetupViewModelFactory(
            a_2<Repository> repositoryProvider,
            a_2<UserSessionManager> sessionManagerProvider,
            a_2<CachingRepository> cachingRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    /**
     * Each call reads all three providers again and constructs a new PinSetupViewModel, so callers
     * never share an instance through this method.
     */
    @Override
    public PinSetupViewModel get() {
        return newInstance(
                repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
    }

    public static PinSetupViewModelFactory create(
            a_2<Repository> repositoryProvider,
            a_2<UserSessionManager> sessionManagerProvider,
            a_2<CachingRepository> cachingRepositoryProvider) {
        return new PinSetupViewModelFactory(
                repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
    }

    /**
     * Builds the view model straight from given dependencies, skipping the providers.
     */
    public static PinSetupViewModel newInstance(
            Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        return new PinSetupViewModel(repository, userSessionManager, cachingRepository);
    }
}
