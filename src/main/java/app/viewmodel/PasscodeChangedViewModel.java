/*
 * Holds no state of its own: onStart does nothing, and dismiss only calls the inherited finish, so
 * the screen's one action is closing.
 */
package app.viewmodel;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

import app.base.BaseViewModel;

public class PasscodeChangedViewModel extends BaseViewModel {
    public PasscodeChangedViewModel(
            Repository repository,
            UserSessionManager sessionManager,
            CachingRepository cachingRepository
    ) {
        super(repository, sessionManager, cachingRepository);
    }

    @Override
    public void onStart() {
    }

    public void dismiss() {
        finish();
    }
}
