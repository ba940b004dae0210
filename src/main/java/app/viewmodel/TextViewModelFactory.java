/*
 * Produces TextViewModel instances for Dagger. It keeps providers for the repository, the session
 * manager and the caching repository. get() resolves them on every call and passes them, in
 * constructor order, to the static newInstance.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class TextViewModelFactory implements Factory<TextViewModel> {

    /**
     * The fully qualified type is the same Repository that is imported above.
     */
    private final Provider<com.norretra.ios.service.repository.Repository> repositoryProvider;

    private final Provider<UserSessionManager> userSessionManagerProvider;

    private final Provider<CachingRepository> cachingRepositoryProvider;

    public TextViewModelFactory(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> userSessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.userSessionManagerProvider = userSessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    @Override
    public TextViewModel get() {
        // A new view model is built on each call, and no instance is held by the factory.
        return newInstance(repositoryProvider.get(), userSessionManagerProvider.get(), cachingRepositoryProvider.get());
    }

    /**
     * Static alternative to the constructor that stores the providers without resolving them.
     */
    public static TextViewModelFactory create(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> userSessionManagerProvider,
            Provider<CachingRepository> cachingRepositoryProvider) {
        return new TextViewModelFactory(repositoryProvider, userSessionManagerProvider, cachingRepositoryProvider);
    }

    /**
     * Creates the view model straight from resolved dependencies, with no providers involved.
     */
    public static TextViewModel newInstance(Repository repository, UserSessionManager userSessionManager,
                                            CachingRepository cachingRepository) {
        return new TextViewModel(repository, userSessionManager, cachingRepository);
    }
}
