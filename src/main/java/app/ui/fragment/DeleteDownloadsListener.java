/*
 * Handles the answer to the delete-all-downloads confirmation that DownloadSettingsFragment opens.
 * On yes it shows the progress indicator and asks the download repository to delete every download
 * of the view model's profile, passing clearDownloadData as the completion callback. That callback
 * blanks the size message, turns downloads off, refreshes the free-space text and hides the
 * progress.
 */
package app.ui.fragment;

import android.view.View;

import com.norretra.ios.utils.Helper;

import app.callback.ChoiceListener;
import app.config2.DownloadUtil;

class DeleteDownloadsListener implements ChoiceListener {
    final DownloadSettingsFragment fragment;

    DeleteDownloadsListener(DownloadSettingsFragment fragment) {
        this.fragment = fragment;
    }

    private void clearDownloadData() {//to reset the download info after deletion
        fragment.viewModel.setMessage("");
        fragment.viewModel.setDownloadsEnabled(false);
        fragment.viewModel.setSearchQuery(Helper.formatSize(fragment.requireActivity(), Helper.getAvailableInternalMemorySize(), 1024));
        fragment.setProgressVisible(false);
    }

    @Override
    public void no(View v) {
        fragment.updateActivity();
    }

    @Override
    public void yes(View v) {
        fragment.setProgressVisible(true);
        DownloadUtil.getInstance().getDownloadRepository().deleteAllDownloads(fragment.viewModel.getProfileId(), this::clearDownloadData);//to delete all download items
        // Runs right after the delete request is issued, without waiting for clearDownloadData.
        fragment.updateActivity();
    }
}
