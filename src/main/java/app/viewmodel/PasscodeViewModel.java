/*
 * Runs a profile passcode screen. verifyPasscode selects the profile with the entered code, while
 * identify and sendVerificationCode start a passcode reset through one of the account's delivery
 * channels. The profile's ID, NAME and URL come from the base bundle and are copied into every
 * screen opened from here. Each network step passes through checkConnectivity and then the
 * repository with a listener whose errors go to showError with a retry of the same step. onStart
 * must run first, because it creates the form state; setProfiles should run before a successful
 * selection, which stores the held profiles in the session.
 */
package app.viewmodel;

import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.exoPlayer.BlackScreenActivity;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.PasscodeSendCodeReqModel;
import com.norretra.ios.service.repository.model.req.SelectProfileReqModel;
import com.norretra.ios.service.repository.model.resp.IdentifyRespModel;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.repository.model.resp.SelectProfileRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.ChooseCommunicationChannelActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;
import com.norretra.ios.view.ui.activity.ResetPasscodeVerificationActivity;


import app.callback.ActionListener;
import app.callback.ResponseListener;
import app.callback.RetryListener;

import app.base.BaseViewModel;

import java.util.Objects;

import app.onboarding.VerificationCodeModel;

import app.config2.DownloadUtil;

public class PasscodeViewModel extends BaseViewModel {
    /**
     * Created in onStart only while null, with a false flag; holds the entered code that
     * selectProfile sends.
     */
    public VerificationCodeModel formState;
    /**
     * Set in onStart to submitEmptyPasscode, so a retry verifies an empty code.
     */
    public ActionListener retryAction;
    /**
     * Both fire together after a failed selection, wrapped in Event so each observer handles them
     * once.
     */
    private final MutableLiveData<Event<Boolean>> profileSelectedEvent, passcodeChangedEvent;
    /**
     * Package-private so SelectProfileCallback can pass it to the blocked dialog; copied into the
     * session after a successful selection.
     */
    MyProfilesRespModel profiles;

    public PasscodeViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
        this.profileSelectedEvent = new MutableLiveData<>();
        this.passcodeChangedEvent = new MutableLiveData<>();

    }

    /**
     * requireNonNull throws if the code field itself is missing; the bound text is emptied before
     * clearCode runs.
     */
    private void clearPasscodeInput() {
        Objects.requireNonNull(formState.code);
        formState.code.set("");
        formState.clearCode();
    }

    private void showError(int errorCode, RetryListener retryListener) {
        handleError(errorCode, false, true, retryListener);
    }

    /**
     * The identify request sends a plain Object as its body. Without a connection the offline
     * screen opens and this screen finishes.
     */
    private void identifyPasscode(ResponseListener<IdentifyRespModel> responseListener, boolean hasInternet) {
        if (hasInternet) {
            setLoading(true);
            disposables.add(repository.identifyPassCode(new Object(), responseListener));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    /**
     * hasPin is set in the session before the request leaves. The request holds the profile ID
     * from the bundle, the code passed through checkAndReturn with Methods.nf, and the current
     * language. SelectProfileCallback receives blocked responses separately from the normal
     * listener.
     */
    private void selectProfile(ResponseListener<SelectProfileRespModel> responseListener, boolean hasInternet) {
        if (hasInternet) {
            userSessionManager.setHasPin(true);
            setLoading(true);
            disposables.add(repository.selectProfile(new SelectProfileReqModel(bundle.getLong("ID"), Methods.checkAndReturn(Methods.nf, formState.getCode()), userSessionManager.getCurrentLanguage()), responseListener, new SelectProfileCallback(this)));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    private void submitEmptyPasscode() {
        verifyPasscode("");
    }

    /**
     * Sends the chosen channel number with the profile ID and language; the response goes to the
     * listener built in sendVerificationCode.
     */
    private void sendPasscodeCode(int channel, ResponseListener<Object> responseListener, boolean hasInternet) {
        if (hasInternet) {
            setLoading(true);
            disposables.add(repository.sendCodePassCode(new PasscodeSendCodeReqModel(bundle.getLong("ID"), channel, userSessionManager.getCurrentLanguage()), responseListener));
        } else
            navigate(OfflineModeActivity.class, true, true, null);
    }

    public void identify() {
        ResponseListener<IdentifyRespModel> responseListener = new ResponseListener<>() {

            private void retry() {
                identify();
            }

            @Override
            public void onError(int err) {
                setLoading(false);
                showError(err, this::retry);
            }

            @Override
            public void onSuccess(IdentifyRespModel local) {
                setLoading(false);
                // Channels: 1 = SMS, 2 = WhatsApp, 0 = e-mail; a single available channel is used directly
                int codeCount = 0;
                int channel = -1;
                if (local.isSms()) {
                    codeCount++;
                    channel = 1;
                }
                if (local.isWhatsapp()) {
                    codeCount++;
                    channel = 2;

                }
                if (local.isEmail()) {
                    codeCount++;
                    channel = 0;
                }
                // Example: SMS and e-mail both available gives codeCount 2 and channel 0, so the
                // chooser screen opens; only WhatsApp gives codeCount 1 and channel 2, which is
                // sent at once. No channel gives codeCount 0, which also opens the chooser.
                if (codeCount == 1)
                    sendVerificationCode(channel);
                else {
                    Bundle bundle = new Bundle();
                    bundle.putLong("ID", PasscodeViewModel.this.bundle.getLong("ID"));
                    bundle.putString("NAME", PasscodeViewModel.this.bundle.getString("NAME"));
                    bundle.putString("URL", PasscodeViewModel.this.bundle.getString("URL"));
                    // The whole identify response goes to the chooser as a Serializable extra.
                    bundle.putSerializable("DATA", local);
                    navigate(ChooseCommunicationChannelActivity.class, false, true, bundle);
                }
            }

        };

        checkConnectivity(hasInternet -> identifyPasscode(responseListener, hasInternet));
    }

    /**
     * Does nothing unless formState.onCodeChanged accepts the text; only then is the selection
     * listener built and the request sent.
     */
    public void verifyPasscode(CharSequence passcode) {
        if (this.formState.onCodeChanged(passcode)) {
            ResponseListener<SelectProfileRespModel> selectProfileResponseListener = new ResponseListener<>() {

                private void retryVerify(CharSequence passcode1) {
                    verifyPasscode(passcode1);
                }

                private void openBlackScreen() {
                    navigate(BlackScreenActivity.class, true, true, null);
                    ApplicationContext.getInstance().restartApp();
                }

                // The form shows its error and the input is cleared, then both events fire. The
                // retry re-verifies the passcode captured by this call, not the now-empty field.
                @Override
                public void onError(int err) {
                    setLoading(false);
                    formState.showError();
                    clearPasscodeInput();
                    passcodeChangedEvent.setValue(new Event<>(true));
                    profileSelectedEvent.setValue(new Event<>(true));
                    showError(err, () -> {
                        retryVerify(passcode);
                    });
                }

                @Override
                public void onSuccess(SelectProfileRespModel local) {
                    Methods.resetDefault();
                    userSessionManager.setProfile(profiles);
                    setLoading(false);
                    userSessionManager.setIsProfileSelected(true);
                    userSessionManager.setIsMasterProfile(local.isMasterProfile());
                    userSessionManager.setCurrentLanguage(local.getPreferredLanguage());
                    Bundle bundle = new Bundle();
                    bundle.putLong("ID", PasscodeViewModel.this.bundle.getLong("ID"));
                    bundle.putString("NAME", PasscodeViewModel.this.bundle.getString("NAME"));
                    bundle.putString("URL", PasscodeViewModel.this.bundle.getString("URL"));
                    ApplicationContext.getInstance().onAccountVerified();
                    sendPlayerAction(13, 0);
                    DownloadUtil.getInstance().getDownloadRepository().restoreDownloads();
                    if (!tablet) {
                        finish();
                        bundle.putBoolean("closeExploreActvity", true);
                        navigate(LauncherActivity.class, true, true, bundle);
                    } else {
                        // The no-argument Handler posts to the looper of the calling thread, which
                        // here is the thread that delivered the response.
                        new Handler().postDelayed(this::openBlackScreen, 100);
                    }
                }
            };

            checkConnectivity(hasInternet -> selectProfile(selectProfileResponseListener, hasInternet));
        }
    }

    // region Getters
    public LiveData<Event<Boolean>> getPasscodeChangedEvent() {
        return passcodeChangedEvent;
    }

    public LiveData<Event<Boolean>> getProfileSelectedEvent() {
        return profileSelectedEvent;
    }
    // endregion

    public void sendVerificationCode(int channel) {
        setLoading(true);
        ResponseListener<Object> responseListener = new ResponseListener<>() {

            private void retry(int channel) {
                sendVerificationCode(channel);
            }

            @Override
            public void onError(int err) {
                setLoading(false);
                showError(err, () -> retry(channel));
            }

            @Override
            public void onSuccess(Object local) {
                setLoading(false);
                Bundle bundle = new Bundle();
                bundle.putLong("ID", PasscodeViewModel.this.bundle.getLong("ID"));
                bundle.putString("NAME", PasscodeViewModel.this.bundle.getString("NAME"));
                bundle.putString("URL", PasscodeViewModel.this.bundle.getString("URL"));
                bundle.putInt("CHANNEL", channel);
                navigate(ResetPasscodeVerificationActivity.class, false, true, bundle);
            }

        };

        checkConnectivity((has) -> sendPasscodeCode(channel, responseListener, has));
    }

    @Override
    public void onStart() {
        // The form is created here only while null, so values already typed survive a repeated
        // onStart.
        retryAction = this::submitEmptyPasscode;
        if (this.formState == null) {
            this.formState = new VerificationCodeModel(false);
        }
    }


    // region setters


    public void setProfiles(MyProfilesRespModel profiles) {
        this.profiles = profiles;
    }

    // endregion
}
