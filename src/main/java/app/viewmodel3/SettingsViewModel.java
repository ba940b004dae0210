/*
 * Drives a settings screen. It reads and writes notification and fingerprint preferences through
 * the user session manager. It opens other screens through navigate or the NavigationBridge
 * singleton. It signals the view with Event values for the fingerprint prompt, terms and sign-out.
 * onStart creates the VisibilityState that refreshSettings and the fingerprint methods write to,
 * so it must run before them. The three fingerprint flags are plain setters that the view fills
 * in.
 */
package app.viewmodel3;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.view.ui.activity.ChangeLanguageActivity;
import com.norretra.ios.view.ui.activity.SkipVideoSettingsActivity;
import com.norretra.ios.view.ui.activity.TermsConditionsActivity;

import app.base.BaseViewModel;

import app.manager.NavigationBridge;

import app.onboarding.VisibilityState;

public class SettingsViewModel extends BaseViewModel {
    public VisibilityState binding;
    /** Hides the skip-intro row; the layout reads it once, as a plain field. */
    public boolean notificationsHidden;
    private final MutableLiveData<Event<Boolean>> promptEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> termsEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> signOutEvent = new MutableLiveData<>();
    private boolean fingerprintPending;
    private boolean fingerprintSupported;
    private boolean fingerprintSetupAllowed;

    public SettingsViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    private void emitFingerprintPrompt() {
        promptEvent.setValue(new Event<>(true));
    }

    /**
     * Delegates entirely to the NavigationBridge singleton's onArtistBackPress; no state in this
     * view model changes.
     */
    public void clearCache() {
        NavigationBridge.getInstance().onArtistBackPress();
    }

    /**
     * The fingerprint row is shown only when fingerprintSupported is true. Its switch is on only
     * when the stored string equals "true", and that stored value must be non-null because equals
     * is called on it.
     */
    public void refreshSettings() {
        if (fingerprintSupported) {
            binding.visibility.set(View.VISIBLE);
            binding.isEnabled.set(userSessionManager.getAllowFingerprint().equals("true"));
        }
        binding.isSelected.set(userSessionManager.getNotificationEnabled());
    }

    /**
     * Stores the choice, then passes its inverse to OneSignal.disablePush, so unchecking disables
     * push.
     */
    public void setNotifications(boolean isChecked) {
        userSessionManager.setNotificationEnabled(isChecked);
        com.onesignal.OneSignal.disablePush(!isChecked);
    }

    public void openDeveloperOptions() {
        NavigationBridge.getInstance().openDownloadSettings();
    }

    public void requestSignOut() {
        signOutEvent.setValue(new Event<>(true));
    }

    /**
     * Carries the current language and profile id to the language screen, so getProfile must
     * return a profile here.
     */
    public void openChangeLanguage() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_NEW_PROFILE", false);
        bundle.putInt("TYPE", 0);
        bundle.putLong("PROFILE_LANGUAGE_ID", userSessionManager.getCurrentLanguage());
        bundle.putLong("PROFILE_ID", userSessionManager.getProfile().getId());
        navigate(ChangeLanguageActivity.class, false, true, bundle, 130);
    }

    public void emitTermsEvent() {
        termsEvent.setValue(new Event<>(true));
    }

    /**
     * Privacy and terms open the same TermsConditionsActivity; only the PRIVACY flag differs.
     */
    public void openPrivacy() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("PRIVACY", true);
        navigate(TermsConditionsActivity.class, false, false, bundle);
    }

    public void openTermsOfUse() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("PRIVACY", false);
        navigate(TermsConditionsActivity.class, false, false, bundle);
    }

    public void openSkipVideoSettings() {
        navigate(SkipVideoSettingsActivity.class, false, true, null);
    }

    public LiveData<Event<Boolean>> getPromptEvent() {
        return promptEvent;
    }

    public LiveData<Event<Boolean>> getSignOutEvent() {
        return signOutEvent;
    }

    public LiveData<Event<Boolean>> getTermsEvent() {
        return termsEvent;
    }

    /**
     * Enabling has three outcomes. If setup is allowed, true is stored in both preferences.
     * Otherwise, a pending setup emits the prompt event. With neither flag set, nothing changes
     * and the switch is not reset here. Disabling always stores false and turns the switch off.
     */
    public void onFingerprintToggled(boolean enabled) {
        if (enabled) {
            if (fingerprintSetupAllowed) {
                userSessionManager.setFingerPrint(true);
                userSessionManager.setAllowFingerprint("true");
            } else if (fingerprintPending)
                emitFingerprintPrompt();
        } else {
            userSessionManager.setFingerPrint(false);
            userSessionManager.setAllowFingerprint("false");
            binding.isEnabled.set(false);
        }
    }

    public void setAllowFingerprint(String allow) {
        userSessionManager.setAllowFingerprint(allow);
    }

    public void setFingerprint(boolean setLater) {
        userSessionManager.setFingerPrint(setLater);
    }

    public void setFingerprintSwitch(boolean setSwitch) {
        binding.isEnabled.set(setSwitch);
    }

    /**
     * These three flags start false, so until the view sets them the row stays hidden and enabling
     * does nothing.
     */
    public void setFingerprintSetupAllowed(boolean allowed) {
        fingerprintSetupAllowed = allowed;
    }

    public void setFingerprintPending(boolean pending) {
        fingerprintPending = pending;
    }

    public void setFingerprintSupported(boolean supported) {
        fingerprintSupported = supported;
    }


    @Override
    public void onStart() {
        // A new VisibilityState on every start drops any earlier switch state until
        // refreshSettings fills it again.
        binding = new VisibilityState();
    }

}
