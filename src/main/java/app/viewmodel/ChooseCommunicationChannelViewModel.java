/*
 * Lets the user choose a channel for a verification code, in either a password flow or a passcode
 * flow. onStart copies IS_PASSWORD from the incoming bundle into usePassword, and loadIdentity
 * then fills the per-channel enabled flags and contact fields from the serialized DATA.
 * verifyAccount checks connectivity, and sendCode sends the password or passcode request depending
 * on usePassword. On success the listener copies the needed values into a new bundle for the
 * matching confirmation screen. Errors clear loading and offer a retry that repeats the whole
 * verifyAccount sequence.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.PasscodeSendCodeReqModel;
import com.norretra.ios.service.repository.model.req.PasswordSendCodeReqModel;
import com.norretra.ios.service.repository.model.resp.IdentifyRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.ContactSupportActivity;
import com.norretra.ios.view.ui.activity.ForgotPasswordPhoneEmailComfirmationActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;
import com.norretra.ios.view.ui.activity.ResetPasscodeVerificationActivity;

import app.base.BaseViewModel;
import app.callback.ResponseListener;
import app.callback.RetryListener;

import java.util.Objects;

public class ChooseCommunicationChannelViewModel extends BaseViewModel {

    public ObservableField<Boolean> usePassword = new ObservableField<>(false);
    /**
     * Stays -1 until something assigns it. verifyAccount sends whatever value it holds, and the
     * success path forwards it as CHANNEL.
     */
    public int channel = -1;
    public ObservableField<Boolean> whatsappEnabled = new ObservableField<>(false),
            emailEnabled = new ObservableField<>(false),
            smsEnabled = new ObservableField<>(false);

    public ObservableField<String> whatsappNumber = new ObservableField<>(""),
            emailAddress = new ObservableField<>(""),
            phoneNumber = new ObservableField<>("");

    /**
     * loadIdentity fills only one of these: accountId in the password flow and passcodeId
     * otherwise. The other keeps 0.
     */
    private long accountId, passcodeId;

    public ChooseCommunicationChannelViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * Clears the loading state first, then hands the code and the retry callback to handleError so
     * the error UI can rerun the request.
     */
    private void showError(int errorCode, RetryListener retryListener) {
        setLoading(false);
        handleError(errorCode,false,true, retryListener);
    }

    /**
     * connected comes from checkConnectivity. When offline, no request is made and the listener is
     * never called; the user is sent to OfflineModeActivity instead.
     */
    private void sendCode(ResponseListener<Object> listener, boolean connected) {
        if (connected) {
            setLoading(true);

            if (Boolean.TRUE.equals(usePassword.get())) {
                disposables.add(repository.sendCodePassword(new PasswordSendCodeReqModel(
                        accountId,
                        channel,
                        userSessionManager.getCurrentLanguage()
                ), listener));
            } else {
                disposables.add(repository.sendCodePassCode(new PasscodeSendCodeReqModel(
                        passcodeId,
                        channel,
                        userSessionManager.getCurrentLanguage()
                ), listener));
            }
        } else {
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    public void loadIdentity() {
        // The cast throws ClassCastException if DATA is another type, and requireNonNull below
        // throws before any field is set if DATA is missing.
        IdentifyRespModel data = (IdentifyRespModel) bundle.getSerializable("DATA");

        emailEnabled.set(Objects.requireNonNull(data).isEmail());
        whatsappEnabled.set(data.isWhatsapp());
        smsEnabled.set(data.isSms());

        whatsappNumber.set(data.getWhatsappNumber());
        phoneNumber.set(data.getPhoneNumber());
        emailAddress.set(data.getEmailAddress());

        setLoading(false);

        // Relies on usePassword already being set from IS_PASSWORD in onStart. The account id
        // comes from the response model, the passcode id from the bundle's ID.
        if (Boolean.TRUE.equals(usePassword.get())) {
            accountId = data.getAccountId();
        } else {
            passcodeId = bundle.getLong("ID");
        }
    }

    public void openContactSupport() {
        postTrue();
        navigate(ContactSupportActivity.class, false, true, null);
    }

    public void verifyAccount() {
        setLoading(true);

        // Retry calls verifyAccount again, which re-checks connectivity and builds a fresh
        // listener rather than reusing this one.
        ResponseListener<Object> responseListener = new ResponseListener<Object>() {
            private void retryVerifyAccount() {
                verifyAccount();
            }

            @Override
            public void onError(int errorCode) {
                showError(errorCode, this::retryVerifyAccount);
            }

            @Override
            public void onSuccess(Object data) {
                setLoading(false);
                if (Boolean.TRUE.equals(usePassword.get())) {
                    // This local Bundle hides the field, so values from the incoming bundle are
                    // read through ChooseCommunicationChannelViewModel.this.bundle.
                    Bundle bundle = new Bundle();
                    bundle.putString("PHONE", ChooseCommunicationChannelViewModel.this.bundle.getString("PHONE"));
                    bundle.putLong("ACCOUNT_ID", accountId);
                    bundle.putInt("CHANNEL", channel);
                    bundle.putBoolean("IS_MANY_CHANNEL", true);
                    navigate(ForgotPasswordPhoneEmailComfirmationActivity.class, false, true, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    // Copies ID, NAME and URL from the incoming bundle unchanged. Both branches
                    // mark IS_MANY_CHANNEL true.
                    bundle.putLong("ID", ChooseCommunicationChannelViewModel.this.bundle.getLong("ID"));
                    bundle.putString("NAME", ChooseCommunicationChannelViewModel.this.bundle.getString("NAME"));
                    bundle.putString("URL", ChooseCommunicationChannelViewModel.this.bundle.getString("URL"));
                    bundle.putInt("CHANNEL", channel);
                    bundle.putBoolean("IS_MANY_CHANNEL", true);
                    navigate(ResetPasscodeVerificationActivity.class, false, true, bundle, 110);
                }
            }
        };

        checkConnectivity(isConnected -> sendCode(responseListener, isConnected));
    }

    @Override
    public void onStart() {
        // getBoolean gives false when IS_PASSWORD is absent, so a missing key selects the passcode
        // flow. This must come before loadIdentity, which branches on it.
        usePassword.set(bundle.getBoolean("IS_PASSWORD"));
        loadIdentity();
    }
}
