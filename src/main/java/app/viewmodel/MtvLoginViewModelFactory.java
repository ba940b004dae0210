/*
 * Creates MtvLoginViewModel for dependency injection: the constructor or create stores three
 * providers, and get resolves them on each call and hands the results to newInstance, which calls
 * the view model constructor.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

/**
 * Dagger factory that builds MtvLoginViewModel from three providers.
 */
public final class MtvLoginViewModelFactory implements Factory<MtvLoginViewModel> {
    private final Provider<Repository> repositoryProvider;

    private final Provider<UserSessionManager> sessionProvider;

    private final Provider<CachingRepository> cachingProvider;

    public MtvLoginViewModelFactory(Provider<Repository> repositoryProvider, Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cachingProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.cachingProvider = cachingProvider;
    }

    @Override
    public MtvLoginViewModel get() {
        // Nothing is cached, so every call builds a new view model from whatever instances the
        // providers return at that moment.
        return newInstance(repositoryProvider.get(), sessionProvider.get(), cachingProvider.get());
    }

    public static MtvLoginViewModelFactory create(Provider<Repository> repositoryProvider, Provider<UserSessionManager> sessionProvider, Provider<CachingRepository> cachingProvider) {
        // Same effect as calling the constructor; the providers are not read until get runs.
        return new MtvLoginViewModelFactory(repositoryProvider, sessionProvider, cachingProvider);
    }

    /**
     * Lets callers that already hold the dependencies build an instance without going through the
     * providers.
     */
    public static MtvLoginViewModel newInstance(Repository repository, UserSessionManager manager, CachingRepository db) {
        // Arguments pass straight through in constructor order: repository, session manager,
        // cache.
        return new MtvLoginViewModel(repository, manager, db);
    }
}
