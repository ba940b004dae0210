/*
 * Runs a new-password screen in one of two modes, chosen by the RESET flag that onStart reads from
 * the screen's bundle: resetting a forgotten password, or setting a password for an account
 * started through social sign-in. onStart must run before any click handler, because it fills the
 * code, account id, name and social fields and creates the form state that both submit paths
 * validate. onLoginClick picks the path. Each path validates the form, checks connectivity, builds
 * a request and passes a listener to the repository. Errors go to the base error handler with a
 * retry that reruns the same path.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.facebook.login.LoginManager;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.AddPasswordSocialMediaReqModel;
import com.norretra.ios.service.repository.model.req.ChangeForgottenPasswordReqModel;
import com.norretra.ios.service.repository.model.resp.AddPasswordRespModel;
import com.norretra.ios.service.repository.model.resp.LoginRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.ContactSupportActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.MainActivity;
import com.norretra.ios.view.ui.activity.NewLoginActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;
import com.norretra.ios.view.ui.activity.TermsConditionsActivity;

import app.callback.ActionListener;
import app.callback.ResponseListener;
import app.callback.RetryListener;

import app.base.BaseViewModel;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

import app.logging.Logger;

import app.onboarding.NewPasswordFormViewModel;

public class AccountSetupViewModel extends BaseViewModel {

    /**
     * Set from the bundle's RESET key in onStart and false until then; it picks the submit path in
     * onLoginClick and the back target in goToLoginOrSignup.
     */
    public boolean isReset;
    /** The same flag under the name the layout reads: it shows the title and hides the terms row. */
    public boolean isRegister;
    /**
     * Created in onStart only while null, so a later onStart keeps what was already typed; it is
     * built with the reset flag and supplies the password and the validation used by both submit
     * paths.
     */
    public NewPasswordFormViewModel formState;
    /**
     * Set in onStart to reloadScreen, so a retry reruns whichever submit path the current mode
     * selects.
     */
    public ActionListener retryAction;
    /**
     * Fired only after a successful reset, wrapped in Event so an observer can handle it once.
     */
    private final MutableLiveData<Event<Boolean>> closeEvent;
    /**
     * Filled from the bundle in onStart; facebookId and facebookToken are read only in sign-up
     * mode and default to empty strings there.
     */
    private String code, name, facebookId, facebookToken;
    private long accountId;
    private boolean isFacebook;

    public AccountSetupViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
        closeEvent = new MutableLiveData<>();
    }

    /**
     * The password check runs only if the code check passes, and the network step runs only if
     * both pass; each check reports problems through an error callback that calls setErrorParams.
     */
    private void resetForgottenPassword() {
        ResponseListener<Object> responseListener = new ResponseListener<>() {

            // Calls the outer method again, so a retry builds a new listener and validates the
            // form again before resending.
            private void retry() {
                resetForgottenPassword();
            }

            @Override
            public void onError(int err) {
                setLoading(false);
                handleError(err, this::retry);
            }

            @Override
            public void onSuccess(Object response) {
                // On success the close event fires and the screen finishes before the login screen
                // opens with IS_LOGIN and "Successful launch" both set to true.
                setLoading(false);
                emitCloseEvent();
                finish();
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_LOGIN", true);
                bundle.putBoolean("Successful launch", true);
                navigate(NewLoginActivity.class, false, true, bundle);
            }

        };

        if (formState.validate(this::validateResetCode)) {
            if (formState.validate(this::validateResetPassword)) {
                checkConnectivity(hasInternet -> submitForgottenPassword(responseListener, hasInternet));
            }
        }
    }

    /**
     * The push device id is stored in the session before the request is built, because
     * submitSocialPassword reads the device token back from the session; when OneSignal has no
     * device state or no user id, the stored token stays as it was.
     */
    private void addPasswordSocial() {
        OSDeviceState deviceState = OneSignal.getDeviceState();
        String token = deviceState != null ? deviceState.getUserId() : null;
        if (token != null){
            userSessionManager.setDeviceToken(token);
        }
        ResponseListener<AddPasswordRespModel> responseListener = new ResponseListener<>() {

            private void retry() {
                addPasswordSocial();
            }

            @Override
            public void onError(int err) {
                setLoading(false);
                handleError(err, this::retry);
            }

            @Override
            public void onSuccess(AddPasswordRespModel local) {
                setLoading(false);
                // The profile from the verification part of the response is stored and marked
                // selected, then completeLogin saves the login part and navigates.
                userSessionManager.setIsProfileSelected(true);
                userSessionManager.setIsMasterProfile(local.getVerificationModel().isMasterProfile());
                userSessionManager.setProfile(local.getVerificationModel());
                completeLogin(local.getLoginModel());
            }

        };

        if (formState.validate(this::validateSignUpCode)) {
            if (formState.validate(this::validateSignUpPassword)) {
                checkConnectivity(hasInternet -> submitSocialPassword(responseListener, hasInternet));
            }
        }
    }

    /**
     * Both flows pass the same two fixed flags, false and true, to the base handler, so they
     * differ only in the retry given.
     */
    private void handleError(int errCode, RetryListener retryListener) {
        handleError(errCode, false, true, retryListener);
    }

    /**
     * A null login model turns the loading indicator off and leaves the screen open; otherwise the
     * session is saved, the application is told the account is verified, the launcher opens with
     * two flags, and this screen finishes.
     */
    private void completeLogin(LoginRespModel data) {
        setLoading(false);
        if (data != null) {
            saveLoginState(data);
            ApplicationContext.getInstance().onAccountVerified();
            Bundle bundle = new Bundle();
            bundle.putBoolean("closeExploreActvity", true);
            bundle.putBoolean("IS_ACCOUNT_CREATED", true);
            navigate(LauncherActivity.class, true, true, bundle);
            finish();
        }
    }

    private void validateResetCode(int error) {
        setErrorParams(error, false, false);
    }

    private void validateResetPassword(int error) {
        setErrorParams(error, false, false);
    }

    /**
     * With a connection, the password is read (requireNonNull throws if the field is null), shaped
     * by Methods.checkAndReturn, stripped of spaces and MD5-hashed through Helper. It is sent with
     * the reset code and account id from the bundle. Without a connection, loading stops and the
     * offline screen opens.
     */
    private void submitForgottenPassword(ResponseListener<Object> responseListener, boolean hasInternet) {
        if (hasInternet) {
            postTrue();
            setLoading(true);
            // A fixed en-US NumberFormat is handed to checkAndReturn, so the device locale does
            // not choose the format it receives.
            NumberFormat nf = NumberFormat.getInstance(new Locale("en", "US"));
            String pass = Methods.checkAndReturn(nf, Objects.requireNonNull(formState.password.get())).replace(" ", "");
            try {
                pass = Helper.stringToMD5(pass);
            } catch (Exception e) {
                Logger.logError(e);

            }

            ChangeForgottenPasswordReqModel model = new ChangeForgottenPasswordReqModel(pass, code, accountId);
            disposables.add(repository.changeForgottenPassword(model, responseListener));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    private void validateSignUpCode(int error) {
        setErrorParams(error, false, false);
    }

    private void validateSignUpPassword(int error) {
        setErrorParams(error, false, false);
    }


    /**
     * The request gathers the session language, the social flag, id and token, the form's hashed
     * password, the device token stored by addPasswordSocial, the device name, the constant 3, the
     * name and three session flags. Without a connection the offline screen opens instead.
     */
    private void submitSocialPassword(ResponseListener<AddPasswordRespModel> responseListener, boolean hasInternet) {
        if (hasInternet) {
            postTrue();
            setLoading(true);
            AddPasswordSocialMediaReqModel model = new AddPasswordSocialMediaReqModel(userSessionManager.getCurrentLanguage(), isFacebook, facebookId, facebookToken,
                    formState.getHashedPassword(), userSessionManager.getDeviceToken(), Helper.getDeviceName(), 3, name,userSessionManager.getIsEarthLink(),userSessionManager.getIsScopeSky(),userSessionManager.getIsHalaSat());
            disposables.add(repository.AddPasswordSocailMedia(model, responseListener));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    /**
     * Reruns the submit path for the current mode, then calls postTrue.
     */
    private void reloadScreen() {
        onLoginClick();
        postTrue();
    }

    /**
     * LiveData.setValue must be called on the main thread, so this relies on the repository
     * delivering onSuccess there.
     */
    private void emitCloseEvent() {
        closeEvent.setValue(new Event<>(true));
    }

    /** The terms check box was tapped (the click names below are the ones the layout binds). */
    public void onRememberMeClick() {
        // The result of the terms check is stored in phoneError, which the layout binds for this
        // row.
        formState.phoneError.set(formState.validateTerms());
    }

    /** The main button: resets the forgotten password, or adds the password to a social sign-up. */
    public void onLoginClick() {
        if (this.isReset) {
            resetForgottenPassword();
        } else {
            addPasswordSocial();
        }
    }

    public MutableLiveData<Event<Boolean>> getCloseEvent() {
        return closeEvent;
    }

    /**
     * Reads the bundle keys CODE, ACCOUNT_ID, NAME and RESET. isRegister is set to mirror isReset.
     * The form's attempts field is given the title string for the mode.
     */
    @Override
    public void onStart() {
        retryAction = this::reloadScreen;
        code = bundle.getString("CODE");
        accountId = bundle.getLong("ACCOUNT_ID");
        name = bundle.getString("NAME");
        isReset = bundle.getBoolean("RESET", false);
        isRegister = isReset;
        if (formState == null) {
            formState = new NewPasswordFormViewModel(isReset);
        }
        if(isReset){
            formState.attempts.set(R.string.rest_passcode);
        }else {
            formState.attempts.set(R.string.sign_up);
            // The social sign-up fields are read only in this mode, with defaults of "" for ID and
            // TOKEN and false for ISFB.
            facebookId = bundle.getString("ID", "");
            facebookToken = bundle.getString("TOKEN", "");
            isFacebook = bundle.getBoolean("ISFB", false);
        }
    }

    /** The support icon. */
    public void onImageView8Click() {
        navigate(ContactSupportActivity.class, false, true, null);
    }

    /** The back arrow. */
    public void onImageViewClick() {
        goToLoginOrSignup();
    }

    /**
     * Every edit clears passwordError; phoneError and emailError both become true when the text is
     * non-empty and false when it is empty.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        formState.passwordError.set(false);
        if (s.toString().isEmpty()) {
            formState.phoneError.set(false);
            formState.emailError.set(false);
        } else {
            formState.phoneError.set(true);
            formState.emailError.set(true);
        }
    }

    /** The terms link. */
    public void onForgotPasswordClick() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("PRIVACY", false);
        navigate(TermsConditionsActivity.class, false, true, bundle);
    }

    /**
     * Copies the token, session id, account id, verification, payment, subscription and
     * Google/Facebook link flags from the login response into the session, and marks the user
     * logged in with a profile selected.
     */
    public void saveLoginState(LoginRespModel data) {
        userSessionManager.setIsLoggedIn(true);
        userSessionManager.setTK(data.getTk());
        userSessionManager.setSID(data.getSid());
        userSessionManager.setIsVerified(data.isVerified());
        userSessionManager.setIsPaymentSelected(data.isPaymentSelected());
        userSessionManager.setIsSubscriptionSelected(data.isSubscriptionSelected());
        userSessionManager.setIsProfileSelected(true);
        userSessionManager.setAccountID(data.getAccountId());
        userSessionManager.setGoogleLinked(data.isLinkedToGoogle());
        userSessionManager.setFbLinked(data.isLinkedToFb());
    }

    /**
     * In sign-up mode, the INTENT_GoTo_SIGNUP_OR_LOGIN string from the incoming bundle is
     * forwarded to the main screen and the Facebook login session is logged out. In reset mode,
     * the login screen opens with IS_LOGIN set to true.
     */
    public void goToLoginOrSignup() {
        if (!isReset) {
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_GoTo_SIGNUP_OR_LOGIN", this.bundle.getString("INTENT_GoTo_SIGNUP_OR_LOGIN"));
            navigate(MainActivity.class, true, false, bundle);
            LoginManager.getInstance().logOut();
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_LOGIN", true);
            navigate(NewLoginActivity.class, false, true, bundle);
        }
    }

}
