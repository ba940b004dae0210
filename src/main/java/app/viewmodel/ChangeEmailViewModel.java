/*
 * Drives a change-email screen by validating the form, checking connectivity and sending the new
 * email with the hashed password through the repository. On success it opens a confirmation screen
 * that receives both values. onStart must run before onSubmit or any text change, because it
 * creates the form and binds submitAction. A failed request shows an error with retry, and the
 * retry reruns all of onSubmit, validation included.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.callback.ActionListener;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.onboarding.ChangeEmailFormViewModel;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.ChangeEmailReqModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.ContactSupportActivity;
import com.norretra.ios.view.ui.activity.ForgotPasswordPhoneEmailComfirmationActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

public class ChangeEmailViewModel extends BaseViewModel {

    public ChangeEmailFormViewModel form;
    /**
     * Only onEmailTextChanged posts here; observers get it read-only through getEmailEvent.
     */
    private final MutableLiveData<Event<String>> emailEvent = new MutableLiveData<>();
    public ActionListener submitAction;
    public final ObservableField<Boolean> isTablet = new ObservableField<>(false);
    public final ObservableField<Boolean> emailMissing = new ObservableField<>(false);

    public ChangeEmailViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * Receives the connectivity result. The request's disposable joins disposables, and loading
     * turns on only in the online branch.
     */
    private void submitEmailChange(ResponseListener responseListener, boolean isOnline) {
        if(isOnline) {
            setLoading(true);
            disposables.add(repository.changeEmail(new ChangeEmailReqModel(userSessionManager.getCurrentLanguage(), form.email.get().replace(" ", ""), form.getHashedPassword()), responseListener));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    public void onSubmit() {
        // A new listener is built on each submit, and its retry calls onSubmit again, which
        // revalidates and rechecks the connection.
        ResponseListener<Object> passwordConfirmResponse = new ResponseListener<Object>() {
            private void retry() {
                ChangeEmailViewModel.this.onSubmit();
            }

            @Override
            public void onError(int errorCode) {
                retryFromCallback(ChangeEmailViewModel.this, errorCode, this::retry);
            }

            @Override
            public void onSuccess(Object data) {
                // The bundle carries the email as typed, spaces kept, unlike the stripped copy
                // sent in the request; finish runs after navigate.
                setLoading(false);
                Bundle bundle = new Bundle();
                bundle.putBoolean("ISEMAIL", true);
                bundle.putString("EMAIL", form.email.get());
                bundle.putString("PASSWORD", form.getHashedPassword());
                navigate(ForgotPasswordPhoneEmailComfirmationActivity.class, false, true, bundle);
                finish();
            }
        };

        // The connection is checked only for a form that passes validation; each failing field goes to
        // showFieldError.
        if(form.validate(this::showFieldError)) {
            checkConnectivity((isOnline) -> submitEmailChange(passwordConfirmResponse, isOnline));
        } else {
            postTrue();
        }
    }

    public LiveData<Event<String>> getEmailEvent() {
        return emailEvent;
    }

    private void showFieldError(int errorCode) {
        // Field errors pass both flags as false and leave the loading state untouched, unlike
        // showErrorWithRetry.
        setErrorParams(errorCode, false, false);
    }

    private void showErrorWithRetry(int errorCode, RetryListener retryListener) {
        setLoading(false);
        handleError(errorCode, false, true, retryListener);
    }

    public void openContactSupport() {
        navigate(ContactSupportActivity.class, false, true, null);
    }

    public void cancel() {
        postTrue();
        finish();
    }

    public void onEmailTextChanged(CharSequence s, int start, int before, int count) {
        form.emailError.set(false);
        // Submit stays disabled while the typed text, the form email or the password is empty; for
        // example, s "a" with an empty password leaves it disabled.
        form.submitDisabled.set(s.toString().isEmpty() || form.email.get().isEmpty() || form.password.get().isEmpty());
        emailEvent.setValue(new Event<>(s.toString()));
    }

    @Override
    public void onStart() {
        submitAction = this::onSubmit;
        // The form is created only once, so its contents survive later onStart calls; submitAction
        // is rebound every time.
        if (form == null) form = new ChangeEmailFormViewModel();
        isTablet.set(Helper.getIsTablet());
        // emailMissing is only raised here, for a null or empty session email, and is never reset
        // to false.
        if(userSessionManager.getEMAIL() == null || userSessionManager.getEMAIL().isEmpty()) {
            emailMissing.set(true);
        }
    }

    /**
     * Lets the anonymous listener in onSubmit reach the private showErrorWithRetry.
     */
    static void retryFromCallback(ChangeEmailViewModel viewModel, int errorCode, RetryListener retryListener) {
        viewModel.showErrorWithRetry(errorCode, retryListener);
    }
}
