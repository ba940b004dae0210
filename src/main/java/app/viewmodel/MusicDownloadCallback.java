/*
 * Receives the server reply to MusicDetailViewModel.startMusicDownload. Errors show an error and
 * hide progress. Success marks the mp3 as downloading, then shows it as done when the stored mp3
 * row is already downloaded, or else starts the local download.
 */
package app.viewmodel;

import com.norretra.ios.R;

import app.callback.ResponseListener;
import app.config2.DownloadUtil;

class MusicDownloadCallback implements ResponseListener<Object> {
    final MusicDetailViewModel viewModel;

    MusicDownloadCallback(MusicDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(int errorCode) {
        viewModel.handleError(errorCode, false, true);
        viewModel.hideProgress();
    }

    @Override
    public void onSuccess(Object response) {
        viewModel.downloadState.set(0);
        viewModel.getSongSheet().setDownloadMp3Label(R.string.downloadingMp3);
        viewModel.getSongSheet().setMp3DownloadVisible(false);

        // musicDownload is filled on a background thread, so while that lookup is still running it
        // is null and the local download starts.
        if (viewModel.musicDownload != null && viewModel.musicDownload.getDownloaded()) {
            viewModel.downloadState.set(100);
            viewModel.getSongSheet().setDownloadMp3Label(R.string.downloaded_mp3);
            viewModel.getSongSheet().setMp3DownloadVisible(false);
        } else {
            DownloadUtil.getInstance().getDownloadRepository().startDownload(
                    viewModel.currentMusic, false);
        }
        viewModel.hideProgress();
    }
}
