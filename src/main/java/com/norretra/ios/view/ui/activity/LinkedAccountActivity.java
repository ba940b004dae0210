/*
 * Links or unlinks Google and Facebook sign-in for the account. onCreate builds a Google sign-in
 * client and a Facebook CallbackManager, wires focus listeners and view-model events, then adjusts
 * the layout on tablets. Done picks the provider from the view model's editMode, which
 * nextButton's focus sets. It then either unlinks through the view model or starts that provider's
 * sign-in. Google results arrive through googleSignInLauncher and Facebook results through
 * onActivityResultReceived, and both end in view-model calls.
 */
package com.norretra.ios.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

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
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;

import app.base.BaseActivity;

import app.binding.ActivityLinkedAccountBinding;

import app.viewmodel.AccountLinkViewModel;

import java.util.Arrays;
import java.util.Objects;

import app.logging.Logger;

public class LinkedAccountActivity extends BaseActivity<AccountLinkViewModel, ActivityLinkedAccountBinding> {

    /**
     * Created in onCreate by initGoogleSignIn and null before that; signOutGoogle's catch absorbs
     * the failure if it is called too early.
     */
    private GoogleSignInClient googleSignInClient;
    /**
     * Created in onCreate. onActivityResultReceived forwards results into it, so it must exist
     * before any result arrives.
     */
    private CallbackManager callbackManager;
    /**
     * Registered at field initialisation, since AndroidX requires launchers to be registered
     * before the activity is started.
     */
    private final ActivityResultLauncher<Intent> googleSignInLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onGoogleSignInResult);

    private void observeLoginState() {
        // A Google link event signs the Google client out.
        viewModel.getGoogleLinkEvent()
                .observe(this, event -> onLogoutEvent(event));
    }

    private void setupLayoutForTablet() {
        if (Helper.getIsTablet(this)) {
            int orientation = this.getResources().getConfiguration().orientation;
            // Only on tablets: leftBox stacks its children vertically in portrait and side by side
            // in landscape.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // In portrait
                binding.leftBox.setOrientation(LinearLayout.VERTICAL);
            } else {
                // In landscape
                binding.leftBox.setOrientation(LinearLayout.HORIZONTAL);
            }
            // setPadding takes pixels, so this 20 px top gap looks larger or smaller depending on
            // screen density.
            binding.progressRow.setPadding(0, 20, 0, 0);
        }
    }

    private void onLogoutEvent(Event logoutEvent) {
        if (logoutEvent.getContentIfNotHandled() != null) {
            signOutGoogle();
        }
    }

    private void onGoogleSignInResult(ActivityResult result) {
        // Cancelled or failed sign-ins are ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // The Google client is signed out before the result is parsed; the result itself is
            // still read from the returned intent.
            signOutGoogle();
            GoogleSignInResult signInResult =
                    Auth.GoogleSignInApi.getSignInResultFromIntent(Objects.requireNonNull(result.getData()));
            viewModel.handleGoogleResult(Objects.requireNonNull(signInResult));
        }
    }

    private void onFirstFieldFocusChanged(View view,
                                          boolean hasFocus) {
        // editMode follows nextButton's focus and decides in Done whether the Google or the
        // Facebook branch runs.
        viewModel.setEditMode(hasFocus);
    }

    private void onSecondFieldFocusChanged(View view,
                                           boolean hasFocus) {
        // facebookSelected follows previousButton's focus.
        viewModel.setFacebookSelected(hasFocus);
    }

    private void onBroadcastEvent(Event broadcastEvent) {
        if (broadcastEvent.getContentIfNotHandled() != null) {
            // The event's content must be an Intent; any other type throws ClassCastException on
            // the cast.
            sendBroadcast((Intent) broadcastEvent.peekContent());
        }
    }

    private void initFacebookCallbackManager() {
        callbackManager = CallbackManager.Factory.create();
    }

    private void initGoogleSignIn() {
        // Asks for an ID token for the default_web_client_id string resource and for the email
        // address; both come back inside the sign-in result.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getStringRes(R.string.default_web_client_id))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        // The new client is signed out at once, which clears any account cached from an earlier
        // session.
        signOutGoogle();
    }

    private void setupListeners() {

        binding.nextButton.setOnFocusChangeListener((view, hasFocus) -> onFirstFieldFocusChanged(view, hasFocus));
        binding.previousButton.setOnFocusChangeListener((view, hasFocus) -> onSecondFieldFocusChanged(view, hasFocus));

        // Intent events from the view model are sent out as broadcasts.
        viewModel.getIntentEvent()
                .observe(this, event -> onBroadcastEvent(event));

    }

    private void signOutGoogle() {
        // Any exception, including one from a null client, is logged rather than thrown, so
        // callers may sign out at any point.
        try {
            googleSignInClient.signOut();
        } catch (Exception exception) {
            Logger.logError(exception);
        }
    }

    public void Done(View view) {
        // If editMode is true, the Google branch runs: it unlinks when googleLinked is set,
        // otherwise it signs in. If editMode is false, the Facebook branch does the same using
        // fbLinked. For example, with nextButton focused and Google not linked, the Google sign-in
        // intent is launched.
        if (viewModel.editMode) {
            if (viewModel.googleLinked.get()) {
                viewModel.unlinkGoogle();
            } else {
                signInWithGoogle();
            }
        } else {
            if (viewModel.fbLinked.get()) {
                viewModel.unlinkFacebook();
            } else {
                loginWithFacebook();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_linked_account;
    }

    @Override
    protected Class<AccountLinkViewModel> getViewModelClass() {
        return AccountLinkViewModel.class;
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }

    public void loginWithFacebook() {
        // Starts the login through j with the public_profile and email permissions. It then calls
        // logOut on the same LoginManager before the callback below is registered.
        LoginManager.getInstance().j(this, callbackManager, Arrays.asList("public_profile", "email"));
        LoginManager.getInstance().logOut();
        LoginManager.getInstance()
                .registerCallback(
                        callbackManager, new FacebookCallback<LoginResult>() {

                            @Override
                            public void onError(@NonNull FacebookException exception) {
                                // Errors and cancellations are only printed to standard output;
                                // the view model is not told.
                                System.out.println("Exception : " + exception.getMessage());
                            }

                            @Override
                            public void onSuccess(LoginResult loginResult) {
                                // Passes n() of the access token together with the token string to
                                // connectFacebook.
                                viewModel.connectFacebook(loginResult.getAccessToken().n(),loginResult.getAccessToken().getToken());
                            }

                            @Override
                            public void onCancel() {
                                System.out.println("Cancel");
                            }
                        });
    }

    public void signInWithGoogle() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        // The launcher delivers the outcome to onGoogleSignInResult.
        googleSignInLauncher.launch(signInIntent);
    }

    @Override
    public void onActivityResultReceived(ActivityResult result) {
        Logger.logInfo("onActivityResult: called.");
        super.onActivityResultReceived(result);
        // Only results with a data intent reach the Facebook manager. The request code comes from
        // the "REQCODE" extra and defaults to 0.
        if (result.getData() != null) {
            int REQUEST = result.getData().getIntExtra("REQCODE", 0);
            int RESULT_CODE = result.getResultCode();
            callbackManager.onActivityResult(REQUEST, RESULT_CODE,
                    result.getData());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Google client and the callback manager are created before the listeners and
        // observers that can use them.
        initGoogleSignIn();
        initFacebookCallbackManager();
        setupListeners();
        setupLayoutForTablet();
        observeLoginState();
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        // Returns true without inflating anything, so the options menu shows no items.
        return true;
    }

}
