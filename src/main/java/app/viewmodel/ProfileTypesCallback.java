/*
 * Handles the response to the profile types request for ProfileSettingsViewModel. A returned list
 * goes to saveProfiles, and an error opens the view model's retry dialog, whose action runs
 * loadProfilesOnline again.
 */
package app.viewmodel;

import com.norretra.ios.service.repository.model.resp.AllProfilesRespModel;

import app.callback.ResponseListener;

import java.util.List;

class ProfileTypesCallback implements ResponseListener<List<AllProfilesRespModel>>
{
    final ProfileSettingsViewModel viewModel;

    ProfileTypesCallback(ProfileSettingsViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    private void retryProfiles()
    {
        viewModel.loadProfilesOnline();
    }

    @Override
    public void onError(int error)
    {
        viewModel.showRetryDialog(error, () -> retryProfiles());
    }

    @Override
    public void onSuccess(List<AllProfilesRespModel> data)
    {
        viewModel.saveProfiles(data);
    }

}
