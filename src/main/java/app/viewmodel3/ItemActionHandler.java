/*
 * Handles the song-sheet actions for one item of the playlist screen, acting through the owning
 * PlaylistDetailViewModel. Most actions read the item at the view model's selectedIndex when they
 * run, not the model passed in, which only onShare reads. Downloads pass three gates in order. A
 * rooted device gets an error, and an item the user may not download gets the subscription dialog.
 * Otherwise checkDownloadAccess and then checkStorage run before the download is enqueued locally
 * and reported to the server.
 */
package app.viewmodel3;

import android.os.Handler;
import android.os.Looper;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.req.DownloadReqModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import app.callback.SongSheetListener;

import app.config2.DownloadUtil;

class ItemActionHandler implements SongSheetListener {
    final PlaylistDetailViewModel viewModel;
    /**
     * The item the sheet was opened for; only onShare reads it.
     */
    final ListRailsModel model;

    ItemActionHandler(PlaylistDetailViewModel vm, ListRailsModel itemModel) {
        this.viewModel = vm;
        this.model = itemModel;
    }

    private void showLoading() {
        viewModel.setLoading(true);
    }

    private void hideLoading() {
        viewModel.setLoading(false);
    }

    private void postHideLoading() {
        // Hiding is posted to the main looper so that it runs there, whatever thread invokes the
        // downloadAll completion.
        new Handler(Looper.getMainLooper()).post(() -> hideLoading());
    }

    private void downloadAllTracks(boolean hasInternet) {
        new Handler(Looper.getMainLooper()).post(() -> showLoading());
        // Passes 3 and null with the whole loaded playlist; loading stays on until the completion
        // callback fires. The boolean from checkStorage is not read.
        DownloadUtil.getInstance().getDownloadRepository().downloadAll(3, null, viewModel.uiState.playlist, () -> postHideLoading());
        viewModel.getSongSheet().setDownloadAllVisible(false);
        viewModel.setBottomSheetVisible(false);
    }

    private void checkStorageForAll(long totalSize, boolean switching, String headerName) {
        // The size is the sum computed in onDownloadAll over downloadable items only; the two
        // access-check arguments are not used.
        viewModel.checkStorage(totalSize, f -> downloadAllTracks(f));
    }

    private void downloadAudio(boolean hasInternet) {
        // The item is enqueued locally first, with false for audio, and then the server is told
        // through downloadMusic. The disposable joins the view model's, so it is cleared with
        // them.
        DownloadUtil.getInstance().getDownloadRepository().enqueueDownload(viewModel.uiState.railItems.get(viewModel.selectedIndex), false);
        AudioDownloadCallback listener = new AudioDownloadCallback(this);
        viewModel.disposables.add(viewModel.repository.downloadMusic(new DownloadReqModel(0L, 0L, viewModel.uiState.railItems.get(viewModel.selectedIndex).getId(), false), listener));
    }

    private void checkStorageForAudio(boolean switching1, String headerName) {
        // Audio storage is checked against the selected item's resolution size; the video path
        // uses getVideo().getResolution() instead.
        viewModel.checkStorage(viewModel.uiState.railItems.get(viewModel.selectedIndex).getResolution().getSize(), f -> downloadAudio(f));
    }

    private void downloadVideo(boolean hasInternet) {
        // Same as downloadAudio, but with true for video in both the local enqueue and the request
        // model.
        DownloadUtil.getInstance().getDownloadRepository().enqueueDownload(viewModel.uiState.railItems.get(viewModel.selectedIndex), true);
        VideoDownloadCallback listener = new VideoDownloadCallback(this);
        viewModel.disposables.add(viewModel.repository.downloadMusic(new DownloadReqModel(0L, 0L, viewModel.uiState.railItems.get(viewModel.selectedIndex).getId(), true), listener));
    }

    private void checkStorageForVideo(boolean switching1, String headerName) {
        viewModel.checkStorage(viewModel.uiState.railItems.get(viewModel.selectedIndex).getVideo().getResolution().getSize(), f -> downloadVideo(f));
    }

    @Override
    public void onCancel() {
        viewModel.setBottomSheetVisible(false);
    }

    @Override
    public void onShare() {
        viewModel.setBottomSheetVisible(false);
        // Posts the sheet item's id. getPlaylistIdData must have been called first, since that
        // getter creates the LiveData.
        PlaylistDetailViewModel.getPlaylistIdLiveData(viewModel).setValue(model.getId());
    }

    @Override
    public void onAddToPlaylist() {
        viewModel.setBottomSheetVisible(false);
        // updateMenuState sets removableFlag only when listType is 0. A regular playlist therefore
        // removes the selected song, while the other list type opens the playlist picker.
        if (PlaylistDetailViewModel.isRemovable(viewModel)) {
            int position = viewModel.selectedIndex;
            viewModel.removeItemAt(position, position);
        } else {
            PlaylistDetailViewModel.loadPlaylistsFlowOf(viewModel);
        }
    }

    @Override
    public void onDownloadMp3() {
        if (!LauncherActivity.isDeviceRooted) {
            // Blocked only when both routes fail: the item is watchable and downloadable, or it is
            // free and the CAN_DOWNLOAD_FREE preference equals 1. For example, canWatch true,
            // canDownload false, free true and a preference of 0 show the subscription dialog.
            if ((!viewModel.uiState.railItems.get(viewModel.selectedIndex).getCanWatch() || !viewModel.uiState.railItems.get(viewModel.selectedIndex).isCanDownload()) && (!viewModel.uiState.railItems.get(viewModel.selectedIndex).getFree() || viewModel.userSessionManager.getPrefInt("CAN_DOWNLOAD_FREE") != 1)) {
                viewModel.showSubscriptionDialog(viewModel.uiState.railItems.get(viewModel.selectedIndex));
            } else {
                // The access check hands two values on to checkStorageForAudio, which ignores them
                // and only checks space.
                viewModel.checkDownloadAccess(viewModel.userSessionManager, (switching1, headerName) -> checkStorageForAudio(switching1, headerName));
            }
        } else {
            viewModel.setBottomSheetVisible(false);
            viewModel.setErrorParams(R.string.youre_not_allowed_to_do_this_action_because_you_have_a_rooted_device, false, false);
        }
    }

    @Override
    public void onDownloadAll() {
        if (!LauncherActivity.isDeviceRooted) {
            long totalSize = 0;
            boolean isDownloadable = false;
            // Sums the sizes of items that pass the same eligibility test as onDownloadMp3. For
            // example, sizes 10, 20 and 30 with the middle one ineligible give 40, and
            // isDownloadable becomes true.
            for (int i = 0; i < viewModel.uiState.playlist.getList().size(); i++) {
                if ((viewModel.uiState.playlist.getList().get(i).getCanWatch() && viewModel.uiState.playlist.getList().get(i).isCanDownload()) || (viewModel.uiState.playlist.getList().get(i).getFree() && viewModel.userSessionManager.getPrefInt("CAN_DOWNLOAD_FREE") == 1)) {
                    totalSize += viewModel.uiState.playlist.getList().get(i).getResolution().getSize();
                    isDownloadable = true;
                }
            }
            if (isDownloadable) {
                // A final copy is needed because the lambda cannot capture the reassigned
                // totalSize.
                long size = totalSize;
                viewModel.checkDownloadAccess(viewModel.userSessionManager, (n, headerName) -> checkStorageForAll(size, n, headerName));
            } else {
                // With no eligible item, the dialog is shown for the currently selected item, not
                // for the whole list.
                viewModel.showSubscriptionDialog(viewModel.uiState.railItems.get(viewModel.selectedIndex));
            }
        } else {
            viewModel.setErrorParams(R.string.youre_not_allowed_to_do_this_action_because_you_have_a_rooted_device, false, false);
            viewModel.setBottomSheetVisible(false);
        }
    }


    @Override
    public void onPlayVideo() {
        viewModel.setBottomSheetVisible(false);
        PlaylistDetailViewModel.playCurrentItemOf(viewModel);
    }


    @Override
    public void onDownloadClip() {
        if (!LauncherActivity.isDeviceRooted) {
            // Same eligibility test as onDownloadMp3, leading to a video storage check instead of
            // an audio one.
            if ((!viewModel.uiState.railItems.get(viewModel.selectedIndex).getCanWatch() || !viewModel.uiState.railItems.get(viewModel.selectedIndex).isCanDownload()) && (!viewModel.uiState.railItems.get(viewModel.selectedIndex).getFree() || viewModel.userSessionManager.getPrefInt("CAN_DOWNLOAD_FREE") != 1)) {
                viewModel.showSubscriptionDialog(viewModel.uiState.railItems.get(viewModel.selectedIndex));
            } else {
                viewModel.checkDownloadAccess(viewModel.userSessionManager, (n, headerName) -> checkStorageForVideo(n, headerName));
            }
        } else {
            viewModel.setBottomSheetVisible(false);
            viewModel.setErrorParams(R.string.youre_not_allowed_to_do_this_action_because_you_have_a_rooted_device, false, false);
        }
    }

    @Override
    public void onAddToMyList() {
        viewModel.setBottomSheetVisible(false);
        viewModel.onAddToList();
    }
}
