package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Dagger factory that builds the view model from three injected providers.
 */
public final class ExploreViewModel_Factory implements Factory<ExploreViewModel> {
    private final Provider<Repository> repositoryProvider;

    private final Provider<UserSessionManager> userSessionManagerProvider;

    private final Provider<CachingRepository> cachingRepositoryProvider;

    public ExploreViewModel_Factory(Provider<Repository> repositoryProvider, Provider<UserSessionManager> userSessionManagerProvider, Provider<CachingRepository> cachingRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.userSessionManagerProvider = userSessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    public static ExploreViewModel_Factory create(Provider<Repository> repositoryProvider, Provider<UserSessionManager> userSessionManagerProvider, Provider<CachingRepository> cachingRepositoryProvider) {
        return new ExploreViewModel_Factory(repositoryProvider, userSessionManagerProvider, cachingRepositoryProvider);
    }

    /**
     * Builds the instance directly from given dependencies without going through providers.
     */
    public static ExploreViewModel newInstance(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        return new ExploreViewModel(repository, userSessionManager, cachingRepository);
    }

    @Override
    public ExploreViewModel get() {
        // Each call reads the providers again and returns a new view model; nothing is cached
        // here.
        return newInstance(repositoryProvider.get(), userSessionManagerProvider.get(), cachingRepositoryProvider.get());
    }
}
