/*
 * Answers the confirmation dialog that ExoPlayerController shows when the next cached episode is
 * not the one directly after the current one. The controller passes in the cached episode list,
 * the elapsed progress in milliseconds and the current episode and season indexes. "no" hands the
 * list and progress back to playNextEpisode, so the next cached episode plays anyway. "yes" closes
 * the player and opens the explore and episode download screens. Either answer ends with
 * onDialogClosed on the activity.
 */
package app.player;

import android.content.Intent;
import android.view.View;

import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;
import com.norretra.ios.view.ui.activity.DownloadEpisodeActivity;
import com.norretra.ios.view.ui.activity.ExploreActivity;

import app.callback.ChoiceListener;
import app.config2.DownloadUtil;

import java.util.List;

class DownloadDialogListener implements ChoiceListener {

    final List<CachingEpisodeDownloadModel> episodeList;
    final int progressOfElapsed;
    final int currentEpisodeIndex;
    final int currentSeasonIndex;
    final ExoPlayerController controller;

    DownloadDialogListener(ExoPlayerController controller, List<CachingEpisodeDownloadModel> episodeList, int progressOfElapsed, int currentEpisodeIndex, int currentSeasonIndex) {
        this.controller=controller;
        this.episodeList=episodeList;
        this.progressOfElapsed=progressOfElapsed;
        this.currentEpisodeIndex=currentEpisodeIndex;
        this.currentSeasonIndex=currentSeasonIndex;
    }

    @Override
    public void no(View v) {
        controller.playNextEpisode(episodeList, progressOfElapsed);
        controller.activity.onDialogClosed();
    }

    @Override
    public void yes(View v) {

        // With an index of -1 nothing is released or opened; the dialog only closes.
        if (currentEpisodeIndex != -1) {

            // Both tasks go to the same handler, so the player is released and the activity
            // finished before the two screens are started 20 ms later.
            controller.activity.handler.post(controller.activity::releaseAndFinish);
            controller.activity.handler.postDelayed(() -> openEpisodeDetails(currentEpisodeIndex, currentSeasonIndex), 20);
        }

        controller.activity.onDialogClosed();
    }

    private void openEpisodeDetails(int currentEpisodeIndex, int currentSeasonIndex) {
        // launch Explore
        Intent explore = new Intent(controller.activity, ExploreActivity.class);
        explore.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        controller.activity.startActivity(explore);

        Intent intent = new Intent(controller.activity, DownloadEpisodeActivity.class);
        // The series and its id are read from static fields of DownloadUtil when this runs, not
        // when the dialog was built.
        intent.putExtra("SERIE", DownloadUtil.currentSerie);
        intent.putExtra("ID", DownloadUtil.currentSerieId);
        intent.putExtra("EPISODE", currentEpisodeIndex);
        intent.putExtra("SEASON", currentSeasonIndex);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        controller.activity.startActivity(intent);
    }
}
