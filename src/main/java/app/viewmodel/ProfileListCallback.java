/*
 * Receives the result of a profiles request for ProfilesViewModel. On error it asks the view model
 * for a retry dialog whose action calls loadProfiles again with the same showProgress flag. On
 * success it writes the list to the cache as JSON and publishes it, with that flag, through
 * profilesLiveData.
 */
package app.viewmodel;

import com.google.gson.Gson;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;

import app.callback.ResponseListener;

import java.util.Date;
import java.util.List;

class ProfileListCallback implements ResponseListener<List<MyProfilesRespModel>> {
    final ProfilesViewModel viewModel;
    final boolean showProgress;

    ProfileListCallback(ProfilesViewModel viewModel, boolean showProgress) {
        this.viewModel = viewModel;
        this.showProgress = showProgress;
    }

    private void reload(boolean showProgress) {
        viewModel.loadProfiles(showProgress);
    }

    @Override
    public void onError(int errorResId) {
        viewModel.retryOnError(errorResId, () -> reload(showProgress));
    }

    @Override
    public void onSuccess(List<MyProfilesRespModel> myProfilesRespModels) {
        // store the fetched list in the local cache
        if (viewModel.cacheLoaded) {
            // If a cached entry was already loaded, it is updated; otherwise a new one is
            // inserted. The two methods take their arguments in different orders.
            viewModel.updateCaching((new Gson()).toJson(myProfilesRespModels), new Date(), 5L, 5);
        } else {
            viewModel.insertCaching(5L, (new Gson()).toJson(myProfilesRespModels), new Date(), 5);
        }
        viewModel.profilesLiveData.setValue(new ProfilesViewModel.ProfilesResult(myProfilesRespModels, showProgress));
    }
}
