package app.player;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.github.vkay94.dtpv.youtube.YouTubeOverlay;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.norretra.ios.R;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.EpisodePlaylistActivity;
import com.norretra.ios.view.ui.activity.ExploreActivity;

import app.analytics.AudioPlayer;

/**
 * Applies view-model events to the activity's player layout: audio/video mode, full screen, remote
 * playback and control auto-hide. Observers and posted callbacks run on the main thread.
 */
public class PlayerUiController {
    public PlayerView playerView;
    private final CountDownTimer hideTimer;
    private boolean fullScreen = false;
    ExploreActivity activity;
    private boolean actionBarWasShowing = false;
    /**
     * audioMode flips on every progress event. remoteActive mirrors the last toggle event's
     * payload.
     */
    private boolean audioDialogShowing, audioMode, remoteActive;
    /**
     * While true, hideSystemUi is a no-op. PipController sets it around entering
     * picture-in-picture.
     */
    private boolean systemUiLocked = false;
    private boolean pipTransition = false;
    private boolean resumeAfterAudioDialog = false;

    public PlayerUiController(ExploreActivity activity) {
        this.activity = activity;

        // One-shot 5000 ms countdown. The tick interval equals the duration, so only onFinish does
        // anything.
        hideTimer = new CountDownTimer(5000, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Hides controls only if they are still visible. If the user already hid them,
                // nothing changes.
                if (activity.binding.headerContent.controlsLayout.getVisibility() == View.VISIBLE)
                    activity.binding.headerContent.controlsLayout.setVisibility(View.GONE);
            }
        };

        observeViewModel();
        setupListeners();
    }

    /**
     * Toggles playback controls.
     * Controls visibility = GONE if VISIBLE, VISIBLE if GONE.
     * Calls restartHideTimer() to reset a timer that automatically hides controls.
     */
    private void toggleControls(View view) {
        if (activity.binding.headerContent.controlsLayout.getVisibility() == View.VISIBLE) {
            activity.binding.headerContent.controlsLayout.setVisibility(View.GONE);
        } else {
            activity.binding.headerContent.controlsLayout.setVisibility(View.VISIBLE);
            // The countdown restarts only when controls become visible. Hiding them by tap leaves
            // any pending onFinish with nothing to do.
            restartHideTimer();
        }
    }

    /**
     * Shrinks the sliding panel slightly, then resets it after a short delay
     * to force a layout refresh.
     */
    private void shrinkPanelThenReset() {
        activity.binding.slidingPanel.setAnchorPoint(0.9999f); // Shrink zoom
        activity.uiHandler.postDelayed(this::resetPanelZoomDelayed, 300); // Reset after 300 ms
    }

    private void resetPanelZoom() {
        activity.binding.slidingPanel.setAnchorPoint(1f);
    }
    private void resetPanelZoomDelayed() {
        activity.binding.slidingPanel.setAnchorPoint(1f);
    }

    /**
     * Sets up all the observers for ViewModel events.
     */
    private void observeViewModel() {
        activity.viewModel.observeProgressEvent().observe(activity, this::onAudioTrackEvent);
        activity.viewModel.playerController.observeFullScreenEvent().observe(activity, this::onFullScreenEvent);

        activity.viewModel.observeToggleEvent().observe(activity, this::onRemoteEvent);

        activity.viewModel.observePlayerEvent().observe(activity, this::onControlsEvent);
    }

    /**
     * Opens the full-screen playlist view, populating it with the current queue
     */
    private void openFullScreenPlaylist() {
        AudioPlayer.getInstance().pause();
        Bundle argBundle = new Bundle();
        argBundle.putInt("TYPE", 5);
        argBundle.putLong("LIVE", AudioPlayer.getInstance().getCurrentTrack().getId());
        argBundle.putBoolean("IS_FROM_FULL_SCREEN", true);
        // Only entries that filterWatchable keeps are passed, as a Serializable extra.
        argBundle.putSerializable("LIST_VIDEO_CLIPS", AudioPlayer.getInstance().filterWatchable(AudioPlayer.getInstance().getQueue()));
        argBundle.putBoolean("IS_PORTRAIT", false);
        argBundle.putBoolean("IS_PAUSE", !AudioPlayer.getInstance().getExoPlayer().isPlaying());
        // Request code 55 identifies this launch when the result comes back to the activity.
        activity.launchActivityForResult(EpisodePlaylistActivity.class, false, true, argBundle, 55);
    }
    /**
     * Opens the track selection dialog if possible.
     */
    private void showAudioSettings() {
        // Returns early with no player, with a dialog already open, or when nothing is selectable.
        // The second check keeps repeated taps from stacking dialogs.
        if (AudioPlayer.getInstance().getExoPlayer() == null || audioDialogShowing || !com.norretra.ios.exoPlayer.utils.TrackSelectionDialog.hasSelectableTracks(AudioPlayer.getInstance().getTrackSelector()))
            return;
        // Set before the dialog shows. Only onAudioDialogDismissed clears it.
        audioDialogShowing = true;
        // Playback is paused while the dialog is open. The dismiss callback resumes it only if it
        // was playing.
        resumeAfterAudioDialog = AudioPlayer.getInstance().getExoPlayer().getPlayWhenReady();
        AudioPlayer.getInstance().pause();
        activity.binding.headerContent.stateHolder.settingsButton.setColorFilter(ContextCompat.getColor(activity, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        com.norretra.ios.exoPlayer.utils.TrackSelectionDialog
                .newInstance(AudioPlayer.getInstance().getTrackSelector(), this::onAudioDialogDismissed, AudioPlayer.getInstance().getPlayer())
                .show(activity.getSupportFragmentManager(), null);
    }

    private void detachMainPlayer() {
        activity.binding.headerContent.playerView.setPlayer(null);
        activity.binding.headerContent.playerView.onPause();
    }

    /**
     * Removes the overlay PlayerView referenced by playerView, if any.
     * Also detaches its player and pauses rendering.
     */
    private void removeOverlayPlayerView() {
        // Does nothing when playerView is null.
        PlayerView pv = playerView;
        if (pv != null) {
            pv.setPlayer(null);
            pv.onPause();
            activity.binding.playerInclude.imageFrame.removeView(pv);
        }
    }

    /**
     * Exit full-screen mode:
     *  - Clear the fullscreen flag on the window
     *  - Reset the decor view's system UI visibility so status/navigation bars reappear
     *  - Restore the ActionBar if it was showing before
     *  - Restore portrait or sensor orientation depending on resources
     */
    private void exitFullScreen() {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // Depends on actionBarWasShowing from the last hideSystemUi call. It is false if
        // hideSystemUi never ran.
        if (activity.getSupportActionBar() != null && actionBarWasShowing)
            activity.getSupportActionBar().show();

        // The portrait_only resource chooses between a fixed portrait lock and free sensor
        // rotation.
        activity.setRequestedOrientation(activity.getResources().getBoolean(R.bool.portrait_only) ?
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR
        );
    }

    private void clearKeepScreenOn() {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void addKeepScreenOn() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Sets up the UI listeners (button clicks, player view taps, double-tap overlay).
     */
    private void setupListeners() {
        activity.binding.headerContent.stateHolder.settingsButton.setOnClickListener(this::onAudioButtonClick);
        activity.binding.headerContent.stateHolder.nextEpisodeIcon.setOnClickListener(this::onPlaylistButtonClick);
        activity.binding.headerContent.playerView.setOnClickListener(this::toggleControls);

        activity.binding.headerContent.tapOverlay.j(new YouTubeOverlay.b_2() {
            @Override
            public void c() {
                activity.binding.headerContent.tapOverlay.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationEnd() {
                activity.binding.headerContent.tapOverlay.setVisibility(View.GONE);
            }
            @Override
            public void a(int doubleTapsCount) {}
            @Override
            public void b(int doubleTapsCount) {}
        });
    }

    /**
     * Re-attaches the shared player to the main player view.
     */
    private void attachMainPlayer() {
        // Clears the current binding and pauses the view before binding the shared player again.
        detachMainPlayer();
        activity.binding.headerContent.playerView.onPause();
        activity.binding.headerContent.playerView.setPlayer(AudioPlayer.getInstance().getExoPlayer());
}

    private void addOverlayPlayerView() {
        removeOverlayPlayerView();
        // The overlay view shows no controller of its own and is bound to the same shared player.
        PlayerView pv = new PlayerView(activity);
        playerView = pv;
        pv.setControllerAutoShow(false);
        pv.setUseController(false);
        pv.setControllerHideOnTouch(false);
        pv.setPlayer(AudioPlayer.getInstance().getExoPlayer());
        // Counterpart of the onPause calls made when a view is detached.
        pv.onResume();
        activity.binding.playerInclude.imageFrame.addView(pv);
    }
    /**
     * Restarts the hide timer:
     *  - Cancel the current timer if running
     *  - Start again to automatically hide controls after a delay
     */
    private void restartHideTimer() {
        // Cancelling first makes the full 5000 ms count from now rather than from an earlier
        // start.
        hideTimer.cancel();
        hideTimer.start();
    }
    // ===== Event handlers =====
    /**
     * Handles switching between audio mode and video mode.
     */
    private void onAudioTrackEvent(Event e) {
        // Non-null only for an event not yet handled, so a redelivered event does nothing.
        if (e.getContentIfNotHandled() != null) {
            // This flips audioMode and branches on the new value. True switches to the overlay
            // layout and keeps the screen on. False returns to the content layout and releases the
            // screen.
            if (audioMode ^= true) {
                activity.binding.playerInclude.nameText.setText(activity.getString(R.string.audio_track));
                activity.binding.playerInclude.topLayout.setVisibility(View.VISIBLE);
                activity.binding.playerInclude.infoLayout.setVisibility(View.GONE);
                if (AudioPlayer.getInstance().getExoPlayer() != null) {
                    addOverlayPlayerView();
                }
                refreshPanelLayout();
                activity.binding.headerContent.tapOverlay.attachPlayer(AudioPlayer.getInstance().getExoPlayer());
                addKeepScreenOn();
             } else {
                activity.binding.playerInclude.topLayout.setVisibility(View.GONE);
                activity.binding.playerInclude.infoLayout.setVisibility(View.VISIBLE);
                activity.binding.playerInclude.nameText.setText(activity.getString(R.string.video_track));
                detachMainPlayer();
                removeOverlayPlayerView();
                clearKeepScreenOn();
            }
            AudioPlayer.getInstance().setVideoTrackEnabled(!audioMode);
         }
    }

    /**
     * Handles entering and exiting full-screen mode.
     */
    private void onFullScreenEvent(Event e) {
        if (e.getContentIfNotHandled() != null) {
            // The event was consumed just above, so the payload is read with peekContent. It must
            // be a Boolean or the cast throws.
            fullScreen = (Boolean) e.peekContent();
            if (fullScreen) {
                activity.binding.headerContent.stateHolder.topBar.setVisibility(View.GONE);
                if (audioMode) {
                    activity.binding.playerInclude.infoLayout.setVisibility(View.GONE);
                    addKeepScreenOn();
                    // With remote playback active, the header view holds the player. Otherwise the
                    // overlay view in playerContainer does.
                    if ((remoteActive)) {
                        removeOverlayPlayerView();
                        attachMainPlayer();
                    } else {
                        activity.binding.playerInclude.topLayout.setVisibility(View.VISIBLE);
                        detachMainPlayer();
                        addOverlayPlayerView();
                    }
                    activity.binding.headerContent.tapOverlay.attachPlayer(AudioPlayer.getInstance().getExoPlayer());
                    refreshPanelLayout();
                } else {
                        activity.binding.playerInclude.topLayout.setVisibility(View.GONE);
                        activity.binding.playerInclude.infoLayout.setVisibility(View.VISIBLE);
                        clearKeepScreenOn();
                    }
            } else {
                activity.binding.playerInclude.topLayout.setVisibility(View.GONE);
                clearKeepScreenOn();
                activity.binding.playerInclude.infoLayout.setVisibility(View.VISIBLE);
                // On leaving full screen, the top bar returns only while remote playback is
                // active.
                if ((remoteActive)) {
                    activity.binding.headerContent.stateHolder.topBar.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Handles remote playback being switched on or off.
     *
     * When activated, the main player view is attached, system UI is hidden and
     * the sliding panel is locked.
     * When deactivated, the overlay is rebuilt in full-screen mode, the system UI
     * is restored and the panel layout is refreshed.
     */
    private void onRemoteEvent(Event e) {
        if (e.getContentIfNotHandled() != null) {
            // Stored before branching, so onFullScreenEvent and PipController.enterPip see the
            // latest remote state.
            remoteActive = (Boolean)e.peekContent();
            if ((Boolean)e.peekContent()) {
                Helper.showHideTrailer(false, activity);
                removeOverlayPlayerView();
                attachMainPlayer();
                // This does nothing while PipController holds setSuppressSystemUi(true).
                hideSystemUi();
                activity.binding.panelLayout.setVisibility(View.VISIBLE);
                activity.binding.headerContent.playerView.setVisibility(View.VISIBLE);
                activity.binding.slidingPanel.setTouchEnabled(false);
                activity.binding.headerContent.tapOverlay.o(false);
                if (!fullScreen)
                    activity.binding.headerContent.stateHolder.topBar.setVisibility(View.VISIBLE);
                else
                    activity.binding.headerContent.stateHolder.topBar.setVisibility(View.GONE);
            } else {
                // Remote deactivated
                detachMainPlayer();
                if (fullScreen) {
                    activity.binding.playerInclude.topLayout.setVisibility(View.VISIBLE);
                    addOverlayPlayerView();
                    activity.binding.playerInclude.infoLayout.setVisibility(View.GONE);
                } else {
                    activity.binding.playerInclude.topLayout.setVisibility(View.GONE);
                    activity.binding.playerInclude.infoLayout.setVisibility(View.VISIBLE);
                }
                // This runs on every deactivation, whichever branch ran above. It restores window
                // flags, bars, ActionBar and orientation, but leaves the fullScreen field
                // unchanged.
                exitFullScreen();
                activity.binding.panelLayout.setVisibility(View.GONE);
                activity.binding.headerContent.playerView.setVisibility(View.GONE);
                activity.binding.slidingPanel.setTouchEnabled(true);
                activity.binding.headerContent.stateHolder.topBar.setVisibility(View.GONE);
                // Refreshes now and again after 500 ms. Each call acts only if the panel is not
                // collapsed.
                refreshPanelLayout();
                activity.uiHandler.postDelayed(this::refreshPanelLayout, 500);
            }
        }
    }
    /**
     * Restarts the auto-hide timer of the player controls.
     */
    private void onControlsEvent(Event e) {
        if (e.getContentIfNotHandled() != null) {
            restartHideTimer();
        }
    }

    /**
     * Called when the track selection dialog is dismissed.
     * Resumes playback if it was playing and resets the audio button tint.
     */
    private void onAudioDialogDismissed(DialogInterface di) {
        // Cleared first, so the audio button can open a new dialog.
        audioDialogShowing = false;
        // Playback resumes only if it was playing before showAudioSettings paused it.
        if (resumeAfterAudioDialog)
            AudioPlayer.getInstance().togglePlayPause();
        resumeAfterAudioDialog = false;
        activity.binding.headerContent.stateHolder.settingsButton.setColorFilter(ContextCompat.getColor(activity, R.color.white), PorterDuff.Mode.SRC_IN);
    }
    /**
     * Handles user clicking the audio track button.
     * Shows the audio settings dialog.
     */
    private void onAudioButtonClick(View v) {
        showAudioSettings();
    }
    /**
     * Handles user clicking the playlist button.
     * Opens the full-screen playlist view.
     */
    private void onPlaylistButtonClick(View v) {
        openFullScreenPlaylist();
    }
    // ===== Public accessors / setters =====
    /**
     * Locks or unlocks system UI hiding, used for PiP transitions.
     */
    public void setSuppressSystemUi(boolean lock) { systemUiLocked = lock; }
    /**
     * Flags whether a PiP transition is happening to adjust UI states accordingly.
     */
    public void setPipTransition(boolean pipTransition) { this.pipTransition = pipTransition; }
    /**
     * Performs a small UI refresh when the sliding panel is not collapsed
     * by performing a tiny zoom change (scale)
     */
    public void refreshPanelLayout() {
        // A collapsed panel is left untouched, so callers may invoke this in any panel state.
        if (activity.binding.slidingPanel.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            activity.binding.slidingPanel.setAnchorPoint(0.9999f);
            // Panel sequence: at 0 ms the value goes to 0.9999f, at 300 ms it returns to 1, at 400
            // ms shrinkPanelThenReset sets 0.9999f again, and at 700 ms it returns to 1.
            activity.uiHandler.postDelayed(this::resetPanelZoom, 300); // Reset after 300 ms
            activity.uiHandler.postDelayed(this::shrinkPanelThenReset, 400);
        }
    }

    // ===== UI helpers =====

    /**
     * Hides system status and navigation bars and the ActionBar,
     * and switches the activity to landscape.
     */
    public void hideSystemUi() {
        // While systemUiLocked is true, the whole method is skipped, including the orientation
        // change.
        if (!systemUiLocked) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            if (activity.getSupportActionBar() != null) {
                // Recorded so exitFullScreen shows the ActionBar again only if it was visible
                // here.
                actionBarWasShowing = activity.getSupportActionBar().isShowing();
                activity.getSupportActionBar().hide();
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
    // ===== State getters =====
    public boolean isRemoteActive() { return remoteActive; }
    public boolean isFullScreen() { return fullScreen; }
    public boolean isAudioMode() { return audioMode; }
    public boolean isPipTransition() { return pipTransition; }
}
