/*
 * Drives picture-in-picture for NewPlayerActivity. createPipReceiver must run before enterPipMode,
 * because it creates the params builder that enterPipMode fills with the player view's aspect
 * ratio. The single broadcast receiver it builds toggles local or cast playback when the PiP
 * play/pause action fires, and updatePipActions publishes that action with an icon matching the
 * current state. onPipModeChanged, called with the new mode, hides or restores the player
 * overlays, flips the static DownloadUtil.isWifiOnly flag and switches the on-screen controller
 * off or on.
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
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.view.ui.activity.ExploreActivity;

import java.util.ArrayList;

import app.config2.DownloadUtil;

public class PictureInPictureController {

    /**
     * Owning activity; every method reads and changes its public fields directly (player
     * controllers, binding views, config), so this class keeps no state of its own beyond the
     * builder and the receiver.
     */
    private final NewPlayerActivity activity;
    /**
     * Null until createPipReceiver runs; enterPipMode dereferences it, so that call must come
     * first.
     */
    private PictureInPictureParams.Builder pipParamsBuilder;
    /**
     * Created by createPipReceiver and only handed out through getPlayPauseReceiver; this class
     * never registers it, so whoever takes it handles registering and unregistering.
     */
    private BroadcastReceiver playPauseReceiver;

    public PictureInPictureController(NewPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Publishes one remote action in the PiP window: mode 1 means playback is running and shows
     * Pause, any other value shows Play. Both actions wrap the same PendingIntent, so either tap
     * sends the same broadcast, and the receiver decides whether to pause or resume from the
     * player's live state.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void updatePipActions(int mode) {
        ArrayList<RemoteAction> actions = new ArrayList<>();

        Intent playPauseIntent = new Intent("com.norretra.ios.PLAY_PAUSE_ACTION");
        // Request code 101 with the fixed action string identifies one PendingIntent that is
        // reused on each call; from Android 12 a mutability flag is mandatory, so FLAG_IMMUTABLE
        // is added there together with FLAG_UPDATE_CURRENT.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, 101, playPauseIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : 0);

        Icon playIcon = Icon.createWithResource(activity, R.drawable.ic_video_play);
        RemoteAction playAction = new RemoteAction(playIcon, "Play", "Play the video", pendingIntent);

        Icon pauseIcon = Icon.createWithResource(activity, R.drawable.ic_video_pause);
        RemoteAction pauseAction = new RemoteAction(pauseIcon, "Pause", "Pause the video", pendingIntent);

        if (mode == 1)
            actions.add(pauseAction);
        else actions.add(playAction);

        PictureInPictureParams params = new PictureInPictureParams.Builder().setActions(actions).build();
        // The params may update a PiP window that is already showing; the call is skipped once the
        // activity is finishing.
        if (!activity.isFinishing()) {
            activity.setPictureInPictureParams(params);
        }
    }

    public BroadcastReceiver getPlayPauseReceiver() {
        return playPauseReceiver;
    }

    /**
     * The receiver ignores broadcasts below API 26 and branches on the activity's playerType.
     * LOCAL refreshes the audio mode, then toggles the ExoPlayer only when a player exists and no
     * call is in progress. REMOTE checks the cast playback's state before toggling.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createPipReceiver() {
        pipParamsBuilder = new PictureInPictureParams.Builder();
        playPauseReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (PictureInPictureController.this.isPipSupported()) {
                    switch (activity.playerType) {
                        case LOCAL:
                            activity.refreshAudioMode();
                            if (activity.exoPlayerController.getExoPlayer() != null && !activity.inCall) {
                                if (activity.exoPlayerController.getExoPlayer().isPlaying()) {
                                    // Pausing also clears playWhenReady so the player does not
                                    // restart by itself; resuming sets it before resumePlayback.
                                    activity.exoPlayerController.pausePlayback();
                                    activity.exoPlayerController.setPlayWhenReady(false);
                                } else {
                                    activity.exoPlayerController.setPlayWhenReady(true);
                                    activity.exoPlayerController.resumePlayback();
                                }
                            }
                            break;
                        case REMOTE:
                            if (activity.castManager.getPlayback() != null) {
                                if (activity.castManager.getPlayback().isPlaying()) {
                                    activity.exoPlayerController.pausePlayback();
                                } else {
                                    activity.exoPlayerController.resumePlayback();
                                }
                            }
                            break;
                    }
                }
            }
        };
    }

    public boolean isInPipMode() {
        // isInPictureInPictureMode exists from API 24, so the version check short-circuits before
        // it is called on older devices.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInPictureInPictureMode();
    }

    /**
     * Does nothing until the player view is laid out (width and height above 0), because the
     * aspect ratio is width over height: a 1920x1080 view gives 1920/1080, i.e. 16:9. With explore
     * true, and unless isFromAttended returns true, ExploreActivity is brought forward first;
     * REORDER_TO_FRONT reuses an existing instance in the task instead of stacking a new one.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void enterPipMode(boolean explore) {
        if (activity.binding.playerView.getHeight() > 0 && activity.binding.playerView.getWidth() > 0
                && isPipSupported()) {
            if (explore && !activity.playerConfig.isFromAttended()) {
                Intent exploreIntent = new Intent(activity, ExploreActivity.class);
                exploreIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.startActivity(exploreIntent);
            }

            // Controls are hidden before the switch so they are not drawn into the PiP window.
            activity.controlContainer.setVisibility(View.INVISIBLE);
            Rational aspectRatio = new Rational(activity.binding.playerView.getWidth(), activity.binding.playerView.getHeight());
            pipParamsBuilder.setAspectRatio(aspectRatio).build();
            activity.enterPictureInPictureMode(pipParamsBuilder.build());
        }
    }

    /**
     * Entering PiP sets DownloadUtil.isWifiOnly, shows the action matching whether the player is
     * playing, and hides overlays; LOCAL also stops the music service and disables the player
     * controller. Leaving clears the flag, calls releaseAndFinish when isStopped is set, then
     * restores the overlays and re-enables the controller.
     */
    public void onPipModeChanged(boolean isInPictureInPictureMode) {
        if (isInPictureInPictureMode) {
            // Hide regular Player Views
            DownloadUtil.isWifiOnly = true;
            if (isPipSupported()) {
                switch (activity.getPlayerType()) {
                    case LOCAL:
                        if (activity.exoPlayerController.getExoPlayer() != null) {
                            if (activity.exoPlayerController.getExoPlayer().isPlaying()) {
                                // A playing player gets the Pause action (mode 1), a paused one
                                // gets Play; with no player or cast playback the actions are left
                                // unchanged.
                                updatePipActions(1);
                            } else {
                                updatePipActions(0);
                            }
                        }

                        activity.stopMusicService();
                        activity.playbackControlsController.setUseController(false);
                        break;
                    case REMOTE:
                        if (activity.castManager.getPlayback() != null) {
                            if (activity.castManager.getPlayback().isPlaying()) {
                                updatePipActions(1);
                            } else {
                                updatePipActions(0);
                            }
                        }
                        break;
                }

                activity.controlContainer.setVisibility(View.INVISIBLE);
                View watermarkView = null;
                // For type 4 the quality, title and thumbnail views are hidden too, and the button
                // hidden below is forwardButton when a watermark thumbnail is set, otherwise
                // rewindButton; every other type hides rewindButton. The restore branch uses the
                // same choice.
                if (activity.playerConfig.getType() == 4L) {
                    activity.binding.qualityIcon.setVisibility(View.GONE);
                    activity.binding.qualityView.setVisibility(View.GONE);
                    activity.binding.titleView.setVisibility(View.GONE);
                    activity.binding.thumbnail.setVisibility(View.GONE);
                    if (activity.playerConfig.getWatermarkThumbnail() != null) {
                        watermarkView = activity.binding.forwardButton;
                    } else {
                        watermarkView = activity.binding.rewindButton;
                    }
                } else {
                    watermarkView = activity.binding.rewindButton;
                }
                watermarkView.setVisibility(View.GONE);

                activity.binding.settingsLayout.setVisibility(View.GONE);
                activity.binding.rightOverlay.setVisibility(View.GONE);
            }
        } else {
            DownloadUtil.isWifiOnly = false;
            // Restore the full-screen UI.
            if (activity.isStopped) {
                // The restore steps below still run after releaseAndFinish returns.
                activity.releaseAndFinish();
            }
            activity.stopMusicService();
            activity.controlContainer.setVisibility(View.VISIBLE);
            //SHOW WATERMARK VIEW HERE
            View watermarkView = null;
            if (activity.playerConfig.getType() == 4L) {
                // While the player controller is hidden, exactly one of qualityIcon and
                // qualityView is shown, chosen by showAltControls.
                if (!activity.binding.playerView.isControllerVisible()) {
                    if (activity.showAltControls) {
                        activity.binding.qualityIcon.setVisibility(View.VISIBLE);
                        activity.binding.qualityView.setVisibility(View.GONE);
                    } else {
                        activity.binding.qualityIcon.setVisibility(View.GONE);
                        activity.binding.qualityView.setVisibility(View.VISIBLE);
                    }
                }
                if (activity.playerConfig.getWatermarkThumbnail() != null) {
                    watermarkView = activity.binding.forwardButton;
                } else {
                    watermarkView = activity.binding.rewindButton;
                }
            } else {
                watermarkView = activity.binding.rewindButton;
            }

            watermarkView.setVisibility(View.VISIBLE);
            activity.playbackControlsController.setUseController(true);
        }
    }

    public boolean isPipSupported() {
        // API 26 is the level where PictureInPictureParams and RemoteAction exist, which the other
        // methods here rely on.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
