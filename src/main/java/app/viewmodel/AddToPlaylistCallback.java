/*
 * Handles the reply to creating a playlist from MusicDetailViewModel.createPlaylist. Either way
 * loading stops and dialog type 2 is posted without progress. On success the new playlist is
 * appended to the view model's loaded list, and that list is posted again as the playlists dialog.
 */
package app.viewmodel;

import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;

import app.callback.ResponseListener;

class AddToPlaylistCallback implements ResponseListener<PlaylistRespModel> {
    final MusicDetailViewModel viewModel;

    AddToPlaylistCallback(MusicDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(int errorCode) {
        this.viewModel.setLoading(false);
        this.viewModel.postDialogEvent(2,false);
        this.viewModel.handleError(errorCode, false, true);
    }

    @Override
    public void onSuccess(PlaylistRespModel playlistRespModel) {

        // playlists stays null until PlaylistsCallback has loaded it once, so before that nothing
        // is appended and no list dialog is posted.
        if (viewModel.playlists != null) {
            viewModel.playlists.add(playlistRespModel);
            viewModel.postPlaylistsDialog(viewModel.playlists);
        }

        this.viewModel.setLoading(false);
        this.viewModel.postDialogEvent( 2, false);
    }
}
