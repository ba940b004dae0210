/*
 * Builds ChangePasswordViewModel instances for dependency injection. It holds three providers, and
 * each get() call pulls one Repository, UserSessionManager and CachingRepository from them and
 * passes them, in that order, to the view model's constructor. The static create and newInstance
 * helpers build the factory, or the view model, directly from those values.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class ChangePasswordViewModelFactory implements Factory<ChangePasswordViewModel> {
    private final Provider<Repository> repositoryProvider;

    private final Provider<UserSessionManager> sessionProvider;
    private final Provider<CachingRepository> cachingProvider;

    public ChangePasswordViewModelFactory(Provider<Repository> repositoryProvider, Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cachingProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.cachingProvider = cachingProvider;
    }

    public static ChangePasswordViewModelFactory create(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cachingProvider) {
        return new ChangePasswordViewModelFactory(repositoryProvider, sessionProvider, cachingProvider);
    }

    public static ChangePasswordViewModel newInstance(Repository repository, UserSessionManager sessionManager, CachingRepository cachingRepository) {
        return new ChangePasswordViewModel(repository, sessionManager, cachingRepository);
    }

    @Override
    public ChangePasswordViewModel get() {
        // Each call asks every provider again, so whether the view model gets shared or fresh
        // dependencies depends on how those providers are scoped.
        return newInstance(repositoryProvider.get(), sessionProvider.get(), cachingProvider.get());
    }
}
