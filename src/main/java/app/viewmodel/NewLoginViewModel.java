package app.viewmodel;

import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.biometric.FingerprintCallback;
import app.callback.ActionListener;
import app.callback.BlockedListener;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.logging.Logger;
import app.onboarding.PhoneRegistrationViewModel;
import app.onboarding.RegistrationFormViewModel;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.onesignal.OneSignal;
import com.onesignal.OSDeviceState;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.IsEmailPhoneExistsReqModel;
import com.norretra.ios.service.repository.model.req.LoginDeviceReqModel;
import com.norretra.ios.service.repository.model.req.LoginReqModel;
import com.norretra.ios.service.repository.model.req.LoginSocialReqModel;
import com.norretra.ios.service.repository.model.req.RegisterWithSocialReqModel;
import com.norretra.ios.service.repository.model.resp.BlockedResponse;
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
import com.norretra.ios.view.ui.activity.BirthdayActivity;
import com.norretra.ios.view.ui.activity.ContactSupportActivity;
import com.norretra.ios.view.ui.activity.GoogleOrFacebookActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;
import com.norretra.ios.view.ui.activity.SelectProfileActivity;
import com.norretra.ios.view.ui.activity.TermsConditionsActivity;

import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class NewLoginViewModel extends BaseViewModel implements FingerprintCallback {

    /**
     * Emits true or false once per QR device login result, from loginWithQrCode's callback.
     */
    private final MutableLiveData<Event<Boolean>> loginEvents = new MutableLiveData<>();
    /**
     * Emits the current text of the edited input each time a contact field changes or the password
     * field gains focus.
     */
    private final MutableLiveData<Event<String>> inputEvents = new MutableLiveData<>();
    /**
     * Created in onStart when absent; holds the sign-up fields, and its dialCode also carries the
     * formatted birth date sent in the registration request.
     */
    public PhoneRegistrationViewModel signUpForm;
    /**
     * Created in onStart from the stored username and password; the login handlers and
     * handleLoginResponse read its contact, password and isPhoneInput values.
     */
    public RegistrationFormViewModel loginForm;
    public ActionListener loginAction;
    /**
     * Gender id sent with a phone registration; registerWithPhone resets it to 3 whenever the
     * reset flag is passed.
     */
    public int genderId = 3;
    public final ObservableField<Boolean> isProgressVisible = new ObservableField<>(false);

    /**
     * True while a login started from the fingerprint prompt is running; handleLoginResponse then
     * skips the prompt and only refreshes the stored credentials.
     */
    private boolean isBiometricLogin = false;
    /**
     * Email carried through the Facebook flow: set from the profile in startFacebookLogin and
     * filled from the server response when the profile gave none.
     */
    private String resolvedEmail;
    /**
     * Sent as ISFB when the server asks for a password, so the next screen knows which provider
     * issued the id and token.
     */
    private boolean isFacebookLogin;
    /**
     * Fixed US locale handed to Methods.checkAndReturn, so the typed text is processed the same
     * way whatever the device locale is.
     */
    final NumberFormat numberFormat = NumberFormat.getInstance(new Locale("en", "US"));

    /** Read once by the layout: the Google sign-in rows need Google Play services. */
    public final boolean shouldShowHeader = gmsAvailable;
    /** Read once by the layout: the music app hides the MTV sign-up row and the top image. */
    public final boolean isHidden = launchFlag;
    public final ObservableInt countryCodePadding = new ObservableInt(350);
    public final ObservableInt emailIconPadding = new ObservableInt(20);
    /**
     * Output of Methods.checkAndReturn for the typed password in onLoginClick; isSessionValid
     * compares it with the stored password to decide whether to set the new_user flag.
     */
    private String hashedPassword;


    /**
     * Set by resetBirthDate to a date eighteen years before now.
     */
    public Calendar birthDate;

    /**
     * Mirror of userSessionManager.getFingerPrint, refreshed on password focus and cleared by
     * isSessionValid when the account changes.
     */
    private boolean isFingerprintAvailable = false;
    /**
     * Ensures refreshFingerprintState raises the prompt at most once for this view model.
     */
    private boolean fingerprintPromptShown = false;
    private final MutableLiveData<Event<Boolean>> fingerprintPromptEvents = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> passwordEvents = new MutableLiveData<>();

    /**
     * Facebook id and token of the current login; loginWithApi clears them and loginWithFacebook
     * sets them.
     */
    private String socialUserId = "", socialTokenValue = "";
    /**
     * Google id and token of the current login; handleLoginResponse prefers this pair whenever it
     * is non-empty.
     */
    private String pendingSocialId = "", pendingSocialToken = "";
    /**
     * Last biometric error code, 0 meaning none; any non-zero value stops handleLoginResponse from
     * offering the fingerprint prompt.
     */
    private int errorCode = 0;
    /**
     * Set once a verified non-biometric login finishes, so the prompt callbacks and
     * navigateToProfileIfNeeded know they must still open profile selection.
     */
    private boolean isProfileRequired = false;
    /**
     * Marks that the fingerprint prompt was raised straight after a login with no stored
     * fingerprint setting, which makes onNegativeButtonClicked store "false" and continue to
     * profiles.
     */
    boolean isFingerprintReset = false;


    public NewLoginViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * Stores the string "true" under new_user; isSessionValid calls it when the stored password
     * differs from the one just typed.
     */
    private void saveNewUserFlag() {
        userSessionManager.savePre(String.valueOf(true), "new_user");
    }

    /**
     * Asks the view to switch to password entry, triggered by onUsePassword from the fingerprint
     * prompt.
     */
    private void emitShowPasswordEvent() {
        passwordEvents.setValue(new Event<>(true));
    }

    private String getSocialEmail() {
        return userSessionManager.getPref("socialEmail");
    }

    private String getSocialId() {
        return userSessionManager.getPref("socialId");
    }

    /**
     * Asks the view to show the fingerprint prompt; the outcome returns through the
     * FingerprintCallback methods below.
     */
    private void emitShowFingerprintEvent() {
        fingerprintPromptEvents.setValue(new Event<>(true));
    }

    private String getSocialName() {
        return userSessionManager.getPref("socialName");
    }

    private String getSocialToken() {
        return userSessionManager.getPref("socialToken");
    }

    /**
     * Copies the full login response into the session, turning a null email into an empty string;
     * the linked Facebook values are written twice, with the same result both times.
     */
    private void saveLoginSession(LoginRespModel loginData) {
        userSessionManager.setIsLoggedIn(true);
        userSessionManager.setEmail(loginData.getEmailAddress() == null ? "" : loginData.getEmailAddress());
        userSessionManager.setTK(loginData.getTk());
        userSessionManager.setSID(loginData.getSid());
        userSessionManager.setIsVerified(loginData.isVerified());
        userSessionManager.setIsPaymentSelected(loginData.isPaymentSelected());
        userSessionManager.setIsSubscriptionSelected(loginData.isSubscriptionSelected());
        userSessionManager.setGoogleLinked(loginData.isLinkedToGoogle());
        userSessionManager.setFbLinked(loginData.isLinkedToFb());
        userSessionManager.setFbName(loginData.getFbName());
        userSessionManager.setGoogleName(loginData.getGoogleName());
        userSessionManager.setAccountID(loginData.getAccountId());
        userSessionManager.setFbLinked(loginData.isLinkedToFb());
        userSessionManager.setFbName(loginData.getFbName());
    }

    private String getSocialProvider() {
        return userSessionManager.getPref("social");
    }

    /**
     * Reads the cached flag, not the session, so its value depends on the last
     * refreshFingerprintState or isSessionValid call.
     */
    private boolean isFingerprintAvailable() {
        return isFingerprintAvailable;
    }

    private String getUsername() {
        return userSessionManager.getUsername();
    }

    /**
     * Common error path for network calls: stops the spinner, calls onAccountVerified, then hands
     * the code and the retry action to handleError, whose listener reruns the failed request.
     */
    private void retryAfterError(int code, boolean isBlocking, RetryListener listener) {
        setLoading(false);
        ApplicationContext.getInstance().onAccountVerified();
        handleError(code, isBlocking, true, listener);
    }

    /**
     * Registration variant of the error path: it does not call onAccountVerified, never blocks,
     * and logs a FORM sign-up event carrying the code.
     */
    private void handleFormError(int errorCode, RetryListener retryListener) {
        setLoading(false);
        handleError(errorCode, false, true, retryListener);
        logSignUpEvent("FORM", String.valueOf(errorCode));
    }

    /**
     * Runs after a phone or email registration; a null response does nothing and leaves the user
     * on the screen.
     */
    private void onRegistrationSuccess(LoginRespModel loginData) {
        if (loginData != null) {
            // Stores the session before navigating, so account confirmation opens with a
            // logged-in, profile-selected state.
            saveLoginState(loginData);
            Bundle args = new Bundle();
            // ISPHONE is read from the inherited bundle, the same key the existence check puts in
            // the bundle it passes to the birthday step; args passed to the next screen is a
            // separate bundle.
            userSessionManager.setRegisteredWithPhone(bundle.getBoolean("ISPHONE"));
            args.putBoolean("IS_LOGIN", false);
            logSignUpEvent("FORM", "Successful");
            navigate(AccountConfirmationActivity.class, false, false, args);
        }
    }
    /**
     * Shared end of every typed and social login. Example: a verified Google login with no stored
     * fingerprint setting and errorCode 0 saves "1"/"1" as credentials, sets isFingerprintReset,
     * shows the prompt and returns, leaving navigation to the prompt callbacks.
     */
    private void handleLoginResponse(LoginRespModel data, String name, String dob, String gender, String email) {
        Logger.debug("handleResponse");
        setLoading(false);

        // Google ids win over Facebook ids; typed logins clear both pairs, so userId stays empty
        // and the credentials branch below runs.
        String userId = pendingSocialId.isEmpty() ? socialUserId : pendingSocialId;
        String token = pendingSocialToken.isEmpty() ? socialTokenValue : pendingSocialToken;

        // When the server wants a password, the social identity and profile fields go to
        // GoogleOrFacebookActivity with the LOGIN flag and no session is stored here.
        if (data.isPasswordRequired()) {
            Logger.debug("handleResponse isPasswordRequired");

            Bundle bundle = new Bundle();
            bundle.putString("ID", userId);
            bundle.putString("TOKEN", token);
            bundle.putBoolean("RESET", false);
            bundle.putBoolean("ISFB", isFacebookLogin);
            bundle.putString("NAME", name);
            bundle.putString("Date", dob);
            bundle.putString("Gender", gender);
            bundle.putString("EMAIL", email);
            bundle.putString("INTENT_GoTo_SIGNUP_OR_LOGIN", "LOGIN");
            navigate(GoogleOrFacebookActivity.class, false, false, bundle);

            userSessionManager.setRememberMe(false);
            return;
        }

        // remember_me is stored as the inverse of isPhoneInput: false stores 1, true stores 0, and
        // onStart pre-fills the country code only when it reads 0.
        userSessionManager.setProfile(null);
        userSessionManager.setRememberMe(loginForm.isPhoneInput.get());
        userSessionManager.savePreInt(!loginForm.isPhoneInput.get() ? 1 : 0, "remember_me");

        saveLoginSession(data);
        // Session data is saved before onAccountVerified so anything it triggers sees the new
        // tokens.
        ApplicationContext.getInstance().onAccountVerified();

        setLoading(false);
        // Unverified accounts always go to confirmation, clearing the back stack, and skip
        // credential saving and the fingerprint prompt.
        if (!data.isVerified()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_LOGIN", true);
            navigate(AccountConfirmationActivity.class, true, true, bundle);
        } else {
            // Called for its side effects: it disables fingerprint and clears the setting when a
            // different account signed in.
            isSessionValid();
            if (isBiometricLogin) {
                // During a fingerprint login the credentials are rewritten only for typed
                // phone-style input with both fields filled, so a social re-login leaves the
                // stored placeholders alone.
                if (!loginForm.contact.get().equals("") && !loginForm.password.get().equals("") && loginForm.isPhoneInput.get()) {
                    saveCredentials(loginForm.getContact().toLowerCase(), loginForm.password.get());
                }
            } else {
                isProfileRequired = true;
                if (userId.equals("")) {
                    if (!loginForm.contact.get().equals("") && !loginForm.password.get().equals("")) {
                        saveCredentials(loginForm.getContact().toLowerCase(), loginForm.password.get());
                    }
                } else {
                    // Social logins store "1" as username and password, so startFingerprintLogin's
                    // non-blank check passes and it dispatches on the saved social provider
                    // instead.
                    saveCredentials("1", "1");
                    isSessionValid();
                }
                Logger.debug("handleResponse %s and errorcode %s ", getFingerprintSetting().equals(""), errorCode);
                // The prompt is offered only when no fingerprint choice is stored and no biometric
                // error is pending.
                if (getFingerprintSetting().equals("") && errorCode == 0) {
                    isFingerprintReset = true;
                    emitShowFingerprintEvent();
                    return;
                }
            }

            // Reached for fingerprint logins, and for normal logins when the prompt was not shown.
            navigate(SelectProfileActivity.class, true, true, null);
        }
    }

    /**
     * Refreshes the OneSignal push id, when one exists, before the login request reads the device
     * token from the session.
     */
    private void loginWithCredentials(String contact, String password) {
        OSDeviceState status = OneSignal.getDeviceState();

        String token = status != null ? status.getUserId() : null;
        if (token != null)
            userSessionManager.setDeviceToken(token);

        checkConnectivity(connected -> loginWithApi(contact, password, connected));
    }

    /**
     * Stores the social identity used by startFingerprintLogin; provider "fb" or "go" chooses the
     * login path there, and empty values make it fall back to typed credentials.
     */
    private void saveSocialCredentials(String userId, String token, String name, String email, String provider) {
        userSessionManager.savePre(provider, "social");
        userSessionManager.savePre(userId, "socialId");
        userSessionManager.savePre(token, "socialToken");
        userSessionManager.savePre(name, "socialName");
        userSessionManager.savePre(email, "socialEmail");
    }

    private String getFingerprintSetting() {
        return userSessionManager.getAllowFingerprint();
    }

    /**
     * These values are what fingerprint login later replays; social logins overwrite them with
     * empty strings or "1" placeholders.
     */
    private void saveCredentials(String contact, String password) {
        userSessionManager.setUsername(contact);
        userSessionManager.setPassword(password);
    }

    private void checkAccountExists() {
        checkConnectivity(this::checkEmailPhoneExists);
    }

    private void setFingerprintAllowed(String value) {
        userSessionManager.setAllowFingerprint(value);
    }

    /**
     * When fingerprint is enabled in the session and the stored setting is "true", the first call
     * shows the prompt; later calls only refresh isFingerprintAvailable.
     */
    private void refreshFingerprintState() {
        if (userSessionManager.getFingerPrint()) {
            isFingerprintAvailable = true;
            if (!fingerprintPromptShown && getFingerprintSetting().equals("true")) {
                fingerprintPromptShown = true;
                emitShowFingerprintEvent();
            }
        } else {
            isFingerprintAvailable = false;
        }
    }

    // Returns true when the entered account differs from the stored one; also resets fingerprint state.
    private boolean isSessionValid() {
        // Both the stored username and the typed contact must be non-empty; otherwise fingerprint
        // is marked unavailable and the method returns false.
        if (!getUsername().equals("") && !loginForm.getContact().equalsIgnoreCase("")) {
            // Same account but a different password from the stored one marks the user as new
            // without touching the fingerprint setting.
            if (getUsername().equals(loginForm.getContact().toLowerCase()) && !getPassword().equals(hashedPassword)) {
                saveNewUserFlag();
            }
            if (!getUsername().equals(loginForm.getContact().toLowerCase())) {
                isFingerprintAvailable = false;
                setFingerprintAllowed("");
                if (!getPassword().equals(hashedPassword)) {
                    saveNewUserFlag();
                }
                return true;
            }
            return false;
        }
        isFingerprintAvailable = false;
        return false;
    }

    private void showErrorMessage(int error) {
        setErrorParams(error, false, false);
    }

    private void showLoginError(int error) {
        setErrorParams(error, false, false);
    }

    /**
     * Gets the Graph profile JSON; missing birthday, gender, name or email keys become empty
     * strings before the Facebook login starts.
     */
    private void onFacebookProfile(JSONObject profile, GraphResponse response) {
        try {
            setLoading(true);
            if (profile != null) {
                String dob = profile.has("birthday") ? profile.get("birthday").toString() : "",
                        email = "", gender = "", name = "";
                if (profile.has("gender"))
                    gender = profile.get("gender").toString();

                if (profile.has("name"))
                    name = profile.get("name").toString();
                if (profile.has("email"))
                    email = profile.get("email").toString();

                // Uses the id and token captured in onFacebookLogin, not values from the profile.
                startFacebookLogin(socialUserId, socialTokenValue, name, dob, gender, email);
            } else {
                // A null profile just stops the spinner, so the user stays on the screen with no
                // error shown.
                setLoading(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            setLoading(false);
        }
    }

    /**
     * Runs after the connectivity check; offline, it opens offline mode and clears the back stack
     * instead of fetching the profile.
     */
    private void onFacebookAccessToken(LoginResult result, boolean connected) {
        if (connected) {
            isBiometricLogin = false;
            // The callback hands the returned profile JSON to onFacebookProfile.
            GraphRequest req = GraphRequest.newMeRequest(result.getAccessToken(), (response, graphResponse) -> onFacebookProfile(response, graphResponse));

            Bundle params = new Bundle();
            // Only these fields are requested, and onFacebookProfile reads these keys by name.
            params.putString("fields", "id, name, birthday, gender, email");
            req.setParameters(params);
            req.j();
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }
    /**
     * Sends the typed-credential login. The password reaching here is already hashed by
     * onLoginClick or startFingerprintLogin, and is saved in that hashed form on success.
     */
    private void loginWithApi(String contact, String password, boolean connected) {
        if (connected) {
            ResponseListener<LoginRespModel> loginCallback = new ResponseListener<LoginRespModel>() {
                @Override
                public void onError(int errorCode) {
                    // A retry restarts through loginWithCredentials, so the push id and
                    // connectivity are checked again.
                    retryAfterError(errorCode, false, () -> retryLogin(contact, password));
                    logLoginEvent("FORM", String.valueOf(errorCode));
                }

                private void retryLogin(String contact, String password) {
                    setLoading(true);
                    loginWithCredentials(contact, password);
                }

                @Override
                public void onSuccess(LoginRespModel data) {
                    // Blanks the saved social identity so a later fingerprint login replays these
                    // typed credentials rather than an old social account.
                    saveSocialCredentials("", "", "", "", "");

                    // isSessionValid is called twice here; each call can reset fingerprint state
                    // and set new_user again, so the calls are not free of side effects.
                    if (isSessionValid())
                        userSessionManager.setNotificationEnabled(true);

                    // Credentials are saved only on a first login on this device or when the
                    // account changed, and only when both form fields hold text.
                    if (getUsername().isEmpty() || isSessionValid()) {
                        if (!loginForm.contact.get().equals("") && !loginForm.password.get().equals("")) {
                            userSessionManager.setNotificationEnabled(true);
                            saveCredentials(contact, password);
                        }
                    }

                    // The isEmail flag is set by onLoginPhoneChanged when the contact is numeric,
                    // and that value is what is saved as registered-with-phone.
                    userSessionManager.setRegisteredWithPhone(Boolean.TRUE.equals(loginForm.isEmail.get()));
                    handleLoginResponse(data, "", "", "", "");
                    logLoginEvent("FORM", "Successful");
                }
            };
            // Clears all social ids before the request so handleLoginResponse sees an empty userId
            // and takes the credentials path.
            socialUserId = "";
            socialTokenValue = "";
            pendingSocialId = "";
            pendingSocialToken = "";

            BlockedListener blockedCallback = new BlockedListener() {
                @Override
                public void onBlocked(BlockedResponse data) {
                    // A blocked account's response is marked before being shown through
                    // showDialogCode.
                    data.setPassword(true);
                    showDialogCode(data.getResponseCode(), data, null, 0);
                    setLoading(false);
                }

                @Override
                public void onBlockFailed(int errorCode) {
                    showDialogCode(errorCode, loginForm, null, 0);
                    setLoading(false);
                }
            };

            disposables.add(repository.login(new LoginReqModel(
                            password,
                            userSessionManager.getDeviceToken(),
                            Helper.getDeviceName(),
                            Helper.getDeviceType(),
                            contact,
                            userSessionManager.getCurrentLanguage(),
                            userSessionManager.getIsEarthLink(),
                            userSessionManager.getIsScopeSky(),
                            userSessionManager.getIsHalaSat()
                    ),
                    loginCallback, blockedCallback));

        } else {
            setLoading(false);
            // Offline, typed login opens offline mode and finishes this screen.
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }
    /**
     * Builds the phone or email registration from the inherited bundle filled by the existence
     * check and the birthday step. Example: isEmailOrPhone true sets the birth date to eighteen
     * years ago and genderId to 3 first.
     */
    private void registerWithPhone(boolean isEmailOrPhone, boolean connected) {
        if (connected) {
            if (isEmailOrPhone) {
                // Must run before the request model is built, because the model reads
                // signUpForm.dialCode, which resetBirthDate overwrites.
                resetBirthDate();
                genderId = 3;
            }
            registerUser(new RegisterReqModel(
                    bundle.getString("NAME"),
                    "",
                    bundle.getString("PASSWORD"),
                    genderId,
                    signUpForm.dialCode,
                    bundle.getString("PHONE"),
                    1L,
                    1L,
                    userSessionManager.getDeviceToken(),
                    Helper.getDeviceName(),
                    Helper.getDeviceType(),
                    signUpForm.firstName.get(),
                    userSessionManager.getIsEarthLink(),
                    userSessionManager.getIsScopeSky(),
                    userSessionManager.getIsHalaSat()
            ));

        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    /**
     * Checks the sign-up contact on the server and, on success, passes name, contact, hashed
     * password and contact type to the birthday step.
     */
    private void checkEmailPhoneExists(boolean connected) {
        if (connected) {
            // Spaces are removed and the text goes through Methods.checkAndReturn before hashing,
            // so the same input always gives the same hash.
            String plainPassword = Methods.checkAndReturn(
                    numberFormat,
                    signUpForm.password.get().replace(" ", "")
            );

            String hashed;
            try {
                hashed = Helper.stringToMD5(plainPassword);
            } catch (Exception e) {
                Logger.error(e);
                // When hashing throws, the unhashed text is sent as the password instead of the
                // flow being stopped.
                hashed = plainPassword;
            }
            final String password = hashed;

            String name = signUpForm.displayName.get().trim();
            // Phone contacts use the form's formatted number and email contacts the raw text; both
            // are lowercased and stripped of spaces, which also becomes the PHONE value.
            String contact = (signUpForm.isPhoneContact.get()
                    ? signUpForm.formatContact()
                    : signUpForm.contact.get())
                    .toLowerCase()
                    .replace(" ", "");

            setLoading(true);

            ResponseListener<Object> callback = new ResponseListener<Object>() {
                @Override
                public void onSuccess(Object data) {
                    setLoading(false);

                    Bundle bundle = new Bundle();
                    bundle.putString("NAME", name);
                    bundle.putString("PHONE", contact);
                    bundle.putString("PASSWORD", password);
                    bundle.putBoolean("ISPHONE", Boolean.TRUE.equals(signUpForm.isPhoneContact.get()));

                    navigate(BirthdayActivity.class, false, false, bundle);
                }

                @Override
                public void onError(int errorCode) {
                    setLoading(false);
                    // Marks the contact field as wrong before the shared error handling, so the
                    // field shows the error even if the user dismisses the dialog.
                    signUpForm.contactError.set(true);
                    retryAfterError(errorCode, false, () -> retryPhoneCheck());
                }

                private void retryPhoneCheck() {
                    checkAccountExists();
                }
            };

            disposables.add(repository.isEmailPhoneExists(
                    new IsEmailPhoneExistsReqModel(
                            userSessionManager.getCurrentLanguage(),
                            contact
                    ),
                    callback
            ));

        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    /**
     * Sends the Facebook login; the argument order differs from startFacebookLogin, name comes
     * before token here.
     */
    private void loginWithFacebook(String userId, String name, String dob, String gender, String token, String email, boolean connected) {
        if (connected) {
            ResponseListener<LoginRespModel> callback = new ResponseListener<LoginRespModel>() {
                @Override
                public void onSuccess(LoginRespModel data) {
                    // Clears typed credentials so fingerprint login uses the social preferences
                    // saved just below.
                    saveCredentials("", "");

                    // Only fills resolvedEmail from the server when the profile gave none.
                    if (resolvedEmail.equals("") && data.getEmailAddress() != null) {
                        resolvedEmail = data.getEmailAddress();
                    }

                    saveSocialCredentials(userId, token, name, resolvedEmail, "fb");
                    handleLoginResponse(data, name, dob, gender, resolvedEmail);
                    logLoginEvent("FACEBOOK", "Successful");
                }

                @Override
                public void onError(int errorCode) {
                    retryAfterError(errorCode, false, () -> retryFacebookLogin(userId, token, name, dob, gender, email));
                    logLoginEvent("FACEBOOK", String.valueOf(errorCode));
                }

                private void retryFacebookLogin(String userId, String token, String name, String dob, String gender, String email) {
                    startFacebookLogin(userId, token, name, dob, gender, email);
                }
            };
            // Clears the Google pair and records the Facebook one, so handleLoginResponse uses
            // these ids even after an earlier Google attempt.
            pendingSocialId = "";
            pendingSocialToken = "";
            socialUserId = userId;
            socialTokenValue = token;

            disposables.add(repository.loginfb(new LoginSocialReqModel(
                    token,
                    userId,
                    userSessionManager.getDeviceToken(),
                    Helper.getDeviceName(),
                    Helper.getDeviceType(),
                    userSessionManager.getCurrentLanguage(),
                    userSessionManager.getIsEarthLink(),
                    userSessionManager.getIsScopeSky(),
                    userSessionManager.getIsHalaSat()
            ), callback));

        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }
    /**
     * Registers a Google account without a connectivity check; on success it hands id, token, name
     * and email with empty date and gender to GoogleOrFacebookActivity under the SIGNUP flag.
     */
    public void registerWithGoogle(String id, String token, String name, String email) {
        ResponseListener<Object> callback = new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object data) {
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

                logSignUpEvent("GOOGLE", "Successful");
            }

            @Override
            public void onError(int errorCode) {
                // Registration errors are passed with isBlocking set to true, unlike login errors.
                retryAfterError(errorCode, true, () -> retryRegisterWithGoogle(id, token, name, email));
                logSignUpEvent("GOOGLE", String.valueOf(errorCode));
            }

            private void retryRegisterWithGoogle(String id, String token, String name, String email) {
                registerWithGoogle(id, token, name, email);
            }
        };

        disposables.add(repository.registerWithGoogle(new RegisterWithSocialReqModel(
                id,
                token,
                userSessionManager.getDeviceToken(),
                Helper.getDeviceName(),
                Helper.getDeviceType(),
                userSessionManager.getIsEarthLink()
        ), callback));
    }
    /**
     * Sends the Google login when online; otherwise it opens offline mode without finishing this
     * screen.
     */
    private void loginWithGoogle(String id, String token, String name, String email, boolean connected) {
        if (connected) {
            ResponseListener<LoginRespModel> callback = new ResponseListener<LoginRespModel>() {
                @Override
                public void onSuccess(LoginRespModel data) {
                    // Clears typed credentials and saves the Google identity under provider "go"
                    // before handling the response.
                    saveCredentials("", "");
                    saveSocialCredentials(id, token, name, email, "go");
                    handleLoginResponse(data, name, "", "", email);
                    logLoginEvent("GOOGLE", "Successful");
                }

                @Override
                public void onError(int errorCode) {
                    retryAfterError(errorCode, false, () -> retryGoogleLogin(id, token, name, email));
                    logLoginEvent("GOOGLE", String.valueOf(errorCode));
                }

                private void retryGoogleLogin(String id, String token, String name, String email) {
                    startGoogleLogin(id, token, name, email);
                }
            };

            // Recording the Google ids in the pending pair makes them win in handleLoginResponse,
            // and clearing isFacebookLogin sends ISFB false if a password is needed.
            isFacebookLogin = false;
            pendingSocialId = id;
            pendingSocialToken = token;

            disposables.add(repository.logingoogle(new LoginSocialReqModel(
                    token,
                    id,
                    userSessionManager.getDeviceToken(),
                    Helper.getDeviceName(),
                    Helper.getDeviceType(),
                    userSessionManager.getCurrentLanguage(),
                    userSessionManager.getIsEarthLink(),
                    userSessionManager.getIsScopeSky(),
                    userSessionManager.getIsHalaSat()
            ), callback));

        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
        }
    }
    /**
     * Logs another device in from the QR data saved in the session; the outcome is only signalled
     * through loginEvents, and no session is saved here.
     */
    private void loginWithQrCode(boolean connected) {
        if (connected) {
            // Read at call time, so a retry must put the data back before calling startQrLogin
            // again.
            QrCodeData qrData = userSessionManager.getQrCodeData();
            ResponseListener<Object> callback = new ResponseListener<Object>() {
                @Override
                public void onSuccess(Object data) {
                    loginEvents.setValue(new Event<>(true));
                }

                @Override
                public void onError(int errorCode) {
                    loginEvents.setValue(new Event<>(false));
                    // Saved QR data is cleared on failure, and retryQrLogin restores the captured
                    // copy before trying again.
                    userSessionManager.saveQrCodeData(null);
                    retryAfterError(errorCode, true, () -> retryQrLogin());
                }

                private void retryQrLogin() {
                    userSessionManager.saveQrCodeData(qrData);
                    startQrLogin();
                }
            };

            disposables.add(repository.loginDevice(new LoginDeviceReqModel(
                    qrData.getSessionCode(),
                    userSessionManager.getDeviceToken(),
                    Helper.getDeviceName(),
                    Helper.getDeviceType(),
                    qrData.getDeviceToken(),
                    userSessionManager.getCurrentLanguage(),
                    0
            ), callback));

        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }
    /**
     * Entry point for Facebook logins from the profile, a retry or a fingerprint login; it
     * refreshes the push id and seeds resolvedEmail before the connectivity check.
     */
    private void startFacebookLogin(String id, String token, String name, String dob, String gender, String email) {
        OSDeviceState notif = OneSignal.getDeviceState();
        String pushToken = notif != null ? notif.getUserId() : null;
        if (pushToken != null)
            userSessionManager.setDeviceToken(pushToken);

        resolvedEmail = email;
        checkConnectivity(connected -> loginWithFacebook(id, name, dob, gender, token, email, connected));
    }

    /**
     * Clears isBiometricLogin here; a fingerprint-triggered call sets it back to true right after
     * this method returns.
     */
    private void startGoogleLogin(String id, String token, String name, String email) {
        isBiometricLogin = false;

        OSDeviceState notif = OneSignal.getDeviceState();
        String deviceToken = notif != null ? notif.getUserId() : null;
        if (deviceToken != null)
            userSessionManager.setDeviceToken(deviceToken);

        checkConnectivity(connected -> loginWithGoogle(id, token, name, email, connected));
    }

    // Logs in again with the stored credentials or social account after the fingerprint prompt.
    private void startFingerprintLogin(String value) {
        // Replays the stored login only when fingerprint is available and already allowed;
        // otherwise it records the choice and goes to profiles. Example: a prompt raised after a
        // first login, with an empty setting, takes the else branch and stores the value.
        if (isFingerprintAvailable() && getFingerprintSetting().equals("true")) {
            setLoading(true);
            setFingerprintAllowed(value);
            userSessionManager.setFingerPrint(true);
            String username = getUsername();
            String password = getPassword();
            try {
                // The stored password is hashed again before sending; if the algorithm is missing,
                // the stored value is sent unchanged.
                password = Helper.stringToMD5(password);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            if (!username.equals(" ") && !password.equals(" ")) {
                // An active VPN, when the KEY_ENABLE_VPN preference equals 1 and is passed to
                // Helper, closes the screen instead of logging in.
                if (Helper.isAnyVpnConnected(userSessionManager.getPrefInt("KEY_ENABLE_VPN") == 1)) {
                    finish();
                } else {
                    isBiometricLogin = true;
                    // Provider "fb" or "go" saved by a social login picks that path; anything
                    // else, including the empty value a typed login saves, uses the stored
                    // credentials.
                    if (getSocialProvider().equals("fb")) {
                        startFacebookLogin(getSocialId(), getSocialToken(), getSocialName(), "", "", getSocialEmail());
                    } else if (userSessionManager.getPref("social").equals("go")) {
                        startGoogleLogin(getSocialId(), getSocialToken(), getSocialName(), getSocialEmail());
                    } else {
                        loginWithCredentials(username, password);
                    }
                }
            }
        } else {
            // Stores the user's choice, "true" from a success or "false" from the negative button,
            // and still enables fingerprint in the session before opening profile selection.
            setFingerprintAllowed(value);
            userSessionManager.setFingerPrint(true);
            navigate(SelectProfileActivity.class, true, true, null);
        }
    }

    /**
     * Sends a login analytics event; the account id is omitted when it is 0, and the user login is
     * the stored email, or the saved phone when no email is stored.
     */
    private void logLoginEvent(String method, String result) {
        Bundle args = new Bundle();
        args.putString("method", method);

        if (userSessionManager.getAccountID() != 0) {
            args.putString("user_id", String.valueOf(userSessionManager.getAccountID()));
        }

        if (userSessionManager.getEMAIL() != null) {
            args.putString("user_login", String.valueOf(userSessionManager.getEMAIL()));
        } else if (userSessionManager.getPref("phone") != null) {
            args.putString("user_login", String.valueOf(userSessionManager.getPref("phone")));
        }

        args.putString("isBiometricLogin", String.valueOf(isBiometricLogin));
        args.putString("result", result);

        postFirebaseEvent(args, "login");
    }
    /**
     * Same payload as logLoginEvent minus the biometric flag, sent under the sign_up event name.
     */
    private void logSignUpEvent(String method, String result) {
        Bundle args = new Bundle();
        args.putString("method", method);

        if (userSessionManager.getAccountID() != 0) {
            args.putString("user_id", String.valueOf(userSessionManager.getAccountID()));
        }

        if (userSessionManager.getEMAIL() != null) {
            args.putString("user_login", String.valueOf(userSessionManager.getEMAIL()));
        } else if (userSessionManager.getPref("phone") != null) {
            args.putString("user_login", String.valueOf(userSessionManager.getPref("phone")));
        }

        args.putString("result", result);

        postFirebaseEvent(args, "sign_up");
    }
    /**
     * Saves the same formatted or raw contact that the existence check used, lowercased, under
     * EMAILORNUMBER.
     */
    private void saveEmailOrNumberPref() {
        userSessionManager.savePre(
                (signUpForm.isPhoneContact.get() ? signUpForm.formatContact() : signUpForm.contact.get()).toLowerCase(),
                "EMAILORNUMBER"
        );
    }

    /**
     * Returns libphonenumber's region for a calling code, or "ZZ" when the code is not assigned.
     */
    private String getRegionCode(int countryCode) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        return util.getRegionCodeForCountryCode(countryCode);
    }

    // Splits a stored numeric username into region and local number, trying country codes of up to 3 digits.
    private void detectCountryCode(String username) {
        String number;
        // A numeric username gets a leading "+"; anything else gives an empty number and nothing
        // is changed.
        if (!username.isEmpty() && Methods.isNumeric(username) && !("" + username.charAt(0)).equals("+")) {
            number = "+" + username;
        } else {
            number = "";
        }
        // Tries prefixes of four, three and two characters including the "+". Example:
        // "15551234567" rejects "+155" and "+15", matches "+1", sets contact to "5551234567" and
        // the region to the one libphonenumber gives for 1.
        if (!Objects.equals(number, "") && ("" + number.charAt(0)).equals("+")) {
            int length = 4;
            while (length > 0) {
                try {
                    String regionCode = getRegionCode(Integer.parseInt(number.substring(0, length)));
                    if (!regionCode.equals("ZZ")) {
                        // After the decrement, length counts the code's digits only, which is how
                        // many characters to strip from the unprefixed username.
                        length--;
                        loginForm.contact.set(username.substring(length));
                        loginForm.displayName.set(regionCode);
                        return;
                    }
                    length--;
                } catch (Exception e) {
                    Logger.error(e);
                    return;
                }
            }
        }
    }

    public String getPassword() {
        return userSessionManager.getPassowrd();
    }

    /**
     * Stores the value in signUpForm.dialCode; onStart passes the Date string from the inherited
     * bundle here, and registerWithPhone sends dialCode with the request.
     */
    public void setBirthDate(String value) {
        signUpForm.dialCode = value;
    }

    public LiveData<Event<Boolean>> getLoginEvents() {
        return loginEvents;
    }

    public MutableLiveData<Event<Boolean>> getPasswordEvents() {
        return passwordEvents;
    }

    public MutableLiveData<Event<Boolean>> getFingerprintPromptEvents() {
        return fingerprintPromptEvents;
    }

    /**
     * Registers a Facebook account without a connectivity check, then sends the id, token and
     * profile values to GoogleOrFacebookActivity under SIGNUP; the lastName argument is stored
     * under the Date key.
     */
    public void registerWithFacebook(String id, String token, String firstName, String lastName, String gender, String email) {
        ResponseListener<RegisterWithSocialRespModel> callback = new ResponseListener<RegisterWithSocialRespModel>() {
            @Override
            public void onSuccess(RegisterWithSocialRespModel data) {
                // A non-empty email argument always wins; the server's email is used only when the
                // argument is empty and the response carries one.
                if (email.equals("")) {
                    if (data.getEmailAddress() != null && !data.getEmailAddress().equals("")) {
                        resolvedEmail = data.getEmailAddress();
                    }
                } else {
                    resolvedEmail = email;
                }

                setLoading(false);

                Bundle bundle = new Bundle();
                bundle.putString("ID", id);
                bundle.putString("TOKEN", token);
                bundle.putString("NAME", firstName);
                bundle.putString("Date", lastName);
                bundle.putString("Gender", gender);
                bundle.putString("EMAIL", resolvedEmail);
                bundle.putBoolean("RESET", false);
                bundle.putBoolean("ISFB", true);
                bundle.putString("INTENT_GoTo_SIGNUP_OR_LOGIN", "SIGNUP");

                navigate(GoogleOrFacebookActivity.class, false, false, bundle);

                userSessionManager.setRememberMe(false);
                userSessionManager.setUserIsSignedUpBySocialMedia(true);
                logSignUpEvent("FACEBOOK", "Successful");
            }

            @Override
            public void onError(int errorCode) {
                logSignUpEvent("FACEBOOK", String.valueOf(errorCode));
                // The failure is logged before the retry is offered, unlike the login callbacks,
                // which log after it.
                retryAfterError(errorCode, true, () -> retryRegisterWithFacebook(id, token, firstName, lastName, gender, email));
            }

            private void retryRegisterWithFacebook(String id, String token, String firstName, String lastName, String gender, String email) {
                registerWithFacebook(id, token, firstName, lastName, gender, email);
            }
        };

        disposables.add(repository.registerWithFb(new RegisterWithSocialReqModel(
                id,
                token,
                userSessionManager.getDeviceToken(),
                Helper.getDeviceName(),
                Helper.getDeviceType(),
                userSessionManager.getIsEarthLink()
        ), callback));
    }



    public void startQrLogin() {
        checkConnectivity(connected -> loginWithQrCode(connected));
    }

    /**
     * Lighter session save used after registration: unlike saveLoginSession it stores no email or
     * linked-account data, and it marks the profile as selected.
     */
    public void saveLoginState(LoginRespModel data) {
        userSessionManager.setIsLoggedIn(true);
        userSessionManager.setTK(data.getTk());
        userSessionManager.setSID(data.getSid());
        userSessionManager.setIsVerified(data.isVerified());
        userSessionManager.setIsPaymentSelected(data.isPaymentSelected());
        userSessionManager.setIsSubscriptionSelected(data.isSubscriptionSelected());
        userSessionManager.setIsProfileSelected(true);
        userSessionManager.setAccountID(data.getAccountId());
    }

    /**
     * Captures the Facebook token before logging out of LoginManager, then clears the typed fields
     * so handleLoginResponse treats this as a non-phone login.
     */
    public void onFacebookLogin(LoginResult result) {
        isFacebookLogin = true;
        socialUserId = result.getAccessToken().n();
        socialTokenValue = result.getAccessToken().getToken();
        loginForm.contact.set("");
        LoginManager.getInstance().logOut();
        loginForm.password.set("");
        loginForm.isPhoneInput.set(false);
        setLoading(true);
        checkConnectivity(connected -> onFacebookAccessToken(result, connected));
    }

    /**
     * Failed Google results are ignored, leaving the loading state untouched.
     */
    public void onGoogleResult(GoogleSignInResult result) {
        Logger.debug("handleGoogleResult: called.");

        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();

            setLoading(true);
            loginForm.contact.set("");
            loginForm.password.set("");
            loginForm.isPhoneInput.set(false);

            startGoogleLogin(
                    account.getId(),
                    account.getIdToken(),
                    account.getDisplayName(),
                    account.getEmail()
            );
        }
    }

    /**
     * The flag decides in registerWithPhone whether birth date and gender are reset to their
     * defaults before registering.
     */
    public void onRegisterClick(boolean isResetFlag) {
        if (Helper.isAnyVpnConnected(userSessionManager.getPrefInt("KEY_ENABLE_VPN") == 1)) {
            finish();
        } else {
            checkConnectivity(connected -> registerWithPhone(isResetFlag, connected));
        }
    }

    @Override
    public void onAuthenticationError(int code, CharSequence errString) {
        // Any error code is kept, which blocks the post-login prompt; code 7 also shows the
        // too-many-attempts message.
        errorCode = code;
        if (code == 7)
            setErrorParams(R.string.to_many_attempts, false, false);
    }

    @Override
    public void onAuthenticationSucceeded() {
        errorCode = 0;
        // Passes "true" so the user's choice to allow fingerprint is stored, or the stored login
        // is replayed when it was already allowed.
        startFingerprintLogin("true");
    }

    @Override
    public void onPromptClosed() {
        // The prompt closing only navigates when a login finished and left profile selection
        // pending.
        if (isProfileRequired)
            navigate(SelectProfileActivity.class, true, true, null);
    }
    
    @Override
    public void onPromptCancelled(String string) {
        errorCode = 0;
        if (isProfileRequired)
            navigate(SelectProfileActivity.class, true, true, null);
    }

    /**
     * Clears previous errors, and only after validation passes normalises the form and starts the
     * typed login with the hashed password.
     */
    public void onLoginClick() {
        loginForm.showPasswordError.set(false);
        loginForm.hasContactError.set(false);
        postTrue();
        isBiometricLogin = false;

        if (Helper.isAnyVpnConnected(userSessionManager.getPrefInt("KEY_ENABLE_VPN") == 1)) {
            finish();
        } else {
            if (loginForm.validateAndSubmit(code -> showLoginError(code))) {
                // The cleaned values are written back into the form, so credentials saved later
                // match what was sent.
                loginForm.contact.set(loginForm.contact.get().replace(" ", "").toLowerCase());
                loginForm.password.set(loginForm.password.get().replace(" ", ""));
                // Despite the field name, this holds the unhashed processed text; only the local
                // password below is hashed.
                hashedPassword = Methods.checkAndReturn(numberFormat, loginForm.password.get());

                String password;
                try {
                    password = Helper.stringToMD5(hashedPassword);
                } catch (Exception e) {
                    Logger.error(e);
                    // When hashing throws, the processed text is sent in place of a hash.
                    password = hashedPassword;
                }

                setLoading(true);
                loginWithCredentials(loginForm.getContact(), password);
            }
        }
    }
    @Override
    public void onUsePassword() {
        emitShowPasswordEvent();
    }

    @Override
    public void onAuthenticationFailed() {
        // A failed match resets errorCode so it cannot block the post-login prompt, and tells the
        // user the fingerprint was not recognised.
        errorCode = 0;
        setErrorParams(R.string.fingerprint_not_recognised, false, false);
    }

    public void openContactSupport() {
        navigate(ContactSupportActivity.class, false, true, null);
    }

    /**
     * Focusing the password field is where the automatic fingerprint prompt can first appear.
     */
    public void onPasswordFocus() {
        refreshFingerprintState();
        isProgressVisible.set(true);
        inputEvents.setValue(new Event<>(loginForm.contact.get()));
    }

    public void hideProgress() {
        isProgressVisible.set(false);
    }

    @Override
    public void onNegativeButtonClicked() {
        errorCode = 0;
        // The && binds before ||, so a reset prompt always stores "false" and continues to
        // profiles; otherwise the stored choice is cleared unless fingerprint is already on and
        // allowed.
        if (!isFingerprintAvailable() && !getFingerprintSetting().equals("true") || isFingerprintReset) {
            startFingerprintLogin("false");
        } else {
            setFingerprintAllowed("");
        }
        // Reset is cleared in both branches, so a later press of the negative button falls back to
        // the availability test.
        isFingerprintReset = false;
    }

    public void togglePasswordVisibility() {
        // Flips the flag; a null value counts as not false and becomes false.
        signUpForm.isPhoneMode.set(Boolean.FALSE.equals(signUpForm.isPhoneMode.get()));
    }

    @Override
    public void onStart() {
        // signUpForm must exist before setBirthDate below, which writes its dialCode.
        if (signUpForm == null) {
            signUpForm = new PhoneRegistrationViewModel("", "");
        }
        // Signs out of Firebase each time the screen starts.
        FirebaseAuth.getInstance().signOut();
        setBirthDate(bundle.getString("Date"));
        String username = getUsername();
        if (loginForm == null) {
            // The third argument is true when remember_me reads 0, the value handleLoginResponse
            // stores after a phone-style login.
            loginForm = new RegistrationFormViewModel(username, getPassword(), userSessionManager.getPrefInt("remember_me") == 0);
        }
        if (userSessionManager.getPrefInt("remember_me") == 0)
            detectCountryCode(username);
        loginAction = this::onLoginClick;

        // More than one launch makes both forms show their ready or loading state.
        Boolean launcherReady = LauncherActivity.launchCount > 1L;
        signUpForm.isLauncherReady.set(launcherReady ? true : false);
        loginForm.isLoading.set(launcherReady ? true : false);
    }

    /**
     * Marks the sign-up contact as a phone number and tries to derive its region from the calling
     * code. Example: "+15551234567" rejects "+155" and "+15" and sets the region from "+1";
     * "001555…" tries "00155", then "0015", then "001".
     */
    public void onSignUpInputChanged(CharSequence text, int start, int before, int count) {
        signUpForm.contactError.set(Boolean.FALSE);
        String input = Methods.checkAndReturn(numberFormat, text.toString());

        // Phone detection needs more than one character made of digits with an optional leading
        // "+"; spaces are ignored.
        if ((input.replace(" ", "").matches("[0-9]+") || input.replace(" ", "").matches("[+][0-9]+")) && input.length() > 1) {
            signUpForm.isPhoneContact.set(true);
            if (("" + input.charAt(0)).equals("+") || ("" + input).startsWith("00")) {
                try {
                    PhoneNumberUtil u = PhoneNumberUtil.getInstance();
                    String code = "";
                    input = input.replace(" ", "");
                    // Inputs too short to slice, under five characters with "00" or under four
                    // with "+", are parsed whole instead.
                    if ((input.length() >= 5 || !("" + input).startsWith("00")) &&
                            (input.length() >= 4 || !("" + input).startsWith("+"))) {
                        if (("" + input).startsWith("00")) {
                            // For "00" input, the five-character slice is tried first; its region
                            // is kept unless the four-character slice below also matches and
                            // overwrites it.
                            code = input.substring(0, 5);
                            String regionCode = u.getRegionCodeForCountryCode(Integer.parseInt(code));
                            if (!regionCode.equals("ZZ"))
                                signUpForm.phoneNumber.set(regionCode);
                        }
                        code = input.substring(0, 4);
                        String regionCode = u.getRegionCodeForCountryCode(Integer.parseInt(code));
                        if (!regionCode.equals("ZZ"))
                            signUpForm.phoneNumber.set(regionCode);
                        else {
                            code = code.substring(0, 3);
                            regionCode = u.getRegionCodeForCountryCode(Integer.parseInt(code));
                            if (regionCode.equals("ZZ")) {
                                code = code.substring(0, 2);
                                regionCode = u.getRegionCodeForCountryCode(Integer.parseInt(code));
                                if (!regionCode.equals("ZZ"))
                                    signUpForm.phoneNumber.set(regionCode);
                            } else {
                                signUpForm.phoneNumber.set(regionCode);
                            }
                        }
                    } else {
                        String regionCode = u.getRegionCodeForCountryCode(Integer.parseInt(input));
                        if (!regionCode.equals("ZZ"))
                            signUpForm.phoneNumber.set(regionCode);
                    }
                } catch (Exception e) {
                    // Any parse or slicing failure only logs, leaving the previous region on the
                    // form.
                    Logger.error(e);
                }
            }
        } else {
            // A non-empty input made only of digits and '+' still counts as a phone number
            boolean isNumeric = !input.isEmpty();
            for (int i = 0; i < input.length(); i++) {
                if (!Character.isDigit(input.charAt(i)) && input.charAt(i) != '+') {
                    isNumeric = false;
                    break;
                }
            }
            // Example: "+" alone sets isPhoneContact true, while "a1" or an empty string sets it
            // false.
            signUpForm.isPhoneContact.set(isNumeric);
        }

        // Region mode turns on only when the contact text, password and display name are all
        // non-empty.
        if (!text.toString().isEmpty() && !signUpForm.password.get().isEmpty() && !signUpForm.displayName.get().isEmpty()) {
            signUpForm.isRegionMode.set(true);
        } else {
            signUpForm.isRegionMode.set(false);
        }
        inputEvents.setValue(new Event<>(text.toString()));
    }

    /**
     * Clears the password error and re-evaluates region mode from the text, password and contact.
     */
    public void onSignUpPasswordChanged(CharSequence text, int start, int before, int count) {
        signUpForm.passwordError.set(Boolean.FALSE);
        if (!text.toString().isEmpty() && !signUpForm.password.get().isEmpty() && !signUpForm.contact.get().isEmpty()) {
            signUpForm.isRegionMode.set(true);
        } else {
            signUpForm.isRegionMode.set(false);
        }
    }

    /**
     * Clears the phone preference and all three field errors, then runs the existence check only
     * when the form validates.
     */
    public void onSignUpClick() {
        postTrue();
        signUpForm.contactError.set(Boolean.FALSE);
        signUpForm.passwordError.set(Boolean.FALSE);
        signUpForm.isNameError.set(Boolean.FALSE);
        userSessionManager.savePre("", "phone");
        if (Helper.isAnyVpnConnected(userSessionManager.getPrefInt("KEY_ENABLE_VPN") == 1)) {
            finish();
        } else if (signUpForm.validateForm(error -> showErrorMessage(error))) {
            checkAccountExists();
        }
    }

    /**
     * Treats numeric contacts of two or more characters by setting isEmail, and puts the derived
     * region into loginForm.displayName using the same slicing as the sign-up handler.
     */
    public void onLoginPhoneChanged(CharSequence text, int start, int before, int count) {
        userSessionManager.savePre("", "phone");
        loginForm.hasContactError.set(Boolean.FALSE);
        String input = Methods.checkAndReturn(numberFormat, text.toString());
        if (input.replace(" ", "").matches("[0-9]+") || input.replace(" ", "").matches("[+][0-9]+")) {
            if (input.length() > 1) {
                loginForm.isEmail.set(true);
                if (("" + input.charAt(0)).equals("+") || ("" + input).startsWith("00")) {
                    try {
                        PhoneNumberUtil u = PhoneNumberUtil.getInstance();
                        String code;
                        input = input.replace(" ", "");
                        if ((input.length() >= 5 || !("" + input).startsWith("00")) &&
                                (input.length() >= 4 || !("" + input).startsWith("+"))) {
                            if (("" + input).startsWith("00")) {
                                code = input.substring(0, 5);
                                String regionCode = u.getRegionCodeForCountryCode(Integer.parseInt(code));
                                if (!regionCode.equals("ZZ"))
                                    loginForm.displayName.set(regionCode);
                            }
                            code = input.substring(0, 4);
                            String regionCode = u.getRegionCodeForCountryCode(Integer.parseInt(code));
                            if (!regionCode.equals("ZZ"))
                                loginForm.displayName.set(regionCode);
                            else {
                                code = code.substring(0, 3);
                                regionCode = u.getRegionCodeForCountryCode(Integer.parseInt(code));
                                if (regionCode.equals("ZZ")) {
                                    code = code.substring(0, 2);
                                    regionCode = u.getRegionCodeForCountryCode(Integer.parseInt(code));
                                    if (!regionCode.equals("ZZ"))
                                        loginForm.displayName.set(regionCode);
                                } else {
                                    loginForm.displayName.set(regionCode);
                                }
                            }
                        } else {
                            String regionCode = u.getRegionCodeForCountryCode(Integer.parseInt(input));
                            if (!regionCode.equals("ZZ"))
                                loginForm.displayName.set(regionCode);
                        }
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                }
            } else {
                loginForm.isEmail.set(false);
            }
        } else {
            loginForm.isEmail.set(false);
        }
        // The submit state needs both the contact text and the stored password to be non-empty.
        if (!text.toString().isEmpty() && !loginForm.password.get().isEmpty()) {
            loginForm.isSubmitting.set(true);
        } else {
            loginForm.isSubmitting.set(false);
        }
        inputEvents.setValue(new Event<>(text.toString()));
    }

    /**
     * Refreshes the push id and fills the device token, language ids and device description on the
     * given model; a retry resends that same model.
     */
    public void registerUser(RegisterReqModel requestModel) {
        OSDeviceState notif = OneSignal.getDeviceState();
        String deviceToken = notif != null ? notif.getUserId() : null;
        if (deviceToken != null) {
            userSessionManager.setDeviceToken(deviceToken);
        }
        setLoading(true);
        requestModel.setDeviceToken(userSessionManager.getDeviceToken());
        requestModel.setLanguageId(userSessionManager.getCurrentLanguage());
        requestModel.setPreferredLanguage(userSessionManager.getCurrentLanguage());
        requestModel.setDeviceDescription(Helper.getDeviceName());
        ResponseListener<LoginRespModel> callback = new ResponseListener<LoginRespModel>() {
            @Override
            public void onError(int error) {
                postTrue();
                handleFormError(error, () -> retryRegisterUser(requestModel));
            }

            private void retryRegisterUser(RegisterReqModel requestModel) {
                registerUser(requestModel);
            }

            @Override
            public void onSuccess(LoginRespModel loginRespModel) {
                setLoading(false);
                // The contact preference is saved before onRegistrationSuccess navigates away.
                saveEmailOrNumberPref();
                userSessionManager.setRememberMe(false);
                onRegistrationSuccess(loginRespModel);
            }
        };
        disposables.add(repository.register(requestModel, callback));
    }

    /**
     * Clears the name error, updates region mode, and sets country mode only while the name text
     * is non-empty.
     */
    public void onSignUpNameChanged(CharSequence text, int start, int before, int count) {
        signUpForm.isNameError.set(Boolean.FALSE);
        if (!text.toString().isEmpty() && !signUpForm.displayName.get().isEmpty() && !signUpForm.contact.get().isEmpty()) {
            signUpForm.isRegionMode.set(true);
        } else {
            signUpForm.isRegionMode.set(false);
        }
        if (text.toString().isEmpty()) {
            signUpForm.isCountryMode.set(Boolean.FALSE);
        } else {
            signUpForm.isCountryMode.set(Boolean.TRUE);
        }
    }

    /**
     * Region mode follows signUpForm.canSubmit.
     */
    public void updateSignUpState() {
        signUpForm.isRegionMode.set(signUpForm.canSubmit());
    }

    /**
     * Clears the password error, enables submission when the text and the contact are both
     * non-empty, and marks the field touched while it holds text.
     */
    public void onLoginInputChanged(CharSequence text, int start, int before, int count) {
        loginForm.showPasswordError.set(Boolean.FALSE);
        if (!text.toString().isEmpty() && !loginForm.contact.get().isEmpty()) {
            loginForm.isSubmitting.set(Boolean.TRUE);
        } else {
            loginForm.isSubmitting.set(Boolean.FALSE);
        }
        loginForm.isTouched.set(!text.toString().isEmpty());
    }

    public void openTerms() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("PRIVACY", false);
        navigate(TermsConditionsActivity.class, false, true, bundle);
    }
    /**
     * Sets the birth date to eighteen years before the current time and writes it through
     * setBirthDateFormatted.
     */
    public void resetBirthDate() {
        birthDate = Calendar.getInstance();
        birthDate.add(Calendar.YEAR, -18);
        setBirthDateFormatted(
                birthDate.get(Calendar.YEAR),
                birthDate.get(Calendar.MONTH),
                birthDate.get(Calendar.DAY_OF_MONTH)
        );
    }


    /**
     * Lets the view finish a deferred profile navigation that was left pending by the fingerprint
     * prompt flow.
     */
    public void navigateToProfileIfNeeded() {
        if (isProfileRequired) {
            navigate(SelectProfileActivity.class, true, true, null);
        }
    }
    /**
     * Repeats handleLoginResponse's remember-me storage, then saves the lowercased contact and
     * password when both are filled.
     */
    public void saveRememberMeAndCredentials() {
        userSessionManager.setRememberMe(loginForm.isPhoneInput.get());
        userSessionManager.savePreInt(!loginForm.isPhoneInput.get() ? 1 : 0, "remember_me");
        if (loginForm != null) {
            if (!loginForm.contact.get().equals("") && !loginForm.password.get().equals("")) {
                saveCredentials(loginForm.getContact().toLowerCase(), loginForm.password.get());
            }
        }
    }

    public LiveData<Event<String>> getInputEvents() {
        return inputEvents;
    }
    /**
     * Writes a year-month-day string into signUpForm.dialCode; the zero-based Calendar month gets
     * 1 added, so month 0 becomes "01", and the year is padded to four digits.
     */
    public void setBirthDateFormatted(int year, int month, int day) {
        signUpForm.dialCode = String.format(new Locale("en"), "%04d", year) + "-" +
                String.format(new Locale("en"), "%02d", month + 1) + "-" +
                String.format(new Locale("en"), "%02d", day);
    }
    /**
     * Keeps both forms on the same country code.
     */
    public void setEmailText(String countryCode) {
        loginForm.countryCode.set(countryCode);
        signUpForm.countryCode.set(countryCode);
    }
}
