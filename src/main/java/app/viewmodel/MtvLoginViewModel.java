/*
 * Runs the MTV login screen. onLoginClicked validates and normalises the form; prepareLogin stores
 * the push device token and checks connectivity; loginWithMtv sends the request with a
 * LoginCallback. The callback returns to handleError or handleLoginResponse, which saves session
 * data and moves on to the password step or to profile selection. onStart must run before any
 * click or text change, since it creates loginForm and submitAction.
 */
package app.viewmodel;

import app.base.BaseViewModel;
import app.callback.ActionListener;
import app.callback.RetryListener;
import app.onboarding.LoginFormViewModel;

import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.resp.LoginRespModel;
import com.norretra.ios.service.repository.model.resp.RegisterReqMtvModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.MtvPasswordActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;
import com.norretra.ios.view.ui.activity.SelectProfileActivity;

import app.logging.Logger;

import java.text.NumberFormat;
import java.util.Locale;

public class MtvLoginViewModel extends BaseViewModel {
    /**
     * Fixed to the en-US locale, so the format does not follow the device locale.
     */
    final NumberFormat numberFormat = NumberFormat.getInstance(new Locale("en", "US"));
    public LoginFormViewModel loginForm;
    public ActionListener submitAction;

    public MtvLoginViewModel(Repository repository,
                           UserSessionManager userSessionManager,
                           CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * Besides clearing the loading flag and delegating to the base handler, this also calls
     * onAccountVerified, as the password-free success path does.
     */
    void handleError(int code, RetryListener retry) {

        ApplicationContext.getInstance().onAccountVerified();
        setLoading(false);
        handleError(code, false, true, retry);
    }

    /**
     * The MTV id and name are saved in both outcomes, and remember-me is cleared. If a password is
     * required, the full session is not saved yet and navigation passes false for both flags.
     * Otherwise the profile is cleared, the session is saved and SelectProfileActivity opens with
     * both flags true.
     */
    void handleLoginResponse(LoginRespModel response) {
        Class<?> targetActivity = SelectProfileActivity.class;
        boolean finishCurrent = true;

        Logger.log("handleResponse");
        setLoading(false);
        userSessionManager.savePre(response.getMtvId(), "MTVID");
        userSessionManager.savePre(response.getName(), "MTV_NAME");
        userSessionManager.setRememberMe(false);

        if (response.isPasswordRequired()) {
            targetActivity = MtvPasswordActivity.class;
            finishCurrent = false;
        } else {
            userSessionManager.setProfile(null);
            saveUserSession(response);
            ApplicationContext.getInstance().onAccountVerified();
            setLoading(false);
        }

        navigate(targetActivity, finishCurrent, finishCurrent, null);
    }

    /**
     * The stored device token is overwritten only when OneSignal returns a state with a user id;
     * with a null state, an earlier token is kept.
     */
    void prepareLogin(String email, String password) {
        // Handle device token registration

        String deviceToken = null;
        OSDeviceState status = OneSignal.getDeviceState();
        if (status != null) {
            deviceToken = status.getUserId();
        }
        if (deviceToken != null) {
            userSessionManager.setDeviceToken(deviceToken);
        }


        // Proceed with login process
        checkConnectivity(isOnline -> loginWithMtv(email, password, isOnline));
    }

    /**
     * When offline, loading is cleared, OfflineModeActivity is opened and this screen finishes.
     * The current language fills two fields of the request.
     */
    private void loginWithMtv(String email, String password, boolean isOnline) {
        if (isOnline) {
            LoginCallback callback = new LoginCallback(this, email, password);
            disposables.add(repository.loginWithMtv(
                    new RegisterReqMtvModel(email, password, userSessionManager.getDeviceToken(),
                            Helper.getDeviceName(), Helper.getDeviceType(),
                            userSessionManager.getCurrentLanguage(), userSessionManager.getCurrentLanguage()), callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    private void showError(int messageResId) {

        setErrorParams(messageResId, false, false);
    }

    /**
     * Marks the user logged in and copies the account fields of the response into the session
     * store.
     */
    private void saveUserSession(LoginRespModel response) {

        userSessionManager.setIsLoggedIn(true);
        userSessionManager.setEmail(response.getEmailAddress());
        userSessionManager.setTK(response.getTk());
        userSessionManager.setSID(response.getSid());
        userSessionManager.setIsVerified(response.isVerified());
        userSessionManager.setIsPaymentSelected(response.isPaymentSelected());
        userSessionManager.setIsSubscriptionSelected(response.isSubscriptionSelected());
        userSessionManager.setGoogleLinked(response.isLinkedToGoogle());
        userSessionManager.setFbLinked(response.isLinkedToFb());
        userSessionManager.setFbName(response.getFbName());
        userSessionManager.setGoogleName(response.getGoogleName());
        userSessionManager.setAccountID(response.getAccountId());
        userSessionManager.setFbLinked(response.isLinkedToFb());
        userSessionManager.setFbName(response.getFbName());
    }

    public void onLoginClicked() {
        this.postTrue();

        int val = userSessionManager.getPrefInt("KEY_ENABLE_VPN");
        boolean enabledVpn = val == 1;
        if (Helper.isAnyVpnConnected(enabledVpn)) {
            this.finish();
        } else {
            if (this.loginForm.validate(this::showError)) {
                loginForm.email.set(loginForm.email.get().replace(" ", "").toLowerCase());
                loginForm.password.set(loginForm.password.get().replace(" ", ""));
                String password = Methods.checkAndReturn(numberFormat, this.loginForm.password.get());
                setLoading(true);
                this.prepareLogin(this.loginForm.email.get(), password);
            }
        }
    }

    /**
     * Any edit clears emailError. generalError is set only while both the new text and the stored
     * email are non-empty. The form's isLoading follows whether the new text is non-empty.
     */
    public void onEmailTextChanged(CharSequence text, int start, int before, int count) {
        this.loginForm.emailError.set(false);

        if (!text.toString().isEmpty() && !loginForm.email.get().isEmpty()) {
            this.loginForm.generalError.set(true);
        } else {
            this.loginForm.generalError.set(false);
        }

        if (text.toString().isEmpty()) {
            this.loginForm.isLoading.set(false);
        } else {
            this.loginForm.isLoading.set(true);
        }
    }

    /**
     * Clears emailError, and sets generalError only while both the new text and the stored
     * password are non-empty.
     */
    public void onPasswordTextChanged(CharSequence text, int start, int before, int count) {
        this.loginForm.emailError.set(false);
        Methods.checkAndReturn(numberFormat, text.toString());

        if (!text.toString().isEmpty() && !loginForm.password.get().isEmpty()) {
            this.loginForm.generalError.set(true);
        } else {
            this.loginForm.generalError.set(false);
        }
    }

    @Override
    public void onStart() {

        loginForm = new LoginFormViewModel();
        submitAction = () -> this.onLoginClicked();
    }
}
