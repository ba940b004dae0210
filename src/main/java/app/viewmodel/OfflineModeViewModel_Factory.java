/*
 * Builds OfflineModeViewModel instances for Dagger from three providers. get() asks each provider
 * for its current instance and passes the three to newInstance, which calls the constructor, so
 * every get() returns a new view model. create only wraps the providers; newInstance can also be
 * called directly with ready instances.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class OfflineModeViewModel_Factory implements Factory<OfflineModeViewModel> {
    private final Provider<Repository> repositoryProvider;

    private final Provider<UserSessionManager> userSessionManagerProvider;

    private final Provider<CachingRepository> cachingRepositoryProvider;

    public OfflineModeViewModel_Factory(Provider<Repository> repositoryProvider, Provider<UserSessionManager> userSessionManagerProvider, Provider<CachingRepository> cachingRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.userSessionManagerProvider = userSessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    public static OfflineModeViewModel_Factory create(Provider<Repository> repositoryProvider, Provider<UserSessionManager> userSessionManagerProvider, Provider<CachingRepository> cachingRepositoryProvider) {
        return new OfflineModeViewModel_Factory(repositoryProvider, userSessionManagerProvider, cachingRepositoryProvider);
    }

    public static OfflineModeViewModel newInstance(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        return new OfflineModeViewModel(repository, userSessionManager, cachingRepository);
    }

    /**
     * The providers are queried on every call, in constructor argument order, so whether the
     * services are shared depends on the providers.
     */
    @Override
    public OfflineModeViewModel get() {
        return newInstance(repositoryProvider.get(), userSessionManagerProvider.get(), cachingRepositoryProvider.get());
    }
}
