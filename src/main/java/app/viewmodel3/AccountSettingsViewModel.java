/*
 * Backs the account settings screen. Each open method starts one of four activities through the
 * inherited navigate call, always with false, true and no extras. goBack hands the back press to
 * the shared NavigationBridge singleton. The constructor only forwards its three dependencies to
 * BaseViewModel, and onStart does nothing, so the class keeps no state of its own.
 */
package app.viewmodel3;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.ChangeEmailActivity;
import com.norretra.ios.view.ui.activity.ChangePasswordActivity;
import com.norretra.ios.view.ui.activity.ChangePhoneNumberActivity;
import com.norretra.ios.view.ui.activity.LinkedAccountActivity;

import app.base.BaseViewModel;
import app.manager.NavigationBridge;

public class AccountSettingsViewModel extends BaseViewModel {

    public AccountSettingsViewModel(Repository repository,
                                    UserSessionManager userSessionManager,
                                    CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    public void goBack() {
        // Back is not handled here; the bridge decides where it leads.
        NavigationBridge.getInstance().onArtistBackPress();
    }

    @Override
    public void onStart() {

    }

    public void openLinkedAccounts() {
        // All four open methods pass identical arguments and differ only in the target activity,
        // so a new entry follows the same pattern.
        navigate(LinkedAccountActivity.class,
                false,
                true, null);
    }

    public void openChangePhone() {
        navigate(ChangePhoneNumberActivity.class,
                false,
                true, null);
    }

    public void openChangePassword() {
        navigate(ChangePasswordActivity.class,
                false,
                true, null);
    }

    public void openChangeEmail() {
        navigate(ChangeEmailActivity.class,
                false,
                true, null);
    }

}
