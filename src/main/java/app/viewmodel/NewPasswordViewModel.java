/*
 * Collects a name during a social sign-up. onStart builds a SocialAccountViewModel from the bundle
 * unless one is already set. onPasswordChanged copies each edit into its name and validity flag.
 * onContinueClick passes the sign-up data to NewPasswordActivity, updates the session flags and
 * closes this screen.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.NewPasswordActivity;

import app.base.BaseViewModel;
import app.onboarding.SocialAccountViewModel;

public class NewPasswordViewModel extends BaseViewModel {

    public final ObservableField<Boolean> isFormValid = new ObservableField<>(false);
    /**
     * Public, so a caller may set it before onStart; onStart only creates one when it is still
     * null.
     */
    public SocialAccountViewModel signUpData;

    public NewPasswordViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    public void onContinueClick() {
        Bundle bundle = new Bundle();
        bundle.putString("ID",signUpData.userId);
        bundle.putString("NAME",signUpData.name.get());
        bundle.putString("TOKEN",signUpData.token);
        bundle.putBoolean("RESET",false);
        bundle.putBoolean("ISFB",signUpData.isFacebook.get());
        // Copies the incoming INTENT_GoTo_SIGNUP_OR_LOGIN value unchanged, so the next screen
        // receives the same value.
        bundle.putString("INTENT_GoTo_SIGNUP_OR_LOGIN", this.bundle.getString("INTENT_GoTo_SIGNUP_OR_LOGIN"));

        navigate(NewPasswordActivity.class, true,true, bundle);
        userSessionManager.setRememberMe(false);
        userSessionManager.setUserIsSignedUpBySocialMedia(true);
        finish();
    }

    @Override
    public void onStart() {
        if (signUpData == null) {
            signUpData = new SocialAccountViewModel(bundle);
        }
    }

    public void onPasswordChanged(CharSequence arg, int start, int before, int count) {
        signUpData.name.set(arg.toString());
        // isValid is recomputed from hasName on every edit, so it can switch back to false after
        // having been true.
        if (signUpData.hasName()) {
            signUpData.isValid.set(true);
        } else {
            signUpData.isValid.set(false);
        }
    }
}
