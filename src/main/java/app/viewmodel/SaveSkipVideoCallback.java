/*
 * Listener for the skip-intro update sent by SkipVideoViewModel. On success it stores the current
 * skipVideo value under CAN_SKIP_VIDEO as 1 or 0. On error it shows the error with a retry that
 * submits again.
 */
package app.viewmodel;

import app.callback.ResponseListener;

import java.util.Objects;

class SaveSkipVideoCallback implements ResponseListener<Object> {

    final SkipVideoViewModel skipVideoViewModel;

    SaveSkipVideoCallback(SkipVideoViewModel skipVideoViewModel) {
        this.skipVideoViewModel = skipVideoViewModel;
    }

    private void retrySkipVideo() {
        skipVideoViewModel.submitSkipVideo();
    }

    @Override
    public void onError(int err) {
        skipVideoViewModel.showError(err, this::retrySkipVideo);
    }

    @Override
    public void onSuccess(Object response) {
        skipVideoViewModel.userSessionManager.savePreInt(Objects.requireNonNull(skipVideoViewModel.skipVideo.get()) ? 1 : 0, "CAN_SKIP_VIDEO");
    }

}
