package app.viewmodel3;

import android.os.Handler;
import android.os.Looper;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.PlaylistDetailRespModel;

import app.callback.ResponseListener;

import app.config2.DownloadUtil;

/**
 * Handles playlist-detail responses: retries on errors and starts downloading the items that may
 * be downloaded.
 */
class PlaylistDetailCallback implements ResponseListener<PlaylistDetailRespModel> {
    final PlaylistViewModel viewModel;
    /**
     * Kept so a retry reloads this playlist rather than whatever is selected at that time.
     */
    final long playlistId;

    PlaylistDetailCallback(PlaylistViewModel viewModel, long playlistId) {
        this.viewModel = viewModel;
        this.playlistId = playlistId;
    }

    /** Retries loading the details of the given playlist. */
    private void retryDetails(long id) {
        viewModel.fetchPlaylistDetails(id);
    }

    /** Shows the loading state. */
    private void showLoading() {
        viewModel.setLoading(true);
    }

    /** Hides the loading state. */
    private void hideLoading() {
        viewModel.setLoading(false);
    }

    /**
     * Shows the loading state on the main thread, hands the playlist to the download helper and
     * hides the loading state on the main thread when the helper calls back.
     */
    private void downloadWith(PlaylistDetailRespModel item, boolean canWrite) {
        // Both loading changes are posted to the main looper, so they run on the UI thread
        // whichever thread calls this.
        new Handler(Looper.getMainLooper()).post(this::showLoading);
        DownloadUtil.getInstance().getDownloadRepository().downloadAll(3, null, item, () -> new Handler(Looper.getMainLooper()).post(this::hideLoading));
    }

    /**
     * Passes the total download size to the view model's check before starting the download.
     */
    private void downloadRequest(long size, PlaylistDetailRespModel item, boolean canWrite, String s) {
        // The size is the sum computed in onSuccess.
        viewModel.checkStorage(size, canDownload -> downloadWith(item, canDownload));
    }

    @Override
    public void onError(int errorResId) {
        viewModel.setLoading(false);
        viewModel.showErrorWithRetry(errorResId,
                () -> retryDetails(playlistId));
    }

    @Override
    public void onSuccess(PlaylistDetailRespModel response) {
        // An empty list does nothing at all, not even the nothing-to-download message.
        if (response.getList().size() > 0) {
            long requiredSize = 0L;
            boolean shouldDownload = false;
            for (int i = 0; i < response.getList().size(); i++) {
                // An item counts when it is watchable and downloadable, or when it is free and the
                // pref CAN_DOWNLOAD_FREE is 1. Example: for items of 100, 200 and 300 where only
                // the first two count, the required size is 300.
                if ((response.getList().get(i).getCanWatch() && response.getList().get(i).isCanDownload())
                        || (response.getList().get(i).getFree()
                        && viewModel.userSessionManager.getPrefInt("CAN_DOWNLOAD_FREE") == 1)) {
                    requiredSize += response.getList().get(i).getResolution().getSize();
                    shouldDownload = true;
                }
            }
            if (shouldDownload) {
                // Effectively final copy, so the lambda can capture it.
                long totalSize = requiredSize;
                viewModel.checkDownloadAccess(viewModel.userSessionManager, (canLoadDrm, licenseUrl) ->
                        downloadRequest(totalSize, response, canLoadDrm, licenseUrl));
            }else{
                // Reached when the list has items but none of them qualify.
                viewModel.setMessage(ApplicationContext.getAppContext().getString(R.string.nothing_to_download));
            }
        }
    }
}
