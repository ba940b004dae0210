/*
 * Sign-up screen bound to SignUpViewModel. On each of its two social paths a credential sign-in
 * and a connectivity check start side by side, and the check's boolean alone picks the next step.
 * Google returns through googleSignInLauncher into onGoogleSignInResult and
 * handleGoogleSignInResult. Facebook returns through onActivityResultReceived into
 * callbackManager, whose callback fetches the Graph profile before registering. onCreate creates
 * firebaseAuth, callbackManager and googleSignInClient, which both paths share, and several steps
 * switch the loading indicator on and off. The app language is reapplied after activity results
 * and configuration changes.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.norretra.ios.R;
import com.norretra.ios.utils.DialogUtils;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;
import com.norretra.ios.view.ui.activity.SignUpMTVActivity;

import app.base.BaseActivity;
import app.binding.ActivitySignUpBinding;
import app.logging.Logger;
import app.viewmodel.SignUpViewModel;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-up screen. Google and Facebook both sign in to Firebase and, when online, register through
 * SignUpViewModel. When offline they jump to offline mode.
 */
public class SignUpActivity extends BaseActivity<SignUpViewModel,ActivitySignUpBinding> {

    private GoogleSignInClient googleSignInClient;
    private CallbackManager callbackManager;
    private FirebaseAuth firebaseAuth;

    private final ActivityResultLauncher<Intent> googleSignInLauncher;

    /**
     * The launcher is registered at construction because AndroidX requires this before the
     * activity is STARTED.
     */
    public SignUpActivity() {
        googleSignInLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onGoogleSignInResult
        );
    }

    /**
     * Requests a QR login only when FROM_QRCODE is true in the intent extras; onCreate attaches
     * the result observer before calling this.
     */
    private void handleQrCodeIntent() {
        if (getIntentExtras() != null && getIntentExtras().getBoolean("FROM_QRCODE", false)) {
            viewModel.requestQrLogin();
        }
    }

    /**
     * Turns the Google ID token into a Firebase credential and signs in. The completion listener
     * is tied to this activity.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount account) {
        setLoading(true);
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, this::onGoogleFirebaseComplete);
    }

    /**
     * On success it clears loading and signs out of Firebase at once, so no Firebase session is
     * kept.
     */
    private void onGoogleFirebaseComplete(Task task) {
        if (task.isSuccessful()) {
            setLoading(false);
            firebaseAuth.signOut();
            FirebaseAuth.getInstance().signOut();
        }
    }

    /**
     * Unlike the Google completion, this always clears loading. On success it also signs out of
     * Firebase and the Google client.
     */
    private void onFacebookFirebaseComplete(Task task) {
        if (task.isSuccessful()) {
            firebaseAuth.signOut();
            FirebaseAuth.getInstance().signOut();
            googleSignInClient.signOut();
        }
        setLoading(false);
    }

    /**
     * When online, registers with the account's id, ID token, display name and email. When
     * offline, finishAffinity also closes the activities below this one in the task after offline
     * mode opens.
     */
    private void proceedWithGoogleAccount(GoogleSignInAccount account, boolean isOnline) {
        if (isOnline) {
            setLoading(true);
            viewModel.registerWithGoogle(
                    account.getId(),
                    account.getIdToken(),
                    account.getDisplayName(),
                    account.getEmail()
            );
        } else {
            setLoading(false);
            onNavigate(OfflineModeActivity.class, false, true, null);
            finishAffinity();
        }
    }

    /**
     * Acts on RESULT_OK only; a missing data intent becomes a null result handed to
     * handleGoogleSignInResult.
     */
    private void onGoogleSignInResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            googleSignInClient.signOut();
            GoogleSignInResult signInResult = data != null
                    ? Auth.GoogleSignInApi.getSignInResultFromIntent(data)
                    : null;
            handleGoogleSignInResult(signInResult);
        }
    }

    /**
     * Title and message both follow the Boolean payload read with peekContent: true gives the
     * initiated and complete pair, false the unsuccessful and unable-to-complete pair.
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

    private void observeQrEvents() {
        viewModel.getResultLiveData().observe(this, this::showQrResultDialog);
    }

    /**
     * Disables the three images for 3000 ms. Overlapping calls each post a re-enable, and the
     * earliest one makes them clickable again.
     */
    private void disableButtonsTemporarily() {
        setButtonsClickable(Boolean.FALSE);
        uiHandler.postDelayed(this::enableButtons, 3000);
    }

    /**
     * Both objects must exist before signupFb, the result forwarding or either Firebase sign-in
     * runs.
     */
    private void initAuth() {
        callbackManager = CallbackManager.Factory.create();
        firebaseAuth = FirebaseAuth.getInstance();
    }

    private void initGoogleSignIn() {
        googleSignInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions
                        .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getStringRes(R.string.default_web_client_id))
                        .requestEmail().build()
        );
    }

    private void setupCountryPicker() {
        binding.countryCodePicker.setCountryForNameCode(LauncherActivity.countryNameCode);
        viewModel.form.countryCode.set(binding.countryCodePicker.getSelectedCountryCode());
        // Removing the key listener stops keyboard input into firstEditText.
        binding.firstEditText.setKeyListener(null);
        // Same sizing as login: a third of the width less 30 dp, for example (1080 - 90) / 3 = 330
        // when 30 dp is 90 px.
        viewModel.maxLength.set((Helper.getScreenWidth(this) - ((int) Helper.dpToPx(getContext(), 30f))) / 3);
        binding.countryCodePicker.getTextView_selectedCountry().setTextDirection(View.TEXT_DIRECTION_LTR);
        binding.countryCodePicker.getTextView_selectedCountry().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected Class<SignUpViewModel> getViewModelClass() {
        return SignUpViewModel.class;
    }

    /**
     * Affects only avatarImage, logoImage and bannerImage.
     */
    private void setButtonsClickable(Boolean clickable) {
        binding.avatarImage.setClickable(clickable);
        binding.logoImage.setClickable(clickable);
        binding.bannerImage.setClickable(clickable);
    }

    public void MtvLogin(View view) {
        disableButtonsTemporarily();
        onNavigate(SignUpMTVActivity.class, false, true, null);
    }

    /**
     * Builds a Firebase credential from the Facebook token string; onFacebookFirebaseComplete
     * clears the loading state when the task completes.
     */
    public void firebaseAuthWithFacebook(AccessToken token) {
        setLoading(true);
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, this::onFacebookFirebaseComplete);
    }

    /**
     * Signs out again, logging any exception instead of failing. On a successful result it starts
     * the Firebase sign-in and the connectivity check together, and the check's answer, not the
     * Firebase outcome, decides what proceedWithGoogleAccount does.
     */
    public void handleGoogleSignInResult(GoogleSignInResult result) {
        try {
            googleSignInClient.signOut();
        } catch (Exception e) {
            Logger.logException(e);
        }
        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            firebaseAuthWithGoogle(account);
            checkConnectionOrShowDialog(isOnline -> proceedWithGoogleAccount(account, isOnline), false);
        }
    }

    @Override
    public void onActivityResultReceived(ActivityResult result) {
        Logger.log("onActivityResult: called.");
        super.onActivityResultReceived(result);
        if (result.getData() != null) {
            int reqCode = result.getData().getIntExtra("REQCODE", 0);
            int responseCode = result.getResultCode();
            // Reapplies the app language before forwarding: "ar" when LauncherActivity.languageId
            // is above 1, "en" otherwise, so 2 gives "ar" and 1 gives "en". REQCODE defaults to 0
            // when absent.
            Helper.setLanguage(this, LauncherActivity.languageId > 1 ? "ar" : "en");
            callbackManager.onActivityResult(reqCode, responseCode, result.getData());
        }
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    /**
     * Reapplies the same language choice after each configuration change.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Helper.setLanguage(this, LauncherActivity.languageId > 1 ? "ar" : "en");
    }

    /**
     * The country picker and auth objects are set up first. The QR request comes last, so its
     * result observer is already attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupCountryPicker();
        initGoogleSignIn();
        initAuth();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "signup");
        observeQrEvents();
        handleQrCodeIntent();
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }

    /**
     * A detected VPN closes the screen without the toast that signupGoogle shows. Each tap
     * registers a fresh callback on the shared callbackManager.
     */
    public void signupFb(View view) {
        if (Helper.isAnyVpnConnected(viewModel.preferences.getPrefInt("KEY_ENABLE_VPN") == 1)) {
            finishActivity();
        } else {
            disableButtonsTemporarily();
            LoginManager.getInstance().j(this, callbackManager, Arrays.asList("public_profile", "email"));
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onError(@NonNull FacebookException error) {
                    Logger.logError(error);
                    setLoading(false);
                }

                @Override
                public void onSuccess(LoginResult result) {
                    // Both token values are read up front. Then the Firebase sign-in and the
                    // connectivity check start together.
                    final String userId = result.getAccessToken().n();
                    final String accessToken = result.getAccessToken().getToken();
                    firebaseAuthWithFacebook(result.getAccessToken());
                    checkConnectionOrShowDialog(
                            isOnline -> requestFacebookProfile(result, userId, accessToken, isOnline),
                            false
                    );
                }

                // When online, it sends a Graph "me" request whose reply goes to
                // onFacebookProfileLoaded. When offline, it switches to offline mode the same way
                // the Google path does.
                private void requestFacebookProfile(
                        LoginResult loginResult,
                        String userId,
                        String accessToken,
                        boolean isOnline
                ) {
                    if (isOnline) {
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                (json, response) -> onFacebookProfileLoaded(
                                        userId,
                                        accessToken,
                                        json,
                                        response
                                )
                        );
                        Bundle parameters = new Bundle();
                        // Only these fields are requested, and onFacebookProfileLoaded defaults
                        // any the reply lacks.
                        parameters.putString("fields", "id, name, birthday, gender, email");
                        request.setParameters(parameters);
                        request.j();
                    } else {
                        setLoading(false);
                        onNavigate(OfflineModeActivity.class, false, true, null);
                        finishAffinity();
                    }
                }

                // Each field falls back to an empty string when absent: a reply of {"name":"A"}
                // registers with name "A" and empty dob, gender and email. A null JSON or a
                // JSONException turns loading off without registering.
                private void onFacebookProfileLoaded(
                        String userId,
                        String accessToken,
                        JSONObject json,
                        GraphResponse response
                ) {
                    try {
                        setLoading(true);
                        if (json != null) {
                            String dob = json.has("birthday") ? json.get("birthday").toString() : "";
                            String gender = json.has("gender") ? json.get("gender").toString() : "";
                            String email = json.has("email") ? json.get("email").toString() : "";
                            String name = json.has("name") ? json.get("name").toString() : "";

                            viewModel.registerWithFacebook(userId, accessToken, name, dob, gender, email);
                        } else {
                            setLoading(false);
                        }
                    } catch (JSONException ex) {
                        setLoading(false);
                        ex.printStackTrace();
                    }
                }

                // A cancel only clears the loading state.
                @Override
                public void onCancel() {
                    setLoading(false);
                }
            });
        }
    }

    /**
     * A detected VPN shows a toast and closes the screen. Otherwise the images are locked for 3000
     * ms and the Google picker launches.
     */
    public void signupGoogle(View view) {
        if (Helper.isAnyVpnConnected(viewModel.preferences.getPrefInt("KEY_ENABLE_VPN") == 1)) {
            Toast.makeText(this, R.string.please_turn_off_vpn_so_you_can_use_this_app, Toast.LENGTH_LONG).show();
            finishActivity();
        } else {
            disableButtonsTemporarily();
            Intent intent = googleSignInClient.getSignInIntent();
            googleSignInLauncher.launch(intent);
        }

    }

}
