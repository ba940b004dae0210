/*
 * Collects a profile passcode through passcodeState and submits it to the server. onStart builds
 * passcodeState once, picks its title from the bundle's ID and CHANGE values, and sets
 * updatingPin, which makes submit send an updateProfilePin request after a connectivity check. On
 * success the session is marked as having a pin and the screen finishes. On error the code entry
 * shows its error, resultEvent emits true and a retry is offered. The submitting flag stops
 * onRetry from starting a second request while one is in flight.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.AddProfileReqModel;
import com.norretra.ios.service.repository.model.req.UpdateProfilePinReqModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.AddProfileActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;
import app.callback.ActionListener;
import app.callback.ConnectivityCallback;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.onboarding.VerificationCodeModel;

public class ProfilePasscodeViewModel extends BaseViewModel {
    /**
     * Emits only from the error path, and always with true.
     */
    private final MutableLiveData<Event<Boolean>> resultEvent = new MutableLiveData<>();

    public VerificationCodeModel passcodeState;
    /**
     * Bound to submitIfIdle, so a retry from the view is ignored while a request is pending.
     */
    public final ActionListener onRetry = this::submitIfIdle;

    private boolean updatingPin = false;
    /**
     * Set only once a request is actually sent, and cleared in both listener outcomes.
     */
    private boolean submitting = false;

    public ProfilePasscodeViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    private void showError(int errorCode, RetryListener retryListener) {
        setLoading(false);
        handleError(errorCode,false,true, retryListener);
    }



    /**
     * When offline nothing happens here: no request, no navigation, and submitting stays false.
     * The profile id defaults to 0 if the bundle lacks ID.
     */
    private void updatePin(ResponseListener<Object> listener, boolean connected) {
        if (connected) {
            setLoading(true);
            submitting = true;

            disposables.add(repository.updateProfilePin(new UpdateProfilePinReqModel(
                    bundle.getLong("ID", 0),
                    Methods.checkAndReturn(Methods.nf, passcodeState.getCode()),
                    userSessionManager.getCurrentLanguage()
            ), listener));
        }
    }

    private void createProfile(ResponseListener<Object> listener, boolean connected) {
        if (connected) {
            setLoading(true);
            submitting = true;

            // The session language fills both the first and the fourth arguments. Name, type and
            // avatar come from the incoming bundle.
            disposables.add(repository.addProfile(new AddProfileReqModel(
                    userSessionManager.getCurrentLanguage(),
                    Methods.checkAndReturn(Methods.nf, passcodeState.getCode()),
                    bundle.getString("NAME"),
                    userSessionManager.getCurrentLanguage(),
                    bundle.getLong("TYPE"),
                    bundle.getLong("AVATAR")
            ), listener));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    private void submitIfIdle() {
        if(!submitting) submit();
    }

    public void submit() {
        // Proceeds only when onCodeChanged("") returns true; otherwise submit does nothing.
        if (passcodeState.onCodeChanged("")) {
            ResponseListener<Object> responseListener = new ResponseListener<Object>() {
                private void retrySubmit() {
                    submit();
                }

                @Override
                public void onError(int errorCode) {
                    passcodeState.showError();
                    resultEvent.setValue(new Event<>(true));
                    submitting = false;
                    showError(errorCode, this::retrySubmit);
                }

                @Override
                public void onSuccess(Object data) {
                    submitting = false;
                    setLoading(false);
                    // The session pin flag is set before finish(). AddProfileActivity is opened
                    // afterwards only when the bundle exists and GO_TO_ADD_PASS_CODE is true.
                    userSessionManager.setHasPin(true);
                    finish();

                    if (bundle!=null && bundle.getBoolean("GO_TO_ADD_PASS_CODE")) {
                        navigate(AddProfileActivity.class, false, false, null);
                    }
                }
            };

            ConnectivityCallback connectivityCallback;
            // updatingPin is set true whenever onStart creates passcodeState, so after a normal
            // start this branch chooses updatePin.
            if (updatingPin) {
                connectivityCallback = isConnected -> updatePin(responseListener, isConnected);
            } else {
                connectivityCallback = isConnected -> createProfile(responseListener, isConnected);
            }

            checkConnectivity(connectivityCallback);
        }
    }

    public LiveData<Event<Boolean>> observeResult() {
        return resultEvent;
    }

    @Override
    public void onStart() {
        if (passcodeState == null) {
            passcodeState = new VerificationCodeModel(true);

            // Title depends on whether an existing profile's passcode is added or changed
            if (bundle.getLong("ID", 0) > 0) {
                // Example: ID 5 with CHANGE true gives change_passcode, and ID 5 without CHANGE
                // gives add_your_passcode. A missing ID reads as 0 and gives add_profile_passcode.
                if (bundle.getBoolean("CHANGE", false)) {
                    passcodeState.attempts.set(R.string.change_passcode);
                } else {
                    passcodeState.attempts.set(R.string.add_your_passcode);
                }
            } else {
                passcodeState.attempts.set(R.string.add_profile_passcode);
            }

            updatingPin = true;
            // codeInvalid mirrors whether the session's current profile is the master profile.
            passcodeState.codeInvalid.set(userSessionManager.getIsMasterProfile());
        }
    }
}
