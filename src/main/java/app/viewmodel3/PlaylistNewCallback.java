package app.viewmodel3;

import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;

import app.callback.ResponseListener;

import app.manager.NavigationBridge;

/**
 * Handles the response to createPlaylistPlain. The picker list is updated only if it was already
 * loaded; otherwise only the global playlist refresh runs.
 */
class PlaylistNewCallback implements ResponseListener<PlaylistRespModel> {
    final PlaylistViewModel2 viewModel;

    PlaylistNewCallback(PlaylistViewModel2 viewModel) {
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
        if (PlaylistViewModel2.getPlaylists(viewModel) != null) {
            PlaylistViewModel2.getPlaylists(viewModel).add(data);
            PlaylistViewModel2.postPlaylistsEventOf(viewModel, PlaylistViewModel2.getPlaylists(viewModel));
        }
        viewModel.setLoading(false);
        PlaylistViewModel2.postDialogEventBoolOf(viewModel, 2, false);
        NavigationBridge.getInstance().refreshMyPlaylist2();
    }
}
