package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Dagger factory for PromoCodeViewModel. It holds providers rather than instances, so dependencies
 * are resolved only when get runs.
 */
public final class PromoCodeViewModelFactory implements Factory<PromoCodeViewModel> {
    private final Provider<Repository> repositoryProvider;
    private final Provider<UserSessionManager> sessionManagerProvider;
    private final Provider<CachingRepository> cachingRepositoryProvider;

    public PromoCodeViewModelFactory(Provider<Repository> repositoryProvider, Provider<UserSessionManager> sessionManagerProvider, Provider<CachingRepository> cachingRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    public static PromoCodeViewModelFactory create(Provider<Repository> repositoryProvider, Provider<UserSessionManager> sessionManagerProvider, Provider<CachingRepository> cachingRepositoryProvider) {
        return new PromoCodeViewModelFactory(repositoryProvider, sessionManagerProvider, cachingRepositoryProvider);
    }

    /**
     * Builds straight from ready dependencies and bypasses the providers.
     */
    public static PromoCodeViewModel newInstance(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        return new PromoCodeViewModel(repository, userSessionManager, cachingRepository);
    }

    /**
     * Each call asks all three providers and constructs a new PromoCodeViewModel, so this factory
     * never hands out a shared instance.
     */
    @Override
    public PromoCodeViewModel get() {
        return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), cachingRepositoryProvider.get());
    }
}
