/*
 * Handles the result of a profile list fetch for a ProfileSelectionViewModel. On success it saves
 * the list to the cache, replaces the view model's profiles list and posts it; on error it either
 * checks connectivity again or shows a retry dialog that refetches.
 */
package app.viewmodel;

import com.google.gson.Gson;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.callback.ResponseListener;

import java.util.Date;
import java.util.List;

/**
 * Receives the profile list, stores it in the cache and publishes it
 * to the viewModel.
 */
class ProfilesCallback implements ResponseListener<List<MyProfilesRespModel>> {

    final ProfileSelectionViewModel viewModel;

    ProfilesCallback(ProfileSelectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Reached only for error code -2, after a second connectivity check: online sets the error
     * params, offline opens the offline screen and finishes.
     */
    private void retryOrOffline(int code, boolean isOnline) {
        if (isOnline) {
            viewModel.setErrorParams(code, false, true);
        } else {
            viewModel.setLoading(false);
            viewModel.navigate(OfflineModeActivity.class, false, true, null);
            viewModel.finish();
        }
    }

    private void refetch() {
        // Re-fire the fetch from within the viewModel.
        ProfileSelectionViewModel.refetchProfiles(viewModel);
    }

    @Override
    public void onError(final int errorCode) {
        viewModel.setLoading(false);
        if (errorCode == -2) {
            viewModel.checkConnectivity(isOnline -> retryOrOffline(errorCode, isOnline));
        } else {
            ProfileSelectionViewModel.showRetryDialogFor(viewModel, errorCode, this::refetch);
        }
    }

    @Override
    public void onSuccess(final List<MyProfilesRespModel> data) {
        if (ProfileSelectionViewModel.isCacheLoaded(viewModel)) {
            // Updates the row when a cached copy was loaded and inserts one otherwise, under the
            // 5L and 5 key the view model reads.
            viewModel.updateCaching(new Gson().toJson(data), new Date(), 5L, 5);
        } else {
            viewModel.insertCaching(5L, new Gson().toJson(data), new Date(), 5);
        }
        // The list is cleared and refilled in place, so the view model keeps the same list object.
        if (viewModel.profiles.size() > 0) {
            viewModel.profiles.clear();
        }
        viewModel.profiles.addAll(data);
        ProfileSelectionViewModel.applyProfiles(viewModel, data);
    }
}
