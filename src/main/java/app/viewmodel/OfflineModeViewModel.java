/*
 * Backs the offline screen. onStart sets loggedInState to true only when the session is both
 * logged in and has a profile selected. openExploreOffline opens ExploreActivity with OFFLINE set
 * to true. closeExplore runs a connectivity check whose callback opens LauncherActivity with
 * closeExploreActvity set to true.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.ExploreActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import app.base.BaseViewModel;

public class OfflineModeViewModel extends BaseViewModel {

    /**
     * Replaced by a new field object on each onStart, so it stays null until onStart has run.
     */
    public ObservableField<Boolean> loggedInState;


    public OfflineModeViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    public void openExploreOffline() {

        final var bundle = new Bundle();

        bundle.putBoolean("OFFLINE", true);

        navigate(ExploreActivity.class, false, true, bundle);
    }

    public void closeExplore() {

        final var HashMap = new Bundle();

        HashMap.putBoolean("closeExploreActvity", true);

        // The bundle is built before the check and captured by the callback; openLauncher
        // navigates whatever isOnline is.
        checkConnectivity(isOnline -> openLauncher(HashMap, isOnline));
    }

    private void openLauncher(Bundle HashMap, boolean isOnline) {
        navigate(LauncherActivity.class, true, true, HashMap);

    }

    @Override
    public void onStart() {
        loggedInState = userSessionManager.getIsLoggedIn() && userSessionManager.getIsProfileSelected() ? new ObservableField<>(true) : new ObservableField<>(false);
    }
}
