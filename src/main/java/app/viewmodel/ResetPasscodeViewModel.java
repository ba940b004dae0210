/*
 * Drives the reset-passcode flow: it finds which channels (SMS, WhatsApp, email) can receive a
 * code, sends the code, and verifies what the user types. onStart fills profileId, profileName and
 * profileUrl either from a view intent's query parameters, then calls identify at once, or from
 * the launch bundle. identify sends the code straight away when exactly one channel is available;
 * otherwise it opens the channel chooser. resendPassCode and verifyPassCode read CHANNEL and ID
 * from the bundle rather than from the fields. Each request goes through checkConnectivity first,
 * and a no-network result opens the offline screen.
 */
package app.viewmodel;

import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.PassCodeVerificationCodeReqModel;
import com.norretra.ios.service.repository.model.req.PasscodeSendCodeReqModel;
import com.norretra.ios.service.repository.model.resp.IdentifyRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.ChooseCommunicationChannelActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;
import com.norretra.ios.view.ui.activity.ResetPasscodeVerificationActivity;

import app.base.BaseViewModel;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.onboarding.VerificationCodeModel;

import java.util.Objects;

public class ResetPasscodeViewModel extends BaseViewModel
{
    /**
     * Private, so only this class and VerifyPassCodeCallback (through getResultLiveData) post to
     * it; observers get it read-only through getResultEvent.
     */
    private final MutableLiveData<Event<Boolean>> resultEvent = new MutableLiveData<>();
    public VerificationCodeModel form;
    public ObservableField<String> message;
    /**
     * The profile fields default to 0 and empty strings until onStart fills them;
     * VerifyPassCodeCallback copies them into the bundle for the PIN reset screen.
     */
    long profileId = 0;
    String profileName = "";
    String profileUrl = "";

    /**
     * Constructor to create instance of {@link ResetPasscodeViewModel}
     * @param repository Repository to handle business logic
     * @param userSessionManager Manager that has the user settings like token
     * @param cachingRepository Handle local caching
     */
    public ResetPasscodeViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository)
    {
        super(repository, userSessionManager, cachingRepository);
    }

    @Override
    public void onStart()
    {
        // message is recreated on every onStart, while form is created only once, so its state
        // survives a repeated start.
        message = new ObservableField<>(" ");
        if (form == null)
        {
            form = new VerificationCodeModel(true);
        }
        // A view intent carries the profile in its URI query; the fields are read and identify
        // started only when checkAccountId() also returns true, otherwise they keep their
        // defaults.
        if (hasViewIntent())
        {
            if (checkAccountId())
            {
                Uri uri = intent.getData();
                Objects.requireNonNull(uri);
                // A missing or non-numeric profileId becomes 0.
                try
                {
                    profileId = Long.parseLong(uri.getQueryParameter("profileId") == null ? "0" : Objects.requireNonNull(uri.getQueryParameter("profileId")));
                }
                catch (NumberFormatException e)
                {
                    profileId = 0;
                }
                profileName = uri.getQueryParameter("name") == null ? "" : uri.getQueryParameter("name");
                // A missing name or url query parameter becomes an empty string, so on this path
                // the later bundles get no null for these values.
                profileUrl = uri.getQueryParameter("url") == null ? "" : uri.getQueryParameter("url");
                identify();
            }
        }
        else
        {
            // Bundle.getString returns null for an absent key, so NAME and URL can be null here,
            // while a missing ID falls back to 0.
            profileId = bundle.getLong("ID", 0);
            profileName = bundle.getString("NAME");
            profileUrl = bundle.getString("URL");
        }
    }

    /**
     * @return the mutable result LiveData for the verification callback
     */
    MutableLiveData<Event<Boolean>> getResultLiveData()
    {
        return resultEvent;
    }

    /**
     * Handle the error code with the given retry action
     */
    void handleRequestError(int code, RetryListener retryListener)
    {
        handleError(code, false, true, retryListener);
    }

    /**
     * API call to identify the available communication channels
     *
     */
    public void identify() {
        ResponseListener listener = new ResponseListener<IdentifyRespModel>()
        {
            @Override
            public void onSuccess(IdentifyRespModel result)
            {
                setLoading(false);
                // Each available channel increments the count and overwrites channel, so channel
                // is meaningful only when exactly one was found: SMS gives 1, WhatsApp 2, email 0.
                // With SMS alone the count is 1 and the code goes to channel 1; with SMS and email
                // the count is 2 and the chooser opens.
                int totalChannels = 0;
                int channel = -1;
                if (result.isSms())
                {
                    totalChannels ++;
                    channel = 1;
                }
                if (result.isWhatsapp())
                {
                    totalChannels ++;
                    channel = 2;
                }
                if (result.isEmail())
                {
                    totalChannels ++;
                    channel = 0;
                }

                if (totalChannels == 1)
                {
                    sendCodeOnChannel(channel);
                }
                else
                {
                    // Zero channels also lands here; the chooser gets the full IdentifyRespModel
                    // as DATA along with the profile, and this screen finishes after navigating.
                    Bundle b = new Bundle();
                    b.putLong("ID", profileId);
                    b.putString("NAME", profileName);
                    b.putString("URL", profileUrl);
                    b.putSerializable("DATA", result);
                    navigate(ChooseCommunicationChannelActivity.class, false, true, b);
                    finish();
                }
            }

            @Override
            public void onError(int code)
            {
                setLoading(false);
                // The retry reruns identify, which builds a new listener and checks connectivity
                // again.
                handleRequestError(code, ResetPasscodeViewModel.this::identify);
            }
        };
        // The listener is built before the connectivity check so identifyPasscode can pass it to
        // the repository only when there is network.
        checkConnectivity(hasNetwork -> identifyPasscode(listener, hasNetwork));
    }

    /**
     * Request the available channels if there is network connection
     */
    private void identifyPasscode(ResponseListener listener, boolean hasNetwork)
    {
        if (hasNetwork)
        {
            setLoading(true);
            disposables.add(repository.identifyPassCode(new Object(), listener));
        }
        else
        {
            setLoading(false);
            // Offline, this path navigates with false as the first flag and then finishes, unlike
            // sendCodeToChannel, which passes true and stays open.
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    /**
     * @return an immutable LiveData type so the observer can't modify the underlying value
     */
    public LiveData<Event<Boolean>> getResultEvent()
    {
        return resultEvent;
    }

    /**
     * Try to resend passcode
     */
    public void resendPassCode()
    {
        // When several channels were available, resend sends nothing and only finishes this
        // screen.
        if(bundle.getBoolean("IS_MANY_CHANNEL")) {
            finish();
        } else {
            ResponseListener listener = new ResponseListener<Object>()
            {
                @Override
                public void onError(int code)
                {
                    setLoading(false);
                    handleRequestError(code, ResetPasscodeViewModel.this::resendPassCode);
                }

                @Override
                public void onSuccess(Object result)
                {
                    setLoading(false);
                    // On success the countdown restarts from 60 seconds with the expired flag
                    // cleared.
                    form.timeExpired.set(false);
                    form.secondsRemaining = 60;
                    form.startCountdown();
                }
            };
            checkConnectivity(hasNetwork -> sendPassCode(listener, hasNetwork));
        }
    }


    /**
     * Try to send passcode
     */
    private void sendPassCode(ResponseListener listener, boolean hasNetwork)
    {
        if (hasNetwork)
        {
            setLoading(true);
            // The channel comes from the bundle's CHANNEL entry, 0 if absent, while the profile id
            // comes from the field.
            disposables.add(repository.sendCodePassCode(new PasscodeSendCodeReqModel(profileId,bundle.getInt("CHANNEL"),userSessionManager.getCurrentLanguage()), listener));
        }
        else
        {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    /**
     * Try to send passcode to given channel
     */
    public void sendCodeOnChannel(int channel) {
        // Loading is shown before the connectivity check; sendCodeToChannel sets it again when
        // online or clears it when offline.
        setLoading(true);
        ResponseListener listener = new ResponseListener()
        {
            @Override
            public void onSuccess(Object result)
            {
                setLoading(false);
                Bundle b = new Bundle();
                // These values are copied from profileId, profileName and profileUrl.
                b.putLong("ID", profileId);
                b.putString("NAME", profileName);
                b.putString("URL", profileUrl);
                // CHANNEL is the same key that sendPassCode reads from its bundle.
                b.putInt("CHANNEL", channel);
                navigate(ResetPasscodeVerificationActivity.class, false, true, b);

            }

            @Override
            public void onError(int code)
            {
                setLoading(false);
                // The retry lambda captures channel, so the same channel is requested again.
                handleRequestError(code, () -> sendCodeOnChannel(channel));
            }
        };
        checkConnectivity(hasNetwork -> sendCodeToChannel(channel, listener, hasNetwork));
    }

    /**
     * Try to send passcode to given channel if there is network connection
     */
    private void sendCodeToChannel(int channel,ResponseListener listener, boolean hasNetwork)
    {
        if (hasNetwork)
        {
            setLoading(true);
            // The profile ID is read from profileId.
            disposables.add(repository.sendCodePassCode(new PasscodeSendCodeReqModel(profileId,channel,userSessionManager.getCurrentLanguage()), listener));
        }
        else
        {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }


    /**
     * Call this method when the passcode text field changes
     * @param s Entered code character sequence
     */
    public void setCode(String s)
    {
        this.form.code.set(s);
    }


    /**
     * Verify given passcode code with the data layer and forward asynchronous event
     */
    public void verifyPassCodeInput()
    {
        // Verification starts only when form.onCodeChanged("") returns true; the code itself is
        // taken from the form in verifyPassCode.
        if (form.onCodeChanged(""))
            checkConnectivity(this::verifyPassCode);
    }


    /**
     * Verify passcode from the data layer and forward event to show verification
     */
    private void verifyPassCode(boolean hasNetwork)
    {
        if (hasNetwork)
        {
            setLoading(true);
            VerifyPassCodeCallback callback=new VerifyPassCodeCallback(this);
            // The profile id sent here is the bundle's ID entry, 0 if absent, not the profileId
            // field; the callback keeps this view model to reach form and the profile fields.
            disposables.add(repository.verifyPassCode(new PassCodeVerificationCodeReqModel(Methods.checkAndReturn(Methods.nf, form.getCode()),bundle.getLong("ID", 0)), callback));
        }
        else
        {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

}
