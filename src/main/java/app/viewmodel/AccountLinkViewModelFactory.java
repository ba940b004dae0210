/*
 * Supplies AccountLinkViewModel instances to Dagger. The factory holds one provider for the
 * repository and one for the session manager. get() resolves both and hands them to the static
 * newInstance, which calls the two-argument constructor.
 */
package app.viewmodel;

import dagger.internal.Factory;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.usersession.UserSessionManager;

import javax.inject.Provider;

public final class AccountLinkViewModelFactory implements Factory<AccountLinkViewModel> {
    private final Provider<Repository> repositoryProvider;

    private final Provider<UserSessionManager> userSessionManagerProvider;

    public AccountLinkViewModelFactory(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> userSessionManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.userSessionManagerProvider = userSessionManagerProvider;
    }

    @Override
    public AccountLinkViewModel get() {
        // Both providers are read on every call, so each get() returns a new view model built from
        // whatever instances the providers hand out at that moment.
        return newInstance(repositoryProvider.get(), userSessionManagerProvider.get());
    }

    public static AccountLinkViewModelFactory create(
            Provider<Repository> repositoryProvider,
            Provider<UserSessionManager> userSessionManagerProvider) {
        return new AccountLinkViewModelFactory(repositoryProvider, userSessionManagerProvider);
    }

    public static AccountLinkViewModel newInstance(Repository repository, UserSessionManager userSessionManager) {
        return new AccountLinkViewModel(repository, userSessionManager);
    }
}
