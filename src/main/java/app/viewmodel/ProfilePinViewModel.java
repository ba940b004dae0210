/*
 * Changes a profile PIN in two requests. A verify request carries form.getCode(), and only after
 * it succeeds does a change request carry getCode and getConfirmCode. onStart must run first,
 * since it creates form and points retryCallback at onVerifyRequested. Each step checks the form,
 * then uses checkConnectivity to reach its request method, and both requests use the bundle's
 * PROFILE_ID or, when that is 0, the session profile id. Failures reach the view through
 * changeEvent, clearEvent and errorEvent; success posts an intent through intentEvent and
 * finishes.
 */
package app.viewmodel;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.ChangeProfilePinReqModel;
import com.norretra.ios.service.repository.model.req.VerifyProfilePinReqModel;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Methods;

import app.callback.ActionListener;
import app.callback.ResponseListener;
import app.callback.RetryListener;

import java.util.Objects;

import app.onboarding.VerificationCodeModel;

import app.base.BaseViewModel;

public class ProfilePinViewModel extends BaseViewModel {
    public VerificationCodeModel form;

    /**
     * Set in onStart to onVerifyRequested, so a retry from the view restarts at verification.
     */
    public ActionListener retryCallback;

    /**
     * errorEvent fires on errors of either request through handleRetryError, changeEvent on
     * verification failures, and clearEvent on change failures.
     */
    private final MutableLiveData<Event<Boolean>> errorEvent;
    private final MutableLiveData<Event<Boolean>> changeEvent;
    private final MutableLiveData<Event<Boolean>> clearEvent;
    final MutableLiveData<Event<Intent>> intentEvent;

    public ProfilePinViewModel(
            Repository repository,
            UserSessionManager sessionManager,
            CachingRepository cachingRepository
    ) {
        super(repository, sessionManager, cachingRepository);

        this.changeEvent = new MutableLiveData<>();
        this.clearEvent = new MutableLiveData<>();
        this.errorEvent = new MutableLiveData<>();
        this.intentEvent = new MutableLiveData<>();
    }

    @Override
    public void onStart() {
        if (this.form == null) {
            this.form = new VerificationCodeModel(false);
        }

        this.retryCallback = this::onVerifyRequested;
    }

    public void onVerifyRequested() {
        verifyCurrentPin();
    }

    private void handleRetryError(int statusCode, RetryListener retryFn) {
        this.errorEvent.setValue(new Event<>(true));
        setLoading(false);
        handleError(statusCode, false, true, retryFn);
    }

    private void submitNewPin(){
        postTrue();
        // The boolean from form.onConfirmChanged gates the change request. False clears loading,
        // shows the resend prompt and fires clearEvent without sending anything.
        if (form.onConfirmChanged("")) {
            ResponseListener<Object> resp = new ResponseListener<Object>() {
                @Override
                public void onSuccess(Object result) {
                    setLoading(false);
                    MyProfilesRespModel profile = userSessionManager.getProfile();
                    // The session profile is marked as having a PIN and saved back, so later reads
                    // of the session profile see it.
                    profile.setHasPin(true);
                    userSessionManager.setProfile(profile);
                    Intent intent = new Intent("RECEIVER_UPDATE_EMAIL_PHONE");
                    intent.putExtra("SNACK_BAR_SUCSESS", 6);
                    postIntent(intent);
                    finish();
                }

                @Override
                public void onError(int statusCode) {
                    // The retry restarts at submitNewPin, so the confirmation is revalidated but
                    // verification is not repeated. The entered code is then cleared.
                    handleRetryError(statusCode, () -> onRetry());
                    clearEvent.setValue(new Event<>(true));
                    form.showResendPrompt();
                    form.code.set("");
                }

                private void onRetry() {
                    submitNewPin();
                }
            };

            checkConnectivity((w) -> requestPinChange(resp, w));

        } else {
            setLoading(false);
            this.form.showResendPrompt();
            clearEvent.setValue(new Event<>(true));
        }
    }

    /**
     * Loading stays as requestPinVerification left it, which is true; with network false, nothing
     * is sent and the listener never fires.
     */
    private void requestPinChange(ResponseListener resp, boolean network) {
        if (network) {
            // The bundle must be non-null here. getLong gives the default 0 when PROFILE_ID is
            // absent; for example, PROFILE_ID 42 sends 42, while a missing entry sends the session
            // profile id.
            long id = bundle.getLong("PROFILE_ID", 0);
            if (id == 0) {
                disposables.add(
                        repository.ChangeProfilePin(
                                new ChangeProfilePinReqModel(
                                        userSessionManager.getCurrentLanguage(),
                                        userSessionManager.getProfile().getId(),
                                        Methods.checkAndReturn(Methods.nf, Objects.requireNonNull(form.getCode())),
                                        Methods.checkAndReturn(Methods.nf, Objects.requireNonNull(form.getConfirmCode()))
                                ),
                                resp)
                );
            } else {
                disposables.add(
                        repository.ChangeProfilePin(
                                new ChangeProfilePinReqModel(
                                        userSessionManager.getCurrentLanguage(),
                                        id,
                                        Methods.checkAndReturn(Methods.nf, Objects.requireNonNull(form.getCode())),
                                        Methods.checkAndReturn(Methods.nf, Objects.requireNonNull(form.getConfirmCode()))
                                ),
                                resp)
                );
            }
        }
    }

    private void requestPinVerification(ResponseListener resp, boolean network) {
        if (network) {
            setLoading(true);
            // Uses the same PROFILE_ID rule as requestPinChange, with 0 falling back to the
            // session profile id.
            long id = bundle.getLong("PROFILE_ID", 0);
            if (id == 0) {
                disposables.add(
                        repository.VerifyProfilePin(
                                new VerifyProfilePinReqModel(
                                        userSessionManager.getProfile().getId(),
                                        Methods.checkAndReturn(Methods.nf, Objects.requireNonNull(form.getCode())),
                                        userSessionManager.getCurrentLanguage()
                                ),
                                resp)
                );
            } else {
                disposables.add(
                        repository.VerifyProfilePin(
                                new VerifyProfilePinReqModel(
                                        id,
                                        Methods.checkAndReturn(Methods.nf, Objects.requireNonNull(form.getCode())),
                                        userSessionManager.getCurrentLanguage()
                                ),
                                resp)
                );
            }
        }
    }

    private void verifyCurrentPin() {
        // The boolean from form.onCodeChanged gates verification. False shows the error, fires
        // changeEvent and clears loading without sending anything.
        if (form.onCodeChanged("")) {
            ResponseListener<Object> resp = new ResponseListener<Object>() {
                @Override
                public void onSuccess(Object result) {
                    // A successful verification goes straight to the change step, and loading
                    // stays on until that step ends.
                    submitNewPin();
                }

                @Override
                public void onError(int statusCode) {
                    // Shows the error, fires changeEvent and clears the entered code before
                    // handing the status to handleRetryError. The retry reruns verifyCurrentPin
                    // from its validation.
                    form.showError();
                    changeEvent.setValue(new Event<>(true));
                    form.code.set("");
                    handleRetryError(statusCode, () -> onRetry());
                }

                private void onRetry() {
                    verifyCurrentPin();
                }
            };

            checkConnectivity((t) -> requestPinVerification(resp, t));
        } else {
            form.showError();
            changeEvent.setValue(new Event<>(true));
            setLoading(false);
        }
    }

    private void postIntent(Intent intent) {
        intentEvent.setValue(new Event<>(intent));
    }

    public LiveData<Event<Boolean>> getChangeEvent() {
        return changeEvent;
    }

    public LiveData<Event<Boolean>> getClearEvent() {
        return clearEvent;
    }

    public LiveData<Event<Boolean>> getErrorEvent() {
        return errorEvent;
    }

    public MutableLiveData<Event<Intent>> getIntentEvent() {
        return intentEvent;
    }
}
