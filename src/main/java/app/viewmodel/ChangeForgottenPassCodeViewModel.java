/*
 * Drives the screen that sets a new passcode after a forgotten one. submit validates the form,
 * then calls checkConnectivity, whose boolean reaches submitPassCodeChange; that method either
 * sends a ChangeForgottenPassCodeReqModel (the entered code, the bundle's VERIFICATION string and
 * profileId) or opens OfflineModeActivity. onStart must run before submit, because it creates form
 * and sets profileId. Results reach the view through successEvent, raised on validation or request
 * failure, and intentEvent, which carries the broadcast intent posted on success.
 */
package app.viewmodel;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.ChangeForgottenPassCodeReqModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.callback.ActionListener;
import app.callback.ResponseListener;
import app.callback.RetryListener;

import app.onboarding.VerificationCodeModel;

import app.base.BaseViewModel;

public class ChangeForgottenPassCodeViewModel extends BaseViewModel {
    /**
     * The profile the new passcode is sent for. onStart takes it from the bundle's ID entry, where
     * a missing entry gives 0, or from the session profile when there is no bundle.
     */
    public long profileId = 0;

    public VerificationCodeModel form;

    /**
     * Set in onStart to toggleRetryPending, so the view can trigger a resubmit through it.
     */
    public ActionListener retryCallback;

    /**
     * Raised with true when validation fails and when the request errors; it is never raised on
     * success.
     */
    private final MutableLiveData<Event<Boolean>> successEvent;
    /**
     * Starts false, so the first toggleRetryPending call submits.
     */
    private boolean pending;
    final MutableLiveData<Event<Intent>> intentEvent;

    public ChangeForgottenPassCodeViewModel(
            Repository repository,
            UserSessionManager sessionManager,
            CachingRepository cachingRepository
    ) {
        super(repository, sessionManager, cachingRepository);
        this.pending = false;
        successEvent = new MutableLiveData<>();
        this.intentEvent = new MutableLiveData<>();
    }

    public void submit() {
        // Clears any earlier error before revalidating, so a code that passes shows no stale
        // error.
        this.form.showError.set(false);
        // The lambda hands a validation failure code to onRetry(int), which passes it to
        // setErrorParams.
        if (form.validatePasscode((t) -> onRetry(t))) {
            ResponseListener<Object> resp = new ResponseListener<Object>() {
                @Override
                public void onSuccess(Object result) {
                    Intent intent = new Intent("SNACK_BAR_RECIVER");
                    intent.putExtra("SNACK_BAR_SUCSESS", 1);
                    postIntent(intent);
                    setLoading(false);
                    // RESULT_OK is set before finish so the result is in place when the screen
                    // closes.
                    setResultCode(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onError(int statusCode) {
                    form.showError();
                    successEvent.setValue(new Event<>(true));
                    // The retry calls submit again, so the code is revalidated and a fresh
                    // listener is built, rather than the old request being resent.
                    handleRetryError(statusCode, () -> onRetry());
                }

                private void onRetry() {
                    submit();
                }
            };
            // A new resp is built for each submit, so each attempt reports through its own
            // listener.
            checkConnectivity((t) -> submitPassCodeChange(resp, t));
        } else {
            successEvent.setValue(new Event<>(true));
        }
    }

    public LiveData<Event<Boolean>> getSuccessEvent() {
        return successEvent;
    }

    public MutableLiveData<Event<Intent>> getIntentEvent() {
        return intentEvent;
    }

    @Override
    public void onStart() {
        this.retryCallback = this::toggleRetryPending;
        if (this.form == null) {
            this.form = new VerificationCodeModel(false);
        }
        // A bundle wins; the session profile id is read only when no bundle was supplied.
        if (this.bundle != null) this.profileId = bundle.getLong("ID");
        else this.profileId = userSessionManager.getProfile().getId();
    }

    private void handleRetryError(int statusCode, RetryListener retryFn) {
        setLoading(false);
        handleError(statusCode, false, true, retryFn);
    }

    private void onRetry(int errorCode) {
        setErrorParams(errorCode, false, false);
    }

    /**
     * The bundle must be non-null here because VERIFICATION is read from it, whereas onStart copes
     * with a missing bundle. A false network flag clears loading and navigates to
     * OfflineModeActivity instead.
     */
    private void submitPassCodeChange(ResponseListener responseListener, boolean network) {
        if (network) {
            setLoading(true);
            disposables.add(
                    repository.changeForgottenPassCode(
                            new ChangeForgottenPassCodeReqModel(
                                    Methods.checkAndReturn(Methods.nf, form.getCode()),
                                    bundle.getString("VERIFICATION"),
                                    profileId
                            ),
                            responseListener
                    )
            );
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    // Submits when not pending yet, otherwise only clears the pending flag
    private void toggleRetryPending() {
        boolean next;
        if (!pending) {
            submit();
            next = true;
        } else {
            next = false;
        }
        // Calls alternate: from false a call submits and stores true, and the next call only
        // stores false. The first, third and fifth calls submit; the second and fourth do not.
        this.pending = next;
    }

    private void postIntent(Intent intent) {
        intentEvent.setValue(new Event<>(intent));
    }
}
