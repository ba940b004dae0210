/*
 * Login screen bound to LoginViewModel, with navigation to LoginMtvActivity, Google and Facebook
 * sign-in, and a fingerprint set-up step after login. Google results come back through
 * googleSignInLauncher and go to viewModel.onGoogleSignInResult. Facebook results return through
 * onActivityResultReceived into callbackManager, whose callback passes successes to
 * viewModel.onFacebookLogin. The view model drives the rest through three observed events: a
 * prompt event shows the fingerprint dialog, a failure event starts enrollment, and a login-state
 * event shows the QR result dialog. onCreate must create the Google client and callbackManager
 * before any button or result handler uses them.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.service.repository.model.DialogModel;
import com.norretra.ios.utils.DialogUtils;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.ContactSupportActivity;
import com.norretra.ios.view.ui.activity.ForgotPasswordActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.LoginMtvActivity;

import app.base.BaseActivity;
import app.binding.ActivityLoginBinding;
import app.biometric.FingerprintDialog;
import app.biometric.FingerprintUtils;
import app.callback.ChoiceListener;
import app.logging.Logger;
import app.viewmodel.LoginViewModel;

import java.util.Arrays;
import java.util.Objects;

public class LoginActivity extends BaseActivity<LoginViewModel,ActivityLoginBinding> {

    /**
     * Static, so every instance shares it and it can be read without one; true between onStart and
     * onStop.
     */
    public static boolean isActive;

    private GoogleSignInClient googleSignInClient;
    private CallbackManager callbackManager;
    /**
     * Set when the settings screen is launched for fingerprint enrollment and cleared in onResume,
     * so the enrollment check there runs once per trip to settings.
     */
    private boolean fingerprintSettingsPending = false;

    private final ActivityResultLauncher<Intent> googleSignInLauncher;
    private final ActivityResultLauncher<Intent> fingerprintSettingsLauncher;

    public LoginActivity() {
        // Both launchers are registered in the constructor because AndroidX requires
        // registerForActivityResult before the activity is STARTED; registering later, such as
        // inside a click handler, throws IllegalStateException.
        googleSignInLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onGoogleSignInResult
        );
        fingerprintSettingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onFingerprintSettingsResult
        );
    }

    /**
     * Offers enrollment only on Android P (API 28) and above; older versions skip the dialog and
     * go straight to proceedAfterLogin.
     */
    private void enrollFingerprint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            showPopupDialogWithContext(
                    this,
                    new ChoiceListener() {
                        @Override
                        public void no(View view) {
                            // The no callback opens the system settings screen and marks the trip
                            // as pending, so onResume can check for a new fingerprint on return.
                            fingerprintSettingsPending = true;
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            fingerprintSettingsLauncher.launch(intent);
                        }

                        @Override
                        public void yes(View view) {
                            // The yes callback stores fingerprint login as not allowed, as the
                            // string "false", and continues the login without enrollment.
                            dismissPopupDialog();
                            viewModel.preferences.setAllowFingerprint("false");
                            viewModel.proceedAfterLogin();
                        }
                    },
                    new DialogModel(getString(R.string.enroll), getString(R.string.not_now),
                            getString(R.string.finger_print_enroll_title),
                            getString(R.string.finger_print_enroll_subtitle)),
                    false
            );
        } else {
            viewModel.proceedAfterLogin();
        }
    }

    /**
     * Retries a QR login only when the launching intent carries FROM_QRCODE set to true; missing
     * extras or a missing key count as false.
     */
    private void handleQrCodeIntent() {
        if (getIntentExtras() != null && getIntentExtras().getBoolean("FROM_QRCODE", false)) {
            viewModel.retryQrLogin();
        }
    }

    /**
     * Any result other than RESULT_OK, such as a cancelled account picker, is ignored.
     */
    private void onGoogleSignInResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            // Signs the client out as soon as the result is in, so no signed-in account stays on
            // the client for the next attempt.
            googleSignInClient.signOut();
            // The stored KEY_ENABLE_VPN value counts as enabled only when it equals 1. That flag
            // goes to Helper.isAnyVpnConnected, and a true answer shows a toast and closes the
            // screen instead of using the sign-in.
            if (Helper.isAnyVpnConnected(viewModel.preferences.getPrefInt("KEY_ENABLE_VPN") == 1)) {
                Toast.makeText(this, R.string.please_turn_off_vpn_so_you_can_use_this_app, Toast.LENGTH_LONG).show();
                finishActivity();
            } else {
                // requireNonNull makes a RESULT_OK without a data intent throw a
                // NullPointerException here instead of passing null on.
                GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(Objects.requireNonNull(data));
                viewModel.onGoogleSignInResult(signInResult);
            }
        }
    }

    /**
     * On a RESULT_OK return from settings, an enrolled fingerprint stores "true" and shows the
     * fingerprint dialog, while no enrolled fingerprint brings the enrollment offer back.
     */
    private void onFingerprintSettingsResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            dismissPopupDialog();
            if (FingerprintUtils.hasEnrolledFingerprints(this)) {
                viewModel.preferences.setAllowFingerprint("true");
                showFingerprintDialog();
            } else {
                enrollFingerprint();
            }
        }
    }

    /**
     * Shows the dialog only when getContentIfNotHandled returns non-null content.
     */
    private void showFingerprintPromptEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            showFingerprintDialog();
        }
    }

    private void onEnrollFingerprintEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            enrollFingerprint();
        }
    }

    /**
     * The Boolean payload, read with peekContent, picks both strings: true gives the initiated and
     * complete messages, false the unsuccessful and unable-to-complete ones.
     */
    private void showQrResultDialog(Event event) {
        if (event.getContentIfNotHandled() != null) {
            DialogUtils.showInformativeDialog(
                    this,
                    getStringRes((Boolean) event.peekContent()
                            ? R.string.qr_action_initiated
                            : R.string.unsuccessful
                    ),
                    getStringRes((Boolean) event.peekContent()
                            ? R.string.qr_complete_process
                            : R.string.unable_to_complete
                    ),
                    getStringRes(R.string.ok),
                    false,
                    null
            );
        }
    }

    private void enableButtons() {
        setButtonsClickable(Boolean.TRUE);
    }

    /**
     * The observers are bound to this activity's lifecycle. The failure event leads to fingerprint
     * enrollment, not to an error message.
     */
    private void observeLoginEvents() {
        viewModel.getFingerprintPromptEvent().observe(this, this::showFingerprintPromptEvent);
        viewModel.getFailureEvent().observe(this, this::onEnrollFingerprintEvent);
        viewModel.getLoginStateLiveData().observe(this, this::showQrResultDialog);
    }

    /**
     * Makes the three images unclickable and re-enables them 3000 ms later. Each call posts its
     * own re-enable, so calls at 0 s and 2 s leave the images clickable again from 3 s.
     */
    private void disableButtonsTemporarily() {
        setButtonsClickable(Boolean.FALSE);
        uiHandler.postDelayed(this::enableButtons, 3000);
    }

    private void initCallbackManager() {
        callbackManager = CallbackManager.Factory.create();
    }

    private void initGoogleSignIn() {
        googleSignInClient = GoogleSignIn.getClient(
                this,
                new GoogleSignInOptions
                        .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getStringRes(R.string.default_web_client_id))
                        .requestEmail()
                        .build()
        );
    }

    /**
     * Starts the picker on LauncherActivity.countryNameCode and hands the resulting dialing code
     * to the view model before any input.
     */
    private void setupCountryPicker() {
        binding.countryCodePicker.setCountryForNameCode(LauncherActivity.countryNameCode);
        viewModel.onCountryChanged(binding.countryCodePicker.getSelectedCountryCode());
        // The limit is a third of the screen width less 30 dp, using integer division: on a 1080
        // px screen where 30 dp is 90 px, (1080 - 90) / 3 = 330.
        viewModel.maxInputLength.set(
                (Helper.getScreenWidth(this) - ((int) Helper.dpToPx(getContext(), 30f))) / 3
        );
        // Forces left-to-right text and layout on the selected-country label, so the code keeps
        // its order under right-to-left languages.
        binding.countryCodePicker.getTextView_selectedCountry().setTextDirection(View.TEXT_DIRECTION_LTR);
        binding.countryCodePicker.getTextView_selectedCountry().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    /**
     * The view model is passed to authenticate, so the fingerprint outcome goes to it.
     */
    private void showFingerprintDialog() {
        new FingerprintDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setSubtitle(getString(R.string.finger_login))
                .setDescription(getString(R.string.confirm_fingerprint_to_continue))
                .setNegativeButtonText(getString(R.string.cancel))
                .build()
                .authenticate(viewModel);
    }

    /**
     * Affects only flagImage, logoImage and arrowImage.
     */
    private void setButtonsClickable(Boolean clickable) {
        binding.flagImage.setClickable(clickable);
        binding.logoImage.setClickable(clickable);
        binding.arrowImage.setClickable(clickable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected Class<LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }

    public void MtvLogin(View view) {
        disableButtonsTemporarily();
        onNavigate(LoginMtvActivity.class, false, true, null);
    }

    public void forgotPassword(View view) {
        onNavigate(ForgotPasswordActivity.class, false, true, null);
    }

    /**
     * The picker launches before the buttons are disabled; its result returns to
     * onGoogleSignInResult.
     */
    public void googleLogin(View view) {
        Intent intent = googleSignInClient.getSignInIntent();
        googleSignInLauncher.launch(intent);
        disableButtonsTemporarily();
    }

    /**
     * Only onSuccess reaches the view model; errors and cancels are just logged. A new callback is
     * registered on the shared callbackManager each time this path runs.
     */
    public void loginFb(View view) {
        if (Helper.isAnyVpnConnected(viewModel.preferences.getPrefInt("KEY_ENABLE_VPN") == 1)) {
            Toast.makeText(this, R.string.please_turn_off_vpn_so_you_can_use_this_app, Toast.LENGTH_LONG).show();
            finishActivity();
        } else {
            LoginManager.getInstance().j(this, callbackManager, Arrays.asList("public_profile", "email"));
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onError(@NonNull FacebookException error) {
                    Logger.log("facebook%s", error.getMessage());
                }

                @Override
                public void onSuccess(LoginResult result) {
                    viewModel.onFacebookLogin(result);
                }

                @Override
                public void onCancel() {
                    Logger.log("facebook onCancel");
                }
            });
        }
    }

    /**
     * Forwards a result only when it has a data intent. REQCODE is read from that intent,
     * defaulting to 0, and goes with the result code to callbackManager so the Facebook callback
     * can fire.
     */
    @Override
    public void onActivityResultReceived(ActivityResult result) {
        Logger.log("onActivityResult: called.");
        super.onActivityResultReceived(result);
        if (result.getData() != null) {
            int reqCode = result.getData().getIntExtra("REQCODE", 0);
            int responseCode = result.getResultCode();
            callbackManager.onActivityResult(reqCode, responseCode, result.getData());
        }
    }

    public void onCLickSupport(View view) {
        onNavigate(ContactSupportActivity.class, false, true, null);
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    /**
     * The Google client and callbackManager are created before any click or result can use them.
     * handleQrCodeIntent runs last, after the observers are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupCountryPicker();
        initGoogleSignIn();
        initCallbackManager();
        NewPlayerActivity.sendPlayerActionWithProgress(this, 13, 0);
        observeLoginEvents();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "login");
        handleQrCodeIntent();
    }

    /**
     * Runs on the return from settings. The flag is cleared first so the check runs once. With a
     * fingerprint enrolled, it dismisses the popup, stores "true" and continues the login without
     * the fingerprint prompt; with none enrolled, nothing happens here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (fingerprintSettingsPending) {
            fingerprintSettingsPending = false;
            if (FingerprintUtils.hasEnrolledFingerprints(this)) {
                dismissPopupDialog();
                viewModel.preferences.setAllowFingerprint("true");
                viewModel.proceedAfterLogin();
            }
        }
    }

    @Override
    protected void onStart() {
        isActive = true;
        super.onStart();
    }

    @Override
    protected void onStop() {
        isActive = false;
        super.onStop();
        // Saves the remember-me state on each stop, but only when the view model, its loginForm
        // and the form's contact value are all non-null.
        if (viewModel != null
                && viewModel.loginForm != null
                && viewModel.loginForm.contact.get() != null) {
            viewModel.saveRememberMe();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }

}
