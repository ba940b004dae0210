/*
 * Runs a PIN-entry screen. submitPin first checks the code held in state, then takes one of two
 * paths. When state.isCounting is set, the code goes back to the calling screen in a result
 * intent. Otherwise, after a connectivity check, a change-PIN request pairs the old value from the
 * bundle key "OLD" with the new code. state is created only in onStart, so submitPin relies on
 * onStart having run first.
 */
package app.viewmodel;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.ChangeProfilePinReqModel;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Methods;

import app.base.BaseViewModel;
import app.callback.ActionListener;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.onboarding.VerificationCodeModel;

import java.util.Objects;

public class ChangePinViewModel extends BaseViewModel {
    /**
     * Emits an Event holding true each time the change request fails; getResultLiveData exposes it
     * as read-only LiveData.
     */
    private final MutableLiveData<Event<Boolean>> passcodeResult = new MutableLiveData<>();
    public final ActionListener submitAction = this::onSubmit;

    public VerificationCodeModel state;

    public ChangePinViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    private void handleRetry(int msgResId, RetryListener listener) {
        setLoading(false);
        handleError(msgResId, false, true, listener);
    }

    /**
     * Does nothing when isCon is false. Otherwise Objects.requireNonNull throws before any request
     * is built if the entered code is null.
     */
    private void changePin(ResponseListener<Object> listener, boolean isCon) {
        if(isCon) {
            setLoading(true);
            String passcode = Methods.checkAndReturn(Methods.nf, Objects.requireNonNull(state.getCode()));
            disposables.add(repository.ChangeProfilePin(new ChangeProfilePinReqModel(userSessionManager.getCurrentLanguage(), userSessionManager.getProfile().getId(), bundle.getString("OLD"),
                    passcode), listener));
        }
    }

    /**
     * Sets result code 203 with the passcode under "RESULT_PASSCODE_CODE" and the bundle's
     * "REQCODE" (0 when absent), then finishes without contacting the server.
     */
    private void returnPasscode(String passcode) {
        setLoading(false);
        Intent data = new Intent();
        data.putExtra("RESULT_PASSCODE_CODE", passcode);
        data.putExtra("REQCODE", bundle.getInt("REQCODE", 0));
        setResultWithIntent(203, data);
        finish();
    }

    public void onSubmit() {
        submitPin();
    }

    public LiveData<Event<Boolean>> getResultLiveData() {
        return passcodeResult;
    }

    public void submitPin() {
        if(state.onCodeChanged("")) {
            if (state.isCounting) {
                returnPasscode(state.getCode());
            } else {
                ResponseListener<Object> listener = new ResponseListener<Object>() {
                    private void retry() {
                        submitPin();
                    }

                    @Override
                    public void onError(int errorResId) {
                        passcodeResult.setValue(new Event<>(true));
                        state.showError();
                        // The retry re-runs all of submitPin, so the code check and the
                        // connectivity check both happen again.
                        handleRetry(errorResId, () -> retry());
                    }

                    @Override
                    public void onSuccess(Object response) {
                        setLoading(false);
                        // The profile is read, marked and written back so the session records that
                        // it now has a PIN before the screen closes.
                        final MyProfilesRespModel model = userSessionManager.getProfile();
                        model.setHasPin(true);
                        userSessionManager.setProfile(model);
                        finish();
                    }
                };
                checkConnectivity((isCon)->changePin(listener,isCon));
            }
        } else {
            state.showError.set(true);
            setErrorParams(R.string.error_msg_passcode, false, false);
        }
    }

    @Override
    public void onStart() {
        if (state == null) {
            state = new VerificationCodeModel(false);
            if (bundle != null) {
                state.isCounting = bundle.getBoolean("IS_NEW_PROFILE", false);
            }
            // A new profile gets codeInvalid false; otherwise the master-profile flag is copied,
            // so an existing master profile gets true.
            state.codeInvalid.set(state.isCounting ? false : userSessionManager.getIsMasterProfile());
        }
    }
}
