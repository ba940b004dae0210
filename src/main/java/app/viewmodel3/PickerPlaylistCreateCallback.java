package app.viewmodel3;

import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;

import app.callback.ResponseListener;

import app.manager.NavigationBridge;

/**
 * Handles the response to renamePlaylist, which sends id 0.
 */
class PickerPlaylistCreateCallback implements ResponseListener<PlaylistRespModel> {
    final PlaylistViewModel2 viewModel;

    PickerPlaylistCreateCallback(PlaylistViewModel2 model2) {
        this.viewModel = model2;
    }

    @Override
    public void onError(int code) {
        viewModel.setLoading(false);
        PlaylistViewModel2.postDialogEventBoolOf(viewModel, 2, false);
        viewModel.setErrorParams(code, false, true);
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
        NavigationBridge.getInstance().refreshMyPlaylist();
        PlaylistViewModel2.postDialogEventBoolOf(viewModel, 2, false);
    }
}
