package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.ResendVerificationCodeReqModel;
import com.norretra.ios.service.repository.model.req.VerifyAccountReqModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.ContactSupportActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;
import app.callback.ActionListener;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.onboarding.VerificationCodeModel;

import java.util.Objects;

/**
 * Drives the account verification screen. It submits entered codes, resends codes and counts
 * failed submissions so tracking can tell a first-try success from a later one.
 */
public class VerifyCodeViewModel extends BaseViewModel
{
    private final MutableLiveData<Event<Boolean>> resultEvent = new MutableLiveData<>();
    public VerificationCodeModel form;
    public ActionListener resendAction;

    /**
     * VerifyCodeCallback raises this by one on each failed verification. It is only read to pick
     * the tracking label on success.
     */
    private int failedAttempts = 0;
    /**
     * This is set true only by VerifyCodeCallback after a successful verification.
     */
    public boolean verified = false;

    /**
     * Constructor to create instance of {@link VerifyCodeViewModel}
     * @param repository Repository to handle business logic
     * @param userSessionManager Manages user settings like token
     * @param cachingRepository Manages local caching
     */
    public VerifyCodeViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository)
    {
        super(repository, userSessionManager, cachingRepository);
    }

    @Override
    public void onStart()
    {
        // The resend action submits an empty code through submitCode, so it passes the same form
        // check as a typed code. It does not go through resendVerificationCodeAction.
        resendAction = this::submitEmptyCode;
        // Whether this verification screen was opened from the login screen
        boolean login = bundle.getBoolean("IS_LOGIN");

        // The form is created only once, so it survives repeated onStart calls. It receives the
        // inverse of the login flag.
        if (form == null)
        {
            form = new VerificationCodeModel(!login);
        }

        // When the screen is opened from login, the countdown is marked as expired from the start.
        if (login)
        {
            form.timeExpired.set(true);
        }
    }

    /**
     * @return the mutable result LiveData for the verification callback
     */
    MutableLiveData<Event<Boolean>> getResultLiveData()
    {
        return resultEvent;
    }

    int getFailedAttempts()
    {
        return failedAttempts;
    }

    void setFailedAttempts(int failedAttempts)
    {
        this.failedAttempts = failedAttempts;
    }

    /**
     * Hide the loading view and handle the error code with the given retry action
     */
    void handleRequestError(int code, RetryListener retryListener)
    {
        // Loading is hidden before the shared error handling runs. The error handling is given the
        // retry action.
        setLoading(false);
        handleError(code, false, true, retryListener);
    }

    /**
     * Try to verify the account with the code entered in the form
     * If there is no network connection then open the offline mode screen
     * @param code Entered code, used to retry the submission
     */
    private void verifyAccount(CharSequence code, boolean hasNetwork)
    {
        if (hasNetwork)
        {
            setLoading(true);
            VerifyCodeCallback callback=new VerifyCodeCallback(this,code);
            // The request uses form.getCode(), not the code parameter, which the callback only
            // keeps for retry. A null form code throws NullPointerException here, before any
            // request is made.
            disposables.add(repository.verifyAccount(new VerifyAccountReqModel(Methods.checkAndReturn(Methods.nf, Objects.requireNonNull(form.getCode())),userSessionManager.getCurrentLanguage(), userSessionManager.getIsEarthLink(),userSessionManager.getIsScopeSky(),userSessionManager.getIsHalaSat()), callback));
        }
        else
        {
            // Without a network, the offline screen opens and no request is sent.
            navigate(OfflineModeActivity.class, true, true, null);
         }
    }

    /**
     * Forward to {@link #submitCode(CharSequence)} with empty code string
     */
    private void submitEmptyCode()
    {
        submitCode("");
    }

    /**
     * Try to resend verification code if there is network connection
     */
    private void resendCode(ResponseListener listener, boolean hasNetwork)
    {
        if (hasNetwork)
        {
            setLoading(true);
            disposables.add(repository.resendVerificationCode(new ResendVerificationCodeReqModel(userSessionManager.getCurrentLanguage()),listener));
        }
        else
        {
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    /**
     * Forward verification submission with given code
     * Delegate to proceed verification code
     * @param code Verification code which is to be submitted
     */
    public void submitCode(CharSequence code)
    {
        // The connection check and request run only when form.onCodeChanged accepts the code.
        if (form.onCodeChanged(code))
        {
            // The flag that checkConnectivity passes is the network state, and verifyAccount
            // receives it as hasNetwork.
            checkConnectivity(isVerified -> verifyAccount(code, isVerified));
        }
    }

    /**
     * Log the verification event with the given result
     */
    public void trackVerification(String state)
    {
        Bundle bundle = new Bundle();
        // An account ID of 0 counts as absent, so user_id is left out.
        if(userSessionManager.getAccountID()!=0) {
            bundle.putString("user_id", String.valueOf(userSessionManager.getAccountID()));
        }
        // Email takes priority over the stored phone. If neither is set, user_login is left out.
        if (userSessionManager.getEMAIL() != null) {
            bundle.putString("user_login", String.valueOf(userSessionManager.getEMAIL()));
        } else if (userSessionManager.getPref("phone") != null) {
            bundle.putString("user_login", String.valueOf(userSessionManager.getPref("phone")));
        }
        bundle.putString("result",state);
        postFirebaseEvent(bundle, "verification_code");
    }

    /**
     * @return an immutable LiveData type so the observer can't modify the underlying value
     */
    public LiveData<Event<Boolean>> getResult()
    {
        return resultEvent;
    }

    /**
     * Forward the user to the logged out state
     */
    public void restartLauncher()
    {
        // The logged-in flag is cleared before the launcher opens.
        userSessionManager.setIsLoggedIn(false);
        Bundle bundle = new Bundle();
        bundle.putBoolean("closeExploreActvity", true);
        navigate(LauncherActivity.class, true, false, bundle);
    }

    /**
     * Open the Contact support page.
     */
    public void openContactSupport() {
        postTrue();
        navigate(ContactSupportActivity.class,false, true, null);
    }

    /**
     * Forward the logout process to launcher
     */
    public void logoutToLauncher()
    {
        postTrue();
        restartLauncher();
    }

    /**
     * Forward the resend verification code process to the data layer
     */
    public void resendVerificationCodeAction()
    {
        ResponseListener listener = new ResponseListener<Object>()
        {
            private void retry()
            {
                // A retry rebuilds a fresh listener and repeats the connection check.
                resendVerificationCodeAction();
            }

            @Override
            public void onError(int code)
            {
                handleRequestError(code, this::retry);
            }

            /**
             * Handle if verification code was resend successfully
             * Restart the resend countdown
             */
            @Override
            public void onSuccess(Object result)
            {
                setLoading(false);
                // A successful resend clears the expired flag and restarts the countdown from 60
                // seconds.
                form.timeExpired.set(false);
                form.secondsRemaining = 60;
                form.startCountdown();
                trackVerification("Re-send");
            }
        };
        // The lambda flag is the network state that resendCode expects.
        checkConnectivity(iTime -> resendCode(listener, iTime));
    }

    public void setCode(String s) {
        form.code.set(s);
    }

}
