package app.viewmodel3;

import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;

import app.callback.ResponseListener;

/**
 * Returns playlist rename results back to the view model.
 *
 * <p>The callback posts the updated playlist together with the saved row position.</p>
 */
class PlaylistEditCallback implements ResponseListener<PlaylistRespModel> {

    /** Needed to publish the updated playlist/position pair after the backend confirms the rename. */
    final PlaylistViewModel viewModel;

    PlaylistEditCallback(PlaylistViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** Restore the loading state and show the error copy when the rename request fails. */
    @Override
    public void onError(int errorResId) {
        viewModel.setLoading(false);
        // A failure still closes the editor with dialog action 2 and shows the error without a
        // retry.
        viewModel.loadingData.setValue(true);
        viewModel.postDialog(2,false);
        viewModel.showErrorResource(errorResId);
    }

    /** Publish the updated playlist back to the fragment together with the edited item position. */
    @Override
    public void onSuccess(PlaylistRespModel updatedPlaylist) {
        viewModel.setLoading(false);
        // True marks a rename for the fragment, whereas the create callback passes false.
        // savedPosition is the row being renamed.
        viewModel.postPlaylistEvent(updatedPlaylist, true, viewModel.savedPosition);
        viewModel.postDialog(2,false);
    }
}
