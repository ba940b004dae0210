/*
 * Dagger factory that builds a DownloadSettingsViewModel from three providers. get asks each
 * provider for its value when called and passes the values to newInstance, which calls the
 * constructor. create only wraps the providers, so no dependency is resolved until get runs.
 */
package app.viewmodel3;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DownloadSettingsViewModelFactory implements Factory<DownloadSettingsViewModel> {

    private final Provider<Repository> railsProvider;
    private final Provider<UserSessionManager> sessionProvider;
    private final Provider<CachingRepository> cacheProvider;

    public DownloadSettingsViewModelFactory(Provider<Repository> repo, Provider<UserSessionManager> session, Provider<CachingRepository> cache) {
        this.railsProvider = repo;
        this.sessionProvider = session;
        this.cacheProvider = cache;
    }

    @Override
    public DownloadSettingsViewModel get() {
        return newInstance(railsProvider.get(), sessionProvider.get(), cacheProvider.get());
    }

    public static DownloadSettingsViewModelFactory create(Provider<Repository> repo, Provider<UserSessionManager> sess, Provider<CachingRepository> cache) {
        return new DownloadSettingsViewModelFactory(repo, sess, cache);
    }

    public static DownloadSettingsViewModel newInstance(Repository repo, UserSessionManager sess, CachingRepository cache) {
        return new DownloadSettingsViewModel(repo, sess, cache);
    }
}
