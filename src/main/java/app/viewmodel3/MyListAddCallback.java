/*
 * Handles the reply to adding the selected song to, or removing it from, the user's list. It
 * toggles addedToListFlag and syncs the row, the song sheet, the adapter holder's state and the
 * current track with it. addingFlag is cleared on both outcomes, so onAddToList can send again.
 */
package app.viewmodel3;

import com.norretra.ios.R;

import app.callback.ResponseListener;

import app.analytics.AudioPlayer;

import app.manager.NavigationBridge;

class MyListAddCallback implements ResponseListener<Object> {
    final PlaylistDetailViewModel viewModel;

    MyListAddCallback(PlaylistDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private void retry() {
        viewModel.onAddToList();
    }

    @Override
    public void onError(int code) {
        viewModel.setLoading(false);
        PlaylistDetailViewModel.setAdding(viewModel, false);
        PlaylistDetailViewModel.showRetryErrorOf(viewModel, code, () -> retry());
    }

    @Override
    public void onSuccess(Object response) {
        NavigationBridge.getInstance().getMusicDetails(viewModel.uiState.playlist.getList().get(viewModel.selectedIndex).getId(), null);
        // Stores the negated old flag, which equals the value the toggle below produces; for
        // example, false before the call marks the row true.
        viewModel.uiState.railItems.get(viewModel.selectedIndex).setAddedToList(!viewModel.addedToListFlag);
        PlaylistDetailViewModel.setAdding(viewModel, false);
        // The compound ^= true flips the flag in place and passes the new value, so event 3
        // carries the state after the change.
        PlaylistDetailViewModel.postDialogEventBoolOf(viewModel, 3, viewModel.addedToListFlag ^= true);
        if (viewModel.addedToListFlag) {
            viewModel.listAdapterHolder.state.addedToMyList.set(true);
            viewModel.getSongSheet().setAddToMyTenTimeLabel(R.string.remove_from_tentime);
        } else {
            viewModel.listAdapterHolder.state.addedToMyList.set(false);
            viewModel.getSongSheet().setAddToMyTenTimeLabel(R.string.add_to_my_tenTime);
        }
        AudioPlayer.getInstance().getCurrentTrack().setAddedToList(viewModel.addedToListFlag);
        // For any listType other than 0, the sheet closes and the detail is reloaded for
        // playlistId, refreshing the list after the change.
        if (viewModel.listType != 0) {
            viewModel.setBottomSheetVisible(false);
            PlaylistDetailViewModel.loadPlaylistDetailOf(viewModel, PlaylistDetailViewModel.getPlaylistId(viewModel));
        }
        viewModel.setLoading(false);
    }
}
