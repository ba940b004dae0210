/*
 * Receives the server reply to DownloadActionListener's mp3 download request. Errors go to the
 * view model's error handler, and success needs nothing because the local download has already
 * started.
 */
package app.viewmodel;

import app.callback.ResponseListener;

class DownloadCallback implements ResponseListener<Object> {
    final DownloadActionListener listener;

    DownloadCallback(DownloadActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(int errorCode) {
        this.listener.viewModel.handleError(errorCode, false,true);
    }

    @Override
    public void onSuccess(Object response) {
    }
}
