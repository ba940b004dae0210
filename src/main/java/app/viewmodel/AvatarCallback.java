/*
 * Receives the outcome of the avatar list request for a CreateProfileViewModel. On success, the
 * list goes to persistAvatars, which caches and publishes it. On error, the code goes to
 * handleError with a retry that restarts loadAvatars.
 */
package app.viewmodel;

import com.norretra.ios.service.repository.model.resp.AvatarsRespModel;

import app.callback.ResponseListener;

import java.util.List;

class AvatarCallback implements ResponseListener<List<AvatarsRespModel>> {
    final CreateProfileViewModel viewModel;

    AvatarCallback(CreateProfileViewModel viewModel) {

        this.viewModel = viewModel;
    }

    private void retryLoadAvatars() {

        viewModel.loadAvatars();
    }

    @Override
    public void onError(int statusCode) {

        viewModel.handleError(statusCode, this::retryLoadAvatars);
    }

    @Override
    public void onSuccess(List<AvatarsRespModel> response) {

        viewModel.persistAvatars(response);
    }
}
