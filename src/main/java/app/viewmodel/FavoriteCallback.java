/*
 * Completes the add or remove request sent by MusicDetailViewModel.toggleMyList. Both outcomes
 * stop loading and clear likeInProgress. Only success flips inMyList and carries the new value to
 * the dialog event, player state, options sheet label, current track and the bridge refresh.
 */
package app.viewmodel;

import com.norretra.ios.R;

import app.callback.ResponseListener;

import app.analytics.AudioPlayer;
import app.manager.NavigationBridge;

class FavoriteCallback implements ResponseListener<Object> {
    final MusicDetailViewModel viewModel;

    FavoriteCallback(MusicDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(int errorCode) {
        this.viewModel.setLoading(false);
        this.viewModel.likeInProgress = false;
        this.viewModel.handleError(errorCode, false, false);
    }

    @Override
    public void onSuccess(Object response) {
        this.viewModel.setLoading(false);
        this.viewModel.likeInProgress = false;
        // The assignment flips inMyList and posts the flipped value as dialog type 3 in one
        // expression, so every step below sees the new state. For example, false before the reply
        // becomes true, and the label then offers removal.
        this.viewModel.postDialogEvent(3, viewModel.inMyList = !viewModel.inMyList);
        if (this.viewModel.inMyList) {
            this.viewModel.playerController.state.addedToList.set(true);
            this.viewModel.getSongSheet().setAddToMyTenTimeLabel( R.string.remove_from_tentime);
        } else {
            this.viewModel.playerController.state.addedToList.set(false);
            this.viewModel.getSongSheet().setAddToMyTenTimeLabel( R.string.add_to_my_tenTime);
        }
        AudioPlayer.getInstance().getCurrentTrack().setAddedToList(viewModel.inMyList);
        NavigationBridge.getInstance().onMyTTRefresh();
    }
}
