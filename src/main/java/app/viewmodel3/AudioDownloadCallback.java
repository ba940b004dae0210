/*
 * Handles the server reply to an audio download request started by
 * ItemActionHandler.downloadAudio, updating the song sheet and the selected row's page window.
 */
package app.viewmodel3;

import com.norretra.ios.R;

import app.callback.ResponseListener;

class AudioDownloadCallback implements ResponseListener<Object> {
    final ItemActionHandler handler;

    AudioDownloadCallback(ItemActionHandler h) {
        this.handler = h;
    }

    private void retry() {
        handler.onDownloadCheck();
    }

    @Override
    public void onError(int code) {
        // The retry re-enters the handler through onDownloadCheck; the sheet closes either way.
        PlaylistDetailViewModel.showRetryErrorOf(handler.viewModel, code, () -> retry());
        handler.viewModel.setBottomSheetVisible(false);
    }

    @Override
    public void onSuccess(Object response) {
        handler.viewModel.setBottomSheetVisible(false);
        handler.viewModel.getSongSheet().setDownloadMp3Label(R.string.downloadingMp3);
        handler.viewModel.getSongSheet().setMp3DownloadVisible(Boolean.FALSE);
        // Resets pageIndex for the selected row to 0; getDownloadProgress sets it to 100 once the
        // matching download finishes.
        handler.viewModel.uiState.railModels.get(handler.viewModel.selectedIndex).pageIndex = 0;
    }
}
