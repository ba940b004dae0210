/*
 * Drives a password-submission screen: submitForm stores the push-notification player id as the
 * device token, validates the form, checks connectivity, then sends the hashed password and stored
 * session values through the repository. On success the callback stores the verification profile
 * and passes the login model to onLoginSuccess, which saves the session fields and opens
 * LauncherActivity. On error it clears loading and calls handleError with a retry that re-runs all
 * of submitForm. form is created in onStart, and submitForm and onTextChanged use it without a
 * null check, so onStart has to run before either.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.MtvPasswordReqModel;
import com.norretra.ios.service.repository.model.resp.AddPasswordRespModel;
import com.norretra.ios.service.repository.model.resp.LoginRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.ContactSupportActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.MainActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.onboarding.PasswordFormViewModel;

public class AuthViewModel extends BaseViewModel
{
    /**
     * Public and created lazily in onStart; it holds the entered password and the observable flags
     * set in onTextChanged.
     */
    public PasswordFormViewModel form;
    private final MutableLiveData<Event<Boolean>> authEvent = new MutableLiveData<>();

    public AuthViewModel(Repository repository, UserSessionManager session, CachingRepository caching) {
        super(repository,session, caching);
    }

    //submission form flow
    private void submitForm()
    {

        // When there is no device state or no player id, the stored device token is left as it was
        // rather than cleared.
        OSDeviceState status = OneSignal.getDeviceState();
        String playerId = null;
        if (status != null) {
            playerId = status.getUserId();
        }

        if (playerId != null) {
            userSessionManager.setDeviceToken(playerId);
        }

        // showFieldError and showPasswordError both pass the error code to setErrorParams with the
        // same flags, so either validation pass reports errors the same way.
        boolean formValid=form.validatePassword(this::showFieldError) ;

        if(formValid)
        {
            ResponseListener<AddPasswordRespModel> callback = new ResponseListener<AddPasswordRespModel>() {
                // A retry restarts the whole flow, so it re-reads the device state and
                // re-validates the form before sending again.
                private void reload() {
                    submitForm();
                }

                @Override
                public void onError(int code) {
                    setLoading(false);
                    retrySubmit(code, this::reload);
                }

                @Override
                public void onSuccess(AddPasswordRespModel res) {

                    setLoading(false);

                    // These profile fields are written before onLoginSuccess runs, and
                    // saveLoginSession then sets isProfileSelected to true again.
                    userSessionManager.setIsProfileSelected(true);
                    userSessionManager.setIsMasterProfile(res.getVerificationModel().isMasterProfile());
                    userSessionManager.setProfile(res.getVerificationModel());
                    onLoginSuccess(res.getLoginModel());
                }
            };
            formValid = form.validatePassword(this::showPasswordError);
            if (formValid) {
                // The request is built only after the connectivity callback reports its result.
                checkConnectivity(connected -> submitPassword(callback, connected));
            }

        }

    }



    private void retrySubmit(int code, RetryListener retry)
    {
        handleError(code, false, true, retry);
    }

    private void onLoginSuccess(LoginRespModel session)
    {
        setLoading(false);
        // A null login model clears loading but saves nothing and does not navigate.
        if (session != null) {
            saveLoginSession(session);
            ApplicationContext.getInstance().onAccountVerified();
            Bundle d = new Bundle();
            // The launcher receives both flags set to true in the extras bundle.
            d.putBoolean("closeExploreActvity",true);
            d.putBoolean("IS_ACCOUNT_CREATED", true);
            navigate(LauncherActivity.class,  true, true, d);
        }
    }


    private void showFieldError(int err)
    {
        setErrorParams(err, false, false);
    }

    private void showPasswordError(int err)
    {
        setErrorParams(err, false, false);
    }



    private void submitPassword(ResponseListener<AddPasswordRespModel> callback, boolean connected)
    {
        if (connected) {

            postTrue();
            setLoading(true);

            // The request takes the "MTVID" and "MTV_NAME" prefs, the device token stored at the
            // start of submitForm, the hashed password and the device name.
            disposables.add(repository.AddPasswordMtv(new MtvPasswordReqModel(userSessionManager.getPref("MTVID"),form.getHashedPassword(), userSessionManager.getDeviceToken(),userSessionManager.getPref("MTV_NAME"), Helper.getDeviceName(), 3)
                    , callback));
        } else {
            setLoading(false);
            // With no connection, nothing is sent and the offline screen opens.
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }




    public void openMain()
    {
        Bundle bundle = new Bundle();
        // this.bundle is the base class's incoming bundle; the signup-or-login value is copied
        // through unchanged, and it is null if the key was absent.
        bundle.putString("INTENT_GoTo_SIGNUP_OR_LOGIN", this.bundle.getString("INTENT_GoTo_SIGNUP_OR_LOGIN"));
        navigate(MainActivity.class, true, false, bundle);
    }

    public void submit() {submitForm();}

    //event
    public MutableLiveData<Event<Boolean>> getAuthEvent() {
        return authEvent;
    }

    public void openContactSupport()
    {
        navigate(ContactSupportActivity.class,false,true,null);
    }

    public void onBackClicked() {
        openMain();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Any non-empty text sets both flags true, and clearing the field sets both false, e.g.
        // "a" gives true and "" gives false.
        Boolean enabled = !s.toString().isEmpty();
        form.termsError.set(enabled);
        form.showPassword.set(enabled);
    }



    /**
     * Copies each login field into the session manager and sets isProfileSelected to true whatever
     * the response holds.
     */
    public void saveLoginSession(LoginRespModel session) {
        userSessionManager.setIsLoggedIn(true);
        userSessionManager.setTK(session.getTk());
        userSessionManager.setSID(session.getSid());
        userSessionManager.setIsVerified(session.isVerified());
        userSessionManager.setIsPaymentSelected(session.isPaymentSelected());
        userSessionManager.setIsSubscriptionSelected(session.isSubscriptionSelected());
        userSessionManager.setIsProfileSelected(true);
        userSessionManager.setAccountID(session.getAccountId());
        userSessionManager.setGoogleLinked(session.isLinkedToGoogle());
        userSessionManager.setFbLinked(session.isLinkedToFb());
    }

    @Override
    public void onStart()
    {
        // The null check keeps an existing form when onStart runs again, so entered values
        // survive.
        if(form == null) {
            form = new PasswordFormViewModel();
        }
    }

}
