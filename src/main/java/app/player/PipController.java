/*
 * Drives picture-in-picture for ExploreActivity around the shared AudioPlayer. initPip creates the
 * builder and a receiver that toggles playback when the play/pause broadcast arrives, so it must
 * run before getPipReceiver returns anything but null. setPipActions publishes a single Play or
 * Pause button whose PendingIntent sends that broadcast. enterPip hides the controls, picks an
 * aspect ratio and enters PiP, while onPipModeChanged refreshes the button on entry and restores
 * the layout on exit. The pipTransition flag in playerSettings is set by enterPip and cleared on
 * exit, and it decides both the aspect ratio and whether the expanded state is toggled back.
 */
package app.player;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.util.Rational;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.norretra.ios.R;
import com.norretra.ios.view.ui.activity.ExploreActivity;

import app.analytics.AudioPlayer;

import java.util.ArrayList;

public class PipController {
    private final ExploreActivity activity;
    private BroadcastReceiver pipReceiver;
    private PictureInPictureParams.Builder pipParamsBuilder;

    public PipController(ExploreActivity activity) {
        this.activity = activity;
    }

    /**
     * Delayed refresh of panel layout (used after PiP exit)
     */
    private void refreshPanelLayoutForPip() {
            // Posted 500 ms after the immediate refresh in onPipModeChanged, so the panel layout
            // is refreshed a second time once PiP has closed.
            activity.playerSettings.refreshPanelLayout();
    }
    /**
     * Sets custom PiP actions (Play/Pause).
     * These let users control playback directly from PiP without opening app.
     * @param playbackState 1 when playing (shows Pause), otherwise shows Play
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void setPipActions(int playbackState) {
            ArrayList<RemoteAction> pipActions = new ArrayList<>();
            // Play and Pause share this one intent; the receiver toggles playback, so the same
            // broadcast means play or pause depending on the current state.
            Intent actionIntent = new Intent("com.example.player.PLAY_PAUSE_ACTION");
			int pendingFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
					? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : 0; // Android 12+ requires a mutability flag
            // On Android 12 and later, FLAG_UPDATE_CURRENT with the fixed request code 101 updates
            // one pending intent on every call; below that the flags are 0.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, 101, actionIntent, pendingFlags);
            RemoteAction playAction = new RemoteAction(
                    Icon.createWithResource(activity, R.drawable.ic_video_play),
                    "Play", "Play the video", pendingIntent);
            RemoteAction pauseAction = new RemoteAction(
                    Icon.createWithResource(activity, R.drawable.ic_video_pause),
                    "Pause", "Pause the video", pendingIntent);

            // Only one action is shown: a state of 1 adds Pause, and 0 or any other value adds
            // Play.
            if (playbackState == 1) { // playing
                pipActions.add(pauseAction);
            } else { // paused
                pipActions.add(playAction);
            }
            PictureInPictureParams pipParams = new PictureInPictureParams.Builder()
                    .setActions(pipActions)
                    .build();
            // The params are not applied while the activity is finishing.
            if (!activity.isFinishing())
                activity.setPictureInPictureParams(pipParams);
    }


    public BroadcastReceiver getPipReceiver() {
        return pipReceiver;
    }

    /**
     * Initialize PiP builder params and broadcast receiver
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void initPip() {
        pipParamsBuilder = new PictureInPictureParams.Builder();
        pipReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Below Android 8.0 the broadcast is ignored.
                if (!isPipSupported()) {
                    return;
                }
                // The blocked state is refreshed first, then playback toggles only if a player
                // exists and is allowed; otherwise the tap does nothing.
                AudioPlayer.getInstance().updateAudioBlocked();
                if (AudioPlayer.getInstance().getExoPlayer() != null) {
                    if (AudioPlayer.getInstance().isPlaybackAllowed()) {
                        AudioPlayer.getInstance().togglePlayPause();
                    }
                }
            }
        };
    }
    /**
     * Check if activity is currently in PiP mode
     */
    public boolean isInPipMode() {
        // The short-circuit keeps the API 24 call from running on older devices, which always
        // report false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInPictureInPictureMode();
    }
    /**
     * Builds PiP aspect ratio and enters PiP mode. Hides the player controls
     * before the transition.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void enterPip() {
        if (!isPipSupported()) {
            return;
        }
        Rational pipRatio;
        // The frame size is read before any visibility changes below.
        int width = activity.binding.playerInclude.imageFrame.getWidth();
        int height = activity.binding.playerInclude.imageFrame.getHeight();
        // Only toggle this in non-remote scenarios
        if(!activity.playerSettings.isRemoteActive()){
            activity.playerSettings.setSuppressSystemUi(true);
            activity.viewModel.toggleExpanded();
            activity.playerSettings.setPipTransition(true);
        }
        activity.binding.headerContent.controlsLayout.setVisibility(View.INVISIBLE);
        activity.binding.headerContent.stateHolder.bottomBar.setVisibility(View.INVISIBLE);
        int containerHeight = activity.binding.emptyStateLayout.getHeight();
        int containerWidth = activity.binding.emptyStateLayout.getWidth();
        // After a non-remote start pipTransition was just set, so the frame size gives the ratio,
        // e.g. 1280x720 gives 1280/720. Otherwise the larger container side is the numerator, e.g.
        // a 1080x1920 container gives 1920/1080.
        if (activity.playerSettings.isPipTransition()) {
            pipRatio = new Rational(width, height);
        } else {
            // Use the larger container side as numerator
            if (containerHeight > containerWidth) {
                pipRatio = new Rational(containerHeight, containerWidth);
            } else pipRatio = new Rational(containerWidth, containerHeight);
        }
        // Build and apply PiP params
        pipParamsBuilder = new PictureInPictureParams.Builder();
        pipParamsBuilder.setAspectRatio(pipRatio).build();
        activity.enterPictureInPictureMode(pipParamsBuilder.build());
        // The lock is released once PiP has been requested, so later hideSystemUi calls work
        // again.
        activity.playerSettings.setSuppressSystemUi(false);
    }
    /**
     * Handles PiP mode change callbacks. Switches UI between full and PiP mode
     * based on 'inPipMode' flag.
     */
    public void onPipModeChanged(boolean inPipMode) {
        int visibility;
        if (inPipMode) {
            if (!isPipSupported()) {
                return;
            }
            if (AudioPlayer.getInstance().getExoPlayer() != null) {
                // Defaults to paused, so Play is shown unless the player reports that it is
                // playing.
                int playbackState = 0; // paused
                if (AudioPlayer.getInstance().getExoPlayer().isPlaying()) {
                    playbackState = 1; // playing
                }
                setPipActions(playbackState);
            }
            visibility = View.INVISIBLE;
        } else {
            visibility = View.VISIBLE;
            // If PiP closes while the activity is stopped, the task is finished and removed
            // instead of the UI being restored.
            if (activity.isStopped) {
                activity.finishAndRemoveTask();
                return;
            }
            // Undoes the toggleExpanded done by enterPip for a non-remote transition.
            if (activity.playerSettings.isPipTransition()) {
                activity.viewModel.toggleExpanded();
            }
                activity.playerSettings.refreshPanelLayout();
                // The refresh runs now and again after 500 ms through refreshPanelLayoutForPip.
                activity.uiHandler.postDelayed(this::refreshPanelLayoutForPip, 500);
            // clear PiP transition state
            activity.playerSettings.setPipTransition(false);
        }
        // Hide or show UI elements accordingly:
        activity.binding.headerContent.controlsLayout.setVisibility(visibility);
        activity.binding.headerContent.stateHolder.bottomBar.setVisibility(visibility);
    }

    public boolean isPipSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
