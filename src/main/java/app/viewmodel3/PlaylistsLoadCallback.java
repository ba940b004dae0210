package app.viewmodel3;

import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;

import app.callback.ResponseListener;

import java.util.List;

/** Handles playlist-list responses and keeps the cache plus error recovery inside the view model. */
class PlaylistsLoadCallback implements ResponseListener<List<PlaylistRespModel>> {
    final PlaylistViewModel viewModel;

    PlaylistsLoadCallback(PlaylistViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** Retry playlist loading through the current connectivity gate. */
    private void retryLoad() {
        viewModel.reloadPlaylists();
    }

    @Override
    public void onError(int errorResId) {
        // A retry goes back through the connectivity gate. The loading state is not changed here.
        viewModel.showErrorWithRetry(errorResId,
                this::retryLoad);
    }

    @Override
    public void onSuccess(List<PlaylistRespModel> response) {
        // The list is written to the cache before it is published, so the cache always holds the
        // last received list.
        viewModel.cachePlaylists(response);
        viewModel.playlistsData.setValue(response);
    }
}
