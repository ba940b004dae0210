/*
 * Finishes the request started by MusicDetailViewModel.toggleDislike. Success only clears
 * likeInProgress. An error also flips liked back and restores disliked from wasDisliked.
 */
package app.viewmodel;

import app.callback.ResponseListener;

class DislikeCallback implements ResponseListener<Object> {
    final MusicDetailViewModel viewModel;

    DislikeCallback(MusicDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(int errorCode) {
        this.viewModel.likeInProgress = false;
        // toggleDislike flipped liked before the reply, so a second flip undoes it. The retry
        // passes toggleDislikeIfIdle's guard because likeInProgress is already false.
        this.viewModel.playerController.state.liked.set(!this.viewModel.playerController.state.liked.get());
        this.viewModel.playerController.state.disliked.set(this.viewModel.wasDisliked);
        this.viewModel.showErrorWithRetry(errorCode, this::retryToggleDislike);
    }

    private void retryToggleDislike() {
        viewModel.toggleDislikeIfIdle();
    }

    @Override
    public void onSuccess(Object response) {
        this.viewModel.likeInProgress = false;
    }
}
