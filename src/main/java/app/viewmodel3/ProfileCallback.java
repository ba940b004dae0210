/*
 * Handles the profile-list response for ProfileViewModel. On success it stores the list as JSON in
 * the cache under the key pair 5L and 5 and updates the switch flag. On error it shows a retry
 * dialog whose action runs requestProfiles() again.
 */
package app.viewmodel3;

import app.callback.ResponseListener;

import com.google.gson.Gson;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;

import java.util.Date;
import java.util.List;

class ProfileCallback implements ResponseListener<List<MyProfilesRespModel>> {
    final ProfileViewModel viewModel;

    ProfileCallback(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private void retry() {
        viewModel.requestProfiles();
    }

    @Override
    public void onError(int errorCode) {
        viewModel.showRetryDialog(errorCode, this::retry);
    }

    @Override
    public void onSuccess(List<MyProfilesRespModel> profiles) {

        // Updates the entry when loadCachedProfiles already read it and inserts one otherwise; the
        // key values here must match the ones used for that read.
        if (viewModel.isProfilesFetched) {
            String modelValue = new Gson().toJson(profiles);
            Date modelLastModified = new Date();
            int modelKey = 5;
            long modelName = 5L;
            viewModel.updateCaching(modelValue, modelLastModified, modelName, modelKey);
        } else {
            viewModel.insertCaching(5L,
                    new Gson().toJson(profiles),
                    new Date(),
                    5);
        }

        // The switch option shows only with two or more profiles; a list of 1 hides it.
        // profileState must already exist, and onStart() and bindProfile() create it before
        // requesting.
        viewModel.profileState.showSwitch.set(profiles.size() > 1);
        viewModel.profileState.enabled.set(false);
    }
}
