package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * get() builds a ProgramGuideViewModel, the type given to d_2. Every call creates a new instance
 * from the current values of the three a_2 fields.
 */
public final class VerifyPinViewModelFactory implements Factory<ProgramGuideViewModel> {
    private final Provider<Repository> repositoryProvider;

    private final Provider<UserSessionManager> sessionManagerProvider;

    private final Provider<CachingRepository> cachingRepositoryProvider;

    public VerifyPinViewModelFactory(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> sessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    public static VerifyPinViewModelFactory create(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> sessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider
    ) {
        return new VerifyPinViewModelFactory(
                repositoryProvider,
                sessionManagerProvider,
                cachingRepositoryProvider
        );
    }

    /**
     * Static, so callers holding the dependencies can construct the view model without a factory
     * instance.
     */
    public static ProgramGuideViewModel newInstance(
            Repository repository,
            UserSessionManager sessionManager,
            CachingRepository cachingRepository
    ) {
        return new ProgramGuideViewModel(repository, sessionManager, cachingRepository);
    }

    @Override
    public ProgramGuideViewModel get() {
        return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
    }
}
