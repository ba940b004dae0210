/*
 * Logs the user out. requestLogout checks connectivity; handleLogout then sends the logout request
 * and at once clears the cache, the session fields and the player queue. AccountLogoutCallback
 * later finishes the work, posting analytics through logLogoutEvent. reportUnhandledError
 * separately writes an error record to Firestore.
 */
package app.viewmodel;

import android.os.Build;
import android.os.Bundle;

import com.google.firebase.firestore.FirebaseFirestore;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.musicPlayer.service.PlayService;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.analytics.AudioPlayer;
import app.base.BaseViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LogoutViewModel extends BaseViewModel {

    public LogoutViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    public void requestLogout() {

        checkConnectivity(this::handleLogout);
    }

    private void handleLogout(boolean hasInternetConnection) {

        if (hasInternetConnection) {

            final var logoutListener = new AccountLogoutCallback(this);

            // The session is reset right after the request is queued, without waiting for the
            // reply, so a server failure still leaves the device logged out.
            disposables.add(repository.LogoutNew(new Object(), logoutListener));
            cachingRepository.deleteCachingOnLogout();
            userSessionManager.setIsLoggedIn(false);
            userSessionManager.setTK("");
            userSessionManager.setProfile(null);
            userSessionManager.setIsProfileSelected(false);
            userSessionManager.setIsPaymentSelected(false);
            userSessionManager.setIsVerified(false);
            userSessionManager.savePre("", "phone");
            userSessionManager.setHasPin(false);
            // The player is touched only when the music list is non-empty. The queue is emptied,
            // the service stopped, and then the position reset.
            if (!Methods.isMusicListEmpty()) {
                AudioPlayer.getInstance().replaceQueue(new ArrayList<>());
                PlayService.stopPlayer();
                AudioPlayer.getInstance().resetPosition();
            }

        } else {

            // Offline, nothing is cleared: the user stays logged in and is sent to the offline
            // screen.
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    /**
     * Builds a flat map describing the error and the device, and adds it as a new document under
     * Unhandled Error / Android / the current day. The day is formatted dd-MM-yyyy in English
     * locale, so reports group per day.
     */
    public void reportUnhandledError(int errorCode, String errorDescription) {
        FirebaseFirestore ref = FirebaseFirestore.getInstance();
        Map<String, Object> err = new HashMap<>();
        err.put("Title", "Unhandled Error");
        err.put("Error timestamp", System.currentTimeMillis());

        err.put("Error code", errorCode);
        err.put("Error description", errorDescription);
        Boolean STRID;

        // Account and profile IDs are included only when logged in, and in that case getProfile()
        // must not be null.
        if (userSessionManager.getIsLoggedIn()) {
            err.put("Account ID", userSessionManager.getAccountID());
            err.put("Profile ID", userSessionManager.getProfile().getId());
            STRID = Boolean.TRUE;
        } else {
            STRID = Boolean.FALSE;
        }
        err.put("Is Logged In", STRID);

        err.put("Device type", Helper.getDeviceType());
        err.put("OS type", "Android  (" + Build.MODEL + ")  (" + Build.VERSION.SDK_INT + ")");
        err.put("Application version", "3.8.4");
        err.put("Application Name", LauncherActivity.isMusicApp ? "MUSIC" : "MAINAPP");
        SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        String date = myFormat.format(new Date());
        ref.collection("Unhandled Error").document("Android").collection(date).add(err);
    }

    /**
     * Called from AccountLogoutCallback, which runs after handleLogout has already reset the session
     * fields.
     */
    public void logLogoutEvent(String resultCode) {

        Bundle params = new Bundle();

        // An account ID of 0 is treated as absent and left out.
        if (userSessionManager.getAccountID() != 0) {

            params.putString("user_id", String.valueOf(userSessionManager.getAccountID()));
        }

        // user_login prefers the stored email and falls back to the phone preference; if both are
        // null it is left out.
        if (userSessionManager.getEMAIL() != null) {

            String mail = userSessionManager.getEMAIL();
            params.putString("user_login", String.valueOf(mail));
        } else if (userSessionManager.getPref("phone") != null) {

            String phone = userSessionManager.getPref("phone");
            params.putString("user_login", String.valueOf(phone));
        }

        params.putString("result", resultCode);

        postFirebaseEvent(params, "logout");
    }

    @Override
    public void onStart() {
        //Do nothing
    }
}
