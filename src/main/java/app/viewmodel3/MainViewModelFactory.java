package app.viewmodel3;

import b6.d_2;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import l6.a_2;

/**
 * Builds a MyListViewModel from three dependency sources; the type it produces is MyListViewModel,
 * whatever the class name suggests.
 */
public final class MainViewModelFactory implements d_2<MyListViewModel> {
    private final a_2<Repository> repositoryProvider;
    private final a_2<UserSessionManager> userSessionManagerProvider;
    private final a_2<CachingRepository> cachingRepositoryProvider;

    public MainViewModelFactory(
            a_2<Repository> repositoryProvider,
            a_2<UserSessionManager> userSessionManagerProvider,
            a_2<CachingRepository> cachingRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.userSessionManagerProvider = userSessionManagerProvider;
        this.cachingRepositoryProvider = cachingRepositoryProvider;
    }

    public static MainViewModelFactory create(
            a_2<Repository> repositoryProvider2,
            a_2<UserSessionManager> userSessionManagerProvider2,
            a_2<CachingRepository> cachingRepositoryProvider2) {
        return new MainViewModelFactory(repositoryProvider2, userSessionManagerProvider2, cachingRepositoryProvider2);
    }

    /**
     * Static path for callers that already hold the three dependencies; get() goes through it so
     * both paths build the view model the same way.
     */
    public static MyListViewModel newInstance(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        return new MyListViewModel(repository, userSessionManager, cachingRepository);
    }

    @Override
    public MyListViewModel get() {
        // Every call reads all three sources again and returns a new view model; nothing is kept
        // between calls.
        return newInstance(this.repositoryProvider.get(), this.userSessionManagerProvider.get(), this.cachingRepositoryProvider.get());
    }
}
