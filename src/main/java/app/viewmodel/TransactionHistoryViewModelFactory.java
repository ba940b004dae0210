/*
 * Supplies TransactionHistoryViewModel instances to Dagger. The constructor or create stores
 * providers for the repository, the user session manager and the caching repository. get()
 * resolves each of them and hands the results to newInstance, which calls the view model's
 * constructor. The providers are kept for the factory's lifetime and are not read until get()
 * runs.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * get() builds a TransactionHistoryViewModel. Every call creates a new instance from whatever the
 * three providers return at that moment.
 */
public final class TransactionHistoryViewModelFactory implements Factory<TransactionHistoryViewModel> {
    private final Provider<Repository> repositoryProvider;

    private final Provider<UserSessionManager> sessionManagerProvider;

    private final Provider<CachingRepository> cachingRepositoryProvider;

    public TransactionHistoryViewModelFactory(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> sessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    /**
     * Equivalent to the constructor; each call returns a separate factory holding the given
     * providers.
     */
    public static TransactionHistoryViewModelFactory create(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> sessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider
    ) {
        return new TransactionHistoryViewModelFactory(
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
        // Providers are resolved left to right, repository first; if one throws, the later ones
        // are not read and no view model is built.
        return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
    }
}
