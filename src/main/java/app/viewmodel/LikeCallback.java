/*
 * Finishes the request sent by MusicDetailViewModel.toggleLike. Success only clears
 * dislikeInProgress, while an error also restores the state and offers a retry through
 * toggleLikeIfIdle.
 */
package app.viewmodel;

import app.callback.ResponseListener;

class LikeCallback implements ResponseListener<Object> {
    final MusicDetailViewModel viewModel;

    LikeCallback(MusicDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(int errorCode) {
        this.viewModel.dislikeInProgress = false;
        // toggleLike flipped disliked before the reply, so a second flip undoes it, and liked
        // comes back from wasLiked.
        this.viewModel.playerController.state.disliked.set(!this.viewModel.playerController.state.disliked.get());
        this.viewModel.playerController.state.liked.set(this.viewModel.wasLiked);
        this.viewModel.showErrorWithRetry(errorCode, this::retryToggleLike);
    }

    private void retryToggleLike() {
        viewModel.toggleLikeIfIdle();
    }

    @Override
    public void onSuccess(Object response) {
        this.viewModel.dislikeInProgress = false;
    }
}
