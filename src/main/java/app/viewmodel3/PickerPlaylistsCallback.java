package app.viewmodel3;

import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;

import app.callback.ResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The same list instance is reused after its first creation, so the create callbacks append to the
 * list being shown. Retry restarts from loadPlaylistsFlow.
 */
class PickerPlaylistsCallback implements ResponseListener<List<PlaylistRespModel>> {
    final PlaylistViewModel2 viewModel;

    PickerPlaylistsCallback(PlaylistViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    private void retry() {
        PlaylistViewModel2.loadPlaylistsFlowOf(viewModel);
    }

    @Override
    public void onError(int code) {
        viewModel.setBottomSheetVisible(false);
        // Dialog type 4 closes on error, before the retry prompt appears.
        PlaylistViewModel2.postDialogEventBoolOf(viewModel, 4, false);
        PlaylistViewModel2.showRetryErrorOf(viewModel, code, () -> retry());
    }

    @Override
    public void onSuccess(List<PlaylistRespModel> playlists) {
        if (PlaylistViewModel2.getPlaylists(viewModel) == null) {
            PlaylistViewModel2.setPlaylists(viewModel, new ArrayList<>());
        } else {
            PlaylistViewModel2.getPlaylists(viewModel).clear();
        }
        PlaylistViewModel2.getPlaylists(viewModel).addAll(playlists);
        PlaylistViewModel2.postPlaylistsEventOf(viewModel, PlaylistViewModel2.getPlaylists(viewModel));
    }
}
