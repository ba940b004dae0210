/*
 * Backs a screen that links and unlinks Facebook and Google accounts for the signed-in user.
 * onStart seeds the observable link and selection state from UserSessionManager, and the selection
 * methods set the action button label to link or unlink for the chosen provider. Link calls first
 * check connectivity or open the offline screen, then send a request through Repository. On
 * success, both the session and the observables are updated, an Intent and a tracking event are
 * posted, and the screen finishes. Failures go to handleError with a retry that reissues the same
 * call, and each request's subscription is added to disposables.
 */
package app.viewmodel;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.ConnectSocialReqModel;
import com.norretra.ios.service.repository.model.resp.ConnectRespModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.ContactSupportActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;
import app.callback.ResponseListener;
import app.callback.RetryListener;

import app.logging.Logger;

public class AccountLinkViewModel extends BaseViewModel {
    public final ObservableField<Boolean> editing = new ObservableField<>(false);
    public final ObservableField<Boolean> isTablet = new ObservableField<>(false);
    /**
     * These are created in onStart, not at construction, so setEditMode and setFacebookSelected
     * must not be called before onStart has run.
     */
    public ObservableField<Boolean> fbSelected, googleSelected;
    public ObservableField<Boolean> fbLinked, googleLinked;
    /**
     * Holds a string resource id for the action button, switched between link_account and
     * unlink_account to match the selected provider's linked state.
     */
    public ObservableField<Integer> buttonTextRes;
    /**
     * Carries one-shot Intents for the view to deliver, exposed through getIntentEvent.
     */
    final MutableLiveData<Event<Intent>> intentEvent = new MutableLiveData<>();
    public boolean editMode = false;
    private final MutableLiveData<Event<Boolean>> googleLinkEvent = new MutableLiveData<>();

    @Override
    public void onStart() {
        // Reads the persisted link flags on every start, so a restarted screen reflects any link
        // or unlink stored in the session.
        googleLinked = new ObservableField<>(userSessionManager.getGoogleLinked());
        fbLinked = new ObservableField<>(userSessionManager.getFbLinked());
        fbSelected = new ObservableField<>(false);
        googleSelected = new ObservableField<>(false);
        buttonTextRes = new ObservableField<>(R.string.link_account);

        isTablet.set(Helper.getIsTablet());

    }

    public AccountLinkViewModel(Repository repository, UserSessionManager userSessionManager) {
        super(repository, userSessionManager, null);
    }

    /**
     * Edit mode selects Google by default. Passing false only updates editMode and leaves editing
     * and the selections as they were.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (editMode) {
            editing.set(true);
            this.googleSelected.set(true);
            this.fbSelected.set(false);
            // googleLinked.get() unboxes the Boolean seeded in onStart.
            this.buttonTextRes.set(this.googleLinked.get() ? R.string.unlink_account : R.string.link_account);
        }
    }

    public void connectFacebook(String id, String accessToken) {
        // The link request is sent only when the connectivity check passes. Otherwise the spinner
        // is cleared and the offline screen opens.
        checkConnectivity((v) -> {
            if (v) {
                setLoading(true);
                linkFacebookAccount(id, accessToken);
                setLoading(true);
            } else {
                setLoading(false);
                navigate(OfflineModeActivity.class, true, true, null);
            }
        });

    }

    public void linkFacebookAccount(final String id, final String accessToken) {
        ResponseListener<ConnectRespModel> responseListener = new ResponseListener<ConnectRespModel>() {
            // A retry goes back through connectFacebook, so the connectivity check runs again
            // before the request is resent.
            private void retry(String id, String accessToken) {
                connectFacebook(id, accessToken);
            }

            @Override
            public void onSuccess(ConnectRespModel data) {
                handleFbConnected(data);
                trackLinkEvent("Link account", "Successful");
                // Success is reported through this Intent action, with extra value 7 after a link
                // and 8 after an unlink.
                Intent i = new Intent("RECEIVER_UPDATE_EMAIL_PHONE");
                i.putExtra("SNACK_BAR_SUCSESS", 7);
                postIntent(i);
                finish();
            }

            @Override
            public void onError(int errorCode) {
                showConnectError(errorCode, () -> retry(id, accessToken));
                trackLinkEvent("Link account", String.valueOf(errorCode));
            }
        };
        // The request carries the id, the access token and the current language. Its subscription
        // is kept in disposables.
        disposables.add(repository.connectfb(new ConnectSocialReqModel(id, accessToken, userSessionManager.getCurrentLanguage()), responseListener));
    }

    public void linkGoogleAccount(final String id, final String serverCode) {
        ResponseListener<ConnectRespModel> responseResponseListener = new ResponseListener<ConnectRespModel>() {
            private void retry(String id, String serverCode) {
                // Unlike the Facebook path, a retry here calls linkGoogleAccount directly, so the
                // request is resent without a connectivity check.
                linkGoogleAccount(id, serverCode);
            }

            @Override
            public void onSuccess(ConnectRespModel data) {
                handleGoogleConnected(data);
                trackLinkEvent("Link account", "Successful");
                Intent i = new Intent("RECEIVER_UPDATE_EMAIL_PHONE");
                i.putExtra("SNACK_BAR_SUCSESS", 7);
                postIntent(i);
                finish();
            }

            @Override
            public void onError(int errorCode) {
                showConnectError(errorCode, () -> retry(id, serverCode));
                trackLinkEvent("Link account", String.valueOf(errorCode));
            }
        };
        disposables.add(repository.connectgoogle(new ConnectSocialReqModel(id, serverCode, userSessionManager.getCurrentLanguage()), responseResponseListener));
    }

    /**
     * Unlinking turns the spinner on itself. Unlike linking, it makes no connectivity check and
     * logs no tracking event.
     */
    public void unlinkFacebook() {
        setLoading(true);
        ResponseListener<Object> responseListener = new ResponseListener<Object>() {
            private void retry() {
                unlinkFacebook();
            }

            @Override
            public void onSuccess(Object data) {
                setLoading(false);
                // The session flag and the observable are both cleared, so the stored and
                // displayed states agree before the screen finishes.
                userSessionManager.setFbLinked(false);
                fbLinked.set(false);
                buttonTextRes.set(R.string.link_account);
                Intent i = new Intent("RECEIVER_UPDATE_EMAIL_PHONE");
                i.putExtra("SNACK_BAR_SUCSESS", 8);
                postIntent(i);
                finish();
            }

            @Override
            public void onError(int errorCode) {
                showConnectError(errorCode, () -> retry());
            }
        };
        // The request body is an empty Object.
        disposables.add(repository.disconnectfb(new Object(), responseListener));
    }

    public void unlinkGoogle() {
        setLoading(true);
        ResponseListener<Object> responseListener = new ResponseListener<Object>() {
            private void retry() {
                unlinkGoogle();
            }

            @Override
            public void onSuccess(Object data) {
                setLoading(false);
                userSessionManager.setGoogleLinked(false);
                googleLinked.set(false);
                buttonTextRes.set(R.string.link_account);
                Intent i = new Intent("RECEIVER_UPDATE_EMAIL_PHONE");
                i.putExtra("SNACK_BAR_SUCSESS", 8);
                postIntent(i);
                finish();
            }

            @Override
            public void onError(int errorCode) {
                showConnectError(errorCode, () -> retry());
            }
        };
        disposables.add(repository.disconnectGoogle(new Object(), responseListener));
    }

    /**
     * Passing false changes nothing. Facebook is deselected only when setEditMode selects Google.
     */
    public void setFacebookSelected(boolean isFacebookSelected) {
        if (isFacebookSelected) {
            editing.set(true);
            googleSelected.set(false);
            fbSelected.set(true);
            this.buttonTextRes.set(fbLinked.get() ? R.string.unlink_account : R.string.link_account);
        }
    }

    public void openContactSupport() {
        navigate(ContactSupportActivity.class, false, true, null);
    }

    public void close() {
        finish();

    }

    /**
     * This writes only to UserSessionManager. The matching observable is set separately, as
     * handleFbConnected does.
     */
    public void setFbLinked(boolean fbLinked) {
        userSessionManager.setFbLinked(fbLinked);
    }

    public void setFbName(String fbName) {
        userSessionManager.setFbName(fbName);
    }

    public void setGoogleLinked(boolean googleLinked) {
        userSessionManager.setGoogleLinked(googleLinked);
    }

    public void setGoogleName(String googleName) {
        userSessionManager.setGoogleName(googleName);
    }

    /**
     * Builds a Firebase "user_settings" event from the given action and result, plus whatever user
     * identity the session holds.
     */
    public void trackLinkEvent(String action, String result) {
        Bundle params = new Bundle();
        // An account ID of 0 is treated as absent, so user_id is left out.
        if (userSessionManager.getAccountID() != 0)
            params.putString("user_id", String.valueOf(userSessionManager.getAccountID()));
        // user_login prefers the email and falls back to the stored "phone" preference. If both
        // are null, the key is omitted.
        if (userSessionManager.getEMAIL() != null)
            params.putString("user_login", String.valueOf(userSessionManager.getEMAIL()));
        else if (userSessionManager.getPref("phone") != null)
            params.putString("user_login", String.valueOf(userSessionManager.getPref("phone")));

        params.putString("action", action);
        params.putString("result", result);
        postFirebaseEvent(params, "user_settings");
    }

    public MutableLiveData<Event<Intent>> getIntentEvent() {
        return intentEvent;
    }

    public MutableLiveData<Event<Boolean>> getGoogleLinkEvent() {
        return googleLinkEvent;
    }

    /**
     * A failed sign-in result is ignored: there is no spinner change, error or tracking.
     */
    public void handleGoogleResult(GoogleSignInResult result) {
        Logger.log("handleGoogleResult: called.");
        if (result.isSuccess()) {
            final GoogleSignInAccount acct = result.getSignInAccount();
            checkConnectivity((v) -> {
                if (v) {
                    setLoading(true);
                    // The account's ID token is passed as the second argument of
                    // linkGoogleAccount, which names it serverCode.
                    linkGoogleAccount(acct.getId(), acct.getIdToken());
                } else {
                    setLoading(false);
                    navigate(OfflineModeActivity.class, true, true, null);
                }
            });
        }
    }

    private void handleFbConnected(ConnectRespModel data) {
        // With a null body, the spinner is cleared but no link flag or name is stored, while
        // onSuccess still tracks success, posts the Intent and finishes.
        if (data != null) {
            setFbLinked(true);
            setFbName(data.getName());
            setLoading(false);
            fbLinked.set(true);
            buttonTextRes.set(R.string.unlink_account);
        } else
            setLoading(false);
    }

    private void handleGoogleConnected(ConnectRespModel data) {
        // This is posted before the null check, so observers receive it even when the response
        // body is null.
        postGoogleLinkEvent();
        if (data != null) {
            setGoogleLinked(true);
            setGoogleName(data.getName());
            setLoading(false);
            googleLinked.set(true);
            buttonTextRes.set(R.string.unlink_account);
        } else
            setLoading(false);
    }

    /**
     * Every link and unlink failure passes through here, so the spinner is cleared before
     * handleError shows the error with its retry.
     */
    private void showConnectError(int errorCode, RetryListener retryListener) {
        setLoading(false);
        handleError(errorCode, false, true, retryListener);
    }

    private void postIntent(Intent intent) {
        // setValue must be called on the main thread, so this relies on the response callbacks
        // arriving there.
        intentEvent.setValue(new Event<>(intent));
    }

    private void postGoogleLinkEvent() {
        googleLinkEvent.setValue(new Event<>(true));
    }
}
