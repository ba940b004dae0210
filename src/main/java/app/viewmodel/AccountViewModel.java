/*
 * Drives a password-confirmed screen that either deletes the account or cancels the subscription,
 * depending on deleteAccountMode, which onStart reads from the screen's bundle. The view feeds
 * keystrokes to onInputChanged and calls confirmAction. That method validates the password held in
 * form and sends one repository request built from the current language and the hashed password.
 * On success, either path publishes accountDeletedEvent and logs an analytics event. On failure,
 * it hands the error handler a retry that runs confirmAction again.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.CancelSubscriptionReqModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;

import app.base.BaseViewModel;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.onboarding.PasswordInputViewModel;

public class AccountViewModel extends BaseViewModel {

    /**
     * Chooses the branch in confirmAction: true deletes the account and false cancels the
     * subscription. onStart overwrites it from the DELETE_ACCOUNT bundle flag, which defaults to
     * false.
     */
    public boolean deleteAccountMode = false;

    /**
     * setValue requires the main thread, so the response callbacks that fire this event must
     * arrive there.
     */
    private final MutableLiveData<Event<Boolean>> accountDeletedEvent = new MutableLiveData<>();

    public AccountViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
        if (form == null)
            form = new PasswordInputViewModel();
        // Plan, price and currency are read from preferences once and kept in final fields, so the
        // payment analytics events report the values current when this view model was built.
        plan = userSessionManager.getPref("Plan");
        price = userSessionManager.getPref("Price");
        currency = userSessionManager.getPref("Currency");
    }

    /**
     * Ends the loading state before delegating to the base handler with the flags false and true
     * and the retry listener. Used for request failures.
     */
    private void handleError(int code, RetryListener listener) {
        setLoading(false);
        handleError(code, false, true, listener);
    }

    /**
     * Serves as the password-validation error callback. It only sets error params, without the
     * loading reset or retry that handleError adds.
     */
    private void reportError(int code) {
        setErrorParams(code, false, false);
    }

    /**
     * Nothing is sent when validatePassword returns false; otherwise the mode flag picks exactly
     * one request. Retries call this method again, so a retry re-validates the current form and
     * re-reads the mode.
     */
    public void confirmAction() {
        postTrue();
        if (form.validatePassword(this::reportError)) {
            if (deleteAccountMode)
                deleteAccount();
            else
                cancelSubscription();
        }
    }

    private void notifyAccountDeleted() {
        accountDeletedEvent.setValue(new Event<>(true));
    }

    private void deleteAccount() {
        ResponseListener<Object> cancelSubscriptionListener = new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                // The token is cleared before the event fires, so observers of the event already
                // see it empty.
                userSessionManager.setTK("");
                notifyAccountDeleted();
                Bundle params = new Bundle();
                params.putString("result", "Successful");
                postFirebaseEvent(params, "Delete Account");
            }

            @Override
            public void onError(int statusCode) {
                postTrue();
                handleError(statusCode, () -> confirmAction());
                Bundle params = new Bundle();
                // The result field carries the status code as text in place of "Successful", e.g.
                // 404 becomes "404".
                params.putString("result", "" + statusCode);
                postFirebaseEvent(params, "Delete Account");
            }
        };

        setLoading(true);
        // The subscription is registered in the inherited disposables, like every request in this
        // class.
        disposables.add(repository.deleteAccount(new CancelSubscriptionReqModel(userSessionManager.getCurrentLanguage(), form.getHashedPassword()), cancelSubscriptionListener));
    }

    private void cancelSubscription() {
        ResponseListener<Object> cancelSubscriptionListener = new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                // Unlike deletion, this path leaves the token in place and ends the loading state
                // itself before publishing the same accountDeletedEvent.
                setLoading(false);
                notifyAccountDeleted();
                Bundle params = new Bundle();
                params.putString("plan", plan);
                params.putString("price", price);
                params.putString("currency", currency);
                // Cancellation is logged as a Payment event with purchase_type cancel, plus the
                // plan, price and currency captured in the constructor.
                params.putString("purchase_type", "cancel");
                params.putString("result", "Successful");
                postFirebaseEvent(params, "Payment");
            }

            @Override
            public void onError(int statusCode) {
                postTrue();
                handleError(statusCode, () -> confirmAction());
                Bundle params = new Bundle();
                params.putString("plan", plan);
                params.putString("price", price);
                params.putString("currency", currency);
                params.putString("purchase_type", "cancel");
                params.putString("result", "" + statusCode);
                postFirebaseEvent(params, "Payment");
            }
        };

        setLoading(true);
        disposables.add(repository.cancelSubscription(new CancelSubscriptionReqModel(userSessionManager.getCurrentLanguage(), form.getHashedPassword()), cancelSubscriptionListener));
    }

    public long getUserId(){
        return userSessionManager.getProfile().getId();
    }

    public LiveData<Event<Boolean>> getAccountDeletedEvent() {
        return accountDeletedEvent;
    }

    @Override
    public void onStart() {
        // A new form on each start discards any password and error state from an earlier visit.
        form = new PasswordInputViewModel();
        deleteAccountMode = bundle.getBoolean("DELETE_ACCOUNT", false);
    }

    /**
     * Matches the TextWatcher onTextChanged signature, but only the text is used. Any edit clears
     * the password error. The show-password toggle is on only while the text is non-empty, e.g.
     * deleting the last character turns it off.
     */
    public void onInputChanged(CharSequence s, int start, int before, int count) {
        form.passwordError.set(false);
        if (s.toString().isEmpty())
            form.showPassword.set(false);
        else
            form.showPassword.set(true);
    }

    public PasswordInputViewModel form;

    private final String plan;
    private final String price;
    private final String currency;

}
