/*
 * Checks a WhatsApp verification code and lets the user request a new one. submitVerification runs
 * the typed code through the form, checks connectivity and sends the form's code to the
 * repository. On success, VerifyWhatsAppCallback stores the verified number, reports success and
 * closes the page. On failure, it shows the error, counts the failed attempt and clears the code.
 * resendWhatsAppCode follows the same connectivity-then-request path and restarts the form's
 * 60-second countdown on success; onStart must run first so that the form exists.
 */
package app.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.callback.ActionListener;
import app.callback.ResponseListener;
import app.callback.RetryListener;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.ResendVerificationCodeReqModel;
import com.norretra.ios.service.repository.model.req.VerifyAccountReqModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.ContactSupportActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import java.util.Objects;

import app.onboarding.VerificationCodeModel;

public class WhatsAppVerifyViewModel extends BaseViewModel {

    /**
     * Count of failed verifications, raised in the callback's onError. It decides whether a
     * success is tracked as a first try or a next try.
     */
    private int attempts = 0;
    /**
     * Set to true only after a successful verification, just before the page finishes.
     */
    public boolean verified = false;
    /** Read once by the layout to pick one of its three panels; nothing in the app sets them, so the first panel shows. */
    public boolean isToggled;
    public boolean isLocked;
    /**
     * Receives a one-shot true on each failed verification and is read through
     * getVerificationResult.
     */
    private final MutableLiveData<Event<Boolean>> verificationResult = new MutableLiveData<>();
    /**
     * Package-visible; it receives the update Intent built 500 ms after a success and is exposed
     * through getUpdateEvents.
     */
    final MutableLiveData<Event<Intent>> updateEvent = new MutableLiveData<>();
    public ActionListener retryAction;
    public VerificationCodeModel form;

    public WhatsAppVerifyViewModel(Repository repository,
                                   UserSessionManager userSessionManager,
                                   CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * Clears loading before the shared handler runs, so every error path ends the loading state.
     * The two flags are fixed at false and true.
     */
    private void handleError(int errorCode, RetryListener retryAction) {
        setLoading(false);
        handleError(errorCode, false, true, retryAction);
    }

    private void verifyWhatsAppNumber(CharSequence code, boolean isOnline) {
        if (isOnline) {
            setLoading(true);
            // The request takes the code from the form, not from the code argument, and throws
            // NullPointerException if the form has none. The argument is kept only so a retry can
            // resubmit it.
            disposables.add(repository.verifyWhatsApp(
                    new VerifyAccountReqModel(
                            Methods.checkAndReturn(Methods.nf, Objects.requireNonNull(this.form.getCode())),
                            userSessionManager.getCurrentLanguage(),
                            userSessionManager.getIsEarthLink(),
                            userSessionManager.getIsScopeSky(),
                            userSessionManager.getIsHalaSat()),
                    new VerifyWhatsAppCallback(this, code)));
        } else {
            // When offline, no request is made and the offline screen opens; this page is not
            // finished.
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    private void resubmitVerification() {
        // Used as retryAction; it passes an empty code through the same form check as a typed one.
        submitVerification("");
    }

    private void resendCode(ResponseListener<Object> callback, boolean isOnline) {
        if (isOnline) {
            setLoading(true);
            disposables.add(repository.resendWhatsAppVerificationCode(
                    new ResendVerificationCodeReqModel(userSessionManager.getCurrentLanguage()), callback));
        } else {
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    private void postUpdateEvent(Intent intent) {
        updateEvent.setValue(new Event<>(intent));
    }

    public void submitVerification(CharSequence code) {
        // The form decides whether the code is ready to send. When it returns false, no
        // connectivity check or request happens.
        if (!this.form.onCodeChanged(code)) {
            return;
        }
        checkConnectivity(isOnline -> verifyWhatsAppNumber(code, isOnline));
    }

    public void trackVerificationResult(String result) {
        Bundle bundle = new Bundle();
        // user_id is added only for a nonzero account id. user_login uses the stored email first,
        // falls back to the phone preference, and is left out when both are null.
        if (userSessionManager.getAccountID() != 0) {
            bundle.putString("user_id", String.valueOf(userSessionManager.getAccountID()));
        }
        if (userSessionManager.getEMAIL() != null) {
            bundle.putString("user_login", String.valueOf(userSessionManager.getEMAIL()));
        } else if (userSessionManager.getPref("phone") != null) {
            bundle.putString("user_login", String.valueOf(userSessionManager.getPref("phone")));
        }
        bundle.putString("result", result);
        // Every call sends a verification_code event whose result is one of the strings this class
        // passes in, such as Re-send.
        postFirebaseEvent(bundle, "verification_code");
    }

    public LiveData<Event<Boolean>> getVerificationResult() {
        return verificationResult;
    }

    public MutableLiveData<Event<Intent>> getUpdateEvents() {
        return updateEvent;
    }

    /**
     * Handles the reply to one verify request and keeps the submitted code for a retry.
     */
    class VerifyWhatsAppCallback implements ResponseListener<Object> {
        private final WhatsAppVerifyViewModel owner;
        private final CharSequence code;

        VerifyWhatsAppCallback(WhatsAppVerifyViewModel owner, CharSequence code) {
            this.owner = owner;
            this.code = code;
        }

        @Override
        public void onSuccess(Object response) {
            // The order is: clear loading, store the number with a "+" prefix, schedule the update
            // 500 ms later on the main looper, return RESULT_OK, then finish. The delayed update runs
            // after finish and still reads owner.bundle.
            owner.setLoading(false);
            owner.userSessionManager.setIsWhatsAppVerified(true);
            // The stored number gets a "+" prefix, while the later update intent carries the
            // bundle value without it.
            owner.userSessionManager.setWhatsAppNumber("+" + owner.bundle.getString("PHONE"));
            new Handler(Looper.getMainLooper())
                    .postDelayed(this::sendUpdateBroadcast, 500);
            owner.setResultCode(Activity.RESULT_OK);
            owner.postTrue();
            // A success after one or more failures is tracked as a next try: one wrong code
            // followed by a right one gives Successful_next_try.
            owner.trackVerificationResult(owner.attempts >= 1 ? "Successful_next_try" : "Successful_first_try");
            owner.verified = true;
            owner.finish();

        }

        @Override
        public void onError(int errorCode) {
            // The failure event and the retry are set up before the form shows its error. attempts
            // is raised before the code is cleared for another try.
            owner.verificationResult.setValue(new Event<>(true));
            owner.postTrue();
            // The retry submits the same code again, which goes through the form check and the
            // connectivity check anew.
            owner.handleError(errorCode, () -> retryVerify(code));
            owner.form.showError();
            owner.attempts++;
            owner.form.clearCode();
        }

        private void retryVerify(CharSequence code) {
            owner.submitVerification(code);
        }

        /**
         * Runs on the main looper after the delay. The intent goes to observers of updateEvent
         * rather than out as a system broadcast.
         */
        private void sendUpdateBroadcast() {
            Intent intent = new Intent("RECEIVER_UPDATE_EMAIL_PHONE");
            intent.putExtra("WHATSAPPNUMBER", owner.bundle.getString("PHONE"));
            intent.putExtra("SNACK_BAR_SUCSESS", 2);
            owner.postUpdateEvent(intent);
        }
    }

    public void openContactSupport() {
        navigate(ContactSupportActivity.class, false, true, null);
    }

    public void finishVerification() {
        // Sends the same postTrue signal used on success and on failure, then closes the page.
        this.postTrue();
        finish();
    }

    public void resendWhatsAppCode() {
        // A new callback is built on each call. On error, its retry calls resendWhatsAppCode
        // again, which builds another callback and checks connectivity anew.
        ResponseListener<Object> callback = new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                setLoading(false);
                form.timeExpired.set(false);
                // Clears the expired flag and resets the countdown to 60 seconds before restarting
                // it.
                form.secondsRemaining = 60;
                form.startCountdown();
                trackVerificationResult("Re-send");
            }

            @Override
            public void onError(int errorCode) {
                handleError(errorCode, this::retryResend);
            }

            private void retryResend() {
                resendWhatsAppCode();
            }
        };
        checkConnectivity(isOnline -> resendCode(callback, isOnline));
    }

    @Override
    public void onStart() {
        this.retryAction = this::resubmitVerification;
        // The form is kept across repeated onStart calls, so a code or countdown in progress
        // survives. retryAction is reassigned each time.
        if (this.form == null) {
            this.form = new VerificationCodeModel(true);
        }
    }
}
