/*
 * Song-sheet listener that startDownloadFlow installs on the view model each time a track's
 * download status loads. Most actions hide progress and forward to the view model. Sharing and
 * adding to a playlist need a logged-in user, and the mp3 download reuses
 * checkDownloadConnectivity. The clip download runs the root, rights, connectivity and storage
 * checks before it starts the local clip download and informs the server.
 */
package app.viewmodel;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.req.DownloadReqModel;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import app.callback.SongSheetListener;
import app.config2.DownloadUtil;
import app.manager.NavigationBridge;

class VideoDownloadListener implements SongSheetListener {
    final MusicDetailViewModel viewModel;

    VideoDownloadListener(MusicDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onShare() {
        this.viewModel.hideProgress();
        if (viewModel.userSessionManager.getIsLoggedIn()) {
            this.viewModel.shareCurrentMusic();
        }
    }

    @Override
    public void onDownloadMp3() {
        this.viewModel.checkDownloadConnectivity();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDownloadClip() {
        // Unlike the mp3 paths, a rooted device gets a snackbar here rather than an error.
        if (!LauncherActivity.isRooted) {
            if (!viewModel.canDownload) {
                viewModel.showSubscriptionDialog(this.viewModel.currentMusic);
            } else {
                this.viewModel.hideProgress();
                Helper.checkConnectivityDownload(this::checkVideoResolution, this.viewModel.userSessionManager);
            }
        } else {
            this.viewModel.hideProgress();
            this.viewModel.showSnackbar(R.string.youre_not_allowed_to_do_this_action_because_you_have_a_rooted_device);
        }
    }

    @Override
    public void onDismiss() {
        this.viewModel.hideProgress();
    }

    @Override
    public void onPlayVideo() {
        this.viewModel.hideProgress();
        this.viewModel.requestPlayerUpdate();
    }

    @Override
    public void onAddToMyList() {
        this.viewModel.hideProgress();
        this.viewModel.toggleMyListIfAllowed();
    }

    @Override
    public void onAddToPlaylist() {
        this.viewModel.hideProgress();
        if (viewModel.userSessionManager.getIsLoggedIn()) {
            viewModel.fetchPlaylistsWithDialog();
        }
    }

    private void checkVideoResolution(boolean allowed, String message) {
        // The storage check is sized by the clip's video resolution, so currentMusic must have a
        // video with a resolution at this point.
        viewModel.checkStorage(viewModel.currentMusic.getVideo().getResolution().getSize(), this::startVideoDownload);
    }

    private void startVideoDownload(boolean allowed) {
        // true selects the clip, where the mp3 paths pass false. The local download starts before
        // the server request, whose reply goes to VideoDownloadCallback.
        DownloadUtil.getInstance().getDownloadRepository().startDownload(
                viewModel.currentMusic, true);
        VideoDownloadCallback callback = new VideoDownloadCallback(this);
        viewModel.disposables.add(viewModel.repository.downloadMusic(new DownloadReqModel(0L, 0L,
                viewModel.currentMusic.getId(), true), callback));
    }
}
