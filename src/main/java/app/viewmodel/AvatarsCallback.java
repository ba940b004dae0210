/*
 * Routes the avatar request result back to AvatarPickerViewModel: success goes to cacheAvatars,
 * and failure goes to retryFetch with a retry that calls fetchAvatars, which checks connectivity
 * again.
 */
package app.viewmodel;

import com.norretra.ios.service.repository.model.resp.AvatarsRespModel;

import app.callback.ResponseListener;

import java.util.List;

class AvatarsCallback implements ResponseListener<List<AvatarsRespModel>>
{
    final AvatarPickerViewModel viewModel;

    AvatarsCallback(AvatarPickerViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    private void reload() {
        viewModel.fetchAvatars();
    }

    @Override
    public void onError(int errorCode) {
        viewModel.retryFetch(errorCode, this::reload);
    }

    @Override
    public void onSuccess(List<AvatarsRespModel> avatars) {
        viewModel.cacheAvatars(avatars);
    }
}
