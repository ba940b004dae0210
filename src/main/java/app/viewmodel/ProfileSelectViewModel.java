/*
 * Drives the profile picker. observeProfiles triggers a connectivity check and a profile request,
 * and the answer is cached, copied into profiles and published through profilesLiveData.
 * onProfileClicked takes the entry at selectedPosition and does one of three things: reports that
 * it is already active, opens a PIN login screen, or selects it directly. A successful selection
 * writes the profile and its flags to the session, restores downloads and leaves the screen:
 * through the launcher on phones, or through a delayed app restart on tablets. Whenever a
 * connectivity check finds no connection, the screen opens offline mode and finishes.
 */
package app.viewmodel;

import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.BlackScreenActivity;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.MyProfilesReqModel;
import com.norretra.ios.service.repository.model.req.SelectProfileReqModel;
import com.norretra.ios.service.repository.model.resp.BlockedResponse;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.repository.model.resp.SelectProfileRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;
import com.norretra.ios.view.ui.activity.ProfileLoginActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.base.BaseViewModel;
import app.callback.BlockedListener;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.onboarding.ToggleViewModel;

public class ProfileSelectViewModel extends BaseViewModel {
    private final boolean showOffline = false;
    private final MutableLiveData<List<MyProfilesRespModel>> profilesLiveData;
    /**
     * Index into profiles that onProfileClicked reads, set from the view through
     * setSelectedPosition. It starts at 0.
     */
    public final ObservableField<Integer> selectedPosition = new ObservableField<>(0);
    /**
     * The list onProfileClicked indexes. Every successful load replaces its contents in step with
     * profilesLiveData.
     */
    private final List<MyProfilesRespModel> profiles;
    /**
     * Created on the first getSelectedProfileId call and not recomputed afterwards.
     */
    private MutableLiveData<Long> selectedProfileId;
    /**
     * Created in onStart. closeDialog, setSearchQuery and onBlockFailed read it.
     */
    public ToggleViewModel toggle;

    public ProfileSelectViewModel(Repository repository, UserSessionManager session, CachingRepository caching) {
        super(repository, session, caching);
        this.profiles = new ArrayList<>();
        profilesLiveData = new MutableLiveData<>();
    }

    private void requestProfiles() {
        checkConnectivity(this::fetchProfiles);
    }

    private void handleErrorWithRetry(int code, RetryListener retryListener) {
        handleError(code, false, true, retryListener);
    }

    /**
     * Requests profiles in the session's current language. With no connection it stops the loader,
     * opens offline mode and closes this screen.
     */
    private void fetchProfiles(boolean isConnected) {
        if (isConnected) {
            ProfilesLoadCallback callback = new ProfilesLoadCallback(this);
            disposables.add(repository.getMyProfiles(new MyProfilesReqModel(userSessionManager.getCurrentLanguage()), callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    private static class ProfilesLoadCallback implements ResponseListener<List<MyProfilesRespModel>> {
        final ProfileSelectViewModel viewModel;

        ProfilesLoadCallback(ProfileSelectViewModel viewModel) {
            this.viewModel = viewModel;
        }

        /**
         * Reached after a -2 error. If the connection is up, the code is reported through
         * setErrorParams. If it is down, the same offline path as fetchProfiles is taken.
         */
        private void onRetryResult(int code, boolean isConnected) {
            if (isConnected) {
                viewModel.setErrorParams(code, true, false);
            } else {
                viewModel.setLoading(false);
                viewModel.navigate(OfflineModeActivity.class, false, true, null);
                viewModel.finish();
            }
        }

        private void retryLoad() {
            viewModel.requestProfiles();
        }

        @Override
        public void onError(int code) {
            viewModel.setLoading(false);
            // Code -2 re-checks the connection before reporting
            if (code == -2) {
                viewModel.checkConnectivity(c -> onRetryResult(code, c));
            } else {
                // Any other code goes to handleError with retryLoad, which runs the connectivity
                // check and request again.
                viewModel.handleErrorWithRetry(code, this::retryLoad);
            }
        }

        @Override
        public void onSuccess(List<MyProfilesRespModel> data) {
            // Each success inserts a cache entry holding the serialized list before the in-memory
            // list is replaced.
            viewModel.insertCaching(5, new Gson().toJson(data), new Date(), 5);
            // Clearing and then adding keeps the same list object. For example, with 3 profiles
            // held and a new answer of 2, the list ends with exactly those 2.
            if (viewModel.profiles.size() > 0) {
                viewModel.profiles.clear();
            }
            viewModel.profiles.addAll(data);
            viewModel.profilesLiveData.setValue(data);
        }
    }

    /**
     * The session's PIN flag is cleared as soon as the request is sent, before any answer arrives.
     */
    private void selectProfile(MyProfilesRespModel profile, boolean isConnected) {
        if (isConnected) {
            SelectProfileCallback callback = new SelectProfileCallback(this, profile);
            setLoading(true);
            SelectProfileErrorCallback errorCallback = new SelectProfileErrorCallback(this, profile);
            disposables.add(repository.selectProfile(new SelectProfileReqModel(profile.getId(), "", userSessionManager.getCurrentLanguage()), callback, errorCallback));
            userSessionManager.setHasPin(false);
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    private static class SelectProfileCallback implements ResponseListener<SelectProfileRespModel> {
        final ProfileSelectViewModel viewModel;
        final MyProfilesRespModel profile;

        SelectProfileCallback(ProfileSelectViewModel viewModel, MyProfilesRespModel profile) {
            this.viewModel = viewModel;
            this.profile = profile;
        }

        /**
         * Retry goes through onProfileClicked, so it uses whatever selectedPosition holds at retry
         * time, which may differ from the profile first chosen.
         */
        private void retrySelect() {
            viewModel.onProfileClicked();
        }

        private void openBlackScreenAndRestart() {
            // The black screen is opened before the application is asked to restart.
            viewModel.navigate(BlackScreenActivity.class, true, true, null);
            ApplicationContext.getInstance().restartApp();
        }

        @Override
        public void onError(int code) {
            viewModel.setLoading(false);
            viewModel.handleErrorWithRetry(code, this::retrySelect);
        }

        @Override
        public void onSuccess(SelectProfileRespModel data) {
            // The profile, flags and language are written before the session refresh and before leaving
            // this screen.
            viewModel.setActiveProfile(profile);
            viewModel.setLoading(false);
            viewModel.userSessionManager.setIsProfileSelected(true);
            viewModel.userSessionManager.setIsMasterProfile(data.isMasterProfile());
            viewModel.userSessionManager.setCurrentLanguage(data.getPreferredLanguage());
            ApplicationContext.getInstance().onAccountVerified();
            viewModel.sendPlayerAction(13, 0);
            // The downloads are read again from the download index whenever the active profile changes.
            app.config2.DownloadUtil.getInstance().getDownloadRepository().restoreDownloads();
            // Phones go to the launcher with closeExploreActvity set. Tablets wait 100 ms, then
            // open the black screen and restart the app.
            if (!viewModel.tablet) {
                Bundle b = new Bundle();
                b.putBoolean("closeExploreActvity", true);
                viewModel.navigate(LauncherActivity.class, true, true, b);
            } else {
                new Handler().postDelayed(this::openBlackScreenAndRestart, 100);
            }
        }
    }

    /**
     * Handles block outcomes of the selection request. Both paths show a dialog with the clicked
     * profile and a final argument of 1, then stop the loader.
     */
    private static class SelectProfileErrorCallback implements BlockedListener {
        final ProfileSelectViewModel viewModel;
        final MyProfilesRespModel profile;

        SelectProfileErrorCallback(ProfileSelectViewModel viewModel, MyProfilesRespModel profile) {
            this.viewModel = viewModel;
            this.profile = profile;
        }

        @Override
        public void onBlocked(BlockedResponse code) {
            // The blocked response is passed to the dialog together with its response code.
            viewModel.showDialogCode(code.getResponseCode(), code, profile, 1);
            viewModel.setLoading(false);
        }

        @Override
        public void onBlockFailed(int errorCode) {
            // toggle exists only after onStart, so before that this passes null.
            viewModel.showDialogCode(errorCode, viewModel.toggle, profile, 1);
            viewModel.setLoading(false);
        }
    }

    private void setActiveProfile(MyProfilesRespModel profile) {
        userSessionManager.setProfile(profile);
    }

    /**
     * Reads the session flag that a successful selection sets to true.
     */
    public boolean isProfileSelected() {
        return userSessionManager.getIsProfileSelected();
    }

    public MutableLiveData<Long> getSelectedProfileId() {
        if (selectedProfileId == null) {
            // Falls back to 0 when the session has no saved profile.
            selectedProfileId = new MutableLiveData<>(userSessionManager.getProfile() != null ? userSessionManager.getProfile().getId() : 0L);
        }
        return selectedProfileId;
    }

    /**
     * Each call starts a new request, so observing twice loads the list twice.
     */
    public MutableLiveData<List<MyProfilesRespModel>> observeProfiles() {
        requestProfiles();
        return profilesLiveData;
    }

    /**
     * toggle is created in onStart. Calling this earlier throws a NullPointerException.
     */
    public void closeDialog() {
        toggle.switchState();
    }

    public void onProfileClicked() {
        // Does nothing until a profile list has loaded.
        if (profiles.size() > 0) {
            MyProfilesRespModel profile = profiles.get(selectedPosition.get());
            // Clicking the profile already active in the session shows a message instead of
            // selecting it again.
            if (userSessionManager.getProfile() != null && profile.getId() == userSessionManager.getProfile().getId()) {
                setErrorParams(R.string.you_are_already_in_this_profile, false, false);
            } else {
                // For a PIN-protected profile, this screen sends no request. It opens the login
                // screen with the id, avatar, name and the whole profile.
                if (profile.getHasPin()) {
                    Bundle params = new Bundle();
                    params.putLong("ID", profile.getId());
                    params.putString("URL", profile.getAvatar());
                    params.putString("NAME", profile.getName());
                    params.putSerializable("profile", profile);
                    navigate(ProfileLoginActivity.class, false, true, params);
                } else {
                    checkConnectivity(c -> selectProfile(profile, c));
                }
            }
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition.set(position);
    }


    public void setSearchQuery(String query) {
        // Writes the query into toggle's label. Like closeDialog, it needs onStart to have run.
        toggle.label.set(query);
    }

    @Override
    public void onStart() {
        // Each onStart replaces toggle with a new ToggleViewModel and drops any earlier state.
        toggle = new ToggleViewModel();
    }
}
