/*
 * Handles the reply to removing a song from the current playlist. Success drops the row from
 * uiState, updates the total and switches to the empty-state flags when no row remains. It then
 * writes the playlist as JSON to the local cache under playlistId with type 10. Failure offers a
 * retry with the same song id and position.
 */
package app.viewmodel3;

import com.google.gson.Gson;
import com.norretra.ios.service.room.roomModel.CachingModel;

import app.callback.ResponseListener;

import java.util.Date;

import app.manager.NavigationBridge;

class RemoveItemCallback implements ResponseListener<Object> {
    /**
     * Kept only for the retry; the request itself used the id of the item at index.
     */
    final long id;
    final int index;
    final PlaylistDetailViewModel viewModel;

    RemoveItemCallback(PlaylistDetailViewModel viewModel, int index, long id) {
        this.viewModel = viewModel;
        this.index = index;
        this.id = id;
    }

    private void retry(long songId, int position) {
        viewModel.removeItemAt(songId, position);
    }

    @Override
    public void onError(int code) {
        viewModel.setLoading(false);
        PlaylistDetailViewModel.showRetryErrorOf(viewModel, code, () -> retry(id, index));
    }

    @Override
    public void onSuccess(Object response) {
        viewModel.setBottomSheetVisible(false);
        viewModel.uiState.removeItem(index);
        viewModel.uiState.durationMs.set(viewModel.uiState.playlist.getTotal());
        viewModel.setLoading(false);

        NavigationBridge.getInstance().refreshMyPlaylist();
        String json = new Gson().toJson(viewModel.uiState.playlist);
        if (viewModel.uiState.railItems.isEmpty()) {
            viewModel.uiState.isError.set(true);
            viewModel.uiState.isRefreshing.set(true);
            viewModel.uiState.isEmptyState.set(false);
        }
        CachingModel model = new CachingModel(PlaylistDetailViewModel.getPlaylistId(viewModel), json, new Date(), 10);
        // The first removal inserts a record and sets cachedFlag, so later removals update that
        // same record.
        if (PlaylistDetailViewModel.isCached(viewModel)) {
            viewModel.cachingRepository.updateCaching(json, new Date(), PlaylistDetailViewModel.getPlaylistId(viewModel), 10);
        } else {
            PlaylistDetailViewModel.setCached(viewModel, true);
            viewModel.cachingRepository.insert(model);
        }
        // Posts true with no name on the confirm channel.
        PlaylistDetailViewModel.postConfirmEventOf(viewModel, true, null);
    }
}
