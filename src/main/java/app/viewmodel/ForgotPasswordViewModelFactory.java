package app.viewmodel;

import b6.d_2;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import l6.a_2;

/**
 * get() builds a TransactionHistoryViewModel, the type given to d_2. Every call creates a new
 * instance from whatever the three a_2 fields return at that moment.
 */
public final class ForgotPasswordViewModelFactory implements d_2<TransactionHistoryViewModel> {
    private final a_2<Repository> repositoryProvider;

    private final a_2<UserSessionManager> sessionManagerProvider;

    private final a_2<CachingRepository> cachingRepositoryProvider;

    public ForgotPasswordViewModelFactory(
            a_2<Repository> repositoryProvider,
            a_2<UserSessionManager> sessionManagerProvider,
            a_2<CachingRepository> cachingRepositoryProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    public static ForgotPasswordViewModelFactory create(
            a_2<Repository> repositoryProvider,
            a_2<UserSessionManager> sessionManagerProvider,
            a_2<CachingRepository> cachingRepositoryProvider
    ) {
        return new ForgotPasswordViewModelFactory(
                repositoryProvider,
                sessionManagerProvider,
                cachingRepositoryProvider
        );
    }

    /**
     * Static, so code that already holds the three dependencies can build the view model without a
     * factory instance.
     */
    public static TransactionHistoryViewModel newInstance(
            Repository repository,
            UserSessionManager sessionManager,
            CachingRepository cachingRepository
    ) {
        return new TransactionHistoryViewModel(repository, sessionManager, cachingRepository);
    }

    @Override
    public TransactionHistoryViewModel get() {
        return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
    }
}
