package app.viewmodel3;

import factory.InstanceFactory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import provider.InstanceProvider;

/**
 * Builds an AccountViewModel from three providers. Each get() call reads the providers again and
 * returns a new view model.
 */
public final class AccountViewModelFactory implements InstanceFactory<AccountViewModel> {
    private final InstanceProvider<Repository> repositoryProvider;
    private final InstanceProvider<UserSessionManager> sessionManagerProvider;
    private final InstanceProvider<CachingRepository> cachingRepositoryProvider;

    public AccountViewModelFactory(InstanceProvider<Repository> repositoryProvider,
                                   InstanceProvider<UserSessionManager> sessionManagerProvider,
                                   InstanceProvider<CachingRepository> cachingRepositoryProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    public static AccountViewModelFactory create(
            InstanceProvider<Repository> repositoryProvider,
            InstanceProvider<UserSessionManager> sessionManagerProvider,
            InstanceProvider<CachingRepository> cachingRepositoryProvider
    ) {
        return new AccountViewModelFactory(repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
    }

    /**
     * Static, so code that already holds the three dependencies can build the view model without a
     * factory instance.
     */
    public static AccountViewModel newInstance(Repository repository,
                                               UserSessionManager userSessionManager,
                                               CachingRepository cachingRepository
    ) {
        return new AccountViewModel(repository, userSessionManager, cachingRepository);
    }

    @Override
    public AccountViewModel get() {
        // Whether the dependencies are shared between view models is decided by the providers, not
        // here.
        return newInstance(
                repositoryProvider.get(),
                sessionManagerProvider.get(),
                cachingRepositoryProvider.get()
        );
    }
}
