/*
 * Runs a screen that serves both login and sign-up, with the view model's isProgressVisible flag
 * choosing the mode: the flag picks the MTV target, which contact field gets its text direction
 * set, and where a Google result goes. Google and Facebook buttons first check for a VPN. In
 * sign-up the account is also signed in to Firebase and, after a connection check, passed to the
 * view model for registration; OfflineModeActivity opens when that check fails. View model events
 * drive the QR status dialog, the field direction, the fingerprint prompt and the enrolment
 * dialog.
 */
package com.norretra.ios.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.service.repository.model.DialogModel;
import com.norretra.ios.utils.DialogUtils;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.SnackS;

import app.base.BaseActivity;

import java.util.Arrays;
import java.util.Objects;

import app.callback.ChoiceListener;

import app.biometric.FingerprintDialog;
import app.biometric.FingerprintUtils;

import app.binding.ActivityNewLoginBinding;

import org.json.JSONException;

import app.logging.Logger;
import app.viewmodel.NewLoginViewModel;

public class NewLoginActivity extends BaseActivity<NewLoginViewModel, ActivityNewLoginBinding> {

    /**
     * Public and static, so it is read without an instance. onStart sets it to true only when the
     * screen runs in login mode, and onStop clears it.
     */
    public static boolean isLoggedIn = false;
    private GoogleSignInClient googleSignInClient;
    private FirebaseAuth firebaseAuth;
    private CallbackManager callbackManager;
    /**
     * Set when the enrol dialog sends the user to system settings. onResume uses it to tell a
     * return from settings apart from any other resume, and clears it after one check.
     */
    private boolean returnedFromFingerprintSettings = false;

    /**
     * Both launchers are field initialisers because registerForActivityResult must be called
     * before the activity reaches STARTED; this one delivers to onGoogleSignInResult.
     */
    private final ActivityResultLauncher<Intent> googleSignInLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onGoogleSignInResult);

    /**
     * Carries the result of the system settings screen opened from the enrol dialog to
     * onFingerprintSettingsResult.
     */
    private final ActivityResultLauncher<Intent> fingerprintSettingsLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onFingerprintSettingsResult);

    /**
     * Asks the user to enrol a fingerprint. It is also shown again from
     * onFingerprintSettingsResult when settings return RESULT_OK with nothing enrolled.
     */
    private void showFingerprintEnrollDialog() {
        // Before API 28 (Android P) no dialog is shown and the flow goes straight on to
        // navigateToProfileIfNeeded.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            viewModel.navigateToProfileIfNeeded();
            return;
        }

        DialogModel data = new DialogModel(getString(R.string.enroll),
                getString(R.string.not_now),
                getString(R.string.finger_print_enroll_title),
                getString(R.string.finger_print_enroll_subtitle));

        showPopupDialogWithContext(this, new ChoiceListener() {
            // Opens the system settings so a fingerprint can be enrolled
            @Override
            public void no(View view) {
                // The flag is set before launching, so the next onResume knows the user came back
                // from settings even when the settings result is not RESULT_OK.
                returnedFromFingerprintSettings = true;
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                fingerprintSettingsLauncher.launch(intent);
            }

            @Override
            public void yes(View view) {
                dismissPopupDialog();

                // The preference is stored as the string "false", not a boolean;
                // onFingerprintSettingsResult and onResume write "true" in the same form.
                viewModel.sessionManager.setAllowFingerprint("false");
                viewModel.navigateToProfileIfNeeded();
            }
        }, data, Boolean.FALSE);
    }

    /**
     * Starts the QR login only when the launching intent carries FROM_QRCODE set to true. A
     * missing extra or a missing extras bundle leaves the screen as it is.
     */
    private void handleQrCodeIntent() {
        if (getIntentExtras() != null && getIntentExtras().getBoolean("FROM_QRCODE", false)) {
            viewModel.startQrLogin();
        }
    }

    /**
     * Exchanges the Google ID token for a Firebase credential; the token is present only because
     * initGoogleSignIn requests it. Loading stays on until onGoogleFirebaseSignInComplete runs.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        setLoading(Boolean.TRUE);

        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);

        firebaseAuth
                .signInWithCredential(credential)
                .addOnCompleteListener(
                        this,
                        this::onGoogleFirebaseSignInComplete);
    }

    /**
     * On success it clears the loading state and signs out of Firebase straight away, so no
     * Firebase session is kept after the exchange. On failure this method changes nothing.
     */
    private void onGoogleFirebaseSignInComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            setLoading(Boolean.FALSE);
            firebaseAuth.signOut();
            FirebaseAuth.getInstance().signOut();
        }
    }

    /**
     * On success it signs out of Firebase and also out of the Google client. Unlike the Google
     * handler, it clears the loading state whether or not the task succeeded.
     */
    private void onFacebookFirebaseSignInComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            firebaseAuth.signOut();
            FirebaseAuth.getInstance().signOut();
            googleSignInClient.signOut();
        }
        setLoading(Boolean.FALSE);
    }

    /**
     * Callback for the connection check in the Google sign-up path. With a connection it sends the
     * account id, ID token, name and email to registerWithGoogle. Without one it opens
     * OfflineModeActivity, and finishAffinity closes this activity and those below it in the task.
     */
    private void onGoogleSignupChoice(GoogleSignInAccount acct, boolean canConnect) {
        if (canConnect) {
            setLoading(Boolean.TRUE);
            viewModel.registerWithGoogle(
                    acct.getId(),
                    acct.getIdToken(),
                    acct.getDisplayName(),
                    acct.getEmail());
        } else {
            setLoading(Boolean.FALSE);
            onNavigate(OfflineModeActivity.class, false, true, null);
            finishAffinity();
        }
    }

    /**
     * Runs only for RESULT_OK. With a fingerprint enrolled it turns the preference on and asks for
     * a fingerprint at once. With none enrolled it shows the enrol dialog again, so the user can
     * loop until they enrol or decline.
     */
    private void onFingerprintSettingsResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            dismissPopupDialog();
            if (FingerprintUtils.hasEnrolledFingerprints(this)) {
                viewModel.sessionManager.setAllowFingerprint("true");
                showFingerprintPrompt();
            } else {
                showFingerprintEnrollDialog();
            }
        }
    }

    /**
     * Every result code other than RESULT_OK is ignored. The Google client is signed out straight
     * away, so the chosen account is not reused silently on the next sign-in.
     */
    private void onGoogleSignInResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            googleSignInClient.signOut();

            // The VPN check is given whether the KEY_ENABLE_VPN preference equals 1. When it
            // reports a VPN, the user gets a toast and the activity finishes without using the
            // result.
            if (Helper.isAnyVpnConnected(viewModel.sessionManager.getPrefInt("KEY_ENABLE_VPN") == 1)) {
                Toast.makeText(this, R.string.please_turn_off_vpn_so_you_can_use_this_app, Toast.LENGTH_LONG).show();
                finishActivity();
            } else {
                // Throws a NullPointerException if RESULT_OK arrives without result data.
                Objects.requireNonNull(data);
                GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

                // In login mode the view model handles the result; in sign-up mode it goes through
                // handleGoogleSignInResult and the registration path.
                if (Boolean.TRUE.equals(viewModel.isProgressVisible.get())) {
                    viewModel.onGoogleResult(signInResult);
                } else {
                    handleGoogleSignInResult(signInResult);
                }
            }
        }
    }

    /**
     * Acts once per login event. A true value shows the initiated and complete-process texts; a
     * false value shows the unsuccessful and unable-to-complete texts. peekContent reads the same
     * value after getContentIfNotHandled has marked the event as handled.
     */
    private void showQrStatusDialog(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            DialogUtils.showInformativeDialog(this,
                    getStringRes(event.peekContent() ? R.string.qr_action_initiated : R.string.unsuccessful),
                    getStringRes(event.peekContent() ? R.string.qr_complete_process : R.string.unable_to_complete),
                    getStringRes(R.string.ok),
                    false,
                    null);
        }

    }

    /**
     * Applies the field direction for the text the event carries, once per event.
     */
    private void onEmailDirectionEvent(Event<String> event) {
        if (event.getContentIfNotHandled() != null) {
            String text = event.peekContent();
            updateInputDirection(text);
        }
    }

    /**
     * Shows the fingerprint prompt once per event; the Boolean value itself is not read.
     */
    private void onShowFingerprintLoginEvent(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            showFingerprintPrompt();
        }
    }

    /**
     * Password events open the enrol dialog once per event; the value is not read.
     */
    private void onShowFingerprintEnrollEvent(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            showFingerprintEnrollDialog();
        }
    }

    private void onShowQrStatusEvent(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            DialogUtils.showInformativeDialog(this,
                    getStringRes(event.peekContent() ? R.string.qr_action_initiated : R.string.unsuccessful),
                    getStringRes(event.peekContent() ? R.string.qr_complete_process : R.string.unable_to_complete),
                    getStringRes(R.string.ok),
                    false,
                    null);
        }
    }

    private void enableClickables() {
        setButtonsClickable(Boolean.TRUE);
    }

    /**
     * The observers are bound to this activity's lifecycle, and each handler acts only when
     * getContentIfNotHandled returns non-null.
     */
    private void observeViewModel() {
        viewModel.getLoginEvents().observe(this, this::showQrStatusDialog);
        viewModel.getInputEvents().observe(this, this::onEmailDirectionEvent);
        viewModel.getFingerprintPromptEvents().observe(this, this::onShowFingerprintLoginEvent);
        viewModel.getPasswordEvents().observe(this, this::onShowFingerprintEnrollEvent);
        viewModel.getLoginEvents().observe(this, this::onShowQrStatusEvent);
    }

    // ==================== HELPER METHODS ====================

    private void disableClickablesTemporarily() {
        // Locks all six row views and unlocks them 3000 ms (3 s) later on the UI handler, so
        // repeated taps during that window do not start another flow.
        setButtonsClickable(Boolean.FALSE);
        uiHandler.postDelayed(this::enableClickables, 3000L);
    }

    private void initEmailFieldDirection() {
        // Toggling the value makes the bound field refresh
        if (Objects.requireNonNull(viewModel.signUpForm.contact.get()).isEmpty()) {
            viewModel.signUpForm.contact.set(".");
            viewModel.signUpForm.contact.set("");
        }

        // Passing "." and then "" first forces left-to-right (and may set the email icon), then
        // returns the field to locale direction, so the field is in a known state before the saved
        // contact is applied.
        updateInputDirection(".");
        updateInputDirection("");

        // In login mode with the remember_me preference at 0, the direction follows the login
        // contact text. That text must be non-null, because updateInputDirection calls isEmpty on
        // it.
        if (Boolean.TRUE.equals(viewModel.isProgressVisible.get())) {
            if (viewModel.sessionManager.getPrefInt("remember_me") == 0
            ) {
                updateInputDirection(viewModel.loginForm.contact.get());
            }

        }
    }

    /**
     * Picks the field by mode: etExtraThree in login mode, etExtraTwo in sign-up. Empty text gives
     * locale direction, so the hint follows the language. Any text forces left-to-right, and a
     * non-phone contact also gets the email icon. The icon is not removed here when the text
     * becomes empty.
     */
    private void updateInputDirection(String text) {
        boolean isLogin = Boolean.TRUE.equals(viewModel.isProgressVisible.get());
        String inputText = text;
        boolean isTextEmpty = inputText.isEmpty();

        if (isLogin) {
            if (isTextEmpty) {
                binding.etExtraThree.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
                binding.etExtraThree.setTextDirection(View.TEXT_DIRECTION_LOCALE);
            } else {

                binding.etExtraThree.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                binding.etExtraThree.setTextDirection(View.TEXT_DIRECTION_LTR);

                if (Boolean.FALSE.equals(viewModel.loginForm.isPhoneInput.get())) {
                    // Arabic shows the icon at the end, other languages at the start
                    if (LauncherActivity.languageId > 1L) {
                        binding.etExtraThree.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.email_et, 0);
                    } else {
                        binding.etExtraThree.setCompoundDrawablesWithIntrinsicBounds(R.drawable.email_et, 0, 0, 0);
                    }
                }
            }
        } else {
            if (isTextEmpty) {

                binding.etExtraTwo.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
                binding.etExtraTwo.setTextDirection(View.TEXT_DIRECTION_LOCALE);
            } else {

                binding.etExtraTwo.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                binding.etExtraTwo.setTextDirection(View.TEXT_DIRECTION_LTR);


                if (Boolean.FALSE.equals(viewModel.signUpForm.isPhoneContact.get())) {
                    // Same placement rule as the login field: languageId 2 puts the icon in the
                    // end slot (right), and languageId 1 puts it in the start slot (left).
                    if (LauncherActivity.languageId > 1L) {
                        binding.etExtraTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.email_et, 0);
                    } else {
                        binding.etExtraTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.email_et, 0, 0, 0);
                    }
                }
            }
        }
    }

    /**
     * Creates the Facebook callback manager used by both Facebook buttons and by
     * onActivityResultReceived. It also caches the Firebase instance used by the sign-in handlers.
     */
    private void initFirebase() {
        callbackManager = CallbackManager.Factory.create();
        firebaseAuth = FirebaseAuth.getInstance();
    }

    /**
     * Requesting the ID token with the web client id makes getIdToken non-null on the returned
     * account, which firebaseAuthWithGoogle and registerWithGoogle both need. requestEmail makes
     * getEmail available.
     */
    private void initGoogleSignIn() {
        GoogleSignInOptions gso =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getStringRes(R.string.default_web_client_id))
                        .requestEmail()
                        .build();

        googleSignInClient = GoogleSignIn.getClient(this, gso);

    }

    private void setupViews() {
        // Both country pickers start at the launcher's country code, and the primary picker's dial
        // code is later passed to setEmailText.
        binding.ccpPrimary.setCountryForNameCode(LauncherActivity.countryCode);
        // The paddings are given in dp (130 and 10) and stored in pixels through Helper.dpToPx for
        // the layout to bind.
        viewModel.countryCodePadding.set((int) Helper.dpToPx(getContext(), 130));
        viewModel.emailIconPadding.set((int) Helper.dpToPx(getContext(), 10));
        // The selected-country text is forced left-to-right, so a dial code such as +44 reads the
        // same in right-to-left languages.
        binding.ccpPrimary.getTextView_selectedCountry().setTextDirection(View.TEXT_DIRECTION_LTR);
        binding.ccpPrimary.getTextView_selectedCountry().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        binding.ccpSecondary.setCountryForNameCode(LauncherActivity.countryCode);
        binding.ccpSecondary.getTextView_selectedCountry().setTextDirection(View.TEXT_DIRECTION_LTR);
        binding.ccpSecondary.getTextView_selectedCountry().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        viewModel.setEmailText(binding.ccpPrimary.getSelectedCountryCode());

        SpannableString spannableString = new SpannableString(getString(R.string.forgot_password));
        // The underline spans the whole string, from 0 to its length.
        spannableString.setSpan(new UnderlineSpan(),
                0, spannableString.length(), 0);
        binding.tvLabelOne.setText(spannableString);

        uiHandler.postDelayed(this::initEmailFieldDirection, 300);
    }

    /**
     * The view model is passed to authenticate and so receives the fingerprint outcome; this
     * activity does not handle that outcome itself.
     */
    private void showFingerprintPrompt() {
        new FingerprintDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setSubtitle(getString(R.string.finger_login))
                .setDescription(getString(R.string.confirm_fingerprint_to_continue))
                .setNegativeButtonText(getString(R.string.cancel))
                .build()
                .authenticate(viewModel);
    }

    /**
     * Only these six rows are affected by disableClickablesTemporarily.
     */
    private void setButtonsClickable(Boolean canClick) {
        binding.llRowThree.setClickable(canClick);
        binding.llRowOne.setClickable(canClick);
        binding.llRowFive.setClickable(canClick);
        binding.llRowFour.setClickable(canClick);
        binding.llRowTwo.setClickable(canClick);
        binding.llRowSix.setClickable(canClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_login;
    }

    @Override
    protected Class<NewLoginViewModel> getViewModelClass() {
        return NewLoginViewModel.class;
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }

    /**
     * Click handler: in login mode it opens LoginMtvActivity, otherwise SignUpMTVActivity, with
     * the rows locked for 3 s.
     */
    public void MtvLogin(View view) {
        disableClickablesTemporarily();

        Class<?> targetActivity = Boolean.TRUE.equals(viewModel.isProgressVisible.get())
                ? LoginMtvActivity.class
                : SignUpMTVActivity.class;

        onNavigate(targetActivity, false, true, null);
    }

    /**
     * Signs in to Firebase with the Facebook access token. The result lands in
     * onFacebookFirebaseSignInComplete, which clears the loading state.
     */
    public void handleFacebookToken(AccessToken token) {
        setLoading(Boolean.TRUE);

        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());

        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, this::onFacebookFirebaseSignInComplete);
    }

    /**
     * Handles Google results in sign-up mode. A sign-out error is logged and does not stop the
     * flow. A failed result does nothing further and leaves the loading state unchanged.
     */
    public void handleGoogleSignInResult(GoogleSignInResult result) {
        try {
            googleSignInClient.signOut();
        } catch (Exception e) {
            Logger.logException(e);
        }

        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            firebaseAuthWithGoogle(acct);
            // Firebase sign-in and the connection check start together; registration through
            // onGoogleSignupChoice is not chained to the Firebase task.
            checkConnectionOrShowDialog(canConnect -> onGoogleSignupChoice(acct, canConnect),
                    false);
        }
    }

    // ==================== CLICK HANDLERS ====================

    public void forgotPassword(View view) {
        onNavigate(ForgotPasswordActivity.class, false, true, null);
    }

    /**
     * Login-mode Facebook button. When a VPN is reported it shows a toast and finishes. Otherwise
     * it calls LoginManager with the public_profile and email permissions and registers a
     * callback.
     */
    public void loginFb(View view) {
        if (Helper.isAnyVpnConnected(viewModel.sessionManager.getPrefInt("KEY_ENABLE_VPN") == 1)) {
            Toast.makeText(this, R.string.please_turn_off_vpn_so_you_can_use_this_app, Toast.LENGTH_LONG).show();
            finishActivity();
        } else {
            LoginManager.getInstance().j(this, callbackManager,
                    Arrays.asList("public_profile", "email"));

            LoginManager.getInstance().logOut();
            // The callback is tied to callbackManager, which receives results through
            // onActivityResultReceived. A success goes to onFacebookLogin; errors and cancels are
            // only logged and leave the loading state alone.
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onError(@NonNull FacebookException e) {
                    Logger.logf("facebook%s", e.getMessage());
                }

                @Override
                public void onSuccess(LoginResult loginResult) {
                    viewModel.onFacebookLogin(loginResult);
                }

                @Override
                public void onCancel() {
                    Logger.logf("facebook onCancel");
                }
            });
        }
    }

    // ==================== LIFECYCLE OVERRIDES ====================

    @Override
    public void onActivityResultReceived(ActivityResult result) {
        super.onActivityResultReceived(result);

        // Results without data are not forwarded. The request code comes from the REQCODE extra (0
        // when absent). The language is set again (ar when languageId is above 1, otherwise en)
        // before the Facebook callback manager sees the result, which fires the callbacks
        // registered by loginFb and signupFb.
        if (result.getData() != null) {
            int requestCode = result.getData().getIntExtra("REQCODE", 0);
            Helper.setLanguage(this, LauncherActivity.languageId > 1L ? "ar" : "en");
            callbackManager.onActivityResult(requestCode, result.getResultCode(), result.getData());
        }
    }

    public void onClickBack(View view) {
        onNavigate(MainActivity.class, true, true, null);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The app language is set again after every configuration change: ar when languageId is
        // above 1, otherwise en.
        Helper.setLanguage(this, LauncherActivity.languageId > 1L ? "ar" : "en");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initGoogleSignIn and initFirebase must run before any click or result, because those
        // paths use googleSignInClient, firebaseAuth and callbackManager without null checks.
        setupViews();
        initGoogleSignIn();
        initFirebase();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "Login");
        observeViewModel();
        handleQrCodeIntent();

        NewPlayerActivity.sendPlayerActionWithProgress(this, 13, 0);

        // The IS_LOGIN extra picks the mode: true calls onPasswordFocus, and false or absent calls
        // hideProgress. With no extras at all neither call runs.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getBooleanExtra("IS_LOGIN", false)) {
                viewModel.onPasswordFocus();
            } else {
                viewModel.hideProgress();
            }
        }

        // A true "Successful launch" extra shows the password success snackbar.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("Successful launch")) {
            SnackS.snackSucsess(this, getString(R.string.password_sucsess), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Handles the return from system settings, in login mode only. The flag is cleared first
        // so only one resume acts on it. With a fingerprint now enrolled, the dialog closes,
        // fingerprint login is turned on and navigation continues; with none enrolled nothing
        // happens here.
        if (Boolean.TRUE.equals(viewModel.isProgressVisible.get())
                && returnedFromFingerprintSettings) {

            returnedFromFingerprintSettings = false;

            if (FingerprintUtils.hasEnrolledFingerprints(this)) {
                dismissPopupDialog();
                viewModel.sessionManager.setAllowFingerprint("true");
                viewModel.navigateToProfileIfNeeded();
            }
        }
    }

    @Override
    protected void onStart() {
        // isLoggedIn is set before super.onStart and only in login mode; the null check keeps this
        // from failing when viewModel is not set.
        if (viewModel != null && Boolean.TRUE.equals(viewModel.isProgressVisible.get())) {
            isLoggedIn = true;
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        isLoggedIn = false;
        super.onStop();
        // Credentials are saved on every stop, but only when the login contact field holds a
        // value.
        if (viewModel != null && viewModel.loginForm != null && viewModel.loginForm.contact.get() != null) {
            viewModel.saveRememberMeAndCredentials();
        }
    }

    // ==================== SIGN UP METHODS ====================

    public void signupFb(View view) {
        // Unlike loginFb, a reported VPN finishes the activity without a toast.
        if (Helper.isAnyVpnConnected(viewModel.sessionManager.getPrefInt("KEY_ENABLE_VPN") == 1)) {
            finishActivity();
        } else {
            disableClickablesTemporarily();

            LoginManager.getInstance().j(this, callbackManager,
                    Arrays.asList("public_profile", "email"));

            LoginManager.getInstance().logOut();
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onError(@NonNull FacebookException e) {
                    Logger.logError(e);
                    setLoading(Boolean.FALSE);
                }

                @Override
                public void onSuccess(LoginResult loginResult) {
                    // The id and token are read before the Graph call so the response callback can
                    // pass them to registerWithFacebook.
                    String id = loginResult.getAccessToken().n();
                    String accessToken = loginResult.getAccessToken().getToken();

                    // Firebase sign-in runs alongside the connection check and the Graph request;
                    // nothing here waits for it.
                    handleFacebookToken(loginResult.getAccessToken());
                    checkConnectionOrShowDialog(canConnect -> {
                        if (canConnect) {
                            // Requests the Graph "me" object with the fields set in parameters
                            // below; the lambda runs when the response arrives.
                            GraphRequest request = GraphRequest.newMeRequest(
                                    loginResult.getAccessToken(),
                                    (object, response) -> {
                                        try {
                                            setLoading(Boolean.TRUE);
                                            String birthdate = "";
                                            String gender = "";
                                            String email = "";
                                            String displayName = "";

                                            // Absent fields stay as empty strings, so a profile
                                            // without birthday or gender registers with birthdate
                                            // "" and gender "". A null object ends loading and
                                            // starts no registration.
                                            if (object != null) {
                                                if (object.has("birthday")) {
                                                    birthdate = object.get("birthday").toString();
                                                }
                                                if (object.has("gender")) {
                                                    gender = object.get("gender").toString();
                                                }
                                                if (object.has("email")) {
                                                    email = object.get("email").toString();
                                                }
                                                if (object.has("name")) {
                                                    displayName = object.get("name").toString();
                                                }

                                                viewModel.registerWithFacebook(id, accessToken, displayName, birthdate, gender, email);
                                            } else {
                                                setLoading(Boolean.FALSE);
                                            }
                                        } catch (JSONException e) {
                                            // A field read that throws JSONException ends the
                                            // loading state without registering.
                                            setLoading(Boolean.FALSE);
                                            e.printStackTrace();
                                        }
                                    }
                            );

                            Bundle parameters = new Bundle();
                            // These are the keys the response callback reads.
                            parameters.putString("fields", "id, name, birthday, gender, email");
                            request.setParameters(parameters);
                            request.j();
                        } else {
                            // With no connection, the offline screen opens and finishAffinity
                            // closes this activity and those beneath it in the task.
                            setLoading(Boolean.FALSE);
                            onNavigate(OfflineModeActivity.class, false, true, null);

                            finishAffinity();
                        }
                    }, false);
                }

                // Both cancel and error end the loading state; errors are also logged through
                // logError.
                @Override
                public void onCancel() {
                    setLoading(Boolean.FALSE);
                }
            });
        }
    }

    /**
     * Sign-up Google button: after the VPN check and the 3 s row lock, it launches the Google
     * sign-in intent. The outcome comes back through googleSignInLauncher to onGoogleSignInResult.
     */
    public void signupGoogle(View view) {
        if (Helper.isAnyVpnConnected(viewModel.sessionManager.getPrefInt("KEY_ENABLE_VPN") == 1)) {
            Toast.makeText(this, R.string.please_turn_off_vpn_so_you_can_use_this_app, Toast.LENGTH_LONG).show();
            finishActivity();
        } else {
            disableClickablesTemporarily();
            Intent signInIntent = googleSignInClient.getSignInIntent();
            googleSignInLauncher.launch(signInIntent);
        }
    }
}
