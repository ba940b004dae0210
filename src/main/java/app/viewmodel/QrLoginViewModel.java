/*
 * Runs QR-code device login. submitCode checks the code in state, waits for a connectivity check,
 * and sends a loginDevice request built from the stored QR data, the session and device tokens,
 * the device name and the code as an int. LoginDeviceCallback reports results through
 * successLiveData and errorLiveData and resubmits through retryRequest. onStart creates state and
 * retryAction; onCleared erases the saved QR data.
 */
package app.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.LoginDeviceReqModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.QrCodeData;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;
import app.callback.ActionListener;
import app.callback.RetryListener;
import app.onboarding.VerificationCodeModel;

public class QrLoginViewModel extends BaseViewModel {
    public VerificationCodeModel state;
    public ActionListener retryAction;
    /**
     * Package-private so LoginDeviceCallback can set them; the getters expose them as read-only
     * LiveData.
     */
    final MutableLiveData<Event<Boolean>> successLiveData = new MutableLiveData<>();
    final MutableLiveData<Event<Boolean>> errorLiveData = new MutableLiveData<>();

    /**
     * Holds the session email read once at construction.
     */
    public final ObservableField<String> email;

    public QrLoginViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
        email = new ObservableField<>(userSessionManager.getEMAIL());
    }

    private void loginDevice(CharSequence code, boolean connected) {
        if(connected) {
            LoginDeviceCallback callback = new LoginDeviceCallback(this, code);
            QrCodeData data = userSessionManager.getQrCodeData();
            // Without saved QR data nothing is sent and the loading state is left as it is.
            if (data != null) {
                int cd = 0;
                try {
                    // The code is read from state, not from the code argument; for example "0472"
                    // becomes 472 and "12a4" stays 0.
                    cd = Integer.parseInt(state.getCode());
                } catch (NumberFormatException e) {
                    // a non-numeric code is sent as 0
                }
                disposables.add(repository.loginDevice(new LoginDeviceReqModel(data.getSessionCode(),
                        userSessionManager.getDeviceToken(), Helper.getDeviceName(), 3L, data.getDeviceToken(),
                        userSessionManager.getCurrentLanguage(), cd), callback));
            }
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    void retryRequest(int msgResId, RetryListener listener) {
        handleError(msgResId, false, true, listener);
    }

    private void retryEmpty() {
        submitCode("");
    }

    public void submitCode(CharSequence code) {
        // When onCodeChanged returns false, no request is made.
        if(state.onCodeChanged(code)) {
            checkConnectivity((isCon)->loginDevice(code,isCon));
        }
    }

    public LiveData<Event<Boolean>> getErrorLiveData() {
        return errorLiveData;
    }

    public LiveData<Event<Boolean>> getSuccessLiveData() {
        return successLiveData;
    }

    public void submitEmpty() {
        submitCode("");
    }

    @Override
    public void onStart() {
        // Reassigned on every onStart; it submits an empty code, which passes through the same
        // onCodeChanged check.
        retryAction = this::retryEmpty;
        if (state == null) {
            state = new VerificationCodeModel(true);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        userSessionManager.saveQrCodeData(null);
    }
}
