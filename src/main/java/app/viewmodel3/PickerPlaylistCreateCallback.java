/*
 * Handles the reply to creating a playlist from the confirm dialog. The new playlist is appended
 * to the picker list only if that list was already loaded, and the list is re-posted as event 5.
 * Dialog event 2 with false is posted on both outcomes, and success also refreshes the user's
 * playlists through NavigationBridge.
 */
package app.viewmodel3;

import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;

import app.callback.ResponseListener;

import app.manager.NavigationBridge;

class PickerPlaylistCreateCallback implements ResponseListener<PlaylistRespModel> {
    final PlaylistDetailViewModel viewModel;

    PickerPlaylistCreateCallback(PlaylistDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(int code) {
        viewModel.setLoading(false);
        PlaylistDetailViewModel.postDialogEventBoolOf(viewModel, 2, false);
        // setErrorParams gets the raw code here, with no retry offered.
        viewModel.setErrorParams(code, false, true);
    }

    @Override
    public void onSuccess(PlaylistRespModel data) {
        if (PlaylistDetailViewModel.getPlaylists(viewModel) != null) {
            PlaylistDetailViewModel.getPlaylists(viewModel).add(data);
            PlaylistDetailViewModel.postPlaylistsEventOf(viewModel, PlaylistDetailViewModel.getPlaylists(viewModel));
        }
        viewModel.setLoading(false);
        NavigationBridge.getInstance().refreshMyPlaylist();
        PlaylistDetailViewModel.postDialogEventBoolOf(viewModel, 2, false);
    }
}
