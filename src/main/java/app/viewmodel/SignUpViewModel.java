/*
 * Drives the sign-up screen by keeping a PhoneRegistrationViewModel form that the text-change
 * handlers update as the user types. It submits to the Repository one of three things: that form,
 * a Facebook or Google identity, or a stored QR code. Form submission passes a VPN check, local
 * validation and a connectivity check, then builds a RegisterReqModel, fills in device and
 * language fields and registers. A successful response is written to UserSessionManager before
 * navigating to account confirmation. Every request's disposable is added to disposables, failures
 * go through handleError with a RetryListener that repeats the same call, and form and social
 * sign-up outcomes are posted as Firebase sign_up events. Handlers dereference form, which onStart
 * creates when nothing has assigned it.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseAuth;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.onesignal.OSDeviceState;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.LoginDeviceReqModel;
import com.norretra.ios.service.repository.model.req.RegisterWithSocialReqModel;
import com.norretra.ios.service.repository.model.resp.LoginRespModel;
import com.norretra.ios.service.repository.model.resp.RegisterReqModel;
import com.norretra.ios.service.repository.model.resp.RegisterWithSocialRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.utils.QrCodeData;
import com.norretra.ios.view.ui.activity.AccountConfirmationActivity;
import com.norretra.ios.view.ui.activity.ContactSupportActivity;
import com.norretra.ios.view.ui.activity.GoogleOrFacebookActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;
import com.norretra.ios.view.ui.activity.TermsConditionsActivity;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

import app.base.BaseViewModel;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.logging.Logger;
import app.onboarding.PhoneRegistrationViewModel;
import com.norretra.ios.view.ui.activity.NewLoginActivity;

public class SignUpViewModel extends BaseViewModel {

    /**
     * The locale is fixed to en-US so Methods.checkAndReturn sees the same number format on every
     * device; it is applied to both the password and the phone input.
     */
    final NumberFormat numberFormat = NumberFormat.getInstance(new Locale("en", "US"));
    public PhoneRegistrationViewModel form;

    /** Signal the Activity after a Qr code scan arrives and login succeeds/fails. */
    final MutableLiveData<Event<Boolean>> resultLiveData = new MutableLiveData<>();

    public final ObservableInt maxLength = new ObservableInt(350);

    /** GOTOLOGIN: the screen was opened from log-in, so it shows a back arrow. */
    public boolean showBack;
    /** Read once by the layout: the music app shows the back image instead of the banner. */
    public final boolean loading = launchFlag;

    /**
     * Shared between registerWithFacebook calls: when the caller passes an empty email and the
     * response has none either, the value left by an earlier call (or null) goes into the EMAIL
     * extra.
     */
    String socialEmail;

    public SignUpViewModel(Repository repository,
            UserSessionManager userSessionManager,
            CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * user_id is added only when the stored account ID is non-zero, and user_login falls back from
     * the stored email to the phone preference, being left out when both are null; result carries
     * "Successful" or the error code as text.
     */
    private void logSignUp(String method, String authResult) {
        Bundle extras = new Bundle();
        extras.putString("method", method);
        if (userSessionManager.getAccountID() != 0) {
            extras.putString("user_id", String.valueOf(
                    userSessionManager.getAccountID()));
        }
        if (userSessionManager.getEMAIL() != null) {
            extras.putString("user_login", String.valueOf(
                    userSessionManager.getEMAIL()));
        } else if (userSessionManager.getPref("phone") != null) {
            extras.putString("user_login", String.valueOf(
                    userSessionManager.getPref("phone")));
        }
        extras.putString("result", authResult);
        postFirebaseEvent(extras, "sign_up");
    }

    // Error helpers; each caller passes a RetryListener that re-invokes the same request.

    void showErrorClearSession(int errorCode, RetryListener retryListener) {
        setLoading(false);
        // Runs the same application-level onAccountVerified hook that handleLoginResponse runs on
        // success, here before the error is handled.
        ApplicationContext.getInstance().onAccountVerified();
        handleError(errorCode, true, true, retryListener);
    }

    /**
     * Used only by the form path: loading is cleared, handleError gets the retry, and the numeric
     * code is logged as the sign_up result with method FORM.
     */
    private void showErrorLogForm(int errorCode, RetryListener retryListener) {
        setLoading(false);
        handleError(errorCode, false, true, retryListener);
        logSignUp("FORM", String.valueOf(errorCode));
    }

    /**
     * A null response is ignored without navigating; registerAccount has already cleared loading
     * before calling here. The ISPHONE flag goes both into the session and into the bundle for
     * AccountConfirmationActivity, so the two agree on whether the contact was a phone number.
     */
    private void handleLoginResponse(LoginRespModel response) {
        if (response != null) {
            saveLoginSession(response);
            ApplicationContext.getInstance().onAccountVerified();
            final Bundle bundle = new Bundle();
            if (form.isPhoneContact.get()) {
                userSessionManager.setRegisteredWithPhone(true);
                bundle.putBoolean("ISPHONE", true);
            } else {
                bundle.putBoolean("ISPHONE", false);
                userSessionManager.setRegisteredWithPhone(false);
            }
            logSignUp("FORM", "Successful");
            navigate(AccountConfirmationActivity.class, true, true, bundle);
        }
    }

    /**
     * Passed to form.validateForm as its error callback, so a local validation failure only sets
     * the error parameters, with no retry attached.
     */
    private void showGenericError(int errorCode) {
        setErrorParams(errorCode, false, false);
    }

    private void continueRegistration(String fullName, String md5Password,
            String signUpKey, boolean hasNetwork) {
        if (hasNetwork) {
            // The device token given here is replaced by registerAccount, which also sets
            // language, preferred language and device description on this same object before
            // sending it.
            registerAccount(new RegisterReqModel(fullName, "", md5Password, 0L, "", signUpKey, 1L, 1L,
                    userSessionManager.getDeviceToken(),
                    Helper.getDeviceName(),
                    Helper.getDeviceType(), form.firstName.get(), userSessionManager.getIsEarthLink(),
                    userSessionManager.getIsScopeSky(), userSessionManager.getIsHalaSat()));
        } else {
            // Offline: loading is cleared and the offline screen is opened; no request is sent.
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    /** Logs this device in with the stored QR code data when the network is available.
     *
     * @param hasNetwork
     */
    private void loginWithQrCode(boolean hasNetwork) {
        if (hasNetwork) {
            QrLoginCallback qrCallback = new QrLoginCallback(this);
            QrCodeData qrCodeData = userSessionManager.getQrCodeData();
            // The request combines the stored QR code's session code and device token with this
            // device's own token, name, type and current language.
            disposables.add(repository.loginDevice(
                    new LoginDeviceReqModel(qrCodeData.getSessionCode(),
                            userSessionManager.getDeviceToken(),
                            Helper.getDeviceName(),
                            Helper.getDeviceType(),
                            qrCodeData.getDeviceToken(),
                            userSessionManager.getCurrentLanguage(),
                            0), qrCallback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            // Unlike continueRegistration's offline branch, this one also finishes the current
            // screen after navigating.
            finish();
        }
    }

    private void saveLoginIdentifier() {
        String identifier;
        if (form.isPhoneContact.get()) {
            identifier = form.formatContact();
        } else {
            identifier = form.contact.get();
        }
        userSessionManager.savePre(identifier.toLowerCase(),
                "EMAILORNUMBER");
    }

    // ---- Registration mode ----

    /** Validates the form, hashes the password and registers once the network check passes. */
    public void submitRegistration() {
        // When the VPN check reports a connection the screen closes with no message; whether the
        // KEY_ENABLE_VPN preference equals 1 is passed in as the check's flag.
        if (Helper.isAnyVpnConnected(userSessionManager.getPrefInt("KEY_ENABLE_VPN") == 1)) {
            finish();
            return;
        }

        // Local form validation — if it fails, show the error dialog immediately
        if (!form.validateForm(this::showGenericError)) {
            return;
        }

        // Spaces are stripped before the number-format pass and hashing, so "ab 12" and "ab12"
        // produce the same value.
        String cleanedPassword = Methods.checkAndReturn(
                numberFormat, form.password.get().replace(" ", ""));
        String hashedPassword;
        try {
            hashedPassword = Helper.stringToMD5(cleanedPassword);
        } catch (Exception e) {
            Logger.error(e);
            hashedPassword = cleanedPassword;
        }
        // Copied into a final local so the connectivity lambda can capture it.
        final String md5Password = hashedPassword;

        String fullName = form.displayName.get().trim();
        String typedContact;
        if (form.isPhoneContact.get()) {
            typedContact = form.formatContact();
        } else {
            typedContact = form.contact.get();
        }
        final String signUpKey = typedContact.toLowerCase()
                .replace(" ", "");

        // Network check — continues the registration after checking connectivity
        checkConnectivity(hasNetwork -> continueRegistration(fullName, md5Password, signUpKey, hasNetwork));
    }

    public void registerAccount(RegisterReqModel registerReqModel) {
        String deviceToken = null;
        // A OneSignal user ID, when available, replaces the stored device token; otherwise the
        // previously stored token is kept and sent.
        OSDeviceState deviceState = com.onesignal.OneSignal.getDeviceState();
        if (deviceState != null) {
            deviceToken = deviceState.getUserId();
        }
        if (deviceToken != null) {
            userSessionManager.setDeviceToken(deviceToken);
        }

        // Loading is raised here and each listener path clears it again: onSuccess directly,
        // onError through showErrorLogForm.
        setLoading(true);
        // These setters change the passed model itself, so the retry below resends the same object
        // with refreshed token and language.
        registerReqModel.setDeviceToken(userSessionManager.getDeviceToken());
        registerReqModel.setLanguageId(userSessionManager.getCurrentLanguage());
        registerReqModel.setPreferredLanguage(userSessionManager.getCurrentLanguage());
        registerReqModel.setDeviceDescription(Helper.getDeviceName());
        ResponseListener<LoginRespModel> registerWithEmailListener =
                new ResponseListener<LoginRespModel>() {
            @Override
            public void onSuccess(LoginRespModel response) {
                setLoading(false);
                // The identifier and the remember-me flag are written before handleLoginResponse,
                // which navigates away.
                saveLoginIdentifier();
                userSessionManager.setRememberMe(false);
                handleLoginResponse(response);
            }

            @Override
            public void onError(int errorCode) {
                postTrue();
                // The retry re-enters registerAccount with the same request, repeating the
                // device-token refresh and the field updates.
                showErrorLogForm(errorCode, () -> registerAccount(registerReqModel));
            }
        };
        disposables.add(repository.register(registerReqModel, registerWithEmailListener));
    }

    public void updateSubmitEnabled() {
        // Recomputes isRegionMode from form.canSubmit(), the same flag the text-change handlers
        // set.
        form.isRegionMode.set(form.canSubmit());
    }

    public void openPasswordReset() {
        // Opens NewLoginActivity and then finishes this screen.
        navigate(NewLoginActivity.class, false, false, null);
        finish();
    }

    public LiveData<Event<Boolean>> getResultLiveData() {
        return resultLiveData;
    }

    public void openContactSupport() {
        navigate(ContactSupportActivity.class, false, true, null);
    }

    public void onPhoneTextChanged(CharSequence phoneInput, int start, int before, int count) {
        // The raw input first goes through the en-US number-format pass; the digit checks below
        // run on copies with spaces removed.
        String phoneInputModded = Methods.checkAndReturn(numberFormat, phoneInput.toString());
        // Only text made of digits, optionally led by a single "+", takes this branch; a
        // one-character entry such as "7" just marks the contact as a phone, with no region
        // lookup.
        if (phoneInputModded.replace(" ", "").matches("[0-9]+")
                || phoneInputModded.replace(" ", "").matches("[+][0-9]+")) {
            if (phoneInputModded.length() > 1) {
                form.isPhoneContact.set(true);
                String code = "" + phoneInputModded.charAt(0);
                // Region lookup runs only for international forms, a leading "+" or "00"; a local
                // number such as "0771" leaves phoneNumber untouched.
                if (code.equals("+") || ("" + phoneInputModded).startsWith("00")) {
                    try {
                        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                        String region;
                        phoneInputModded = phoneInputModded.replace(" ", "");

                        // A country-code prefix is tried only when there are at least 5 characters
                        // after a "00" or at least 4 after a "+". Shorter entries parse the whole
                        // string as the country code in the else branch, e.g. "+44" or "0044" both
                        // give 44.
                        if ((phoneInputModded.length() >= 5 || !("" + phoneInputModded).startsWith("00"))
                                && (phoneInputModded.length() >= 4 || !("" + phoneInputModded).startsWith("+"))) {
                            if (("" + phoneInputModded).startsWith("00")) {
                                // For "00" input the first five characters are parsed as one
                                // number, e.g. "00964" gives 964. The four-character attempt below
                                // still runs afterwards and overwrites phoneNumber when it finds a
                                // region.
                                phoneInputModded = phoneInputModded.substring(0, 5);
                                code = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(phoneInputModded));
                                if (!code.equals("ZZ")) {
                                    form.phoneNumber.set(code);
                                }
                            }
                            // Longest prefix first: for "+9647..." the tries are "+964" (964),
                            // then "+96" (96), then "+9" (9), with Integer.parseInt accepting the
                            // leading plus. The first result that is not the unknown region "ZZ"
                            // is stored.
                            code = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(phoneInputModded.substring(0, 4)));
                            if (!code.equals("ZZ")) {
                                form.phoneNumber.set(code);
                            } else {
                                code = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(phoneInputModded.substring(0, 3)));
                                if (code.equals("ZZ")) {
                                    code = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(phoneInputModded.substring(0, 2)));
                                    if (!code.equals("ZZ")) {
                                        form.phoneNumber.set(code);
                                    }
                                } else {
                                    form.phoneNumber.set(code);
                                }
                            }
                        } else {
                            region = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(phoneInputModded));
                            if (!region.equals("ZZ")) {
                                form.phoneNumber.set(region);
                            }
                        }
                    } catch (Exception e) {
                        // Parse or substring errors are logged and leave phoneNumber as it was
                        // last set.
                        Logger.error(e);
                    }
                }
            } else {
                form.isPhoneContact.set(true);
            }
        } else {
            // A phone contact consists only of digits and '+'
            boolean isNumber = false;
            // isNumber ends true only when every character is a digit or "+", anywhere in the
            // string. So "1+2" counts as a phone contact, while the empty string, which skips the
            // loop, does not.
            for (int x = 0; x < phoneInputModded.length(); x++) {
                if (Character.isDigit(phoneInputModded.charAt(x)) || phoneInputModded.charAt(x) == '+') {
                    isNumber = true;
                } else {
                    isNumber = false;
                    break;
                }
            }
            form.isPhoneContact.set(isNumber);
        }
        form.isRegionMode.set(!phoneInput.toString().isEmpty() && !form.password.get().isEmpty()
                && !form.displayName.get().isEmpty());
    }

    public void onEmailTextChanged(CharSequence emailText, int start, int before, int count) {
        // Objects.requireNonNull turns a null password or contact into a NullPointerException
        // instead of treating it as empty.
        form.isRegionMode.set(!emailText.toString().isEmpty()
                && (!Objects.requireNonNull(form.password.get()).isEmpty())
                && (!Objects.requireNonNull(form.contact.get()).isEmpty()));
    }

    public void onConfirmTextChanged(CharSequence confirmOrFirstName, int start, int before, int count) {
        form.isRegionMode.set((!confirmOrFirstName.toString().isEmpty())
                && (!Objects.requireNonNull(form.displayName.get()).isEmpty())
                && (!Objects.requireNonNull(form.contact.get()).isEmpty()));
        // isCountryMode follows only this field's emptiness, independent of the other fields.
        form.isCountryMode.set(!confirmOrFirstName.toString().isEmpty());
    }

    public void openTermsPrivacy() {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("PRIVACY", false);
        navigate(TermsConditionsActivity.class, false, true, bundle);
    }

    @Override
    public void onStart() {
        // The form is created once and kept across later onStart calls, so entered values survive
        // a restart of the screen.
        if (form == null) {
            form = new PhoneRegistrationViewModel("", "");
        }
        FirebaseAuth.getInstance().signOut();
        // isLauncherReady is true from the second counted launch onward, that is, when launchCount
        // is above 1.
        form.isLauncherReady.set(LauncherActivity.launchCount > 1L);
        // arguments must be set before onStart runs; a missing GOTOLOGIN key leaves showBack
        // false, and the Date string lands in form.dialCode through setDate.
        setGotoLogin(arguments.getBoolean("GOTOLOGIN", false));
        setDate(arguments.getString("Date"));
    }

    public void markDateSelected() {
        Logger.debug("markDateSelected: called.");
        // Only switches isVisible on; nothing in this class sets it back to false.
        if (!form.isVisible.get()) {
            form.isVisible.set(true);
        }
    }

    public void setSelectedValue(String value) {
        form.selectedValue.set(value);
    }

    public void setDate(String date) {
        form.dialCode = date;
    }

    public void setGotoLogin(boolean gotoLogin) {
        this.showBack = gotoLogin;
    }

    public void registerWithFacebook(String id, String token, String name, String date, String gender,
            String email) {
        ResponseListener<RegisterWithSocialRespModel> facebookListener =
                new ResponseListener<RegisterWithSocialRespModel>() {
            @Override
            public void onSuccess(RegisterWithSocialRespModel response) {
                // An empty caller email falls back to the address in the response, which is kept
                // only when non-empty; otherwise socialEmail keeps whatever it held before.
                if (email.equals("")) {
                    if (response.getEmailAddress() != null && !response.getEmailAddress().equals("")) {
                        socialEmail = response.getEmailAddress();
                    }
                } else {
                    socialEmail = email;
                }
                setLoading(false);
                Bundle bundle = new Bundle();
                bundle.putString("ID", id);
                bundle.putString("TOKEN", token);
                bundle.putString("NAME", name);
                bundle.putString("Date", date);
                bundle.putString("Gender", gender);
                bundle.putString("EMAIL", socialEmail);
                // ISFB true marks the Facebook path; the Google path sends ISFB false, an empty
                // Date and Gender, and no RESET key.
                bundle.putBoolean("RESET", false);
                bundle.putBoolean("ISFB", true);
                bundle.putString("INTENT_GoTo_SIGNUP_OR_LOGIN", "SIGNUP");
                navigate(GoogleOrFacebookActivity.class, false, false, bundle);
                userSessionManager.setRememberMe(false);
                userSessionManager.setUserIsSignedUpBySocialMedia(true);
                logSignUp("FACEBOOK", "Successful");
            }

            @Override
            public void onError(int errorCode) {
                logSignUp("FACEBOOK", String.valueOf(errorCode));
                // The retry repeats the whole Facebook registration with the original arguments.
                showErrorClearSession(errorCode,
                        () -> registerWithFacebook(id, token, name, date, gender, email));
            }
        };
        // Only the id, token, device details and one session flag go to the server; name, date,
        // gender and email travel onward in the navigation bundle.
        disposables.add(repository.registerWithFb(new RegisterWithSocialReqModel(id, token,
                userSessionManager.getDeviceToken(), Helper.getDeviceName(), Helper.getDeviceType(),
                userSessionManager.getIsEarthLink()), facebookListener));
    }

    public void registerWithGoogle(String id, String token, String name, String email) {
        ResponseListener<Object> googleListener = new ResponseListener<Object>() {
            @Override
            public void onError(int errorCode) {
                // Unlike the Facebook path, the error is handled before the sign_up event is
                // logged.
                showErrorClearSession(errorCode, () -> registerWithGoogle(id, token, name, email));
                logSignUp("GOOGLE", String.valueOf(errorCode));
            }

            @Override
            public void onSuccess(Object response) {
                setLoading(false);
                Bundle bundle = new Bundle();
                bundle.putString("ID", id);
                bundle.putString("TOKEN", token);
                bundle.putString("NAME", name);
                bundle.putString("EMAIL", email);
                bundle.putString("Date", "");
                bundle.putString("Gender", "");
                bundle.putBoolean("ISFB", false);
                bundle.putString("INTENT_GoTo_SIGNUP_OR_LOGIN", "SIGNUP");
                navigate(GoogleOrFacebookActivity.class, false, false, bundle);
                userSessionManager.setUserIsSignedUpBySocialMedia(true);
                userSessionManager.setRememberMe(false);
                logSignUp("GOOGLE", "Successful");
            }
        };
        disposables.add(repository.registerWithGoogle(new RegisterWithSocialReqModel(id, token,
                userSessionManager.getDeviceToken(), Helper.getDeviceName(), Helper.getDeviceType(),
                userSessionManager.getIsEarthLink()), googleListener));
    }

    // ---- QR code scan ----

    /** Starts the QR login after a network check; also used by the Retry button. */
    public void requestQrLogin() {
        // checkConnectivity hands its boolean result to loginWithQrCode, which either sends the
        // request or opens the offline screen.
        checkConnectivity(this::loginWithQrCode);
    }

    /**
     * Copies the login response into the session. Verification, payment and subscription flags
     * come from the response, while profile selection is marked done whatever the response says.
     */
    public void saveLoginSession(LoginRespModel loginRespModel) {
        userSessionManager.setIsLoggedIn(true);
        userSessionManager.setTK(loginRespModel.getTk());
        userSessionManager.setSID(loginRespModel.getSid());
        userSessionManager.setIsVerified(loginRespModel.isVerified());
        userSessionManager.setIsPaymentSelected(loginRespModel.isPaymentSelected());
        userSessionManager.setIsSubscriptionSelected(loginRespModel.isSubscriptionSelected());
        userSessionManager.setIsProfileSelected(true);
        userSessionManager.setAccountID(loginRespModel.getAccountId());
    }
}
