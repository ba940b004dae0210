/*
 * Drives a change-password screen: it validates the form, checks connectivity, then sends a
 * request built from the session language and the form's hashed password and confirmation through
 * the repository. On success it clears loading, posts an Intent through intentEvent, finishes the
 * screen and logs an analytics event. On failure it shows an error whose retry reruns the whole
 * changePassword flow. Without network it navigates to the offline screen instead. onStart must
 * run before changePassword, since it creates the form when none is set.
 */
package app.viewmodel;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.ChangePasswordReqModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.ContactSupportActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.onboarding.RegisterFormViewModel;

public class ChangePasswordViewModel extends BaseViewModel {

    /**
     * Starts false and is set in onStart from Helper.getIsTablet(), not from the form's validity.
     */
    public final ObservableField<Boolean> canSubmit = new ObservableField<>(Boolean.FALSE);
    public RegisterFormViewModel form;
    /**
     * Observers read the Intents posted here through getIntentEvent.
     */
    final MutableLiveData<Event<Intent>> intentEvent = new MutableLiveData<>();

    public ChangePasswordViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * Clears loading before handing the error and retry listener to handleError, so the spinner
     * does not stay on behind the error.
     */
    private void showChangePasswordError(int errorCode, RetryListener retryListener) {
        setLoading(false);
        handleError(errorCode, false, true, retryListener);
    }

    private void showErrorDialog(int errorCode) {
        setErrorParams(errorCode, false, false);
    }

    private void showGenericError(int errorCode) {
        setErrorParams(errorCode, false, false);
    }

    /**
     * hasNetwork comes from checkConnectivity, and the request's subscription is kept in
     * disposables.
     */
    private void submitPassword(ResponseListener<Object> callback, boolean hasNetwork) {
        if (hasNetwork) {
            postTrue();
            setLoading(true);
            final ChangePasswordReqModel changePasswordReqModel = new ChangePasswordReqModel(
                    userSessionManager.getCurrentLanguage(), form.getHashedPassword(), form.getHashedConfirmPassword());
            disposables.add(repository.changePassword(changePasswordReqModel, callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    /**
     * Dispatch an Intent out through the event channel.
     */
    private void postIntentEvent(Intent intent) {
        // setValue rather than postValue, so this must be called on the main thread.
        intentEvent.setValue(new Event<>(intent));
    }

    public void changePassword() {
        // The form is validated twice, first reporting through showErrorDialog and then through
        // showGenericError; both report via setErrorParams with the same flags. If either check
        // fails, control falls through to postTrue().
        if (form.validate(this::showErrorDialog)) {
            final ResponseListener<Object> updatePasswordListener =
                    new ResponseListener<Object>() {
                @Override
                public void onSuccess(Object response) {
                    setLoading(false);
                    Intent intent = new Intent(
                            "RECEIVER_UPDATE_EMAIL_PHONE");
                    intent.putExtra("SNACK_BAR_SUCSESS", 5);
                    postIntentEvent(intent);
                    finish();
                    logChangePassword(
                            "Change password", "Successful");
                }

                @Override
                public void onError(int errorCode) {
                    // Retry reruns changePassword from the start, including both validations and a
                    // fresh connectivity check.
                    showChangePasswordError(errorCode, this::retry);
                    logChangePassword("Change password", String.valueOf(errorCode));
                }

                /** Local retry — re-calls changePassword(), which checks the network again. */
                private void retry() {
                    changePassword();
                }
            };

            if (form.validate(this::showGenericError)) {
                checkConnectivity(hasNetwork -> submitPassword(updatePasswordListener, hasNetwork));
                // Returning here skips the trailing postTrue(); submitPassword calls postTrue()
                // itself only in the online branch.
                return;
            }
        }
        postTrue();
    }

    public void logChangePassword(String action, String result) {
        Bundle extras = new Bundle();
        // An account ID of zero is treated as absent, and user_id is omitted.
        if (userSessionManager.getAccountID() != 0) {
            extras.putString("user_id", String.valueOf(
                    userSessionManager.getAccountID()));
        }
        // The email takes precedence over the stored "phone" preference; if both are null,
        // user_login is left out.
        if (userSessionManager.getEMAIL() != null) {
            extras.putString("user_login", String.valueOf(
                    userSessionManager.getEMAIL()));
        } else if (userSessionManager.getPref("phone") != null) {
            extras.putString("user_login", String.valueOf(
                    userSessionManager.getPref("phone")));
        }
        extras.putString("action", action);
        extras.putString("result", result);
        postFirebaseEvent(extras, "user_settings");
    }

    public MutableLiveData<Event<Intent>> getIntentEvent() {
        return intentEvent;
    }

    public void openContactSupport() {
        navigate(ContactSupportActivity.class, false, true, null);
    }

    public void closeScreen() {
        postTrue();
        finish();
    }

    @Override
    public void onStart() {
        // An existing form is kept, so a form set before or during an earlier start is reused
        // rather than replaced.
        if (form == null) {
            form = new RegisterFormViewModel();
        }
        canSubmit.set(Helper.getIsTablet());
    }
}
