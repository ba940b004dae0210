/*
 * Runs the login screen. It handles contact-and-password submission, Facebook and Google sign-in,
 * QR device login and fingerprint re-login, and routes each result to the next screen. Every path
 * refreshes the push device token, checks connectivity, then sends a repository request with a
 * callback object; each onSuccess stores credentials or social prefs and passes the response to
 * processLoginResponse, which saves the session and picks confirmation, birthday or profile
 * selection, or first posts the fingerprint prompt. Fields such as socialId, googleId,
 * biometricLogin and responseReceived carry state from request to callback, and the
 * FingerprintCallback methods finish navigation once the prompt closes. onStart must run first
 * because it creates loginForm.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.onesignal.OneSignal;
import com.onesignal.OSDeviceState;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.LoginDeviceReqModel;
import com.norretra.ios.service.repository.model.req.LoginReqModel;
import com.norretra.ios.service.repository.model.req.LoginSocialReqModel;
import com.norretra.ios.service.repository.model.resp.BlockedResponse;
import com.norretra.ios.service.repository.model.resp.LoginRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.utils.QrCodeData;
import com.norretra.ios.view.ui.activity.AccountConfirmationActivity;
import com.norretra.ios.view.ui.activity.BirthdayActivity;
import com.norretra.ios.view.ui.activity.GoogleOrFacebookActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;
import com.norretra.ios.view.ui.activity.SelectProfileActivity;

import app.base.BaseViewModel;
import app.biometric.FingerprintCallback;
import app.callback.ActionListener;
import app.callback.BlockedListener;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.logging.Logger;
import app.onboarding.RegistrationFormViewModel;

import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The FingerprintCallback methods at the end are driven by the biometric prompt that observers
 * open when fingerprintPromptEvent fires.
 */
public class LoginViewModel extends BaseViewModel implements FingerprintCallback {

    /** Read once by the layout: the Google sign-in button needs Google Play services. */
    public final boolean flagVisible = gmsAvailable;
    /** Read once by the layout: the logo is hidden in the music app. */
    public final boolean logoVisible = !launchFlag;

    /**
     * Null until onStart builds it, and built only once, so typed values survive later onStart
     * calls; every handler below dereferences it without a null check.
     */
    public RegistrationFormViewModel loginForm;
    /**
     * Posted from checkFingerprintState, when a stored fingerprint login is offered, and from
     * processLoginResponse, when enabling fingerprint is offered after login.
     */
    private final MutableLiveData<Event<Boolean>> fingerprintPromptEvent = new MutableLiveData<>();
    /**
     * Posted only through postFailure, from onUsePassword.
     */
    private final MutableLiveData<Event<Boolean>> failureEvent = new MutableLiveData<>();
    /**
     * Set by loginFacebookSocial to the profile email; FacebookLoginCallback replaces an empty
     * value with the server's email before saving it.
     */
    String facebookEmail;
    /**
     * Fixed en-US format handed to Methods.checkAndReturn for both password and phone input, so
     * results do not depend on the device locale.
     */
    final NumberFormat numberFormat = NumberFormat.getInstance(new Locale("en", "US"));

    /**
     * fingerprintEnabled follows the session fingerprint flag and is cleared by
     * syncSavedCredentials; fingerprintPromptShown stops checkFingerprintState from posting the
     * stored-login prompt a second time; responseReceived lets the prompt callbacks navigate once
     * a login has finished.
     */
    private boolean fingerprintEnabled = false, fingerprintPromptShown = false, responseReceived = false;
    /**
     * The Facebook pair and the Google pair are cleared in turn by each login path;
     * processLoginResponse uses the Google pair whenever googleId is non-empty, otherwise the
     * Facebook pair, and an empty result marks a form login. passwordHash keeps the password
     * before MD5 hashing.
     */
    private String socialId = "", socialToken = "", googleId = "", googleToken = "", passwordHash;
    /**
     * genderAndBirthdateSelected is copied from the last login response and chooses
     * BirthdayActivity or SelectProfileActivity when navigation is deferred to the prompt
     * callbacks.
     */
    private boolean genderAndBirthdateSelected = false, isFacebookLogin;
    /**
     * Last biometric error code; 0 means none, and processLoginResponse offers the fingerprint
     * prompt only while it is 0.
     */
    private int errorCode = 0;
    public final ObservableInt maxInputLength = new ObservableInt(350);
    /**
     * Carries the QR login outcome: true on success, false on error.
     */
    private final MutableLiveData<Event<Boolean>> loginStateEvent = new MutableLiveData<>();


    /**
     * True only while a login started by attemptFingerprintLogin is in flight; submit, the
     * Facebook result and Google login reset it. It switches processLoginResponse onto its
     * biometric branch and is reported in analytics.
     */
    private boolean biometricLogin = false;
    /**
     * Marks that the prompt was offered after a login; onNegativeButtonClicked reads it and then
     * resets it.
     */
    boolean skipFingerprint = false;
    /**
     * Bound to onSubmitClicked in onStart so the layout can rerun the form submission.
     */
    public ActionListener retryAction;
    public LoginViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * The OneSignal device id, when available, overwrites the stored device token before
     * performLogin reads it for the request; without a device state the previous token is kept.
     */
    private void loginWithCredentials(String email, String password) {
        OSDeviceState notificationStatus = OneSignal.getDeviceState();
        String playerId = notificationStatus != null ? notificationStatus.getUserId() : null;
        if (playerId != null) {
            userSessionManager.setDeviceToken(playerId);
        }
        checkConnectivity(success -> performLogin(email, password, success));
    }

    /**
     * Runs on the Graph reply. Each absent field becomes an empty string, and the ids come from
     * the fields onFacebookLogin set, not from this object. Loading stays on while the login
     * continues and is cleared only for a null object.
     */
    private void onFacebookProfile(JSONObject jsonObject, GraphResponse response) {
        try {
            setLoading(true);
            if (jsonObject != null) {
                String email, name, gender, birthday;
                if (jsonObject.has("birthday"))
                    birthday = jsonObject.get("birthday").toString();
                else
                    birthday = "";
                if (jsonObject.has("gender"))
                    gender = jsonObject.get("gender").toString();
                else
                    gender = "";
                if (jsonObject.has("name"))
                    name = jsonObject.get("name").toString();
                else
                    name = "";
                if (jsonObject.has("email"))
                    email = jsonObject.get("email").toString();
                else
                    email = "";
                loginFacebookSocial(socialId, socialToken, name, birthday, gender, email);
            } else {
                setLoading(false);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Called after the connectivity check: when online it asks the Graph API for the signed-in
     * profile and continues in onFacebookProfile, otherwise it clears loading and opens the
     * offline screen.
     */
    private void onFacebookLoginResult(LoginResult facebookAuthResult, boolean isConnected) {
        if (isConnected) {
            biometricLogin = false;
            GraphRequest request = GraphRequest.newMeRequest(facebookAuthResult.getAccessToken(), (object, response) -> onFacebookProfile(object, response));
            Bundle parameters = new Bundle();
            // Requested profile fields; any of them may be missing from the reply, which
            // onFacebookProfile tolerates.
            parameters.putString("fields", "id, name, birthday, gender, email");
            request.setParameters(parameters);
            request.j();
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    /**
     * Clearing all four social fields makes processLoginResponse see an empty id and treat the
     * reply as a form login. FormLoginCallback keeps email and password so a retry can resend
     * them, and BlockedLoginCallback handles blocked replies.
     */
    private void performLogin(String email, String password, boolean isConnected) {
        if (isConnected) {
            ResponseListener<LoginRespModel> callback = new FormLoginCallback(this, email, password);
            socialId = "";
            socialToken = "";
            googleId = "";
            googleToken = "";
            // Sends the hashed password, the device token refreshed in loginWithCredentials,
            // device name and type, the contact, the UI language and three provider flags from the
            // session.
            disposables.add(repository.login(new LoginReqModel(
                            password,
                            userSessionManager.getDeviceToken(),
                            Helper.getDeviceName(),
                            Helper.getDeviceType(),
                            email, userSessionManager.getCurrentLanguage(),
                            userSessionManager.getIsEarthLink(),
                            userSessionManager.getIsScopeSky(),
                            userSessionManager.getIsHalaSat()),
                    callback,
                    new BlockedLoginCallback(this)));

        } else {
            // Offline: stops loading, opens the offline screen and finishes this one.
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    /**
     * Passed to loginForm.validateAndSubmit as its error reporter, so each validation message
     * shows as a plain error with both flags false.
     */
    private void showErrorMessage(int errorCode) {
        setErrorParams(errorCode, false, false);
    }

    /**
     * Shared error path for all four request callbacks: it calls onAccountVerified and clears
     * loading before handleError, which receives the retry that repeats the same request.
     */
    private void handleSessionError(int errorCode, RetryListener retryListener) {
        ApplicationContext.getInstance().onAccountVerified();
        setLoading(false);
        handleError(errorCode, false, true, retryListener);
    }

    /**
     * Order matters: password-required replies leave before any session data is written,
     * unverified accounts leave after saving the session but before credential sync, and only the
     * remaining cases reach the fingerprint offer. Example: a Google login with googleId "g1"
     * gives id "g1"; a form login leaves both pairs empty, so id is "".
     */
    private void processLoginResponse(LoginRespModel response, String name, String birthday, String gender, String email) {
        Logger.debug("handleResponse");
        setLoading(false);
        String id = googleId.isEmpty() ? socialId : googleId;
        String token = googleToken.isEmpty() ? socialToken : googleToken;
        // The server wants a password for this social account: the social id, token and profile
        // data go to GoogleOrFacebookActivity in login mode, and remember-me is turned off.
        if (response.isPasswordRequired()) {
            Logger.debug("handleResponse isPasswordRequired");
            Bundle intent = new Bundle();
            intent.putString("ID", id);
            intent.putString("TOKEN", token);
            intent.putBoolean("RESET", false);
            intent.putBoolean("ISFB", isFacebookLogin);
            intent.putString("NAME", name);
            intent.putString("Date", birthday);
            intent.putString("Gender", gender);
            intent.putString("EMAIL", email);
            intent.putString("INTENT_GoTo_SIGNUP_OR_LOGIN", "LOGIN");
            navigate(GoogleOrFacebookActivity.class, false, false, intent);
            userSessionManager.setRememberMe(false);
            return;
        }
        // The previous profile is dropped before the new session is stored, so profile selection
        // starts empty.
        userSessionManager.setProfile(null);
        genderAndBirthdateSelected = response.isGenderAndBirthdateSelected();
        // remember_me is stored as 0 for phone input and 1 otherwise; onStart reads 0 to open the
        // form in phone mode and detect the country code.
        userSessionManager.setRememberMe(loginForm.isPhoneInput.get());
        userSessionManager.savePreInt(loginForm.isPhoneInput.get() ? 0 : 1, "remember_me");
        saveLoginInfo(response);
        ApplicationContext.getInstance().onAccountVerified();
        setLoading(false);
        // An unverified account goes to the confirmation screen, skipping credential storage and
        // the fingerprint offer.
        if (!response.isVerified()) {
            navigate(AccountConfirmationActivity.class, true, true, null);
            return;
        }
        // The boolean result is not used here; the call matters for its side effects, such as
        // clearing the fingerprint preference when a different account logged in.
        syncSavedCredentials();
        // A fingerprint-started login needs no new prompt, so it goes straight on; credentials are
        // re-saved only for phone input with both fields filled.
        if (biometricLogin) {
            if (!loginForm.contact.get().equals("")) {
                if (!loginForm.password.get().equals("")) {
                    if (loginForm.isPhoneInput.get()) {
                        saveCredentials(loginForm.getContact().toLowerCase(), loginForm.password.get());
                    }
                }
            }
            if (response.isGenderAndBirthdateSelected()) {
                navigate(SelectProfileActivity.class, true, true, null);
            } else {
                Bundle intent = new Bundle();
                intent.putBoolean("GOTOLOGIN", true);
                navigate(BirthdayActivity.class, true, true, intent);
            }
            return;
        }
        // From here the prompt callbacks and proceedAfterLogin may navigate.
        responseReceived = true;
        // Form login stores the lowercased contact and the typed password; a social login stores
        // the fixed pair "1"/"1" as username and password and syncs again.
        if (id.equals("")) {
            if (!loginForm.contact.get().equals("")) {
                if (!loginForm.password.get().equals("")) {
                    saveCredentials(loginForm.getContact().toLowerCase(), loginForm.password.get());
                }
            }
        } else {
            saveCredentials("1", "1");
            syncSavedCredentials();
        }
        Logger.debug("handleResponse %s and errorcode %s ", getFingerprintPref().equals(""), errorCode);
        // No fingerprint choice stored yet and no pending biometric error: offer the prompt and
        // leave navigation to its callbacks, with skipFingerprint marking this as a post-login
        // offer.
        if (getFingerprintPref().equals("") && errorCode == 0) {
            skipFingerprint = true;
            postFingerprintPrompt();
            return;
        }
        if (response.isGenderAndBirthdateSelected()) {
            navigate(SelectProfileActivity.class, true, true, null);
        } else {
            Bundle intent = new Bundle();
            intent.putBoolean("GOTOLOGIN", true);
            navigate(BirthdayActivity.class, true, true, intent);
        }
    }

    public void onSubmitClicked() {
        postTrue();
        biometricLogin = false;
        if (Helper.isAnyVpnConnected(userSessionManager.getPrefInt("KEY_ENABLE_VPN") == 1)) {
            finish();
        } else if (loginForm.validateAndSubmit(this::showErrorMessage)) {
            loginForm.contact.set(loginForm.contact.get().replace(" ", "").toLowerCase());
            loginForm.password.set(loginForm.password.get().replace(" ", ""));
            // Kept before hashing; syncSavedCredentials compares it with the stored password to
            // spot a changed password.
            passwordHash = Methods.checkAndReturn(numberFormat, loginForm.password.get());
            String userPassword = passwordHash;
            try {
                // When MD5 throws, the error is logged and the unhashed value is sent.
                userPassword = Helper.stringToMD5(userPassword);
            } catch (Exception ex) {
                Logger.error(ex);
            }
            setLoading(true);
            loginWithCredentials(loginForm.getContact(), userPassword);
        }
    }

    /**
     * Takes the stored username. A non-empty numeric value gets a leading "+", e.g. "9641234"
     * becomes "+9641234"; a value starting with "+" or a non-numeric one leaves phone empty and
     * returns at once.
     */
    private void detectCountryCode(String email) {
        String phone = "";
        if (!email.isEmpty()) {
            phone = Methods.isNumeric(email) ? ("" + email.charAt(0)).equals("+") ? "" : "+" + email : "";
        }
        if (Objects.equals(phone, "")) {
            return;
        }
        // Any non-empty phone built above starts with "+", so this check only passes such values
        // on.
        String countryCode = "" + phone.charAt(0);
        if (!countryCode.equals("+")) {
            return;
        }
        // try the longest dialling prefix first, down to a single digit
        for (int i = 4; i > 0; i--) {
            try {
                // Integer.parseInt accepts a leading plus: i=4 parses "+964" as 964. If that code
                // has a region, the contact becomes "1234", since email.substring(3) drops the
                // three code digits that email holds without the "+". At i=1, "+" alone throws,
                // the error is logged and the loop ends.
                String code = getRegionCode(Integer.parseInt(phone.substring(0, i)));
                if (!code.equals("ZZ")) {
                    loginForm.contact.set(email.substring(i - 1));
                    loginForm.displayName.set(code);
                    break;
                }
            } catch (Exception e) {
                Logger.error(e);
                break;
            }
        }
    }

    /**
     * Builds the "login" analytics bundle: user_id only for a non-zero account ID, user_login from
     * the stored email or else the phone pref, the biometric flag, and "Successful" or the error
     * code as text.
     */
    private void logLoginEvent(String method, String result) {
        Bundle bundle = new Bundle();
        bundle.putString("method", method);
        if (userSessionManager.getAccountID() != 0L) {
            bundle.putString("user_id", String.valueOf(userSessionManager.getAccountID()));
        }
        String userId = "";
        if (userSessionManager.getEMAIL() != null) {
            userId = userSessionManager.getEMAIL();
            bundle.putString("user_login", String.valueOf(userId));
        } else if (userSessionManager.getPref("phone") != null) {
            userId = userSessionManager.getPref("phone");
            bundle.putString("user_login", String.valueOf(userId));
        }
        bundle.putString("isBiometricLogin", String.valueOf(biometricLogin));
        bundle.putString("result", result);
        postFirebaseEvent(bundle, "login");
    }

    /**
     * Returns true only when both a stored username and a contact exist and the two differ after
     * lowercasing the contact; in that case the fingerprint preference is cleared. Otherwise
     * false, and a missing username or contact also turns fingerprintEnabled off.
     * FormLoginCallback treats true as an account switch.
     */
    private boolean syncSavedCredentials() {
        if (getUsername().equals("")) {
            fingerprintEnabled = false;
            return false;
        }
        if (loginForm.getContact().equalsIgnoreCase("")) {
            fingerprintEnabled = false;
            return false;
        }
        if (getUsername().equals(loginForm.getContact().toLowerCase()) && !getPassword().equals(passwordHash)) {
            markNewUser();
        }
        // another account than the stored one: drop the fingerprint login
        if (!getUsername().equals(loginForm.getContact().toLowerCase())) {
            fingerprintEnabled = false;
            updateFingerprintPreference("");
            if (!getPassword().equals(passwordHash)) {
                markNewUser();
            }
            return true;
        }
        return false;
    }

    /**
     * Observers of getFailureEvent receive a fresh Event holding true.
     */
    private void postFailure() {
        failureEvent.setValue(new Event<>(true));
    }

    /**
     * libphonenumber returns "ZZ" for a calling code with no region; every caller tests for that
     * value.
     */
    private String getRegionCode(int countryCode) {
        return PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(countryCode);
    }

    /**
     * The code here writes "true", "false" or "" to this preference: "true" enables stored
     * fingerprint login, and "" means no choice yet.
     */
    private String getFingerprintPref() {
        return userSessionManager.getAllowFingerprint();
    }

    private void updateFingerprintPreference(String value) {
        userSessionManager.setAllowFingerprint(value);
    }

    /**
     * This getter and the four below read the values saveSocialPrefs writes; the provider is "fb",
     * "go" or "" after a form login.
     */
    private String getSocialEmail() {
        return userSessionManager.getPref("socialEmail");
    }

    private String getSocialId() {
        return userSessionManager.getPref("socialId");
    }

    private String getSocialName() {
        return userSessionManager.getPref("socialName");
    }

    private String getSocialToken() {
        return userSessionManager.getPref("socialToken");
    }

    private String getSocialProvider() {
        return userSessionManager.getPref("social");
    }

    /**
     * Called from onStart: it copies the session fingerprint flag into fingerprintEnabled and, the
     * first time the preference is "true", asks for the prompt for a stored-credential login.
     */
    private void checkFingerprintState() {
        if (userSessionManager.getFingerPrint()) {
            fingerprintEnabled = true;
            if (!fingerprintPromptShown) {
                if (getFingerprintPref().equals("true")) {
                    fingerprintPromptShown = true;
                    postFingerprintPrompt();
                }
            }
        } else {
            fingerprintEnabled = false;
        }
    }

    private void postFingerprintPrompt() {
        fingerprintPromptEvent.setValue(new Event<>(true));
    }

    /**
     * Submit is enabled only when both password and contact are non-empty; isTouched follows
     * whether the password is non-empty.
     */
    public void onPasswordChanged(CharSequence s, int start, int before, int count) {
        loginForm.isSubmitting.set(!s.toString().isEmpty() && !loginForm.contact.get().isEmpty());
        loginForm.isTouched.set(!s.toString().isEmpty());
    }

    /**
     * Only digit strings, optionally after one "+", longer than one character set isEmail to TRUE;
     * anything else sets it FALSE. Region lookup then runs only for "+" or "00" prefixes.
     */
    public void onPhoneChanged(CharSequence s, int start, int before, int count) {
        String formattedPhone = Methods.checkAndReturn(numberFormat, s.toString());
        if ((formattedPhone.replace(" ", "").matches("[0-9]+") || formattedPhone.replace(" ", "").matches("[+][0-9]+")) && formattedPhone.length() > 1) {
            loginForm.isEmail.set(Boolean.TRUE);
            String countryCode = "" + formattedPhone.charAt(0);
            if (countryCode.equals("+") || formattedPhone.startsWith("00")) {
                try {
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    String region;
                    formattedPhone = formattedPhone.replace(" ", "");
                    // Long enough means at least 5 characters with "00" or at least 4 with "+";
                    // shorter input is parsed whole, e.g. "+96" as 96 or "0096" as 96.
                    if ((formattedPhone.length() >= 5 || !formattedPhone.startsWith("00"))
                            && (formattedPhone.length() >= 4 || !formattedPhone.startsWith("+"))) {
                        // With "00" the first five characters are parsed, e.g. "00964" as 964. The
                        // four-character step below then parses "0096" as 96, and its region, when
                        // known, replaces the one set here.
                        if (formattedPhone.startsWith("00")) {
                            formattedPhone = formattedPhone.substring(0, 5);
                            region = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(formattedPhone));
                            if (!region.equals("ZZ")) {
                                loginForm.displayName.set(region);
                            }
                        }
                        // longest prefix first, then shorter ones
                        String prefix = formattedPhone.substring(0, 4);
                        region = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(prefix));
                        if (region.equals("ZZ")) {
                            prefix = prefix.substring(0, 3);
                            region = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(prefix));
                            if (region.equals("ZZ")) {
                                region = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(prefix.substring(0, 2)));
                                if (!region.equals("ZZ")) {
                                    loginForm.displayName.set(region);
                                }
                            } else {
                                loginForm.displayName.set(region);
                            }
                        } else {
                            loginForm.displayName.set(region);
                        }
                    } else {
                        region = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(formattedPhone));
                        if (!region.equals("ZZ")) {
                            loginForm.displayName.set(region);
                        }
                    }
                } catch (Exception e) {
                    Logger.error(e);
                }
            }

        } else {
            loginForm.isEmail.set(Boolean.FALSE);
        }

        // Submit is enabled only when both contact and password are non-empty.
        loginForm.isSubmitting.set(!s.toString().isEmpty() && !loginForm.password.get().isEmpty());
    }

    /**
     * Public: stores the same remember_me encoding as processLoginResponse, 0 for phone input, and
     * saves the contact and password when both are filled.
     */
    public void saveRememberMe() {
        userSessionManager.setRememberMe(loginForm.isPhoneInput.get());
        userSessionManager.savePreInt(loginForm.isPhoneInput.get() ? 0 : 1, "remember_me");
        if (loginForm != null) {
            if (!loginForm.contact.get().equals("")) {
                if (!loginForm.password.get().equals("")) {
                    saveCredentials(loginForm.getContact().toLowerCase(), loginForm.password.get());
                }
            }
        }
    }

    /**
     * The first call only stores the given code, since countryCode is empty. Later calls ignore
     * the argument and look up the region of the stored numeric countryCode, leaving displayName
     * unchanged on "ZZ".
     */
    public void onCountryChanged(String code) {
        if (loginForm.countryCode.get().isEmpty()) {
            loginForm.countryCode.set(code);
        } else {
            code = getRegionCode(Integer.parseInt(loginForm.countryCode.get()));
            if (code.equals("ZZ")) {
                return;
            }
            loginForm.displayName.set(code);
        }
    }

    /**
     * Public entry point, also used as the retry of QrLoginCallback, which restores the QR data
     * first.
     */
    public void retryQrLogin() {
        checkConnectivity(success -> performQrLogin(success));
    }

    /**
     * Reads the scanned QR data from the session: its session code and device token go into the
     * request along with this device's token, name, type and language.
     */
    private void performQrLogin(boolean isConnected) {
        if (isConnected) {
            ResponseListener<Object> callback = new QrLoginCallback(this);
            QrCodeData qrCodeData = userSessionManager.getQrCodeData();
            disposables.add(repository.loginDevice(new LoginDeviceReqModel(
                            qrCodeData.getSessionCode(),
                            userSessionManager.getDeviceToken(),
                            Helper.getDeviceName(),
                            Helper.getDeviceType(),
                            qrCodeData.getDeviceToken(),
                            userSessionManager.getCurrentLanguage(),
                            0),
                    callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    /**
     * Same device-token refresh as the form login; the email is kept in facebookEmail for
     * FacebookLoginCallback before the connectivity check continues in performFacebookLogin.
     */
    private void loginFacebookSocial(String id, String token, String name, String birthday, String gender, String email) {
        OSDeviceState notificationStatus = OneSignal.getDeviceState();
        String playerId = notificationStatus != null ? notificationStatus.getUserId() : null;
        if (playerId != null) {
            userSessionManager.setDeviceToken(playerId);
        }
        facebookEmail = email;
        checkConnectivity(success -> performFacebookLogin(id, name, birthday, gender, token, email, success));
    }

    /**
     * Resets biometricLogin, so every Google login, including one attemptFingerprintLogin starts,
     * reaches processLoginResponse on its non-biometric branch.
     */
    private void loginGoogleSocial(String id, String token, String name, String email) {
        biometricLogin = false;
        OSDeviceState notificationStatus = OneSignal.getDeviceState();
        String playerId = notificationStatus != null ? notificationStatus.getUserId() : null;
        if (playerId != null) {
            userSessionManager.setDeviceToken(playerId);
        }
        checkConnectivity(success -> performGoogleLogin(id, token, name, email, success));
    }

    /**
     * Clearing the Google pair makes processLoginResponse use this Facebook id and token; offline,
     * the screen is finished after opening the offline screen.
     */
    private void performFacebookLogin(String id, String name, String birthday, String gender, String token, String email, boolean connection) {
        if (connection) {
            ResponseListener<LoginRespModel> callback = new FacebookLoginCallback(this, id, name, birthday, gender, token, email);
            googleId = "";
            googleToken = "";
            socialId = id;
            socialToken = token;
            disposables.add(repository.loginfb(new LoginSocialReqModel(
                            token,
                            id,
                            userSessionManager.getDeviceToken(),
                            Helper.getDeviceName(),
                            Helper.getDeviceType(),
                            userSessionManager.getCurrentLanguage(),
                            userSessionManager.getIsEarthLink(),
                            userSessionManager.getIsScopeSky(),
                            userSessionManager.getIsHalaSat()),
                    callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    /**
     * Setting googleId gives this pair precedence in processLoginResponse; isFacebookLogin becomes
     * false, so a password-required reply reports a Google account.
     */
    private void performGoogleLogin(String id, String token, String name, String email, boolean connection) {
        if (connection) {
            ResponseListener<LoginRespModel> callback = new GoogleLoginCallback(this, id, token, name, email);
            isFacebookLogin = false;
            googleId = id;
            googleToken = token;
            disposables.add(repository.logingoogle(new LoginSocialReqModel(
                            token,
                            id,
                            userSessionManager.getDeviceToken(),
                            Helper.getDeviceName(),
                            Helper.getDeviceType(),
                            userSessionManager.getCurrentLanguage(),
                            userSessionManager.getIsEarthLink(),
                            userSessionManager.getIsScopeSky(),
                            userSessionManager.getIsHalaSat()),
                    callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
        }
    }

    /**
     * isClicked is stored as the fingerprint preference. When fingerprint login is active and
     * allowed, it logs in again with saved data: Facebook or Google social prefs when stored,
     * otherwise the saved username with an MD5 of the saved password. Otherwise it only records
     * the choice and moves to the next screen.
     */
    private void attemptFingerprintLogin(String isClicked) {
        if (isFingerprintEnabled() && getFingerprintPref().equals("true")) {
            setLoading(true);
            updateFingerprintPreference(isClicked);
            userSessionManager.setFingerPrint(true);
            String email = getUsername();
            String password = getPassword();
            try {
                // Hashed like the form password; if MD5 throws, the stored value is sent
                // unchanged.
                password = Helper.stringToMD5(password);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            if (!email.equals(" ") && !password.equals(" ")) {

                // Same VPN check as onSubmitClicked: a detected VPN finishes the screen instead of
                // logging in.
                if (Helper.isAnyVpnConnected(userSessionManager.getPrefInt("KEY_ENABLE_VPN") == 1)) {
                    finish();
                } else {
                    biometricLogin = true;
                    // The provider pref written at the last successful login picks the path: "fb"
                    // and "go" reuse the stored social id, token, name and email.
                    if (getSocialProvider().equals("fb")) {
                        loginFacebookSocial(getSocialId(), getSocialToken(), getSocialName(), "", "", getSocialEmail());
                    } else if (userSessionManager.getPref("social").equals("go")) {
                        loginGoogleSocial(getSocialId(), getSocialToken(), getSocialName(), getSocialEmail());
                    } else {
                        loginWithCredentials(email, password);
                    }
                }

            }

        } else {
            // Reached after the post-login offer: the choice is saved, the session fingerprint
            // flag is set, and the saved gender-and-birthdate flag picks the next screen.
            updateFingerprintPreference(isClicked);
            userSessionManager.setFingerPrint(true);
            if (!genderAndBirthdateSelected) {
                Bundle intent = new Bundle();
                intent.putBoolean("GOTOLOGIN", true);
                navigate(BirthdayActivity.class, true, true, intent);
            } else {
                navigate(SelectProfileActivity.class, true, true, null);
            }
        }
    }

    /**
     * Writes the string "true" under the new_user pref.
     */
    private void markNewUser() {
        userSessionManager.savePre(String.valueOf(true), "new_user");
    }

    public LiveData<Event<Boolean>> getLoginStateLiveData() {
        return loginStateEvent;
    }

    public MutableLiveData<Event<Boolean>> getFailureEvent() {
        return failureEvent;
    }

    public MutableLiveData<Event<Boolean>> getFingerprintPromptEvent() {
        return fingerprintPromptEvent;
    }

    /**
     * All five values are stored together; FormLoginCallback passes empty strings, so a later
     * fingerprint login takes the credential path.
     */
    private void saveSocialPrefs(String socialId, String socialToken, String socialName, String socialEmail, String social) {
        userSessionManager.savePre(social, "social");
        userSessionManager.savePre(socialId, "socialId");
        userSessionManager.savePre(socialToken, "socialToken");
        userSessionManager.savePre(socialName, "socialName");
        userSessionManager.savePre(socialEmail, "socialEmail");
    }

    private void saveCredentials(String email, String password) {
        userSessionManager.setUsername(email);
        userSessionManager.setPassword(password);
    }

    private boolean isFingerprintEnabled() {
        return fingerprintEnabled;
    }

    private String getUsername() {
        return userSessionManager.getUsername();
    }

    public String getPassword() {
        return userSessionManager.getPassowrd();
    }

    /**
     * Copies the reply into the session and marks it logged in; a null email is stored as "".
     */
    private void saveLoginInfo(LoginRespModel response) {
        userSessionManager.setIsLoggedIn(true);
        userSessionManager.setEmail(response.getEmailAddress() == null ? "" : response.getEmailAddress());
        userSessionManager.setTK(response.getTk());
        userSessionManager.setSID(response.getSid());
        userSessionManager.setIsVerified(response.isVerified());
        userSessionManager.setIsPaymentSelected(response.isPaymentSelected());
        userSessionManager.setIsSubscriptionSelected(response.isSubscriptionSelected());
        userSessionManager.setGoogleLinked(response.isLinkedToGoogle());
        userSessionManager.setFbLinked(response.isLinkedToFb());
        userSessionManager.setFbName(response.getFbName());
        userSessionManager.setGoogleName(response.getGoogleName());
        userSessionManager.setAccountID(response.getAccountId());
        userSessionManager.setFbLinked(response.isLinkedToFb());
        userSessionManager.setFbName(response.getFbName());

    }

    /**
     * Captures the request arguments so a retry repeats the same Facebook login; the email is read
     * from, and may be written to, the outer facebookEmail.
     */
    private class FacebookLoginCallback implements ResponseListener<LoginRespModel> {
        final LoginViewModel viewModel;
        final String socialId;
        final String name;
        final String birthday;
        final String gender;
        final String token;
        final String email;

        FacebookLoginCallback(LoginViewModel viewModel, String socialId, String name, String birthday,
                              String gender, String token, String email) {
            this.viewModel = viewModel;
            this.socialId = socialId;
            this.name = name;
            this.birthday = birthday;
            this.gender = gender;
            this.token = token;
            this.email = email;
        }

        private void retryFacebookLogin(String socialId, String token, String name, String birthday, String gender, String email) {
            loginFacebookSocialOf(viewModel, socialId, token, name, birthday, gender, email);
        }

        @Override
        public void onSuccess(LoginRespModel loginRespModel) {
            // The stored username and password are emptied; a later fingerprint login for this
            // account goes through the social prefs saved below.
            saveCredentialsOf(viewModel, "", "");
            // When the Graph profile had no email, the server's email, if any, is used for the
            // prefs and the response handling.
            if (facebookEmail.equals("")) {
                if (loginRespModel.getEmailAddress() != null)
                    facebookEmail = loginRespModel.getEmailAddress();
            }
            saveSocialPrefsOf(viewModel, socialId, token, name, facebookEmail, "fb");
            handleLoginResponse(viewModel, loginRespModel, name, birthday, gender, facebookEmail);
            logAnalyticsEvent(viewModel, "FACEBOOK", "Successful");
        }

        @Override
        public void onError(int errorCode) {
            // The retry reruns loginFacebookSocial with the captured values, so it also refreshes
            // the device token and checks connectivity.
            handleErrorCode(viewModel, errorCode, () -> retryFacebookLogin(socialId, token, name, birthday, gender, email));
            logAnalyticsEvent(viewModel, "FACEBOOK", String.valueOf(errorCode));
        }

    }

    /**
     * Captures the Google id, token, name and email so onSuccess can store them and a retry can
     * resend them.
     */
    private class GoogleLoginCallback implements ResponseListener<LoginRespModel> {
        final LoginViewModel viewModel;
        final String googleId;
        final String googleToken;
        final String name;
        final String email;

        GoogleLoginCallback(LoginViewModel viewModel, String googleId, String googleToken, String name, String email) {
            this.viewModel = viewModel;
            this.googleId = googleId;
            this.googleToken = googleToken;
            this.name = name;
            this.email = email;
        }

        private void retryGoogleLogin(String googleId, String token, String name, String email) {
            loginGoogleSocialOf(viewModel, googleId, token, name, email);

        }

        @Override
        public void onSuccess(LoginRespModel loginRespModel) {
            saveCredentialsOf(viewModel, "", "");
            saveSocialPrefsOf(viewModel, googleId, googleToken, name, email, "go");
            // The Google path supplies no birthday or gender, so both go on as empty strings.
            handleLoginResponse(viewModel, loginRespModel, name, "", "", email);
            logAnalyticsEvent(viewModel, "GOOGLE", "Successful");
        }

        @Override
        public void onError(int errorCode) {
            handleErrorCode(viewModel, errorCode, () -> retryGoogleLogin(googleId, googleToken, name, email));
            logAnalyticsEvent(viewModel, "GOOGLE", String.valueOf(errorCode));
        }
    }


    /**
     * username is the contact and password the MD5 value that performLogin sent.
     */
    private class FormLoginCallback implements ResponseListener<LoginRespModel> {
        final LoginViewModel viewModel;
        final String username;
        final String password;

        FormLoginCallback(LoginViewModel viewModel, String username, String password) {
            this.viewModel = viewModel;
            this.username = username;
            this.password = password;
        }

        private void retryFormLogin(String username, String password) {
            viewModel.setLoading(true);
            loginWithCredentialsOf(viewModel, username, password);
        }

        @Override
        public void onSuccess(LoginRespModel loginRespModel) {
            // Empty social prefs steer a later fingerprint login to the stored credentials.
            saveSocialPrefsOf(viewModel, "", "", "", "", "");
            if (shouldSyncCredentials(viewModel)) {
                viewModel.userSessionManager.setNotificationEnabled(true);
            }
            // With no stored user, or after an account switch, the sent contact and hashed
            // password are saved while both form fields are non-empty; notifications are enabled
            // too.
            if (getUsernameOf(viewModel).isEmpty() || shouldSyncCredentials(viewModel)) {
                if (!viewModel.loginForm.contact.get().equals("")) {
                    if (!viewModel.loginForm.password.get().equals("")) {
                        viewModel.userSessionManager.setNotificationEnabled(true);
                        saveCredentialsOf(viewModel, username, password);
                    }
                }
            }
            handleLoginResponse(viewModel, loginRespModel, "", "", "", "");
            logAnalyticsEvent(viewModel, "FORM", "Successful");
        }

        @Override
        public void onError(int errorCode) {
            handleErrorCode(viewModel, errorCode, () -> retryFormLogin(username, password));
            logAnalyticsEvent(viewModel, "FORM", String.valueOf(errorCode));
        }
    }

    /**
     * The QR data is read at construction because onError clears it from the session before a
     * retry may run.
     */
    private class QrLoginCallback implements ResponseListener<Object> {
        final LoginViewModel viewModel;
        final QrCodeData qrCodeData;

        QrLoginCallback(LoginViewModel viewModel) {
            this.viewModel = viewModel;
            this.qrCodeData = viewModel.userSessionManager.getQrCodeData();
        }

        private void retryLogin() {
            viewModel.userSessionManager.saveQrCodeData(qrCodeData);
            viewModel.retryQrLogin();
        }

        @Override
        public void onSuccess(Object loginRespModel) {
            // Tells observers of getLoginStateLiveData that the device login succeeded.
            getLoginStateEvents(viewModel).setValue(new Event<>(true));
        }

        @Override
        public void onError(int errorCode) {
            // The retry put a copy of the QR data back into the session before retryQrLogin reads
            // it, so clearing it afterwards does not lose it.
            handleErrorCode(viewModel, errorCode, this::retryLogin);
            getLoginStateEvents(viewModel).setValue(new Event<>(false));
            viewModel.userSessionManager.saveQrCodeData(null);
        }
    }

    /**
     * Keeping the code stops processLoginResponse from offering the prompt until a later callback
     * resets it to 0.
     */
    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        this.errorCode = errorCode;
        // locked out after too many attempts
        if (errorCode == 7) {

            setErrorParams(R.string.to_many_attempts, false, false);
        }
    }

    /**
     * The stored preference becomes "true" and, when fingerprint login is active, the saved
     * credentials or social data are sent.
     */
    @Override
    public void onAuthenticationSucceeded() {
        this.errorCode = 0;
        attemptFingerprintLogin("true");
    }

    /**
     * Before any login response nothing happens, so the user stays on the login form.
     */
    @Override
    public void onPromptClosed() {
        if (responseReceived) {
            if (!genderAndBirthdateSelected) {
                Bundle intent = new Bundle();
                intent.putBoolean("GOTOLOGIN", true);

                navigate(BirthdayActivity.class, true, true, intent);
            } else {
                navigate(SelectProfileActivity.class, true, true, null);
            }
        }
    }

    /**
     * Resets the error code, then navigates like onPromptClosed once a login response has arrived.
     */
    @Override
    public void onPromptCancelled(String errString) {
        this.errorCode = 0;
        if (responseReceived) {
            if (!genderAndBirthdateSelected) {
                Bundle intent = new Bundle();
                intent.putBoolean("GOTOLOGIN", true);
                navigate(BirthdayActivity.class, true, true, intent);
            } else {
                navigate(SelectProfileActivity.class, true, true, null);
            }
        }
    }

    /**
     * Hands control back to the screen so the password form is used instead.
     */
    @Override
    public void onUsePassword() {
        postFailure();
    }

    /**
     * Public: navigates like the prompt callbacks, only after a login response has arrived.
     */
    public void proceedAfterLogin() {
        if (responseReceived) {
            if (!genderAndBirthdateSelected) {
                Bundle intent = new Bundle();
                intent.putBoolean("GOTOLOGIN", true);
                navigate(BirthdayActivity.class, true, true, intent);
            } else {
                navigate(SelectProfileActivity.class, true, true, null);
            }
        }
    }

    /**
     * A single failed match resets the error code and only shows a message; the prompt callbacks
     * decide what happens next.
     */
    @Override
    public void onAuthenticationFailed() {
        this.errorCode = 0;
        setErrorParams(R.string.fingerprint_not_recognised, false, false);
    }

    /**
     * Grouped as (!enabled && pref not "true") || skipFingerprint. After the post-login offer
     * skipFingerprint is true, so "false" is stored and the next screen opens; otherwise the
     * preference is cleared to "".
     */
    @Override
    public void onNegativeButtonClicked() {
        this.errorCode = 0;
        if (!isFingerprintEnabled() && !getFingerprintPref().equals("true") || skipFingerprint)
            attemptFingerprintLogin("false");
        else
            updateFingerprintPreference("");

        skipFingerprint = false;

    }

    /**
     * loginForm is built once from the stored username and password, in phone mode when
     * remember_me is 0, which also triggers country-code detection from the stored username.
     */
    @Override
    public void onStart() {
        String email = getUsername();

        if (loginForm == null) {
            loginForm = new RegistrationFormViewModel(email, getPassword(), userSessionManager.getPrefInt("remember_me") == 0);
            loginForm.isLoading.set(LauncherActivity.skipCount > 1);
        }
        if (userSessionManager.getPrefInt("remember_me") == 0) {
            detectCountryCode(email);
        }
        retryAction = this::onSubmitClicked;
        checkFingerprintState();
    }

    /**
     * Returns socialToken, the token of the current Facebook sign-in.
     */
    private static String getFacebookToken(LoginViewModel loginViewModel) {
        return loginViewModel.socialToken;
    }

    /**
     * Returns the raw-typed LiveData that QrLoginCallback posts to.
     */
    private static MutableLiveData getLoginStateEvents(LoginViewModel loginViewModel) {
        return loginViewModel.loginStateEvent;
    }

    /**
     * These static bridges let the inner callback classes reach the outer instance's private
     * methods through their viewModel field.
     */
    private static void handleErrorCode(LoginViewModel loginViewModel, int errorCode, RetryListener retryListener) {
        loginViewModel.handleSessionError(errorCode, retryListener);
    }

    private static void handleLoginResponse(LoginViewModel loginViewModel, LoginRespModel loginRespModel, String name, String birthday, String gender, String email) {
        loginViewModel.processLoginResponse(loginRespModel, name, birthday, gender, email);
    }

    private static void loginWithCredentialsOf(LoginViewModel loginViewModel, String email, String password) {
        loginViewModel.loginWithCredentials(email, password);
    }

    private static void loginFacebookSocialOf(LoginViewModel loginViewModel, String socialId, String token, String name, String birthday, String gender, String email) {
        loginViewModel.loginFacebookSocial(socialId, token, name, birthday, gender, email);
    }

    private static void loginGoogleSocialOf(LoginViewModel loginViewModel, String id, String token, String name, String email) {
        loginViewModel.loginGoogleSocial(id, token, name, email);
    }

    private static void saveSocialPrefsOf(LoginViewModel loginViewModel, String socialId, String facebookToken, String name, String facebookEmail, String social) {
        loginViewModel.saveSocialPrefs(socialId, facebookToken, name, facebookEmail, social);
    }

    /**
     * Public entry for a Facebook result: the id and token are copied before logOut, the form is
     * emptied and left phone mode, and loading stays on until the login finishes.
     */
    public void onFacebookLogin(LoginResult facebookAuthResult) {
        isFacebookLogin = true;
        socialId = facebookAuthResult.getAccessToken().n();
        socialToken = facebookAuthResult.getAccessToken().getToken();
        loginForm.contact.set("");
        LoginManager.getInstance().logOut();
        loginForm.password.set("");
        loginForm.isPhoneInput.set(Boolean.FALSE);
        setLoading(true);
        checkConnectivity(success -> onFacebookLoginResult(facebookAuthResult, success));
    }

    /**
     * A failed Google sign-in is only logged: loading and the form are left as they were.
     */
    public void onGoogleSignInResult(GoogleSignInResult googleSignInResult) {
        Logger.debug("handleGoogleResult: called.");
        if (googleSignInResult.isSuccess()) {
            GoogleSignInAccount googleSignInAccount = googleSignInResult.getSignInAccount();
            setLoading(true);
            loginForm.contact.set("");
            loginForm.password.set("");
            loginForm.isPhoneInput.set(Boolean.FALSE);
            loginGoogleSocial(googleSignInAccount.getId(), googleSignInAccount.getIdToken(), googleSignInAccount.getDisplayName(), googleSignInAccount.getEmail());
        }
    }

    private static void logAnalyticsEvent(LoginViewModel loginViewModel, String method, String result) {
        loginViewModel.logLoginEvent(method, result);
    }

    private static void saveCredentialsOf(LoginViewModel loginViewModel, String username, String password) {
        loginViewModel.saveCredentials(username, password);
    }

    private static boolean shouldSyncCredentials(LoginViewModel viewModel) {
        return viewModel.syncSavedCredentials();
    }

    private static String getUsernameOf(LoginViewModel viewModel) {
        return viewModel.getUsername();
    }

    /**
     * Used only for the form login: a blocked reply is marked with setPassword(true) and shown
     * with its own code, while a failure shows the code against loginForm; both then stop loading.
     */
    private class BlockedLoginCallback implements BlockedListener {
        final LoginViewModel viewModel;

        BlockedLoginCallback(LoginViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onBlocked(BlockedResponse response) {
            response.setPassword(true);
            viewModel.showDialogCode(response.getResponseCode(), response, null, 0);
            viewModel.setLoading(false);
        }

        @Override
        public void onBlockFailed(int errorCode) {
            viewModel.showDialogCode(errorCode, viewModel.loginForm, null, 0);
            viewModel.setLoading(false);
        }
    }

}
