/*
 * Drives the visible state of the player screen's controls by reading and writing views held on
 * the owning NewPlayerActivity and its playerConfig, viewModel and exoPlayerController.
 * updatePlaybackState is the main entry: it branches on the numeric content type (2, 3, 4, 5, 12
 * or any other), sets next/previous availability, seek and overlay views, and always finishes with
 * updateControlLayout. The hasNext and hasPrevious flags set there are shared state that
 * setControlsEnabled and startUpNextTimer read later, so updatePlaybackState has to run before
 * them. A CountDownTimer drives the up-next countdown, and updateBugAds matches the current
 * position against an ad list that is filtered once and then reused.
 */
package app.player;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.google.android.exoplayer2.ui.TimeBar;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.exoPlayer.utils.TrackSelectionDialog;
import com.norretra.ios.service.repository.model.resp.BugAdvertisements;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.SerieRespModel;
import com.norretra.ios.service.repository.model.resp.VideoRespModel;
import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.EpisodePlaylistActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import java.util.ArrayList;
import java.util.List;

import app.config2.DownloadUtil;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import app.manager.NavigationBridge;
import app.playback.ChannelList;
import app.playback.EpisodePosition;
import com.bumptech.glide.request.target.Target;

/**
 * Handles refreshing the UI (buttons, text views, visibility) for the player.
 */
public class PlayerControlsController {

    /**
     * Owning activity; the methods read and write its public views, binding and collaborators
     * directly, so this controller holds no views of its own.
     */
    private final NewPlayerActivity activity;

    /**
     * Mirrors of the last values passed to setHasPrevious and setHasNext; setControlsEnabled picks
     * which buttons to toggle from them, and startUpNextTimer does nothing while hasNext is false.
     */
    public boolean hasPrevious = false;
    public boolean hasNext = false;
    /**
     * Set true on the first filterActiveAds call, after which the filtered list is never rebuilt.
     */
    private boolean adsLoaded = false;
    public boolean overlayVisible = false;
    /**
     * Current up-next countdown; startUpNextTimer cancels and replaces it and cancelUpNextTimer
     * cancels it; null until the first start.
     */
    public CountDownTimer upNextTimer;

    /**
     * Ads collected once by filterActiveAds and returned on every later call.
     */
    List<BugAdvertisements> visibleAds = new ArrayList<>();

    public PlayerControlsController(NewPlayerActivity activity) {
        this.activity = activity;
    }

    // --- Buttons & Layouts State Updaters ---

    public void setHasNext(boolean val) {
        // Next availability drives both the skip and next buttons, and also removes the next
        // button entirely when false.
        hasNext = val;
        activity.skipNextButton.setEnabled(hasNext);
        activity.nextButton.setEnabled(hasNext);
        activity.nextButton.setVisibility(hasNext ? View.VISIBLE : View.GONE);
    }

    public void setHasPrevious(boolean val) {
        // Only enables the previous button; its visibility is left to hideEndCard and the layout.
        hasPrevious = val;
        activity.previousButton.setEnabled(hasPrevious);
    }

    public void setSkipEnabled(boolean val) {
        // Skip availability is expressed only through swipeLabel's enabled state.
        activity.swipeLabel.setEnabled(val);
    }

    public void setControlsEnabled(boolean val) {
        // The branches differ only in whether skipNextButton and previousButton are touched,
        // matching whichever neighbours exist; e.g. hasNext true and hasPrevious false leaves
        // previousButton as it was.
        if (hasNext && hasPrevious) {
            activity.playPauseLayout.setEnabled(val);
            activity.forwardButton.setEnabled(val);
            activity.rewindButton.setEnabled(val);
            activity.swipeLabel.setEnabled(val);
            activity.skipNextButton.setEnabled(val);
            activity.previousButton.setEnabled(val);
        } else if (hasNext) {
            activity.playPauseLayout.setEnabled(val);
            activity.forwardButton.setEnabled(val);
            activity.rewindButton.setEnabled(val);
            activity.swipeLabel.setEnabled(val);
            activity.skipNextButton.setEnabled(val);
        } else if (hasPrevious) {
            activity.playPauseLayout.setEnabled(val);
            activity.forwardButton.setEnabled(val);
            activity.rewindButton.setEnabled(val);
            activity.swipeLabel.setEnabled(val);
            activity.previousButton.setEnabled(val);
        } else {
            // With neither neighbour nothing changes, not even the repeat overlay.
            return;
        }
        // Ties the repeat overlay to the enabled state, so disabling controls also hides
        // repeatButton.
        this.setOverlayVisible(val);
    }

    public void setNextUpVisible(boolean visible) {
        // The view model decides from picture-in-picture mode whether up-next may appear at all;
        // when it refuses, neither showing nor hiding happens.
        if (!activity.viewModel.canShowUpNext(activity.pipHelper.isInPipMode())) return;

        if (visible) {
            activity.binding.rightOverlay.setVisibility(View.VISIBLE);
            // Showing up-next swaps the play/pause area for the right overlay and disables the
            // surrounding controls.
            activity.playPauseLayout.setVisibility(View.INVISIBLE);
            setControlsEnabled(false);
        } else {
            // Clearing upNextShown lets the activity show the overlay again later.
            activity.upNextShown = false;
            activity.binding.rightOverlay.setVisibility(View.GONE);
            // Play/pause comes back only when the loading animation is not on screen, so hiding
            // up-next during buffering does not put the button over the spinner.
            if (activity.binding.loadingGif.getVisibility() != View.VISIBLE) {
                activity.playPauseLayout.setVisibility(View.VISIBLE);
            }
            setControlsEnabled(true);
        }
    }

    public void setActionButtonVisible(boolean visible) {
        // Stores a tag so the requested visibility of tvGuideButton can be read back later.
        setViewVisibility(activity.tvGuideButton, visible ? View.VISIBLE : View.GONE, true);
    }

    public void setLogoVisible(boolean visible) {
        activity.playlistButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setUseController(boolean visible) {
        activity.binding.playerView.setUseController(visible);
    }

    public void setSeekViewsVisible(boolean visible) {
        // true puts the time area in live form: all four time labels go, liveLayout appears, and
        // the progress bar's touch listener returns true to consume every touch so it cannot be
        // scrubbed.
        if (visible) {
            activity.exoDurationText.setVisibility(View.GONE);
            activity.exoPositionText.setVisibility(View.GONE);
            activity.positionText.setVisibility(View.GONE);
            activity.durationText.setVisibility(View.GONE);
            activity.liveLayout.setVisibility(View.VISIBLE);
            activity.exoProgressBar.setOnTouchListener((view, motionEvent) -> true);
        } else {
            activity.exoDurationText.setVisibility(View.VISIBLE);
            activity.exoPositionText.setVisibility(View.VISIBLE);
            activity.durationText.setVisibility(View.VISIBLE);
            activity.positionText.setVisibility(View.VISIBLE);
            activity.liveLayout.setVisibility(View.GONE);
            // Returning false hands touches back to the bar's own handling, and
            // clickable/focusable are restored after the type 12 path in updateControlLayout
            // clears them.
            activity.exoProgressBar.setOnTouchListener((view, motionEvent) -> false);
            activity.exoProgressBar.setClickable(true);
            activity.exoProgressBar.setFocusable(true);
        }
    }

    public void resetOverlayViews() {
        // Puts the screen into its loading state: spinner and background shown, play/pause
        // removed; hideNextButtons reverses all three.
        setViewVisibility(activity.binding.loadingGif, View.VISIBLE, false);
        setViewVisibility(activity.backgroundLayout, View.VISIBLE, false);
        setViewVisibility(activity.playPauseLayout, View.GONE, false);
    }

    public void updateNoticeVisibility() {
        // The track button appears only when a player exists and the track selector offers
        // something to choose.
        activity.trackButton.setVisibility(activity.exoPlayerController.getExoPlayer() != null &&
                TrackSelectionDialog.hasSelectableTracks(activity.exoPlayerController.getTrackSelectorField()) ? View.VISIBLE : View.GONE);

        // Types 4, 5 and 12 always hide it unless isFromAttended is set.
        if (!activity.playerConfig.isFromAttended()) {
            if (activity.playerConfig.getType() == 4L || activity.playerConfig.getType() == 5L
                    || activity.playerConfig.getType() == 12L) {
                activity.trackButton.setVisibility(View.GONE);
            }
        }
    }

    public void showRewindHint() {
        setViewVisibility(activity.castButton, View.VISIBLE, true);
    }

    public void showControlsGroup() {
        setViewVisibility(activity.binding.controlsLayout, View.VISIBLE, true);
    }

    public void showCountdown(String countdownText, long currentCounter, int maxCounter) {
        activity.binding.counterView.setText(countdownText);
        activity.binding.progressBar.setMax(maxCounter);
        // Progress counts up as currentCounter counts down: maxCounter 9 and currentCounter 4 give
        // progress 5, while the secondary progress always fills the bar.
        activity.binding.progressBar.setProgress(maxCounter - (int) currentCounter);
        activity.binding.progressBar.setSecondaryProgress(maxCounter);
    }


    /**
     * Evaluates player type & content type to set correct views and buttons enabled/disabled.
     */
    public void updatePlaybackState() {
        // Type 2 is the episode path; next/previous come from the cached download list when
        // offline, otherwise from the series' season and episode indices.
        if (activity.playerConfig.getType() == 2L) {
            setActionButtonVisible(false);
            setSeekViewsVisible(false);

            if (activity.playerConfig.isOfflineDownloaded()) {
                activity.playlistButton.setVisibility(View.GONE);
                List<CachingEpisodeDownloadModel> list = activity.playerConfig.getCachingEpisodeList()
                        .getCachingEpisodeDownloadModels();
                // Offline, next exists unless the cached index is the last one; e.g. index 2 of 3
                // items gives false.
                setHasNext(activity.playerConfig.getCachingEpisodeIndex() != list.size() - 1);
                setHasPrevious(activity.playerConfig.getCachingEpisodeIndex() > 0);
            } else {
                EpisodePosition position = activity.playerConfig.getEpisodePosition();
                List<SerieRespModel.SerieDetailRespModel.SerieSeasonDetails> seasonDetails =
                        activity.playerConfig.getSerie().getDetails().getSeasonDetails();
                List<SerieRespModel.SerieDetailRespModel.SerieSeasonDetails.EpisodeDetails> currentSeasonEpisodes =
                        seasonDetails.get(position.getSeasonIndex()).getEpisodeDetails();

                // Blocked playback disables both directions and hides the playlist button.
                boolean isBlocked = activity.viewModel.isPlaybackBlocked();

                // Next exists unless this is both the last episode of its season and the last
                // season: with 2 seasons and season 1 holding 5 episodes, position (1, 4) gives
                // false, while (0, 4) gives true because a later season remains.
                setHasNext(!isBlocked && (
                        position.getEpisodeIndex() != currentSeasonEpisodes.size() - 1 ||
                                position.getSeasonIndex() != seasonDetails.size() - 1
                ));

                // Previous exists unless at episode 0 of season 0; (1, 0) gives true because an
                // earlier season remains.
                setHasPrevious(!isBlocked && (
                        position.getEpisodeIndex() - 1 >= 0 ||
                                position.getSeasonIndex() - 1 >= 0
                ));

                setLogoVisible(!isBlocked);
            }

            // Skip follows what the player controller reports for next and previous, not the flags
            // set above.
            setSkipEnabled(activity.exoPlayerController.isNextEnabled() || activity.exoPlayerController.isPreviousEnabled());
            setOverlayVisible(true);

        } else if (activity.playerConfig.getType() == 3L) {
            setSeekViewsVisible(false);

            // Type 3 walks a channel list; a missing list or item list disables all navigation.
            ChannelList channelList = activity.playerConfig.getLiveData();
            setActionButtonVisible(false);
            setLogoVisible(false);

            if (channelList == null || channelList.getItems() == null) {
                setHasNext(false);
                setHasPrevious(false);
                setSkipEnabled(false);
            } else {
                // e.g. index 0 of 3 channels gives next true and previous false.
                setHasNext(channelList.getCurrentIndex() < channelList.getItems().size() - 1);
                setHasPrevious(channelList.getCurrentIndex() > 0);
                setSkipEnabled(activity.exoPlayerController.isNextEnabled() || activity.exoPlayerController.isPreviousEnabled());
            }
        } else if (activity.playerConfig.getType() == 5L) {
            setSeekViewsVisible(false);
            setLogoVisible(true);
            setActionButtonVisible(false);

            boolean hasMoreVideos;
            // Type 5 counts against the downloaded items when offline and the rails otherwise;
            // next exists unless the selected index is the last.
            if (activity.playerConfig.isOfflineDownloaded()) {
                List<CachingDownloadModel> list = activity.playerConfig.getMusicModel().getDownloads();
                hasMoreVideos = activity.playerConfig.getSelectedIndex() != list.size() - 1;
            } else {
                List<ListRailsModel> list = activity.playerConfig.getMusicModel().getRails();
                hasMoreVideos = activity.playerConfig.getSelectedIndex() != list.size() - 1;
            }

            setHasNext(hasMoreVideos);
            setHasPrevious(activity.playerConfig.getSelectedIndex() > 0);
            setSkipEnabled(activity.exoPlayerController.isNextEnabled() || activity.exoPlayerController.isPreviousEnabled());

        } else if (activity.playerConfig.getType() == 4L) {
            // Type 4 puts the time area in live form, hides the end card, overlay, controls group
            // and rewind/forward, and offers no navigation.
            setSeekViewsVisible(true);
            hideEndCard();
            setOverlayVisible(false);
            // The playlist button shows only while the configured list is not empty.
            setLogoVisible(!activity.playerConfig.emptyList);
            setActionButtonVisible(true);
            hideControlsGroup();
            hidePrevNextButtons();

            setHasNext(false);
            setHasPrevious(false);
            setSkipEnabled(false);
        } else if (activity.playerConfig.getType() == 12L) {
            setSeekViewsVisible(false);
            // Shows liveLayout directly even though setSeekViewsVisible(false) just hid it, then
            // strips navigation as type 4 does.
            activity.liveLayout.setVisibility(View.VISIBLE);
            hideEndCard();
            setOverlayVisible(false);
            setLogoVisible(false);
            setActionButtonVisible(false);
            hideControlsGroup();
            hidePrevNextButtons();

            setHasNext(false);
            setHasPrevious(false);
            setSkipEnabled(false);

            // 3D concerts replace the player view with the left overlay, player controls and VR
            // button and guide; other type 12 content keeps the player view and hides the VR
            // views, and the cast button is invisible either way.
            if (activity.playerConfig.isConcert3d()) {
                activity.castButton.setVisibility(View.INVISIBLE);
                activity.binding.playerView.setVisibility(View.GONE);
                activity.binding.leftOverlay.setVisibility(View.VISIBLE);
                activity.binding.playerControls.setVisibility(View.VISIBLE);
                activity.vrButton.setVisibility(View.VISIBLE);
                activity.vrGuideLayout.setVisibility(View.VISIBLE);
            } else {
                activity.castButton.setVisibility(View.INVISIBLE);
                activity.binding.playerView.setVisibility(View.VISIBLE);
                activity.binding.leftOverlay.setVisibility(View.GONE);
                activity.vrButton.setVisibility(View.GONE);
                activity.vrGuideLayout.setVisibility(View.GONE);
            }
        } else {
            // Any other type shows the overlay, keeps seek views in normal form and offers no
            // navigation.
            hideEndCard();
            setSeekViewsVisible(false);
            setActionButtonVisible(false);
            setHasNext(false);
            setLogoVisible(false);
            setOverlayVisible(true);
            setHasPrevious(false);
            setSkipEnabled(false);
        }

        // Runs for every type after the branch above, to set the seek bar and time labels for that
        // type.
        updateControlLayout();
    }

    // --- Layout Manipulations ---

    public void setViewVisibility(View view, int visibility, boolean storePreviousVisibility) {
        // Unchanged visibility is a no-op, so the tag is also left as it was.
        if (visibility == view.getVisibility()) return;

        if (storePreviousVisibility) {
            // The tag records the visibility being applied now, so a reader sees the last value
            // set through this method with storing on.
            Integer previousVisibility = Integer.valueOf(visibility);
            view.setTag(previousVisibility);
        }
        view.setVisibility(visibility);
    }

    public void setOverlayVisible(boolean visible) {
        // Only repeatButton is affected; its tag is kept in step with its visibility.
        overlayVisible = visible;
        int value;
        if (visible) {
            activity.repeatButton.setVisibility(View.VISIBLE);
            value = View.VISIBLE;
        } else {
            activity.repeatButton.setVisibility(View.GONE);
            value = View.GONE;
        }

        activity.repeatButton.setTag(value);
    }

    public void setControllerAutoHide(boolean autoHide) {
        if (autoHide) {
            activity.binding.playerView.setControllerHideOnTouch(true);
            // Auto-hide: a touch hides the controller, and it disappears after 4 seconds without
            // interaction.
            activity.binding.playerView.setControllerShowTimeoutMs(4000);
        } else {
            // Pinned: the controller is shown now, and a timeout of 0 keeps the player view from
            // hiding it on its own.
            activity.binding.playerView.showController();
            activity.binding.playerView.setControllerHideOnTouch(false);
            activity.binding.playerView.setControllerShowTimeoutMs(0);
        }
    }

    // --- Ad Layout Logic ---

    private List<BugAdvertisements> filterActiveAds(List<BugAdvertisements> ads, long progress) {
        // Runs only on the first call with a non-empty list; each ad is kept while its end, its
        // start plus the duration of the same-index entry in the current program's ad list, has
        // not passed. Start 60, duration 15 and progress 70 seconds keep it, since 70 <= 75.
        if (!adsLoaded && ads != null && ads.size() > 0) {
            for (int i = 0; i < ads.size(); i++) {
                if (progress <= ads.get(i).getStartDuration() +
                        activity.playerConfig.getCurrentProgram().getAdvertisements().get(i).getDuration()) {
                    visibleAds.add(ads.get(i));
                }
            }
        }
        // Marked loaded even when nothing was added, so later calls return the collected list
        // without filtering again.
        adsLoaded = true;
        return visibleAds;
    }

    private static void openBugAdImage(List list, int index, View view) {
        // Opens the ad's image URL with whatever app handles ACTION_VIEW; a null URL does nothing.
        if (((BugAdvertisements) list.get(index)).getImageUrl() != null) {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(((BugAdvertisements) list.get(index)).getImageUrl())));
        }
    }

    public void updateBugAds() {
        boolean found = false;

        if (activity.exoPlayerController.getExoPlayer() != null) {
            // Player position is in milliseconds; dividing by 1000 gives whole seconds to match
            // the ads' start and duration.
            long progress = activity.exoPlayerController.getExoPlayer().getCurrentPosition() / 1000L;
            List<BugAdvertisements> ads = filterActiveAds(
                    activity.playerConfig.getCurrentProgram().getAdvertisements(), progress);

            // Nothing is shown while DownloadUtil.isAdPlaying is true.
            if (ads.size() > 0 && !DownloadUtil.isAdPlaying) {
                for (int i = 0; i < ads.size(); i++) {
                    // The window is inclusive at both ends: start 60 and duration 15 match
                    // progress 60 to 75. Only the first matching ad is shown.
                    if (progress >= ads.get(i).getStartDuration() &&
                            progress <= ads.get(i).getStartDuration() +
                                    ads.get(i).getDuration()) {

                        activity.binding.titleView.setText(ads.get(i).getText());

                        if (ads.get(i).isImagePriority()) {
                            // Copied into a final local because the lambda cannot capture the
                            // changing loop variable.
                            int index = i;
                            activity.binding.thumbnail.setOnClickListener((view) ->
                                    openBugAdImage(ads, index, view));

                            // Glide loads the thumbnail asynchronously; the listener shows the
                            // thumbnail and hides the title on success and does the reverse on
                            // failure, so the title text is the fallback. Returning false lets
                            // Glide continue its normal handling of the target.
                            Glide.with(activity)
                                    .load(ads.get(i).getThumbnail())
                                    .addListener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                                     Target<Drawable> target, boolean isFirstResource) {
                                            activity.binding.thumbnail.setVisibility(View.GONE);
                                            activity.binding.titleView.setVisibility(View.VISIBLE);
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model,
                                                                        Target<Drawable> target, DataSource dataSource,
                                                                        boolean isFirstResource) {
                                            activity.binding.thumbnail.setVisibility(View.VISIBLE);
                                            activity.binding.titleView.setVisibility(View.GONE);
                                            return false;
                                        }
                                    })
                                    .into(activity.binding.thumbnail);
                        } else {
                            // Text-only ad: the title set above is shown instead of an image.
                            activity.binding.thumbnail.setVisibility(View.GONE);
                            activity.binding.titleView.setVisibility(View.VISIBLE);
                        }

                        found = true;
                        break;
                    }
                }

                // A shown ad keeps its views; otherwise execution falls through to hide both.
                if (found) return;
            }
        }

        // Hide layouts if no active bug ads found
        activity.binding.thumbnail.setVisibility(View.GONE);
        activity.binding.titleView.setVisibility(View.GONE);
    }

    // --- Next Up Timer ---
    public void cancelUpNextTimer() {
        // Only type 2 with an existing player is considered; the video's up-next thumbnail
        // duration, in seconds, is compared with the player position in milliseconds.
        if (activity.playerConfig.getType() == 2L && activity.exoPlayerController.getExoPlayer() != null) {
            VideoRespModel videoRespModel = activity.playerConfig.getVideo();

            // Durations under one second are ignored; the interval is that duration in
            // milliseconds minus the position, e.g. 30 s at position 25000 ms gives 5000.
            if (videoRespModel.getUpNextThumbnailDuration() != 0 && videoRespModel.getUpNextThumbnailDuration() * 1000 >= 1000) {
                int interval = (int) (videoRespModel.getUpNextThumbnailDuration() * 1000 -
                        activity.exoPlayerController.getExoPlayer().getCurrentPosition());
                // Once the position has passed that mark (e.g. 31000 ms gives -1000), up-next is
                // marked dismissed and any timer cancelled.
                if (interval < 0) {
                    activity.upNextDismissed = true;
                    if (upNextTimer != null) upNextTimer.cancel();
                    return;
                }

                // Before the mark, a countdown already running is dismissed and cancelled.
                if (activity.upNextCountdownActive) {
                    activity.upNextDismissed = true;
                    if (upNextTimer != null) upNextTimer.cancel();
                }
            }
        }
    }

    public void startUpNextTimer(int millis) {
        // Up-next runs only for type 2, unblocked playback, an available next episode and an
        // existing player, and below only while that player is playing.
        if (activity.playerConfig.getType() != 2L || activity.viewModel.isPlaybackBlocked() || !hasNext
                || activity.exoPlayerController.getExoPlayer() == null) {
            return;
        }

        if (activity.exoPlayerController.getExoPlayer().isPlaying()) {
            setNextUpVisible(true);

            // Any earlier countdown is cancelled first so only one timer ticks.
            if (upNextTimer != null) {
                upNextTimer.cancel();
                upNextTimer = null;
            }

            upNextTimer = new CountDownTimer(millis, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String seconds = activity.getString(R.string.seconds);
                    // Adding 1 rounds up: with millis 10000, a tick at 9990 ms left gives 10, and
                    // one at 990 ms left gives 1.
                    long secondsLeft = millisUntilFinished / 1000L + 1L;

                    // Picks between the seconds and Oneseconds strings: with languageId above 1,
                    // counts 1, 2 and above 10 use Oneseconds and 3 to 10 use seconds; otherwise
                    // only 1 uses Oneseconds.
                    if (LauncherActivity.languageId > 1L) {
                        if (secondsLeft != 1L && secondsLeft != 2L) {
                            if (secondsLeft >= 3L && secondsLeft <= 10L) {
                                seconds = activity.getString(R.string.seconds);
                            } else if (secondsLeft > 10L) {
                                seconds = activity.getString(R.string.Oneseconds);
                            }
                        } else {
                            seconds = activity.getString(R.string.Oneseconds);
                        }
                    } else {
                        if (secondsLeft != 1L) {
                            seconds = activity.getString(R.string.seconds);
                        } else {
                            seconds = activity.getString(R.string.Oneseconds);
                        }
                    }

                    // The remaining seconds are stored on the video model as well as shown.
                    activity.playerConfig.getVideo().setCurrentCounter((int) secondsLeft);
                    // The bar max is millis / 1000 - 1 and the counter passed is secondsLeft - 1,
                    // so with millis 10000 the bar goes from 0 at 10 seconds left to 9 at 1 second
                    // left.
                    showCountdown(activity.getString(R.string.next_vod_will_start_in) +
                            " " + secondsLeft + " " + seconds, secondsLeft - 1L, millis / 1000 - 1);
                }

                @Override
                public void onFinish() {
                    // With isAutoResume set, finishing does nothing. Otherwise, when no ad is
                    // playing and up-next was not dismissed, the overlay is hidden and the next
                    // episode starts through a click on skipNextButton; else up-next is only
                    // marked dismissed.
                    if (!DownloadUtil.isAutoResume) {
                        if (!DownloadUtil.isAdPlaying && !activity.upNextDismissed) {
                            setNextUpVisible(false);
                            activity.upNextDismissed = false;
                            activity.skipNextButton.performClick();
                        } else {
                            activity.upNextDismissed = true;
                        }
                    }
                }
            };
            upNextTimer.start();
        }
    }

    public void updateControlLayout() {
        // Type 4 uses the custom seekBar fixed at position 1 of duration 1, which draws it full,
        // and consumes its touches so it cannot be moved; seekLayout's weight sum drops to 8.7 to
        // fit the logo guideline.
        if (activity.playerConfig.getType() == 4L) {
            activity.exoProgressBar.setVisibility(View.GONE);
            activity.seekBar.setVisibility(View.VISIBLE);
            activity.rewindButton.setClickable(true);
            activity.forwardButton.setClickable(true);
            activity.exoPositionText.setVisibility(View.GONE);
            activity.exoDurationText.setVisibility(View.GONE);
            activity.positionText.setVisibility(View.GONE);
            activity.durationText.setVisibility(View.GONE);
            activity.seekBar.setPosition(1L);
            activity.seekBar.setDuration(1L);
            activity.seekBar.setClickable(false);
            activity.seekBar.setFocusable(false);
            activity.seekBar.setOnTouchListener((view, motionEvent) -> true);
            activity.seekLayout.setWeightSum(8.7F);
            activity.logoGuideLine.setVisibility(View.VISIBLE);
        } else if (activity.playerConfig.getType() == 12L) {
            // Type 12 shows the player's progress bar but makes it non-clickable, non-focusable
            // and touch-consuming, with every time label hidden.
            activity.exoProgressBar.setVisibility(View.VISIBLE);
            activity.seekBar.setVisibility(View.GONE);
            activity.rewindButton.setClickable(true);
            activity.forwardButton.setClickable(true);
            activity.exoPositionText.setVisibility(View.GONE);
            activity.exoDurationText.setVisibility(View.GONE);
            activity.positionText.setVisibility(View.GONE);
            activity.positionText.setVisibility(View.GONE);
            activity.durationText.setVisibility(View.GONE);
            activity.exoProgressBar.setClickable(false);
            activity.exoProgressBar.setFocusable(false);
            activity.durationText.setVisibility(View.GONE);
            activity.exoProgressBar.setOnTouchListener((view, motionEvent) -> true);
            activity.seekLayout.setWeightSum(8.7F);
            activity.vrGuideLayout.setVisibility(View.VISIBLE);
        } else {
            // Other types restore the full weight sum of 10 and hide the logo guideline.
            activity.seekLayout.setWeightSum(10.0F);
            activity.logoGuideLine.setVisibility(View.GONE);

            // Remote playback uses the custom seekBar, scrubbable and with its own labels reset to
            // zero, because addScrubListener sends its scrub stops to the cast session; local
            // playback uses the player's own bar and labels.
            if (activity.playerType == PlaybackMode.REMOTE) {
                activity.seekBar.setClickable(true);
                activity.seekBar.setFocusable(true);
                activity.seekBar.setOnTouchListener((view, motionEvent) -> false);
                activity.rewindButton.setClickable(true);
                activity.forwardButton.setClickable(true);
                activity.exoProgressBar.setVisibility(View.GONE);
                activity.seekBar.setVisibility(View.VISIBLE);
                activity.exoPositionText.setVisibility(View.GONE);
                activity.exoDurationText.setVisibility(View.GONE);
                activity.positionText.setVisibility(View.VISIBLE);
                activity.durationText.setVisibility(View.VISIBLE);
                activity.durationText.setText(Methods.getTimeToString(0));
                activity.positionText.setText(Methods.getTimeToString(0));
                activity.seekBar.setPosition(0L);
            } else {
                activity.exoProgressBar.setVisibility(View.VISIBLE);
                activity.seekBar.setVisibility(View.GONE);
                activity.exoPositionText.setVisibility(View.VISIBLE);
                activity.exoDurationText.setVisibility(View.VISIBLE);
                activity.positionText.setVisibility(View.GONE);
                activity.durationText.setVisibility(View.GONE);
                activity.rewindButton.setClickable(true);
                activity.forwardButton.setClickable(true);
            }
        }
    }

    public void hideNextButtons() {
        // Reverse of resetOverlayViews: spinner and background hidden, play/pause shown.
        setViewVisibility(activity.binding.loadingGif, View.INVISIBLE, false);
        setViewVisibility(activity.playPauseLayout, View.VISIBLE, false);
        setViewVisibility(activity.backgroundLayout, View.INVISIBLE, false);
    }

    public void hidePrevNextButtons() {
        // Hidden views are tagged GONE as well, matching the tags setViewVisibility stores.
        Integer invisible = View.GONE;
        activity.rewindButton.setVisibility(View.GONE);
        activity.forwardButton.setVisibility(View.GONE);
        activity.rewindButton.setTag(invisible);
        activity.forwardButton.setTag(invisible);
    }

    public void hideEndCard() {
        // Removes skip, next and previous, tagging each GONE; a later setHasNext(true) shows
        // nextButton again.
        Integer invisible = View.GONE;
        activity.skipNextButton.setVisibility(View.GONE);
        activity.nextButton.setVisibility(View.GONE);
        activity.previousButton.setVisibility(View.GONE);
        activity.skipNextButton.setTag(invisible);
        activity.nextButton.setTag(invisible);
        activity.previousButton.setTag(invisible);
    }

    public void showSkipButton() {
        // show/hideSkipButton toggle settingsLayout without storing a tag.
        setViewVisibility(activity.binding.settingsLayout, View.VISIBLE, false);
    }

    public void hideSkipButton() {
        setViewVisibility(activity.binding.settingsLayout, View.GONE, false);
    }

    public void showTitle() {
        setViewVisibility(activity.titleText, View.VISIBLE, false);
    }

    /**
     * Shows the loading animation over the player; hideNextButtons takes it away.
     */
    public void showBuffering() {
        setViewVisibility(activity.binding.loadingGif, View.VISIBLE, false);
    }

    public void hideControlsGroup() {
        // Uses INVISIBLE rather than GONE, so the controls group keeps its space, and stores the
        // tag.
        setViewVisibility(activity.binding.controlsLayout, View.INVISIBLE, true);
    }

    public void openEpisodeList() {
        Bundle bundle = new Bundle();
        // Builds the extras for EpisodePlaylistActivity by type: 4 sends the video list and
        // current live rail id, 5 the music model and selected item id, and every other type the
        // series with season and episode indices.
        if (activity.playerConfig.getType() == 4L) {
            bundle.putSerializable("LIST_CHANNELS", activity.playerConfig.getVideoList());
            bundle.putLong("LIVE", activity.playerConfig.getLiveRails().getId());
            bundle.putInt("TYPE", 4);
        } else if (activity.playerConfig.getType() == 5L) {
            bundle.putSerializable("LIST_VIDEO_CLIPS", activity.playerConfig.getMusicModel());
            bundle.putInt("TYPE", 5);
            if (activity.playerConfig.isOfflineDownloaded()) {
                // The id comes from the download list offline and from the rails online, at the
                // selected index.
                bundle.putLong("LIVE", activity.playerConfig.getMusicModel().getDownloads()
                        .get(activity.playerConfig.getSelectedIndex()).getModelId());
            } else {
                bundle.putLong("LIVE", activity.playerConfig.getMusicModel().getRails()
                        .get(activity.playerConfig.getSelectedIndex()).getId());
            }
            bundle.putBoolean("INTENT_IS_FROM_ATTENDED", activity.playerConfig.isFromAttended());
        } else {
            bundle.putSerializable("SERIE", activity.playerConfig.getSerie());
            bundle.putInt("SEASON", activity.playerConfig.getEpisodePosition().getSeasonIndex());
            bundle.putInt("TYPE", 2);
            bundle.putBoolean("IS_PORTRAIT", false);
            bundle.putInt("EPISODE", activity.playerConfig.getEpisodePosition().getEpisodeIndex());
            bundle.putBoolean("ISTRAILER", activity.playerConfig.isTrailer() || activity.playerConfig.isSerieTrailer());
            // The series path launches here with the same request code 235 and returns, so it
            // never adds IS_PAUSE.
            activity.launchActivityForResult(EpisodePlaylistActivity.class, false, true, bundle, 235);
            return;
        }

        bundle.putBoolean("IS_PORTRAIT", activity.playerConfig.isPortrait());
        // Tells the list whether playback was paused; this reads the player, so for types 4 and 5
        // it must exist.
        bundle.putBoolean("IS_PAUSE", !activity.exoPlayerController.getExoPlayer().isPlaying());
        activity.launchActivityForResult(EpisodePlaylistActivity.class, false, true, bundle, 235);
    }

    // --- Touch listener logic for Seek bar ---

    public void addScrubListener() {
        // Only onScrubStop acts; start and move are ignored, so the cast session seeks once per
        // drag.
        activity.seekBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(@NonNull TimeBar timeBar, long position) {
            }

            @Override
            public void onScrubMove(@NonNull TimeBar timeBar, long position) {
            }

            @Override
            public void onScrubStop(@NonNull TimeBar timeBar, long position, boolean canceled) {
                // Scrubbing acts only while casting: the remote session seeks to the position and,
                // for streamed content, progress is saved through the view model, with the local
                // duration when a player exists and through the download path otherwise.
                if (activity.castManager.getPlayback() != null && activity.playerType == PlaybackMode.REMOTE) {
                    activity.castManager.seekTo((int) position);
                    if (!activity.playerConfig.isOfflineDownloaded()) {
                        if (activity.exoPlayerController.getExoPlayer() != null) {
                            activity.viewModel.savePlaybackProgress((int) position, false,
                                    activity.pipHelper.isInPipMode(),
                                    activity.exoPlayerController.getExoPlayer().getDuration());
                        } else {
                            activity.viewModel.saveDownloadProgress((int) position, false);
                        }
                    }
                }
            }
        });
    }
}
