/*
 * Connects the mp3 download button to the view model. A click passes the root and rights checks,
 * then Helper's connectivity check, then a storage check sized by the mp3 resolution. Only after
 * that does it start the local download and report it to the server through DownloadCallback.
 * Delete pauses the current download and shows state -2 at once.
 */
package app.viewmodel;

import android.view.View;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.req.DownloadReqModel;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.custom.DownloadButtonProgress;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import app.config2.DownloadUtil;

/**
 * Download button handler for the mp3 of currentMusic. Rooted devices get an error, and without
 * rights showSubscriptionDialog runs. With rights but no mp3 resolution, nothing starts.
 */
class DownloadActionListener implements DownloadButtonProgress.ButtonClickListener {
    final MusicDetailViewModel viewModel;

    DownloadActionListener(MusicDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onDownloadClick(View view) {
        if (!LauncherActivity.isRooted) {
            if (!viewModel.canDownload) {
                viewModel.showSubscriptionDialog(this.viewModel.currentMusic);
            } else {
                if (this.viewModel.currentMusic.getResolution() != null)
                    Helper.checkConnectivityDownload(this::checkResolutionThenDownload, viewModel.userSessionManager);
            }
        } else {
            viewModel.hideProgress();
            viewModel.handleError(R.string.youre_not_allowed_to_do_this_action_because_you_have_a_rooted_device, false, false);
        }
    }

    @Override
    public void onDeleteClick(View view) {
        // -2 is the value applyDownloadState uses for a stopped download. The false flag is the
        // one the mp3 paths pass, where the clip path passes true.
        viewModel.downloadState.set(-2);
        DownloadUtil.getInstance().getDownloadRepository().pauseDownload(viewModel.currentMusic, false);
    }

    private void checkResolutionThenDownload(boolean allowed, String message) {
        // The storage check uses the size of the mp3 resolution, which onDownloadClick found to be
        // non-null before the connectivity check.
        viewModel.checkStorage(viewModel.currentMusic.getResolution().getSize(), this::startAudioDownload);
    }

    private void startAudioDownload(boolean allowed) {
        // State 0 shows the download as running before the server replies. The local download
        // starts first, and the server request is kept in the view model's disposables.
        viewModel.downloadState.set(0);
        DownloadUtil.getInstance().getDownloadRepository().startDownload(
                viewModel.currentMusic, false);
        DownloadCallback callback = new DownloadCallback(this);
        viewModel.disposables.add(viewModel.repository.downloadMusic(new DownloadReqModel(0L, 0L,
                viewModel.currentMusic.getId(), false), callback));
    }
}
