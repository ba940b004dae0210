package app.viewmodel3;

import com.norretra.ios.R;

import app.callback.ResponseListener;

import app.analytics.AudioPlayer;

import app.manager.NavigationBridge;

class MyListAddCallback implements ResponseListener<Object> {
    final PlaylistViewModel2 viewModel;

    MyListAddCallback(PlaylistViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    private void retry() {
        viewModel.onAddToList();
    }

    @Override
    public void onError(int code) {
        viewModel.setLoading(false);
        // addingFlag is cleared so the retry through onAddToList can send again.
        PlaylistViewModel2.setAdding(viewModel, false);
        PlaylistViewModel2.showRetryErrorOf(viewModel, code, () -> retry());
    }

    @Override
    public void onSuccess(Object response) {
        NavigationBridge.getInstance().getMusicDetails2(viewModel.uiState.playlist.getList().get(viewModel.selectedIndex).getId(), null);
        // Uses the flag's old value before it flips. If the flag was false, the item becomes
        // added.
        viewModel.uiState.railItems.get(viewModel.selectedIndex).setAddedToList(!viewModel.addedToListFlag);
        PlaylistViewModel2.setAdding(viewModel, false);
        // ^= flips addedToListFlag and passes the new value, so false before becomes true here and
        // in dialog type 3.
        PlaylistViewModel2.postDialogEventBoolOf(viewModel, 3, viewModel.addedToListFlag ^= true);
        if (viewModel.addedToListFlag) {
            viewModel.listAdapterHolder.state.addedToMyList.set(true);
            viewModel.getSongSheet().setMyListText(R.string.remove_from_tentime);
        } else {
            viewModel.listAdapterHolder.state.addedToMyList.set(false);
            viewModel.getSongSheet().setMyListText(R.string.add_to_my_tenTime);
        }
        AudioPlayer.getInstance().getCurrentTrack().setAddedToList(viewModel.addedToListFlag);
        // The tentime list is reloaded with playlistId after any change.
        if (viewModel.listType != 0) {
            viewModel.setBottomSheetVisible(false);
            PlaylistViewModel2.loadPlaylistDetailOf(viewModel, PlaylistViewModel2.getPlaylistId(viewModel));
        }
        viewModel.setLoading(false);
    }
}
