/*
 * Handles the reply to createPlaylistPlain, which creates a playlist with id 0. Success appends
 * the result to the picker list when that list exists and re-posts it as event 5. Both outcomes
 * clear loading and post event 2 with false, and success also refreshes the user's playlists.
 */
package app.viewmodel3;

import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;

import app.callback.ResponseListener;

import app.manager.NavigationBridge;

class PlaylistNewCallback implements ResponseListener<PlaylistRespModel> {
    final PlaylistDetailViewModel viewModel;

    PlaylistNewCallback(PlaylistDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(int code) {
        viewModel.setLoading(false);
        PlaylistDetailViewModel.postDialogEventBoolOf(viewModel, 2, false);
        viewModel.setErrorParams(code, false, true);
    }

    @Override
    public void onSuccess(PlaylistRespModel data) {
        if (PlaylistDetailViewModel.getPlaylists(viewModel) != null) {
            PlaylistDetailViewModel.getPlaylists(viewModel).add(data);
            PlaylistDetailViewModel.postPlaylistsEventOf(viewModel, PlaylistDetailViewModel.getPlaylists(viewModel));
        }
        viewModel.setLoading(false);
        PlaylistDetailViewModel.postDialogEventBoolOf(viewModel, 2, false);
        NavigationBridge.getInstance().refreshMyPlaylist();
    }
}
