/*
 * Fills MusicDetailViewModel.playlists from the server and posts it as the playlists dialog. On
 * error it hides progress, posts dialog type 4 without progress and shows an error without a
 * retry.
 */
package app.viewmodel;

import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;

import app.callback.ResponseListener;

import java.util.ArrayList;
import java.util.List;

class PlaylistsCallback implements ResponseListener<List<PlaylistRespModel>> {
    final MusicDetailViewModel viewModel;

    PlaylistsCallback(MusicDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(int errorCode) {
        viewModel.hideProgress();
        viewModel.postDialogEvent(4, false);
        viewModel.showError(errorCode);
    }

    @Override
    public void onSuccess(List<PlaylistRespModel> list) {
        // The list is created once and then cleared before each refill, so addToPlaylist and
        // AddToPlaylistCallback always work on the same instance.
        if (viewModel.playlists == null)
            viewModel.playlists = new ArrayList<>();
        else
            viewModel.playlists.clear();
        viewModel.playlists.addAll(list);
        viewModel.postPlaylistsDialog(viewModel.playlists);
    }
}
