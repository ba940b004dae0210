/*
 * Handles the server reply to a video download request started by ItemActionHandler.downloadVideo,
 * and closes the sheet on both outcomes.
 */
package app.viewmodel3;

import com.norretra.ios.R;

import app.callback.ResponseListener;

class VideoDownloadCallback implements ResponseListener<Object> {
    final ItemActionHandler handler;

    VideoDownloadCallback(ItemActionHandler h) {
        this.handler = h;
    }

    private void retry() {
        handler.onVideoCheck();
    }

    @Override
    public void onError(int code) {
        // The retry re-enters the handler through onVideoCheck.
        PlaylistDetailViewModel.showRetryErrorOf(handler.viewModel, code, () -> retry());
        handler.viewModel.setBottomSheetVisible(false);
    }

    @Override
    public void onSuccess(Object response) {
        handler.viewModel.setBottomSheetVisible(false);
        // Success shows the in-progress clip label and hides the clip download entry.
        handler.viewModel.getSongSheet().setDownloadClipLabel(R.string.downloadingMovieClip);
        handler.viewModel.getSongSheet().setClipDownloadVisible(Boolean.FALSE);
    }
}
