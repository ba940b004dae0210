/*
 * Drives a code-verification screen with three modes, chosen in onStart from bundle flags: phone
 * change, email change, or password reset. submitVerification asks the repository to send a code,
 * and each success restarts the resend countdown on the shared VerificationCodeModel.
 * resendVerification sends the code the user typed for checking, but only when state.onCodeChanged
 * accepts the input. Most requests go through checkConnectivity, which either runs the request or
 * opens the offline screen. Verification results arrive in ChangeEmailCallback,
 * ChangePhoneCallback or ForgotPasswordCallback, which read this class's package-private fields
 * and post to intentEvent and errorEvent.
 */
package app.viewmodel;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.callback.ActionListener;
import app.callback.ConnectivityCallback;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.onboarding.VerificationCodeModel;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.ChangeEmailOrPhoneVerificationReqModel;
import com.norretra.ios.service.repository.model.req.ChangeEmailReqModel;
import com.norretra.ios.service.repository.model.req.ChangePhoneReqModel;
import com.norretra.ios.service.repository.model.req.ForgotMyPassVerificationCodeReqModel;
import com.norretra.ios.service.repository.model.req.PasswordSendCodeReqModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.AddWhatsAppActivity;
import com.norretra.ios.view.ui.activity.ContactSupportActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

public class AccountVerificationViewModel extends BaseViewModel {

    final String emptyValue = "";
    /**
     * Seconds written into state.secondsRemaining on every start and after each successful send,
     * just before state.startCountdown runs.
     */
    final int resendDelaySeconds = 60;
    /**
     * Set in onStart when the session has no email yet. ChangeEmailCallback forwards it as
     * Intent_flag, so the receiver can tell adding an address from changing one.
     */
    boolean emailNeedsAdd = false;
    /**
     * True when no phone pref was stored at onStart. It is sent as Intent_flag both in
     * ChangePhoneCallback's intent and to the WhatsApp screen.
     */
    boolean phoneNeedsAdd = false;
    /**
     * One-shot intents for the observing screen; the email and phone callbacks post here through
     * postIntent.
     */
    final MutableLiveData<Event<Intent>> intentEvent = new MutableLiveData<>();
    /**
     * Each verification callback's onError sets an Event carrying true here; getErrorEvent exposes
     * it read-only.
     */
    final MutableLiveData<Event<Boolean>> errorEvent = new MutableLiveData<>();
    public boolean isBusy = false;
    /**
     * Filled from the bundle only in email mode, and read only by requestEmailChange.
     */
    private String password;
    private String email;
    /**
     * Every branch checks isPhone before isEmail, so phone mode wins if both bundle flags are
     * true.
     */
    private boolean isPhone;
    private boolean isEmail;
    /**
     * Created on the first onStart and reused by later ones; its text, code and timer fields are
     * reset in onStart.
     */
    public VerificationCodeModel state;

    /**
     * Null until onStart assigns it; it re-enters resendVerification with an empty sequence.
     */
    public ActionListener resendAction;


    public AccountVerificationViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }




    public void openContactSupport() {
        navigate(ContactSupportActivity.class, false,true, null);
    }

    /**
     * Builds an analytics bundle with action and result, plus the user's identity when known.
     * Example: account ID 0, email null, phone pref set gives no user_id and user_login equal to
     * the stored phone.
     */
    public void logUserSettingsEvent(String action, String result) {
        Bundle params = new Bundle();

        String value;
        if(userSessionManager.getAccountID() != 0){
            params.putString("user_id", String.valueOf(userSessionManager.getAccountID()));
        }
         // The email is preferred whenever it is non-null, even if it is empty. The phone pref is
         // used only when there is no email; with neither, user_login is left out.
         if(userSessionManager.getEMAIL()!=null){
             value = userSessionManager.getEMAIL();
             params.putString("user_login", String.valueOf(value));
         }else if(userSessionManager.getPref("phone")!=null){
             value = userSessionManager.getPref("phone");
             params.putString("user_login", String.valueOf(value));
         }

        params.putString("action", action);
        params.putString("result", result);
        postFirebaseEvent(params,"user_settings");

    }

    @Override
    public void onStart() {

        // Bound on every start, so the listener always refers to this instance's resendCode.
        resendAction = this::resendCode;
        if (state == null) {
            state = new VerificationCodeModel(true);
        }
        // Bundle.getBoolean falls back to false, so a bundle with neither flag selects the
        // password-reset branch.
        isPhone = bundle.getBoolean("ISPHONE", false);
        isEmail = bundle.getBoolean("ISEMAIL", false);


        if (isPhone) {

            // The stored phone pref decides between the add and change texts, and sets the
            // phoneNeedsAdd flag used later by checkWhatsAppNumber.
            if (userSessionManager.getPref("phone") == null || userSessionManager.getPref("phone").isEmpty()){
                state.attempts.set(R.string.add_phone_number_txt);
                phoneNeedsAdd = true;
            }else{
                state.attempts.set(R.string.change_phone_number);
                phoneNeedsAdd = false;
            }
            state.maxAttempts.set(R.string.enter_the_code_you_received_phone);
        } else if(isEmail){
            // Missing PASSWORD or EMAIL entries become emptyValue rather than null before they
            // reach ChangeEmailReqModel.
            password = bundle.getString("PASSWORD",emptyValue );
            email = bundle.getString("EMAIL", emptyValue);
            if(userSessionManager.getEMAIL()==null || userSessionManager.getEMAIL().isEmpty()){
                state.attempts.set(R.string.add_Email_Address);
                emailNeedsAdd = true;
            }else {
                state.attempts.set(R.string.change_email_address);
                emailNeedsAdd = false;
            }
            state.maxAttempts.set(R.string.enter_the_code_you_received_email);
        }else{
            state.attempts.set(R.string.reset_password);
            // Bundle.getInt returns 0 for a missing key, so a reset bundle without CHANNEL shows
            // the email message. Values other than 0, 1 and 2 leave maxAttempts as it was.
            switch (bundle.getInt("CHANNEL")) {
                case 0:

                    state.maxAttempts.set(R.string.email_message);
                    break;
                case 1:
                    state.maxAttempts.set(R.string.sms_message);
                    break;

                case 2:
                    state.maxAttempts.set(R.string.whatsapp_message);
                    break;
                default:
                    break;
            }
            // The password reset flow leaves the verified and enabled flags untouched
            state.code.set("");
            state.secondsRemaining = resendDelaySeconds;
            // Returning here skips the shared reset block below. Only the code and the timer are
            // reset for this mode.
            return;
        }

        // Phone and email modes start unverified and disabled, with an empty code and a full
        // resend delay.
        state.isVerified.set(false);
        state.enabled.set(false);
        state.code.set("");
        state.secondsRemaining = resendDelaySeconds;
    }


    /**
     * Opens the WhatsApp screen only when no WhatsApp number is stored, passing phoneNeedsAdd
     * along. The current screen is finished in both cases.
     */
    public void checkWhatsAppNumber(){
        if (userSessionManager.getWhatsAppNumber()==null || userSessionManager.getWhatsAppNumber().isEmpty()){
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_IS_FROM", "AFTER_ADD_PHONE");
            bundle.putBoolean("show_sucsess",true);
            bundle.putBoolean("Intent_flag",phoneNeedsAdd);
            navigate(AddWhatsAppActivity.class, false,true, bundle);
        }
        finish();
    }

    /**
     * Runs a verification request only when state.onCodeChanged returns true for the sequence. The
     * branch order matches onStart: phone, then email, then password reset.
     */
    public void resendVerification(CharSequence sequence) {
        if(state.onCodeChanged(sequence)){
            if(isPhone){
                preparePhoneVerification();
            }else if(isEmail){
                prepareEmailVerification();
            }else{
                prepareForgotPasswordCode();
            }
        }
    }

    /**
     * Sends the request that delivers a code, then restarts the countdown when it succeeds. Each
     * retry re-enters this method, which reads the bundle again and fetches a new device token.
     */
    public void submitVerification() {

        // The token is saved to the session before any branch runs, so later requests can read it
        // from userSessionManager.
        var token = getDeviceToken();
        if (token != null) {
            userSessionManager.setDeviceToken(token);
        }

        // This stays null only on the paths that return early, so checkConnectivity always
        // receives a step.
        ConnectivityCallback nextStep = null;

        if (isEmail) {
            ResponseListener<Object> listener = new ResponseListener<Object>() {
                @Override
                public void onError(int errorCode) {
                    showError(errorCode, this::retry);
                }

                @Override
                public void onSuccess(Object data) {
                    setLoading(false);
                    state.timeExpired.set(false);
                    state.secondsRemaining = resendDelaySeconds;
                    state.startCountdown();
                }

                private void retry() {
                    submitVerification();
                }
            };
            // The request is deferred until checkConnectivity reports the connection state.
            nextStep = allowed -> requestEmailChange(listener, allowed);
        } else if(isPhone){
            ResponseListener<Object> listener = new ResponseListener<Object>() {
                @Override
                public void onError(int errorCode) {
                    setLoading(false);
                    showError(errorCode, this::retry);
                }

                @Override
                public void onSuccess(Object data) {
                    setLoading(false);
                    state.timeExpired.set(false);
                    state.secondsRemaining = resendDelaySeconds;
                    state.startCountdown();
                }

                private void retry() {
                    submitVerification();
                }
            };
            // Phone mode skips checkConnectivity and calls changePhone at once with the bundle's
            // PHONE and PASSWORD, then returns.
            setLoading(true);
            disposables.add(repository.changePhone(new ChangePhoneReqModel(bundle.getString("PHONE"),
                            bundle.getString("PASSWORD")), listener));
            return;
        }else  {
            // With IS_MANY_CHANNEL set, the screen closes without sending anything.
            if (bundle.getBoolean("IS_MANY_CHANNEL")) {
                finish();
                return;
            }
            ResponseListener<Object> listener = new ResponseListener<Object>() {
                @Override
                public void onError(int errorCode) {
                    showError(errorCode, this::retry);
                }

                @Override
                public void onSuccess(Object data) {
                    setLoading(false);
                    state.timeExpired.set(false);
                    state.secondsRemaining = resendDelaySeconds;
                    state.startCountdown();
                }

                private void retry() {
                    submitVerification();
                }
            };
            // The send is deferred until connectivity is known; requestPasswordCode reads
            // ACCOUNT_ID and CHANNEL from the bundle.
            nextStep = allowed -> requestPasswordCode(listener, allowed);
        }

        checkConnectivity(nextStep);
    }

    private void resendCode()
    {
        resendVerification(emptyValue);
    }
    /**
     * Returns the push SDK's user ID, or null when the SDK has no device state. Callers store it
     * only when it is non-null, so an earlier stored token is kept.
     */
    private String getDeviceToken() {
        String token = null;
        var oneSignalDevice = com.onesignal.OneSignal.getDeviceState();
        if (oneSignalDevice != null) {
            token = oneSignalDevice.getUserId();
        }
        return token;
    }

    /**
     * The token is stored before the connectivity check because requestEmailVerification reads it
     * back from the session.
     */
    void prepareEmailVerification() {
        var token = getDeviceToken();
        if (token != null) {
            userSessionManager.setDeviceToken(token);
        }

        checkConnectivity(this::requestEmailVerification);
    }

    /**
     * The password-reset check does not send a device token, so none is stored here.
     */
    void prepareForgotPasswordCode() {
        checkConnectivity(this::requestForgotPasswordCode);
    }

    void preparePhoneVerification() {
        var token = getDeviceToken();
        if (token != null) {
            userSessionManager.setDeviceToken(token);
        }

        checkConnectivity(this::requestPhoneVerification);
    }


    void postIntent(Intent data) {
        intentEvent.setValue(new Event<>(data));
    }

    /**
     * Clears loading before handing the status code and retry action to handleError, so every
     * error path leaves the spinner off.
     */
    void showError(int statusCode, RetryListener retryListener) {
        setLoading(false);
        handleError(statusCode, false, true, retryListener);
    }

    /**
     * When connected, it shows loading and sends the language, email and password, keeping the
     * subscription in disposables. Otherwise it clears loading and opens the offline screen.
     */
    private void requestEmailChange(ResponseListener<Object> listener, boolean connected) {
        if (connected) {
            setLoading(true);
            disposables.add(repository.changeEmail(new ChangeEmailReqModel(
                            userSessionManager.getCurrentLanguage(), email, password), listener));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true,true, null);
        }
    }

    /**
     * Sends the bundle's EMAIL, the entered code, the stored device token and the device name.
     * ChangeEmailCallback receives the result.
     */
    private void requestEmailVerification(boolean connected) {
        if (connected) {
            setLoading(true);
            var callback = new ChangeEmailCallback(this);
            disposables.add(repository.changeEmailVerification(new ChangeEmailOrPhoneVerificationReqModel(bundle.getString("EMAIL"),
                            Methods.checkAndReturn(Methods.nf, state.getCode()),
                            userSessionManager.getDeviceToken(),
                            Helper.getDeviceName(),3), callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true,true, null);
        }
    }

    /**
     * Same request shape as the email version, but with the bundle's PHONE and
     * changePhoneVerification; ChangePhoneCallback handles the result.
     */
    private void requestPhoneVerification(boolean connected) {
        if (connected) {
            setLoading(true);
            var callback = new ChangePhoneCallback(this);
            disposables.add(repository.changePhoneVerification(new ChangeEmailOrPhoneVerificationReqModel(bundle.getString("PHONE"),
                            Methods.checkAndReturn(Methods.nf, state.getCode()),
                            userSessionManager.getDeviceToken(),
                            Helper.getDeviceName(), 3), callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true,true, null);
        }
    }

    /**
     * Sends only the entered code and ACCOUNT_ID, with no token or device name, and
     * ForgotPasswordCallback handles the result.
     */
    private void requestForgotPasswordCode(boolean connected) {
        if (connected) {
            setLoading(true);
            var callback = new ForgotPasswordCallback(this);
            disposables.add(repository.forgotMyPassVerificationCode(new ForgotMyPassVerificationCodeReqModel(
                            Methods.checkAndReturn(Methods.nf, state.getCode()),
                            bundle.getLong("ACCOUNT_ID")), callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true,true, null);
        }
    }


    /**
     * Asks for a reset code for ACCOUNT_ID on the CHANNEL chosen in the bundle, in the session's
     * current language.
     */
    private void requestPasswordCode(ResponseListener<Object> listener, boolean connected) {
        if (connected) {
            setLoading(true);
            disposables.add(repository.sendCodePassword(new PasswordSendCodeReqModel(
                            bundle.getLong("ACCOUNT_ID"), bundle.getInt("CHANNEL"),
                            userSessionManager.getCurrentLanguage()), listener));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true,true, null);
        }
    }

    public MutableLiveData<Event<Intent>> getIntentEvent() {
        return intentEvent;
    }

    public LiveData<Event<Boolean>> getErrorEvent() {
        return errorEvent;
    }

    /**
     * Requires onStart to have run first, since state is null until then.
     */
    public void setCode(String code) {
        state.code.set(code);
    }
}
