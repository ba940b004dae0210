/*
 * Drives the forgot-password screen. onContactTextChanged keeps the shared EmailOrPhoneViewModel
 * form state in step with the typed contact. submitIdentify validates that state and, when online,
 * asks the repository to identify the account. IdentifyCallback then either calls sendVerification
 * for a single channel or opens a channel chooser, and sendVerification requests the code and
 * opens the confirmation screen. onStart must run before the other handlers, because it creates
 * formState.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.IdentifyReqModel;
import com.norretra.ios.service.repository.model.req.PasswordSendCodeReqModel;
import com.norretra.ios.service.repository.model.resp.IdentifyRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.ForgotPasswordPhoneEmailComfirmationActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;
import app.callback.ActionListener;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.onboarding.EmailOrPhoneViewModel;

import app.logging.Logger;

public class ForgotPasswordViewModel extends BaseViewModel {

    private final MutableLiveData<Event<String>> messageEvents = new MutableLiveData<>();
    public final ObservableInt resendTimeout = new ObservableInt(350);
    public final ObservableInt codeLength = new ObservableInt(20);
    /**
     * Created lazily in onStart and reused afterwards, so form values survive a repeated onStart.
     */
    public EmailOrPhoneViewModel formState;
    public ActionListener backAction;


    public ForgotPasswordViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {

        super(repository, userSessionManager, cachingRepository);
    }

    public void submitIdentify() {

        // validate receives resendCode as its error callback, and the identify request runs only
        // when the form passes.
        if (formState.validate(this::resendCode)) {

            checkConnectivity(this::identifyOrGoOffline);
        } else {

            postTrue();
        }
    }

    public LiveData<Event<String>> getMessages() {
        return messageEvents;
    }

    public void onContactTextChanged(CharSequence s, int start, int before, int count) {

        formState.showError.set(false);

        // Everything below works on this cleaned value, but the emptiness check and the posted
        // event use the raw text.
        String value = Methods.checkAndReturn(Methods.nf, s.toString());

        // Treated as a phone when, with spaces removed, the text is all digits or a plus followed
        // by digits, and it is longer than one character; a lone "7" stays non-phone.
        if ((value.replace(" ", "").matches("[0-9]+") || value.replace(" ", "").matches("[+][0-9]+")) && value.length() > 1) {

            formState.isPhoneContact.set(true);

            if (("" + value.charAt(0)).equals("+") || ("" + value).startsWith("00")) {
                try {

                    PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                    String country;
                    value = value.replace(" ", "");

                    // Short prefixes are parsed whole, for example "+44" has three characters, and
                    // Integer.parseInt accepts the leading plus, giving 44.
                    if ((value.length() < 5 && ("" + value).startsWith("00")) || (value.length() < 4 && ("" + value).startsWith("+"))) {

                        // short input: look up the whole prefix at once
                        country = phoneNumberUtil.getRegionCodeForCountryCode(Integer.parseInt(value));

                        // PhoneNumberUtil returns "ZZ" for an unknown country code, and in that
                        // case the previous hint is kept.
                        if (!country.equals("ZZ")) {
                            formState.hint.set(country);
                        }

                    } else {

                        // For 00 input the five-character slice is tried first, but the cascade
                        // below still runs and can overwrite that hint. For example, "004420"
                        // tries 442, then "0044" parses to 44, which maps to GB.
                        if (("" + value).startsWith("00")) {

                            country = value.substring(0, 5);
                            country = phoneNumberUtil.getRegionCodeForCountryCode(Integer.parseInt(country));

                            if (!country.equals("ZZ")) {
                                formState.hint.set(country);
                            }
                        }

                        // Longest slice first, then three and then two characters, stopping at the
                        // first that maps to a known region; for "+1202" the slices parse to 120,
                        // 12, then 1.
                        country = value.substring(0, 4);

                        country = phoneNumberUtil.getRegionCodeForCountryCode(Integer.parseInt(country));

                        if (!country.equals("ZZ")) {

                            formState.hint.set(country);
                        } else {

                            country = value.substring(0, 3);
                            country = phoneNumberUtil.getRegionCodeForCountryCode(Integer.parseInt(country));

                            if (!country.equals("ZZ")) {

                                formState.hint.set(country);
                            } else {

                                country = value.substring(0, 2);
                                country = phoneNumberUtil.getRegionCodeForCountryCode(Integer.parseInt(country));

                                if (!country.equals("ZZ")) {

                                    formState.hint.set(country);
                                }
                            }
                        }
                    }

                } catch (Exception ex) {
                    // A parse or lookup failure is only logged, and the contact stays flagged as a
                    // phone with its old hint.
                    Logger.g(ex);
                }
            }
        } else {

            formState.isPhoneContact.set(false);
        }

        // Any non-empty text marks the form valid here, and fuller checks are left to validate in
        // submitIdentify.
        if (s.toString().isEmpty()) {

            formState.isValid.set(false);
        } else {

            formState.isValid.set(true);
        }

        messageEvents.setValue(new Event<>(s.toString()));
    }

    /**
     * On success it opens the confirmation screen with the phone, account ID and channel. On
     * failure it offers a retry that calls this method again with the same arguments.
     */
    public void sendVerification(IdentifyRespModel identifyRespModel, int channel) {

        setLoading(true);

        ResponseListener<Object> callback = new ResponseListener<Object>() {

            @Override
            public void onSuccess(Object response) {

                setLoading(false);
                Bundle HashMap = new Bundle();
                HashMap.putString("PHONE", bundle.getString("PHONE"));
                HashMap.putLong("ACCOUNT_ID", identifyRespModel.getAccountId());
                HashMap.putInt("CHANNEL", channel);

                navigate(ForgotPasswordPhoneEmailComfirmationActivity.class, false, true, HashMap);
            }

            private void resendVerification(IdentifyRespModel identifyRespModel, int channel) {
                sendVerification(identifyRespModel, channel);
            }

            @Override
            public void onError(int error) {

                handleRetry(error, () -> resendVerification(identifyRespModel, channel));
            }
        };

        // The callback is built first so that sendPasswordCode can hand the same listener to the
        // repository.
        checkConnectivity(
                hasInternetConnection -> sendPasswordCode(identifyRespModel, channel, callback, hasInternetConnection)
        );
    }

    public void setPhone(String countryCode) {
        formState.countryCode.set(countryCode);
    }

    @Override
    public void onStart() {

        if (formState == null) {

            formState = new EmailOrPhoneViewModel();
        }

        if (LauncherActivity.p > 1) {

            formState.isPhone.set(true);
        } else {

            formState.isPhone.set(false);
        }

        backAction = this::postTrue;
    }

    /**
     * Package-private so that IdentifyCallback can use it; loading is cleared before handleError
     * receives the retry action.
     */
    void handleRetry(int error, RetryListener action) {
        setLoading(false);
        handleError(error, false, true, action);
    }

    private void resendCode(int error) {

        setErrorParams(error, false, false);
    }

    /**
     * When online it sends the formatted contact to identify and keeps the subscription in
     * disposables. When offline it clears loading, opens the offline screen and finishes this one.
     */
    private void identifyOrGoOffline(boolean hasInternetConnection) {

        if (hasInternetConnection) {

            setLoading(true);

            ResponseListener<IdentifyRespModel> callback = new IdentifyCallback(this);

            disposables.add(
                    repository.identify(new IdentifyReqModel(formState.getFormattedContact()), callback)
            );
        } else {

            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    private void sendPasswordCode(IdentifyRespModel identifyRespModel, int channel, ResponseListener<Object> callback, boolean hasInternetConnection) {

        if (hasInternetConnection) {

            setLoading(true);

            disposables.add(

                    repository.sendCodePassword(
                            new PasswordSendCodeReqModel(identifyRespModel.getAccountId(), channel, userSessionManager.getCurrentLanguage()),
                            callback
                    )
            );
        } else {

            navigate(OfflineModeActivity.class, true, true, null);
        }
    }
}
