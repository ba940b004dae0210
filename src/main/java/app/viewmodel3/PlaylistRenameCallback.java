/*
 * Handles the reply to createNamedPlaylist, which edits playlistId with a new name. The name is
 * held so that success can show it as the title; failure leaves the title unchanged and reports
 * the code.
 */
package app.viewmodel3;

import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;

import app.callback.ResponseListener;

class PlaylistRenameCallback implements ResponseListener<PlaylistRespModel> {
    final String name;
    final PlaylistDetailViewModel viewModel;

    PlaylistRenameCallback(PlaylistDetailViewModel model2, String newName) {
        this.viewModel = model2;
        this.name = newName;
    }

    @Override
    public void onError(int code) {
        viewModel.setLoading(false);
        PlaylistDetailViewModel.postDialogEventBoolOf(viewModel, 2, false);
        viewModel.setErrorParams(code, false, true);
    }

    @Override
    public void onSuccess(PlaylistRespModel data) {
        viewModel.setLoading(false);
        // The title changes only after the server accepts the edit.
        viewModel.uiState.title.set(name);
        PlaylistDetailViewModel.postDialogEventBoolOf(viewModel, 2, false);
    }
}
