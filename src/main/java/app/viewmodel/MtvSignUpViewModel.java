/*
 * Runs a sign-up screen that registers with an email and a password. Text and check-box handlers
 * keep form.isLoading in step with the inputs. onStart creates the form, signs out of FirebaseAuth
 * and sets isSubmitting from LauncherActivity.launchCount. onSubmitClicked validates and
 * normalises the inputs, then goes through checkConnectivity to requestSignUp, which either builds
 * a RegisterReqMtvModel for registerWithMtv or opens OfflineModeActivity. On success, session
 * flags, the returned id and the name are stored and MtvPasswordActivity opens; on error,
 * handleError gets a retry that resends the same request.
 */
package app.viewmodel;

import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;
import com.onesignal.OSDeviceState;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.resp.MtvSignUpResponse;
import com.norretra.ios.service.repository.model.resp.RegisterReqMtvModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.ContactSupportActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.MtvPasswordActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;
import com.norretra.ios.view.ui.activity.TermsConditionsActivity;

import app.callback.ResponseListener;
import app.callback.RetryListener;

import java.text.NumberFormat;
import java.util.Locale;

import app.onboarding.RegistrationViewModel;

import app.base.BaseViewModel;

public class MtvSignUpViewModel extends BaseViewModel {
    public RegistrationViewModel form;

    /**
     * Fixed to the en-US locale, so the format handed to Methods.checkAndReturn does not depend on
     * the device locale.
     */
    final NumberFormat numberFormat = NumberFormat.getInstance(new Locale("en", "US"));
    public MtvSignUpViewModel(
            Repository repository,
            UserSessionManager sessionManager,
            CachingRepository cachingRepository
    ) {
        super(repository, sessionManager, cachingRepository);
    }

    /** The sign-up button (the click names here are the ones the layout binds). */
    public void onSubmitClicked() {
        // postTrue runs on every click, before any check, even when the screen then finishes.
        postTrue();
        // Only a stored pref value of exactly 1 passes true to the VPN check. When the check
        // returns true, the screen finishes without validating or sending anything.
        if (Helper.isAnyVpnConnected(userSessionManager.getPrefInt("KEY_ENABLE_VPN") == 1)) {
            finish();
        } else if (form.validateForm((t) -> onRetry(t))) {
            // The password only loses its spaces and keeps its case; for example, "12 34" becomes
            // "1234" before checkAndReturn.
            String password = Methods.checkAndReturn(numberFormat, form.password.get().replace(" ", ""));
            String email = form.email.get().toLowerCase().replace(" ", "");
            // Both values are captured before the connectivity check, so form edits made while it
            // runs do not change this request.
            checkConnectivity((status) -> requestSignUp(email, password, status));
        }
    }

    /**
     * The MTV consent check box (second) and the terms check box (first). isLoading serves as the
     * submit-enabled flag here. It is true only when canSubmit and the matching acceptance are both
     * true.
     */
    public void onSecondCheckBoxClicked() {
        if (form.canSubmit() && form.isMtvAccepted()) {
            form.isLoading.set(true);
        } else {
            form.isLoading.set(false);
        }
    }

    public void onFirstCheckBoxClicked() {
        if (form.canSubmit() && form.isTermsAccepted()) {
            form.isLoading.set(true);
        } else {
            form.isLoading.set(false);
        }
    }

    @Override
    public void onStart() {
        if (this.form == null) {
            this.form = new RegistrationViewModel("", "");
        }
        // Any signed-in FirebaseAuth user is signed out every time the screen starts.
        FirebaseAuth.getInstance().signOut();
        // A launchCount above 1 sets isSubmitting to true; a count of 0 or 1 sets it to false.
        if(LauncherActivity.launchCount > 1) {
            this.form.isSubmitting.set(true);
        } else {
            this.form.isSubmitting.set(false);
        }
    }

    /** The terms title. */
    public void onTitleClicked() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("PRIVACY", false);
        navigate(TermsConditionsActivity.class, false, true, bundle);
    }

    /** The support button. */
    public void onShowButtonClicked() {
        navigate(ContactSupportActivity.class, false, true, null);
    }

    /**
     * isLoading becomes true only when the new email text and the stored password are both
     * non-empty; for example, email "a" with an empty password gives false.
     */
    public void onEmailChanged(final CharSequence sequence, final int start, final int before, final int count) {
        form.emailError.set(false);
        if (!sequence.toString().isEmpty() && !form.password.get().isEmpty()) {
            form.isLoading.set(true);
        } else {
            form.isLoading.set(false);
        }
    }

    /**
     * Mirrors onEmailChanged for this field. It clears passwordError, checks the new text against
     * the stored email, and also sets isRefreshing to whether this field has any text.
     */
    public void onPhoneChanged(final CharSequence sequence, final int start, final int before, final int count) {
        form.passwordError.set(false);
        if (!sequence.toString().isEmpty() && !form.email.get().isEmpty()) {
            form.isLoading.set(true);
        } else {
            form.isLoading.set(false);
        }
        if (sequence.toString().isEmpty()) {
            form.isRefreshing.set(false);
        } else {
            form.isRefreshing.set(true);
        }
    }

    /**
     * Sets three session flags: logged in false, verified true, profile selected true.
     */
    public void saveSignUpSession(MtvSignUpResponse response) {
        userSessionManager.setIsLoggedIn(false);
        userSessionManager.setIsVerified(true);
        userSessionManager.setIsProfileSelected(true);
    }

    private void handleRetryError(int statusCode, RetryListener retryFn) {
        setLoading(false);
        handleError(statusCode, false, true, retryFn);
    }

    /**
     * A null response does nothing: no event is posted, nothing is stored and no navigation
     * happens. Otherwise the sign_up event and the session flags come first, then the id and name
     * are saved, and navigation comes last.
     */
    private void handleSignUpResponse(MtvSignUpResponse signUpResponse) {
        if (signUpResponse != null) {
            Bundle bundle = new Bundle();
            bundle.putString("method", "MTV");
            postFirebaseEvent(bundle, "sign_up");
            saveSignUpSession(signUpResponse);
            ApplicationContext.getInstance().onAccountVerified();
            this.userSessionManager.setRegisteredWithPhone(false);
            userSessionManager.savePre(signUpResponse.getMtvId(), "MTVID");
            userSessionManager.savePre(signUpResponse.getName(), "MTV_NAME");
            navigate(MtvPasswordActivity.class, true, true, null);
        }
    }

    private void onRetry(int errorCode) {
        setErrorParams(errorCode, false, false);
    }

    private void requestSignUp(String email, String password, boolean signNetwork) {
        if (signNetwork) {
            registerWithMtv(
                    new RegisterReqMtvModel(
                            email,
                            password,
                            userSessionManager.getDeviceToken(),
                            Helper.getDeviceName(),
                            Helper.getDeviceType()
                    )
            );
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    public void registerWithMtv(RegisterReqMtvModel reqModel) {
        OSDeviceState deviceState = com.onesignal.OneSignal.getDeviceState();
        String onesignalId = deviceState != null ? deviceState.getUserId() : null;
        if (onesignalId != null) {
            userSessionManager.setDeviceToken(onesignalId);
        }
        setLoading(true);
        // Both language fields are set inside this method, so a retry, which calls registerWithMtv
        // again, picks up the current session language.
        reqModel.setLanguageId(userSessionManager.getCurrentLanguage());
        reqModel.setPreferredLanguage(userSessionManager.getCurrentLanguage());
        ResponseListener<MtvSignUpResponse> responseListener = new ResponseListener<MtvSignUpResponse>() {
            @Override
            public void onSuccess(MtvSignUpResponse result) {
                setLoading(false);

                // Stores the form's email lowercased, read when the response arrives rather than
                // when the request was built.
                userSessionManager.savePre(form.email.get().toLowerCase(), "EMAILORNUMBER");
                userSessionManager.setRememberMe(false);
                handleSignUpResponse(result);
                postTrue();
            }

            @Override
            public void onError(int statusCode) {
                // The retry resends the same request object, so the inputs are neither revalidated
                // nor re-read from the form.
                handleRetryError(statusCode, () -> onRetry(reqModel));
                postTrue();
            }

            private void onRetry(RegisterReqMtvModel m) {
                registerWithMtv(m);
            }
        };
        // The subscription joins the other subscriptions of this view model in disposables.
        disposables.add(repository.registerWithMtv(reqModel, responseListener));
    }
}
