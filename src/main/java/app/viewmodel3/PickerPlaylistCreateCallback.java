package app.viewmodel3;

import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;

import app.callback.ResponseListener;

import app.manager.NavigationBridge;

/**
 * Handles the response to renamePlaylist, which sends id 0.
 */
class PickerPlaylistCreateCallback implements ResponseListener<PlaylistRespModel> {
    final PlaylistViewModel2 viewModel;

    PickerPlaylistCreateCallback(PlaylistViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(int code) {
        viewModel.setLoading(false);
        PlaylistViewModel2.postDialogEventBoolOf(viewModel, 2, false);
        viewModel.showMessage(code, false, true);
    }

    @Override
    public void onSuccess(PlaylistRespModel data) {
        // The returned playlist is appended only if the picker list was already loaded. Dialog
        // type 2 is closed whether the request succeeds or fails.
        if (PlaylistViewModel2.getPlaylists(viewModel) != null) {
            PlaylistViewModel2.getPlaylists(viewModel).add(data);
            PlaylistViewModel2.postPlaylistsEventOf(viewModel, PlaylistViewModel2.getPlaylists(viewModel));
        }
        viewModel.setLoading(false);
        NavigationBridge.getInstance().refreshMyPlaylist2();
        PlaylistViewModel2.postDialogEventBoolOf(viewModel, 2, false);
    }
}
