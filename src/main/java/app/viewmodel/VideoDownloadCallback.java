/*
 * Receives the server reply to VideoDownloadListener's clip download request. Errors show an error
 * and hide progress, while success labels the clip as downloading and hides its button. The local
 * clip download has already started before the request.
 */
package app.viewmodel;

import com.norretra.ios.R;

import app.callback.ResponseListener;

class VideoDownloadCallback implements ResponseListener<Object> {
    final VideoDownloadListener listener;

    VideoDownloadCallback(VideoDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(int errorCode) {
        this.listener.viewModel.handleError(errorCode, false, true);
        this.listener.viewModel.hideProgress();
    }

    @Override
    public void onSuccess(Object response) {
        listener.viewModel.getSongSheet().setDownloadClipLabel(R.string.downloadingMovieClip);
        listener.viewModel.getSongSheet().setClipDownloadVisible(false);
        listener.viewModel.hideProgress();
    }
}
