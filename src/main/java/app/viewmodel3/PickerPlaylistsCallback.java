/*
 * Fills the playlist picker after loadPlaylistsFlow requests the user's playlists. The view
 * model's list object is created once and then cleared and refilled, so every event 5 carries the
 * same list instance. Failure closes the sheet, posts event 4 with false and offers a retry of the
 * whole flow.
 */
package app.viewmodel3;

import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;

import app.callback.ResponseListener;

import java.util.ArrayList;
import java.util.List;

class PickerPlaylistsCallback implements ResponseListener<List<PlaylistRespModel>> {
    final PlaylistDetailViewModel viewModel;

    PickerPlaylistsCallback(PlaylistDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private void retry() {
        PlaylistDetailViewModel.loadPlaylistsFlowOf(viewModel);
    }

    @Override
    public void onError(int code) {
        viewModel.setBottomSheetVisible(false);
        PlaylistDetailViewModel.postDialogEventBoolOf(viewModel, 4, false);
        PlaylistDetailViewModel.showRetryErrorOf(viewModel, code, () -> retry());
    }

    @Override
    public void onSuccess(List<PlaylistRespModel> playlists) {
        // Reusing one list lets PickerPlaylistCreateCallback and PlaylistNewCallback append to the
        // same object already posted.
        if (PlaylistDetailViewModel.getPlaylists(viewModel) == null) {
            PlaylistDetailViewModel.setPlaylists(viewModel, new ArrayList<>());
        } else {
            PlaylistDetailViewModel.getPlaylists(viewModel).clear();
        }
        PlaylistDetailViewModel.getPlaylists(viewModel).addAll(playlists);
        PlaylistDetailViewModel.postPlaylistsEventOf(viewModel, PlaylistDetailViewModel.getPlaylists(viewModel));
    }
}
