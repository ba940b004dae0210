/*
 * Drives one ExoPlayer instance for the player activity. Starting playback resolves a stream URL
 * or local file into a MediaSource on a worker thread; the result is posted to the activity's
 * handler, which builds the player, track selector and optional VR surface on first use and then
 * prepares and seeks. Seek, pause and resume calls dispatch on activity.playerType and act either
 * on the local player or on the cast manager. When media ends, or the user goes back, the next or
 * previous item is chosen from playerConfig by content type and restarted through replayVideo,
 * which calls startPlayback again. The inner listener turns player state, error and track events
 * into UI, session and cast updates.
 */
package app.player;

import android.content.Intent;
import android.media.MediaDrm;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.service.repository.model.DialogModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.SerieRespModel;
import com.norretra.ios.service.repository.model.resp.VideoRespModel;
import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.ConcertDetailsActivity;
import com.norretra.ios.view.ui.activity.ExploreActivity;

import app.analytics.AudioPlayer;
import app.callback.MediaSourceListener;
import app.config2.DownloadUtil;
import app.playback.ChannelList;
import app.playback.EpisodePosition;
import app.playback.PlayerState;

import com.asha.vrlib.MDVRLibrary;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class ExoPlayerController {
    /**
     * Built once per controller and shared by every media source factory and by DownloadHelper for
     * downloaded requests.
     */
    public final DataSource.Factory dataSourceFactory;
    final NewPlayerActivity activity;
    public MDVRLibrary castHelper;
    PlayerEventListener listener;
    private SimpleExoPlayer player;
    /**
     * Set when playback reaches STATE_ENDED so the next startPlayback skips stopping and clearing
     * an already finished player; startPlayback then clears it.
     */
    private boolean playerStopped = false;
    /**
     * Counts in-place retries in onPlayerError: while it is below 1 the error is retried directly,
     * after that the connectivity check and error screen take over.
     */
    private int errorRetryCount = 0;
    private boolean playbackEnded = false;
    /**
     * Set back to true on every end of media and every move to the previous item.
     */
    private boolean canAutoAdvance = true;
    private boolean isLocked = false;
    private DefaultTrackSelector trackSelector;
    private DefaultTrackSelector.Parameters trackParameters;
    private DefaultTrackSelector.ParametersBuilder paramsBuilder;
    /**
     * Cleared whenever new track parameters are applied and refilled in onTracksChanged once the
     * selector has mapped track info.
     */
    private TrackGroupArray trackGroups;
    /**
     * playWhenReady, windowIndex and contentPosition are written by saveState and reset by
     * resetPlayerState; playWhenReady is applied when a new player is built.
     */
    private boolean playWhenReady;
    private int windowIndex;
    private long contentPosition;
    private MediaSource mediaSource;

    public ExoPlayerController(NewPlayerActivity activity) {
        this.activity = activity;
        this.dataSourceFactory = DownloadUtil.getInstance().createDataSourceFactory();
    }

    /**
     * Position to join a running programme at. Returns 0 when the programme has no start time. The
     * value is passed straight to seekTo, so it is used as milliseconds.
     */
    private long getWatchedTime() {
        if (activity.playerConfig.getCurrentProgram().getStartTime() != 0) {
            // The programme's start in milliseconds is kept as its endTime (see Helper.isThisCurrentProgram).
            return Helper.getTimeBetweenStartAndEnd(new Date(activity.playerConfig.getCurrentProgram().getEndTime()), new Date());
        }
        return 0;
    }

    /**
     * The listener is called on the new worker thread, not on the main thread; startPlayback
     * passes postMediaSource so the result is moved to the activity's handler.
     */
    public void resolveMediaSource(PlayerState state, MediaSourceListener listener) {
        new Thread(() -> loadMediaSource(state, listener)).start();
    }

    /**
     * Picks the URL, checks Widevine support, chooses a DRM session manager, then plays a matching
     * download if one exists or builds a streaming source.
     */
    private void loadMediaSource(PlayerState state, MediaSourceListener listener) {
        // Kept only when createDrmSessionManager itself yields null; the two device checks below
        // replace it with a more specific message.
        int errorStringId = R.string.error_drm_unknown;
        DrmSessionManager drmSessionManager = null;
        String extension;
        String url = "";

        // Type 4 uses the stream URL as is. Other types prefer the stream URL and fall back to the
        // file path when the stream URL is null or empty.
        if (state.getType() != 4) {
            if (state.getPlaybackState().getStreamUrl() != null)
                url = state.getPlaybackState().getStreamUrl();

            if (url.isEmpty() && state.getFilePath() != null)
                url = state.getFilePath();

            // Every "m3u8" in the URL becomes "mpd", so ".../index.m3u8" is looked up and played
            // as ".../index.mpd"; the variable holds the whole rewritten URL.
            extension = url.replace("m3u8", "mpd");
        } else {
            url = state.getPlaybackState().getStreamUrl();
            extension = url;
        }

        // These checks run before the URL is looked at, so they decide for unencrypted content as
        // well.
        if (Util.SDK_INT < 18) {
            errorStringId = R.string.error_drm_unsupported_before_api_18;
        } else if (!MediaDrm.isCryptoSchemeSupported(Objects.requireNonNull(Util.getDrmUuid("widevine")))) {
            errorStringId = R.string.error_drm_unsupported_scheme;
        } else {
            // Only URLs containing "drm" get a real session manager. DRM_UNSUPPORTED is a non-null
            // value, so clear content passes the null check below.
            drmSessionManager = extension.contains("drm") ? DownloadUtil.getInstance().createDrmSessionManager(extension) : DrmSessionManager.DRM_UNSUPPORTED;
        }

        // On failure the error is shown, the activity finished and the listener gets null;
        // applyMediaSource then stores null and returns without touching the player.
        if (drmSessionManager == null) {
            activity.handleErrorCode(errorStringId, false);
            activity.finishActivity();
            listener.onMediaSource(null);
            return;
        }

        // The download index is keyed by the rewritten URL: a hit plays the downloaded data
        // through DownloadHelper, a miss builds a streaming source.
        DownloadRequest downloadRequest = DownloadUtil.getInstance().getDownloadRepository().getDownloadRequest((extension));

        MediaSource mediaSource = downloadRequest != null
                ? DownloadHelper.createMediaSource(downloadRequest, dataSourceFactory, drmSessionManager)
                : buildMediaSource(Uri.parse((extension)), drmSessionManager);
        listener.onMediaSource(mediaSource);
    }

    private MediaSource buildMediaSource(Uri uri, DrmSessionManager drmSessionManager) {
        // The content type comes from the path the repository derives, not from the raw URI. Any
        // type outside the four cases throws, and that exception is not caught on the loader
        // thread.
        @C.ContentType int type = Util.inferContentType(DownloadUtil.getInstance().getDownloadRepository().getContentPath(uri.toString()));
        MediaItem mediaItem = new MediaItem.Builder().setUri(uri).build();
        switch (type) {
            case C.TYPE_DASH:
                // Each factory gets the same session manager through a provider that ignores the
                // media item.
                return new DashMediaSource.Factory(dataSourceFactory)
                        .setDrmSessionManagerProvider(item -> drmSessionManager)
                        .createMediaSource(mediaItem);
            case C.TYPE_SS:
                return new SsMediaSource.Factory(dataSourceFactory)
                        .setDrmSessionManagerProvider(item -> drmSessionManager)
                        .createMediaSource(mediaItem);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory)
                        .setDrmSessionManagerProvider(item -> drmSessionManager)
                        .createMediaSource(mediaItem);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .setDrmSessionManagerProvider(item -> drmSessionManager)
                        .createMediaSource(mediaItem);
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    /**
     * Runs on the activity's handler. The first call creates and wires the player; every call then
     * resets the overlay views, prepares the new source and seeks to the start position.
     */
    private void applyMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;

        if (mediaSource == null)
            return;

        // Later calls keep the existing player and selector and only rebuild the track parameters.
        boolean needCreateDefault = player == null;
        if (needCreateDefault) {

            trackSelector = new DefaultTrackSelector(activity, new AdaptiveTrackSelection.Factory());
            paramsBuilder = new DefaultTrackSelector.ParametersBuilder(/* context= */ activity);
            // The first build takes track preferences from viewModel.playbackState, later rebuilds
            // take them from playerConfig.
            activity.viewModel.applyTrackPreferences(paramsBuilder, activity.viewModel.playbackState);
            trackParameters = paramsBuilder.build();
            trackSelector.setParameters(trackParameters);
            // Nulled so the next onTracksChanged records the groups of the new source.
            trackGroups = null;

            player = new SimpleExoPlayer.Builder(activity, DownloadUtil.getInstance().createRenderersFactory())
                    .setTrackSelector(trackSelector)
                    .build();

            // The tracker adapter is created right after the player exists and before any source
            // is set.
            activity.youboraPlayerTracker.createAdapter();

            listener = new PlayerEventListener();
            player.addListener(listener);

            // Passing false leaves audio focus to the app; activity.refreshAudioMode is called on
            // start and resume.
            player.setAudioAttributes(AudioAttributes.DEFAULT, false);
            // This saved value is overwritten further down by the LOCAL/REMOTE check before
            // prepare.
            player.setPlayWhenReady(playWhenReady);
            player.addAnalyticsListener(new EventLogger(trackSelector));

            // For a 3D concert the video goes to a GLSurfaceView driven by MDVRLibrary: the cast
            // button is hidden, the surface arrives through setSurfaceOnMainThread, touches toggle
            // the controls, and the separate playerControls view gets the player instead of
            // playerView.
            if (activity.playerConfig.isConcert3d()) {
                GLSurfaceView glSurfaceView = new GLSurfaceView(activity);
                activity.binding.leftOverlay.addView(glSurfaceView);
                activity.castButton.setVisibility(View.GONE);
                castHelper = MDVRLibrary.with(activity).setDisplayMode(101)
                        .setInteractiveMode(2)
                        .setProjectionMode(5)
                        .setSurfaceListener(this::setSurfaceOnMainThread)
                        .setTouchListener(this::toggleControls)
                        .build(glSurfaceView);
                castHelper.start(activity);
                activity.binding.playerControls.setPlayer(player);
            } else {
                activity.binding.playerView.setPlayer(player);
            }
        } else {
            paramsBuilder = new DefaultTrackSelector.ParametersBuilder(/* context= */ activity);
            activity.viewModel.applyTrackPreferences(paramsBuilder, activity.playerConfig);
            trackParameters = paramsBuilder.build();
            trackSelector.setParameters(trackParameters);
            trackGroups = null;
        }

        // All optional overlay views are hidden first, and only the ones the content type needs
        // are shown again below.
        activity.binding.forwardButton.setVisibility(View.GONE);
        activity.binding.rewindButton.setVisibility(View.GONE);
        activity.binding.qualityIcon.setVisibility(View.GONE);
        activity.binding.qualityView.setVisibility(View.GONE);
        activity.binding.titleView.setVisibility(View.GONE);
        activity.binding.thumbnail.setVisibility(View.GONE);

        if (activity.playerConfig.getType() == 4) {
            activity.trackButton.setVisibility(View.GONE);
            activity.durationGuideLine.setVisibility(View.VISIBLE);
            activity.positionGuideLine.setVisibility(View.VISIBLE);
            // The logo is used only when the programme has a non-empty image URL; if the load
            // fails, ThumbnailLoadListener switches back to the text title.
            activity.showAltControls = !TextUtils.isEmpty(activity.playerConfig.getCurrentProgram().getImageUrl());
            activity.binding.qualityView.setText(activity.playerConfig.getCurrentProgram().getTitle());
            activity.programText.setText(activity.playerConfig.getCurrentProgram().getTitle());

            if (activity.showAltControls) {
                activity.programLogo.setVisibility(View.VISIBLE);
                activity.programText.setVisibility(View.GONE);
                Glide.with(activity).load(activity.playerConfig.getCurrentProgram().getImageUrl())
                        .addListener(new ThumbnailLoadListener(this))
                        .into(activity.programLogo);
            } else {
                activity.programLogo.setVisibility(View.GONE);
                activity.programText.setVisibility(View.VISIBLE);
            }

            // A watermark image is shown in the forward button view; without one the rewind button
            // is shown instead.
            if (activity.playerConfig.getWatermarkThumbnail() != null) {
                activity.binding.forwardButton.setVisibility(View.VISIBLE);
                Glide.with(activity).load(activity.playerConfig.getWatermarkThumbnail()).into(activity.binding.forwardButton);
            } else {
                activity.binding.rewindButton.setVisibility(View.VISIBLE);
            }
        } else {
            activity.binding.rewindButton.setVisibility(View.VISIBLE);
        }

        // Plays on its own only in LOCAL mode; in REMOTE mode the local player stays paused and
        // the cast manager plays.
        player.setPlayWhenReady(activity.getPlayerType() == PlaybackMode.REMOTE ? false : true);

        if (!activity.playerConfig.isOfflineDownloaded() && !activity.playerConfig.isTrailer())
            activity.youboraPlayerTracker.refreshOptions();

        // The position is reset with the new source; every seek below runs after prepare.
        player.setMediaSource(mediaSource, true);
        player.prepare();

        // Type 4 joins the programme at the time watched so far and type 12 at the current live
        // offset.
        if (activity.playerConfig.getType() == 4)
            player.seekTo(getWatchedTime());
        else if (activity.playerConfig.getType() == 12)
            seekToLive();

        activity.playbackControlsController.updatePlaybackState();
        // A saved lastPosition wins and is zeroed so it is used once. Otherwise the stored elapsed
        // seconds are used, e.g. 95 gives seekTo(95000). LOCAL mode skips the seek when that value
        // is 0, REMOTE mode always seeks. These seeks run after the type 4 and 12 seeks above.
        if (activity.getPlayerType() == PlaybackMode.LOCAL && activity.lastPosition != 0) {
            if (player != null) {
                player.seekTo(activity.lastPosition);
                activity.lastPosition = 0;
            }

        } else {

            if (player != null && !activity.viewModel.isPlaybackBlocked()) {
                if (activity.getPlayerType() != PlaybackMode.LOCAL || activity.playerConfig.getElapsedTime() != 0)
                    player.seekTo(activity.playerConfig.getElapsedTime() * 1000);
            }
        }

        activity.castManager.releasePlayback();
        // The overlay is attached only to on-demand content; types 4 and 12 never get it.
        if (activity.playerConfig.getType() != 4 && activity.playerConfig.getType() != 12) {
            activity.binding.youTubeOverlay.attachPlayer(player);
        }

        // Clears the guard set in startPlayback, so a further startPlayback can load a source
        // again.
        isPreparing = false;
    }

    /**
     * The loader calls this on its worker thread; posting keeps the player and views on the
     * activity's handler thread.
     */
    private void postMediaSource(MediaSource mediaSource) {
        activity.handler.post(() -> applyMediaSource(mediaSource));
    }

    /**
     * Copies the selector's current parameters into the field so they outlive releasePlayer.
     */
    public void saveTrackParameters() {
        if (trackSelector != null)
            trackParameters = trackSelector.getParameters();
    }

    /**
     * Locally the jump is 10 s capped at the duration, e.g. 95 s into 100 s seeks to 100000. The
     * remote jump adds 10 s with no cap.
     */
    public void seekForward() {
        switch (activity.playerType) {
            case LOCAL:
                if (player != null)
                    player.seekTo(Math.min(player.getCurrentPosition() + 10000, player.getDuration()));
                break;
            case REMOTE:
                int currentStreamPosition = activity.castManager.getPlayback().getCurrentStreamPosition();
                activity.castManager.seekTo(currentStreamPosition + (int) TimeUnit.SECONDS.toMillis(10));
                break;
        }
    }

    /**
     * Locally a target at or below 0 seeks to 0, e.g. 4 s back by 10 s gives 0. The remote seek
     * subtracts 10 s with no lower bound.
     */
    public void seekBackward() {
        activity.playbackControlsController.cancelUpNextTimer();
        switch (activity.playerType) {
            case LOCAL:
                if (player != null) {
                    long newSeekPosition = player.getCurrentPosition() - 10000;
                    if (newSeekPosition <= 0)
                        player.seekTo(0);
                    else
                        player.seekTo(player.getCurrentPosition() - 10000);
                }
                break;
            case REMOTE:
                int currentStreamPosition = activity.castManager.getPlayback().getCurrentStreamPosition();
                activity.castManager.seekTo(currentStreamPosition - (int) TimeUnit.SECONDS.toMillis(10));
                break;
        }
    }

    public SimpleExoPlayer getExoPlayer() {
        return player;
    }

    public long getContentPosition() {
        return contentPosition;
    }

    public int getWindowIndex() {
        return windowIndex;
    }

    public DefaultTrackSelector getTrackSelectorField() {
        return trackSelector;
    }

    public DefaultTrackSelector.Parameters getTrackParameters() {
        return trackParameters;
    }

    /**
     * Guards against a second load while one is running; set in startPlayback and cleared in
     * applyMediaSource or right away when the source is already loaded.
     */
    private boolean isPreparing = false;

    /**
     * Does nothing when the content may not be watched. The flag resets above the isPreparing
     * guard run even when a load is already in progress.
     */
    public void startPlayback() {
        if (!checkIsPlayable(true)) {
            return;
        }
        DownloadUtil.isSubtitleEnabled = true;
        DownloadUtil.isDebugEnabled = false;
        activity.inCall = false;
        activity.pendingRemotePlay = false;
        activity.upNextShown = false;
        // Type 2 content starts its video counter from 0 on each start.
        if (activity.playerConfig.getType() == 2) {
            activity.playerConfig.getVideo().setCurrentCounter(0);
        }
        if (isPreparing)
            return;
        isPreparing = true;
        activity.albumView.setVisibility(View.VISIBLE);
        activity.playbackControlsController.cancelUpNextTimer();
        activity.playbackControlsController.resetOverlayViews();
        activity.playbackControlsController.setControlsEnabled(false);
        activity.playPauseLayout.setVisibility(View.GONE);
        activity.playbackControlsController.hideSkipButton();

        // Blocked playback is a trailer, so the title gets the trailer label in front.
        if (activity.viewModel.isPlaybackBlocked())
            activity.titleText.setText(activity.getStringRes(R.string.trailer_player) + " " + activity.playerConfig.getPlaybackState().getTitle());
        else
            activity.titleText.setText(activity.playerConfig.getPlaybackState().getTitle());

        if (activity.playerConfig.getType() != 12) {
            activity.playbackControlsController.showTitle();
        }

        activity.albumView.setImageResource(R.drawable.player_background);
        Helper.LoadImage(null, activity.albumView, activity.playerConfig.getPlaybackState().getThumbnail(), R.drawable.player_background, 0, null);
        updateNextEpisodeInfo();

        // The old items are cleared so the new source replaces them; after STATE_ENDED the player
        // already counts as stopped and this is skipped.
        if (player != null && !playerStopped) {
            player.stop();
            player.clearMediaItems();
        }
        playerStopped = false;
        activity.refreshAudioMode();
        // When the source is not loaded yet it is resolved asynchronously, and isPreparing stays
        // set until applyMediaSource runs.
        if (!activity.sourceLoaded) {
            resolveMediaSource(activity.playerConfig, this::postMediaSource);
        } else {
            activity.playbackControlsController.hideNextButtons();
            activity.playbackControlsController.hideSkipButton();
            if (activity.playerConfig.getType() != 4 && activity.playerConfig.getType() != 12) {
                activity.binding.youTubeOverlay.setOverlayEnabled(true);
            }
            isPreparing = false;
        }
    }

    /**
     * Whether the local player holds media ready to play; with requirePlaying, only while it
     * plays.
     */
    public boolean isPlayerReady(boolean requirePlaying) {
        // Example: a paused player that is ready returns true for false and false for true.
        return player != null && player.getPlaybackState() == Player.STATE_READY
                && (!requirePlaying || player.isPlaying());
    }

    public boolean isPlaybackEnded() {
        return playbackEnded;
    }

    public boolean isNextEnabled() {
        return activity.skipNextButton.isEnabled();
    }

    public boolean isPreviousEnabled() {
        return activity.previousButton.isEnabled();
    }

    /**
     * Skip bounds are seconds and the position is milliseconds; equal bounds mean there is no
     * segment. With skipFrom 30 and skipTo 90, position 45000 is inside and 91000 is outside.
     */
    public boolean isInSkipRange(int position, VideoRespModel videoRespModel) {
        return videoRespModel != null && videoRespModel.getSkipTo() != videoRespModel.getSkipFrom() && videoRespModel.getSkipFrom() * 1000L <= position && position <= videoRespModel.getSkipTo() * 1000L;
    }

    public boolean canAutoAdvanceState() {
        return canAutoAdvance;
    }

    public boolean isPlayWhenReady() {
        return playWhenReady;
    }

    public boolean isLockedState() {
        return isLocked;
    }

    /**
     * Locally the player is paused only while it is playing or loading; the PiP actions are
     * switched to the paused state in both modes.
     */
    public void pausePlayback() {

        switch (activity.playerType) {
            case LOCAL:
                if (player != null) {
                    if (player.isPlaying() || player.isLoading())
                        player.setPlayWhenReady(false);
                }
                break;
            case REMOTE:
                activity.playButton.setVisibility(View.VISIBLE);
                activity.pauseButton.setVisibility(View.INVISIBLE);
                activity.castManager.pause();
                break;
        }

        if (activity.pipHelper.isPipSupported() && activity.isInPictureInPictureMode()) {
            activity.pipHelper.updatePipActions(0);
        }
    }

    /**
     * Before resuming a local player, live types are moved to their current point, so paused live
     * content does not continue from where it stopped.
     */
    public void resumePlayback() {

        activity.refreshAudioMode();
        switch (activity.playerType) {
            case LOCAL:
                activity.stopMusicService();
                if (player != null && !player.isPlaying()) {

                    if (activity.playerConfig.getType() == 4) {
                        player.seekTo(getWatchedTime());
                    } else if (activity.playerConfig.getType() == 12) {
                        seekToLive();
                    }

                    player.setPlayWhenReady(true);
                    if (activity.pipHelper.isPipSupported() && activity.isInPictureInPictureMode()) {
                        activity.pipHelper.updatePipActions(1);
                        activity.ignoreFocusChange = false;
                    }
                }
                break;
            case REMOTE:
                if (activity.pipHelper.isPipSupported() && activity.isInPictureInPictureMode()) {
                    activity.pipHelper.updatePipActions(1);
                }
                activity.pauseButton.setVisibility(View.VISIBLE);
                activity.playButton.setVisibility(View.INVISIBLE);
                activity.castManager.play();
                break;
        }
    }

    public void prepareIfNeeded() {
        if (player != null)
            player.prepare();
    }

    /**
     * skipTo is in seconds. Locally it seeks one millisecond past the end, e.g. skipTo 90 gives
     * 90001, which isInSkipRange no longer counts as inside; the remote seek goes to 90000.
     */
    public void skipSegment() {

        VideoRespModel kAdsModel = activity.playerConfig.getVideo();
        if (kAdsModel != null) {

            int skipToMs = (int) TimeUnit.MILLISECONDS.convert(kAdsModel.getSkipTo(), TimeUnit.SECONDS);
            switch (activity.playerType) {

                case LOCAL:
                    if (player != null)
                        player.seekTo(skipToMs + 1);
                    break;
                case REMOTE:
                    activity.castManager.seekTo(skipToMs);
                    break;
            }
        }
    }

    /**
     * Track parameters are saved and the play state reset before the player is released.
     * resetPlayerState overwrites what saveState stored, while trackParameters keeps its value in
     * the field.
     */
    public void releasePlayer() {
        if (player != null) {
            activity.lastPosition = 0;
            saveTrackParameters();
            resetPlayerState();
            player.release();
            player = null;
            setMediaSource(null);
            setTrackSelector(null);
            if (Util.SDK_INT > 23)
                activity.binding.playerView.onPause();
            activity.binding.playerView.setPlayer(null);
        }
    }

    /**
     * Only the REMOTE branch also resets the position text and seek bar, and it does so only when
     * a remote playback exists.
     */
    public void restartPlayback() {
        activity.playbackControlsController.cancelUpNextTimer();
        switch (activity.playerType) {
            case LOCAL:
                if (player != null)
                    player.seekTo(0);
                break;
            case REMOTE:
                if (activity.castManager.getPlayback() != null) {
                    activity.positionText.setText(Methods.getTimeToString(0));
                    activity.seekBar.setPosition(0);
                    activity.castManager.getPlayback().seekTo(0);
                }
                break;
        }
    }

    /**
     * Both modes run the same code. Setting isStreamEnabled makes the next onTracksChanged skip
     * the view model call, and the close event is logged with the old position and duration before
     * the seek to 0.
     */
    public void replayVideo() {
        switch (activity.playerType) {
            case LOCAL:
            case REMOTE:
                DownloadUtil.isStreamEnabled = true;
                if (player != null) {
                    activity.logCloseEvent(player.getCurrentPosition() + "", player.getDuration() + "");
                    player.seekTo(0);
                }
                startPlayback();
                break;
        }
    }

    /**
     * Seeks to the time passed since the concert started, e.g. a start 20 minutes ago gives
     * seekTo(1200000). Changing the calendar's time zone does not change its instant, so
     * networkTime equals the current epoch time. Requires a non-null player.
     */
    public void seekToLive() {

        long startInMillis = Helper.getTimeStampWithLocalZone(activity.playerConfig.getConcertLive().getLiveConcertStartDateTimeStamp());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.setTimeZone(TimeZone.getDefault());
        long networkTime = calendar.getTimeInMillis();
        long liveTime = (networkTime - startInMillis);
        player.seekTo(liveTime);
    }

    public void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void setCanAutoAdvance(boolean canAutoAdvance) {
        this.canAutoAdvance = canAutoAdvance;
    }

    private void setVideoSurface(Surface surface) {
        player.setVideoSurface(surface);
    }

    /**
     * The surface from the VR library is handed to the player through the main looper; the player
     * must still exist when the post runs.
     */
    private void setSurfaceOnMainThread(Surface surface) {
        new Handler(Looper.getMainLooper()).post(() -> setVideoSurface(surface));
    }

    private void toggleControls(MotionEvent motionEvent) {
        if (activity.binding.playerControls.isVisible()) {
            activity.binding.playerControls.hide();
        } else {
            activity.binding.playerControls.show();
        }
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void setContentPosition(long contentPosition) {
        this.contentPosition = contentPosition;
    }

    public void setWindowIndex(int windowIndex) {
        this.windowIndex = windowIndex;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public void setTrackSelector(DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    public void setTrackParameters(DefaultTrackSelector.Parameters trackParameters) {
        this.trackParameters = trackParameters;
    }

    /**
     * Called with the current position in milliseconds. Inside a skip range with auto-play
     * allowed, a CAN_SKIP_VIDEO value of 1 skips at once, any other value shows the skip button;
     * outside the range the button is hidden.
     */
    public void checkSkipSegment(int currentPosition) {

        if (activity.viewModel.isPlaybackBlocked())
            return;

        VideoRespModel kAdsModel = activity.playerConfig.getVideo();
        if (activity.viewModel.canAutoPlayNext(activity.pipHelper.isInPipMode()) && isInSkipRange(currentPosition, kAdsModel)) {
            if (activity.viewModel.userSessionManager.getPrefInt("CAN_SKIP_VIDEO") == 1) {
                skipSegment();
            } else {
                activity.playbackControlsController.showSkipButton();
            }
        } else {
            activity.playbackControlsController.hideSkipButton();
        }
    }

    /**
     * When watching is not allowed, the activity finishes if it is in picture-in-picture on API 24
     * or later, otherwise the subscription prompt is shown; either way the result is false.
     */
    public boolean checkIsPlayable(boolean showSubPop) {
        if (!activity.playerConfig.getPlaybackState().isCanWatch()) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    && activity.isInPictureInPictureMode()) {
                activity.finishActivity();
            } else {
                activity.showSubscriptionPrompt(showSubPop);
            }
            return false;
        }

        return true;
    }

    /**
     * exitPlayer is true for a natural end; preferedPositon -1 means move to the next item, any
     * other value jumps to that episode index. Progress is in milliseconds and stored as seconds.
     * Only type 1 reaches the final releaseAndFinish, and only when playback is not blocked.
     */
    public void onMediaEnded(boolean exitPlayer, int preferedPositon) {
        activity.playbackControlsController.hideSkipButton();
        canAutoAdvance = true;
        activity.lastPosition = 0;
        activity.positionText.setText(Methods.getTimeToString(0));
        activity.durationText.setText(Methods.getTimeToString(0));
        activity.seekBar.setPosition(0);
        // A natural end stores progress 0; a manual move keeps the last reported progress.
        int progress = exitPlayer ? 0 : activity.viewModel.lastProgress;
        activity.viewModel.lastProgress = 0;

        if (activity.playerConfig.getType() == 2) {

            if (activity.playerConfig.isOfflineDownloaded()) {

                List<CachingEpisodeDownloadModel> episodeList = activity.playerConfig.getCachingEpisodeList().getCachingEpisodeDownloadModels();
                if (preferedPositon == -1) {

                    // The gap check runs only on a natural end, with auto-play allowed, while
                    // online and when the current cached episode is not the last; otherwise
                    // playNextEpisode handles the move, including the last-episode case.
                    if (activity.viewModel.canAutoPlayNext(activity.pipHelper.isInPipMode()) && exitPlayer && Helper.isOnline() && activity.playerConfig.getCachingEpisodeIndex() != episodeList.size() - 1) {

                        long episodeID = activity.playerConfig.getCachingEpisodeList().getCachingEpisodeDownloadModels().get(activity.playerConfig.getCachingEpisodeIndex()).getId();

                        // The finished episode's stored elapsed time is reset to 0 on a worker
                        // thread.
                        new Thread(() -> resetEpisodeElapsed(episodeID)).start();

                        int currentSeasonIndex = activity.playerConfig.getCachingEpisodeList().getCachingEpisodeDownloadModels().get(activity.playerConfig.getCachingEpisodeIndex()).getSeasonIndex();
                        int currentEpisodeIndex = activity.playerConfig.getCachingEpisodeList().getCachingEpisodeDownloadModels().get(activity.playerConfig.getCachingEpisodeIndex()).getEpisodeIndex();

                        int nextSeasonIndex = activity.playerConfig.getCachingEpisodeList().getCachingEpisodeDownloadModels().get(activity.playerConfig.getCachingEpisodeIndex() + 1).getSeasonIndex();
                        int nextEpisodeIndex = activity.playerConfig.getCachingEpisodeList().getCachingEpisodeDownloadModels().get(activity.playerConfig.getCachingEpisodeIndex() + 1).getEpisodeIndex();

                        // Within one season a gap in episode indexes shows the dialog instead of
                        // playing. Example: current episode index 2 and next cached index 4 gives
                        // 3 != 4, so the dialog asks about episode 4 of season 1. A change of
                        // season never shows it.
                        if (currentSeasonIndex == nextSeasonIndex) {
                            if (currentEpisodeIndex + 1 != nextEpisodeIndex) {
                                scheduleMissingDownloadDialog(currentEpisodeIndex, currentSeasonIndex, episodeList, progress);
                                return;
                            }
                        }

                        playNextEpisode(episodeList, progress);

                    } else {
                        playNextEpisode(episodeList, progress);
                    }
                    return;

                } else {

                    // A jump saves the current progress both in the database, on a worker thread,
                    // and in memory, then switches the cached index and reloads the config before
                    // replaying.
                    long episodeID = activity.playerConfig.getCachingEpisodeList().getCachingEpisodeDownloadModels().get(activity.playerConfig.getCachingEpisodeIndex()).getId();

                    new Thread(() -> saveEpisodeProgress(episodeID, progress)).start();

                    activity.playerConfig.getCachingEpisodeList().getCachingEpisodeDownloadModels().get(activity.playerConfig.getCachingEpisodeIndex())
                            .setElapsedTime(progress / 1000);


                    activity.playerConfig.setCachingEpisodeIndex(preferedPositon);
                    activity.playerConfig.refreshElapsedTime();
                    activity.playerConfig.refreshPlaybackState();
                    activity.playerConfig.loadEpisodeVideo();
                    activity.exoPlayerController.replayVideo();
                    return;
                }

            } else {

                // For a streamed series the elapsed seconds are written into the series model and
                // the whole model is cached again as JSON.
                EpisodePosition playerPosition = activity.playerConfig.getEpisodePosition();

                List<SerieRespModel.SerieDetailRespModel.SerieSeasonDetails> seasonList = activity.playerConfig.getSerie().getDetails().getSeasonDetails();
                List<SerieRespModel.SerieDetailRespModel.SerieSeasonDetails.EpisodeDetails> episodeList = seasonList.get(playerPosition.getSeasonIndex()).getEpisodeDetails();

                episodeList.get(playerPosition.getEpisodeIndex()).setElapsedTime(progress / 1000);
                activity.viewModel.updateCaching(new Gson().toJson(activity.playerConfig.getSerie()), new Date(), activity.playerConfig.getSerie().getDetails().getId(), 3);

                // The chosen episode is selected first so checkIsPlayable sees it; if it may not
                // be watched the previous episode index is selected again.
                if (preferedPositon != -1) {

                    int seasonIndex = playerPosition.getEpisodeIndex();

                    activity.playerConfig.selectEpisode(playerPosition.getSeasonIndex(), preferedPositon);

                    if (!checkIsPlayable(false)) {
                        activity.playerConfig.selectEpisode(playerPosition.getSeasonIndex(), seasonIndex);
                        return;
                    }

                    activity.playerConfig.selectEpisode(playerPosition.getSeasonIndex(), preferedPositon);
                    activity.exoPlayerController.replayVideo();
                    return;
                }

                // Trailer playback does not advance; it only pauses.
                if (activity.viewModel.isPlaybackBlocked()) {
                    activity.exoPlayerController.pausePlayback();
                    return;
                }

                // At the last episode of a season: at the last season too the player closes,
                // otherwise the first episode of the next season is tried under the same
                // select-check-revert rule.
                if (!(playerPosition.getEpisodeIndex() != episodeList.size() - 1)) {

                    if (!(playerPosition.getSeasonIndex() != seasonList.size() - 1)) {
                        activity.releaseAndFinish();
                        return;
                    }

                    // next season first episode
                    int episodeIndex = playerPosition.getEpisodeIndex();
                    int seasonIndex = playerPosition.getSeasonIndex();

                    activity.playerConfig.selectEpisode(playerPosition.getSeasonIndex() + 1, 0);

                    if (!checkIsPlayable(false)) {
                        activity.playerConfig.selectEpisode(seasonIndex, episodeIndex);
                        return;
                    }

                    activity.playerConfig.selectEpisode(playerPosition.getSeasonIndex() + 1, 0);
                    activity.exoPlayerController.replayVideo();
                    return;
                }

                // next episode
                int episodeIndex = playerPosition.getEpisodeIndex();
                int seasonIndex = playerPosition.getSeasonIndex();

                activity.playerConfig.selectEpisode(playerPosition.getSeasonIndex(), playerPosition.getEpisodeIndex() + 1);

                if (!checkIsPlayable(false)) {
                    activity.playerConfig.selectEpisode(seasonIndex, episodeIndex);
                    return;
                }

                activity.playerConfig.selectEpisode(playerPosition.getSeasonIndex(), playerPosition.getEpisodeIndex() + 1);
                activity.exoPlayerController.replayVideo();
                return;
            }


        } else if (activity.playerConfig.getType() == 3) {

            // Moves to the next channel when there is one; at the last channel, or without a list,
            // nothing changes.
            ChannelList channelList = activity.playerConfig.getLiveData();

            if (channelList != null && channelList.getChannels() != null) {
                if (channelList.getIndex() < channelList.getChannels().size() - 1) {
                    activity.playerConfig.selectChannel(channelList.getIndex() + 1);
                    activity.exoPlayerController.replayVideo();
                    return;
                }
            }
            return;

        } else if (activity.playerConfig.getType() == 5) {
            // Music type: at the last item the player closes; otherwise the index advances. Video
            // items are replayed, while audio items go through the AudioPlayer path below.
            if (activity.playerConfig.isOfflineDownloaded()) {
                List<CachingDownloadModel> list = activity.playerConfig.getMusicModel().getDownloads();
                if (activity.playerConfig.getSelectedIndex() == list.size() - 1) {
                    activity.releaseAndFinish();
                    return;
                }

                activity.playerConfig.setSelectedIndex(activity.playerConfig.getSelectedIndex() + 1);
                activity.playerConfig.refreshPlaybackState();

                if (!activity.playerConfig.isAudio()) {
                    activity.exoPlayerController.replayVideo();
                    return;
                }

            } else {
                List<ListRailsModel> list = activity.playerConfig.getMusicModel().getRails();
                if (activity.playerConfig.getSelectedIndex() == list.size() - 1) {
                    activity.releaseAndFinish();
                    return;
                }

                // For streamed items the URL of the new index is built from its video path before
                // the playback state is refreshed.
                activity.playerConfig.setSelectedIndex(activity.playerConfig.getSelectedIndex() + 1);

                // next video
                activity.playerConfig.setMediaUrl(DownloadUtil.getInstance().getDownloadRepository().buildVideoUrl(list.get(activity.playerConfig.getSelectedIndex()).getVideo().getPath()));
                activity.playerConfig.refreshPlaybackState();

                if (!activity.playerConfig.isAudio()) {
                    activity.exoPlayerController.replayVideo();
                    return;
                }
            }

            // audio
            activity.playerConfig.setAudioPosition(0);
            activity.playerConfig.setAudioDuration(0);

            // play audio
            AudioPlayer.getInstance().setResumeSuppressed(true);
            AudioPlayer.getInstance().getExoPlayer().setPlayWhenReady(false);
            AudioPlayer.getInstance().playNext();

            activity.exoPlayerController.replayVideo();
            return;
        } else if (activity.playerConfig.getType() == 1) {

            // Type 1 with a download clears the stored elapsed time on a worker thread; a natural
            // end rewinds the player.
            if (activity.playerConfig.getDownloadModel() != null) {
                // clear previous data
                if (exitPlayer)
                    player.seekTo(0);

                new Thread(() -> resetDownloadElapsed()).start();
            }

            if (activity.viewModel.isPlaybackBlocked()) {
                activity.exoPlayerController.pausePlayback();
                return;
            } else {
                if (exitPlayer)
                    player.seekTo(0);
            }
        } else {
            return;
        }

        activity.releaseAndFinish();
    }

    /**
     * INDEX_UNSET and TIME_UNSET mean no saved window and no saved position.
     */
    public void resetPlayerState() {
        playWhenReady = true;
        windowIndex = C.INDEX_UNSET;
        contentPosition = C.TIME_UNSET;
    }

    /**
     * Mirror of the forward move that goes one item back, saving progress on the way; unlike
     * onMediaEnded it skips the playability check. When there is no earlier item, some types
     * return at once and others replay the current item.
     */
    public void playPreviousVideo() {
        activity.playbackControlsController.hideSkipButton();
        canAutoAdvance = true;
        activity.lastPosition = 0;
        int progress = activity.viewModel.lastProgress;
        activity.viewModel.lastProgress = 0;
        activity.positionText.setText(Methods.getTimeToString(0));
        activity.durationText.setText(Methods.getTimeToString(0));
        activity.seekBar.setPosition(0);

        if (activity.playerConfig.getType() == 2) {

            if (activity.playerConfig.isOfflineDownloaded()) {

                // Offline, at index 0 or below nothing happens and nothing is replayed.
                if (activity.playerConfig.getCachingEpisodeIndex() <= 0)
                    return;

                activity.playerConfig.getCachingEpisodeList().getCachingEpisodeDownloadModels().get(activity.playerConfig.getCachingEpisodeIndex())
                        .setElapsedTime(progress / 1000);
                activity.playerConfig.setCachingEpisodeIndex(activity.playerConfig.getCachingEpisodeIndex() - 1);
                activity.playerConfig.refreshElapsedTime();
                activity.playerConfig.refreshPlaybackState();
                activity.playerConfig.loadEpisodeVideo();

            } else {

                EpisodePosition playerPosition = activity.playerConfig.getEpisodePosition();

                activity.playerConfig.getSerie().getDetails().getSeasonDetails().get(playerPosition.getSeasonIndex())
                        .getEpisodeDetails().get(playerPosition.getEpisodeIndex()).setElapsedTime(progress / 1000);
                activity.viewModel.updateCaching(new Gson().toJson(activity.playerConfig.getSerie()), new Date(), activity.playerConfig.getSerie().getDetails().getId(), 3);

                List<SerieRespModel.SerieDetailRespModel.SerieSeasonDetails> seasonList = activity.playerConfig.getSerie().getDetails().getSeasonDetails();

                // Goes to the previous episode, or to the last episode of the previous season,
                // e.g. from season index 1 episode 0 with 10 episodes in season 0, it selects
                // season 0 episode 9. At the very first episode the current one is replayed.
                if (playerPosition.getEpisodeIndex() - 1 >= 0) {
                    // previous episode
                    activity.playerConfig.selectEpisode(playerPosition.getSeasonIndex(), playerPosition.getEpisodeIndex() - 1);
                } else if (playerPosition.getSeasonIndex() - 1 >= 0) {
                    // last episode of the previous season
                    int previousSeasonIndex = playerPosition.getSeasonIndex() - 1;
                    activity.playerConfig.selectEpisode(previousSeasonIndex, seasonList.get(previousSeasonIndex).getEpisodeDetails().size() - 1);
                }
            }

        } else if (activity.playerConfig.getType() == 3) {

            ChannelList channelList = activity.playerConfig.getLiveData();

            // At the first channel, or without a channel list, nothing is replayed.
            if (channelList == null || channelList.getChannels() == null || channelList.getIndex() <= 0)
                return;

            activity.playerConfig.selectChannel(channelList.getIndex() - 1);

        } else {

            // Types other than 2, 3 and 5 return without replaying.
            if (activity.playerConfig.getType() != 5)
                return;

            // At index 0 nothing is selected, and the current item is replayed.
            if (activity.playerConfig.getSelectedIndex() > 0) {
                if (!activity.playerConfig.isOfflineDownloaded()) {
                    List<ListRailsModel> list = activity.playerConfig.getMusicModel().getRails();
                    activity.playerConfig.setMediaUrl(DownloadUtil.getInstance().getDownloadRepository().buildVideoUrl(list.get(activity.playerConfig.getSelectedIndex() - 1).getVideo().getPath()));
                }

                activity.playerConfig.setSelectedIndex(activity.playerConfig.getSelectedIndex() - 1);
                activity.playerConfig.refreshPlaybackState();
            }

            if (activity.playerConfig.isAudio()) {
                activity.playerConfig.setAudioPosition(0);
                activity.playerConfig.setAudioDuration(0);

                AudioPlayer.getInstance().setResumeSuppressed(true);
                AudioPlayer.getInstance().getExoPlayer().setPlayWhenReady(false);
                AudioPlayer.getInstance().playPrevious(true);
            }
        }

        activity.exoPlayerController.replayVideo();
    }

    /**
     * A pending exit forces playWhenReady to false so a rebuilt player does not start on its own;
     * a negative content position is stored as 0.
     */
    public void saveState() {
        if (player != null) {
            setPlayWhenReady(activity.isPendingExit ? false : player.getPlayWhenReady());
            setWindowIndex(player.getCurrentWindowIndex());
            setContentPosition(Math.max(0, player.getContentPosition()));
        }
    }

    /**
     * The message shows the episode after the current one and the season, both counted from 1,
     * e.g. episode index 2 and season index 0 give "4" and "1".
     */
    private void showMissingDownloadDialog(List<CachingEpisodeDownloadModel> episodeList, int progressOfElapsed, int currentEpisodeIndex, int currentSeasonIndex) {
        activity.showConfirmationDialog(activity, new DownloadDialogListener(this, episodeList, progressOfElapsed, currentEpisodeIndex, currentSeasonIndex),
                new DialogModel(activity.getString(R.string.no), activity.getString(R.string.sure), activity.getString(R.string.popup_downloads),
                        activity.getString(R.string.missing_download_pop, String.valueOf(currentEpisodeIndex + 2), String.valueOf(currentSeasonIndex + 1))));
    }

    /**
     * The repository writers below block on database work and are started on worker threads by
     * their callers; times are stored in seconds for the current profile.
     */
    private void resetEpisodeElapsed(long id) {
        activity.viewModel.cachingRepository.updateEpisodeDownloadCachingElapsedTime(id, 0, activity.viewModel.userSessionManager.getProfile().getId());
    }

    private void saveEpisodeProgress(long id, int progress) {
        activity.viewModel.cachingRepository.updateEpisodeDownloadCachingElapsedTime(id, progress / 1000, activity.viewModel.userSessionManager.getProfile().getId());

    }

    private void saveEpisodeElapsed(long id, int progressOfElapsed) {
        activity.viewModel.cachingRepository.updateEpisodeDownloadCachingElapsedTime(id, progressOfElapsed / 1000, activity.viewModel.userSessionManager.getProfile().getId());
    }

    private void resetDownloadElapsed() {
        activity.viewModel.cachingRepository.updateDownloadCachingElapsedTime(activity.playerConfig.getDownloadModel().getId(), 0, activity.viewModel.userSessionManager.getProfile().getId());
    }


    /**
     * Also called by the dialog's "no". At the last cached episode the player rewinds, and a
     * worker clears the stored elapsed time and then closes the player. Otherwise the current
     * elapsed time is saved, the index advances and the next episode is replayed.
     */
    void playNextEpisode(List<CachingEpisodeDownloadModel> episodeList, int progressOfElapsed) {

        if (!(activity.playerConfig.getCachingEpisodeIndex() != episodeList.size() - 1)) {
            player.seekTo(0);

            new Thread(() -> markEpisodeFinished()).start();

            return;
        }

        long episodeID = activity.playerConfig.getCachingEpisodeList().getCachingEpisodeDownloadModels().get(activity.playerConfig.getCachingEpisodeIndex()).getId();

        new Thread(() -> saveEpisodeElapsed(episodeID, progressOfElapsed)).start();

        activity.playerConfig.getCachingEpisodeList().getCachingEpisodeDownloadModels().get(activity.playerConfig.getCachingEpisodeIndex())
                .setElapsedTime(progressOfElapsed / 1000);
        activity.playerConfig.setCachingEpisodeIndex(activity.playerConfig.getCachingEpisodeIndex() + 1);

        activity.playerConfig.refreshElapsedTime();
        activity.playerConfig.refreshPlaybackState();
        activity.playerConfig.loadEpisodeVideo();
        activity.exoPlayerController.replayVideo();
    }

    /**
     * Runs on a worker thread and reads the current cached index there; the close is posted back
     * to the activity's handler.
     */
    private void markEpisodeFinished() {
        activity.viewModel.cachingRepository.updateEpisodeDownloadCachingElapsedTime(activity.playerConfig.getCachingEpisodeList().getCachingEpisodeDownloadModels().get(activity.playerConfig.getCachingEpisodeIndex()).getId(), 0, activity.viewModel.userSessionManager.getProfile().getId());
        activity.handler.post(activity::releaseAndFinish);
    }

    /**
     * Fills the next-item label and thumbnail for series content. A NullPointerException anywhere
     * leaves the previous label and image in place.
     */
    private void updateNextEpisodeInfo() {
        try {
            if (activity.playerConfig.getType() == 2) {

                if (activity.playerConfig.isOfflineDownloaded()) {

                    List<CachingEpisodeDownloadModel> episodeList = activity.playerConfig.getCachingEpisodeList().getCachingEpisodeDownloadModels();

                    // At the last cached episode nothing is shown for the next item.
                    if (!(activity.playerConfig.getCachingEpisodeIndex() != episodeList.size() - 1))
                        return;

                    // Season and episode come from the next cached model and are shown counted
                    // from 1; the thumbnail comes from the JSON stored in that model.
                    activity.binding.speedView.setText(activity.getString(R.string.seasonVod) + (episodeList.get(activity.playerConfig.getCachingEpisodeIndex() + 1).getSeasonIndex() + 1) + " : " + activity.getString(R.string.episodeVod) + (episodeList.get(activity.playerConfig.getCachingEpisodeIndex() + 1).getEpisodeIndex() + 1));

                    Gson gson = new Gson();
                    String json = episodeList.get(activity.playerConfig.getCachingEpisodeIndex() + 1).getModelValue();
                    SerieRespModel.SerieDetailRespModel.SerieSeasonDetails.EpisodeDetails episodeDetails = gson.fromJson(json, SerieRespModel.SerieDetailRespModel.SerieSeasonDetails.EpisodeDetails.class);
                    String url = episodeDetails.getThumbnail();
                    Helper.LoadImage(null, activity.binding.nextIcon, url, R.drawable.player_background, 0, null);

                } else {

                    EpisodePosition playerPosition = activity.playerConfig.getEpisodePosition();

                    List<SerieRespModel.SerieDetailRespModel.SerieSeasonDetails> seasonList = activity.playerConfig.getSerie().getDetails().getSeasonDetails();
                    List<SerieRespModel.SerieDetailRespModel.SerieSeasonDetails.EpisodeDetails> episodeList = seasonList.get(playerPosition.getSeasonIndex()).getEpisodeDetails();

                    // At the last episode of the last season nothing is shown; at the end of
                    // another season the label names episode 1 of the next season.
                    if (!(playerPosition.getEpisodeIndex() != episodeList.size() - 1)) {
                        if (!(playerPosition.getSeasonIndex() != seasonList.size() - 1))
                            return;
                        // next season - first episode index
                        int seasonIndex = playerPosition.getSeasonIndex();
                        List<SerieRespModel.SerieDetailRespModel.SerieSeasonDetails.EpisodeDetails> list = seasonList.get(playerPosition.getSeasonIndex() + 1).getEpisodeDetails();
                        activity.binding.speedView.setText(activity.getString(R.string.seasonVod) + (seasonIndex + 2) + " : " + activity.getString(R.string.episodeVod) + "1");
                        Helper.LoadImage(null, activity.binding.nextIcon, list.get(0).getThumbnail(), R.drawable.player_background, 0, null);
                        return;
                    }

                    // next episode
                    int episodeIndex = playerPosition.getEpisodeIndex();
                    // The label uses the current episode's number plus 1, e.g. season index 0 and
                    // episode number 5 give season 1, episode 6; the thumbnail is taken from the
                    // next list entry.
                    long episodeNumber = episodeList.get(episodeIndex).getEpisodeNumber();
                    int seasonIndex = playerPosition.getSeasonIndex();
                    activity.binding.speedView.setText(activity.getString(R.string.seasonVod) + (seasonIndex + 1) + " : " + activity.getString(R.string.episodeVod) + (episodeNumber + 1));
                    Helper.LoadImage(null, activity.binding.nextIcon, episodeList.get(episodeIndex + 1).getThumbnail(), R.drawable.player_background, 0, null);
                }
            }
        } catch (NullPointerException e) {

        }
    }

    /**
     * The controls are hidden at once and the dialog appears 400 ms later on the activity's
     * handler.
     */
    private void scheduleMissingDownloadDialog(int currentEpisodeIndex, int currentSeasonIndex, List<CachingEpisodeDownloadModel> episodeList, int progressOfElapsed) {
        activity.playbackControlsController.hideControlsGroup();
        activity.handler.postDelayed(() -> showMissingDownloadDialog(episodeList, progressOfElapsed, currentEpisodeIndex, currentSeasonIndex), 400);
    }

    /**
     * Inner class, so it reads and changes the controller's player, flags and selector directly.
     */
    private class PlayerEventListener implements Player.Listener {


        @Override
        public void onPlaybackStateChanged(@Player.State int playbackState) {

            // Whether the player should play, not whether it is playing; it is published to
            // DownloadUtil.isDebugEnabled and used for the UI below.
            boolean isPlaying = false;
            if (player != null) {
                isPlaying = player.getPlayWhenReady();
            }
            DownloadUtil.isDebugEnabled = isPlaying;

            if (playbackState == Player.STATE_ENDED) {

                // A live concert that ended opens the rating screen if it is not rated yet;
                // otherwise the explore and details screens open 200 ms after finishing begins.
                if (activity.playerConfig.getType() == 12) {
                    if (!activity.playerConfig.getConcertLive().isRated()) {
                        activity.openRating();
                    } else {
                        activity.handler.postDelayed(this::openExploreAndDetails, 200);
                        activity.finishActivity();
                    }
                } else if (activity.playerConfig.getType() == 4 && activity.playerConfig.programIndex == -1) {
                    player.seekTo(0);
                    player.play();
                } else {
                    // Both flags are set before onMediaEnded, so the replay it may start skips
                    // stopping the ended player.
                    playerStopped = true;
                    playbackEnded = true;
                    onMediaEnded(true, -1);
                    activity.cancelProgressUpdates();
                    activity.playbackControlsController.hideNextButtons();
                }
            } else if (playbackState == Player.STATE_BUFFERING) {
                activity.playbackControlsController.showBuffering();
            } else if (playbackState == Player.STATE_READY) {

                if (!activity.playerConfig.isOfflineDownloaded() && !activity.playerConfig.isTrailer())
                    activity.youboraPlayerTracker.setStopWhenResourceChanged(true);

                activity.playbackControlsController.hideNextButtons();
                activity.playbackControlsController.setControlsEnabled(true);
                activity.albumView.setVisibility(View.INVISIBLE);
                activity.sessionManager.updateMetadata();
                activity.sessionManager.setPlaying(isPlaying);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        && activity.isInPictureInPictureMode()
                        && activity.pipHelper.isPipSupported()) {
                    if (isPlaying)
                        activity.pipHelper.updatePipActions(1);
                    else
                        activity.pipHelper.updatePipActions(0);
                }

                activity.cancelProgressUpdates();
                if (isPlaying) {
                    activity.cancelPositionUpdates();
                    activity.updateProgress();
                    activity.updatePosition();
                    activity.stopMusicService();
                } else
                    activity.playbackControlsController.cancelUpNextTimer();

                // In REMOTE mode, unless the activity was stopped, the local controls are disabled
                // and playback moves to the cast device; isStopped is cleared either way.
                if (activity.getPlayerType() == PlaybackMode.REMOTE && !activity.isStopped) {
                    activity.playbackControlsController.setControlsEnabled(false);
                    activity.castManager.startRemotePlayback();
                }
                activity.isStopped = false;
            } else if (playbackState == Player.STATE_IDLE) {
                activity.cancelProgressUpdates();
            }

            activity.playbackControlsController.updatePlaybackState();
        }

        /**
         * Repeats the ready-state UI sync for every change between playing and not playing.
         */
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {

            DownloadUtil.isDebugEnabled = isPlaying;

            if (!activity.playerConfig.isOfflineDownloaded() && !activity.playerConfig.isTrailer())
                activity.youboraPlayerTracker.setStopWhenResourceChanged(true);

            activity.playbackControlsController.hideNextButtons();
            activity.playbackControlsController.setControlsEnabled(true);
            activity.albumView.setVisibility(View.INVISIBLE);
            activity.sessionManager.updateMetadata();
            activity.sessionManager.setPlaying(isPlaying);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    && activity.isInPictureInPictureMode()
                    && activity.pipHelper.isPipSupported()) {
                if (isPlaying)
                    activity.pipHelper.updatePipActions(1);
                else
                    activity.pipHelper.updatePipActions(0);
            }

            if (isPlaying) {
                activity.cancelProgressUpdates();
                activity.cancelPositionUpdates();
                activity.updateProgress();
                activity.updatePosition();
                activity.stopMusicService();

            } else {
                activity.cancelProgressUpdates();
                activity.playbackControlsController.cancelUpNextTimer();
            }

            // remote
            if (activity.getPlayerType() == PlaybackMode.REMOTE && !activity.isStopped) {
                activity.playbackControlsController.setControlsEnabled(false);
                activity.castManager.startRemotePlayback();
            }
            activity.isStopped = false;
            activity.playbackControlsController.updatePlaybackState();
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException e) {

            // The first error retries in place: a fall behind the live window restarts from a
            // reset state, any other error only prepares again.
            if (errorRetryCount < 1) {
                errorRetryCount++;

                if (!activity.playerConfig.isOfflineDownloaded() && !activity.playerConfig.isTrailer())
                    activity.youboraPlayerTracker.setStopWhenResourceChanged(false);

                if (e.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                    resetPlayerState();
                    startPlayback();
                } else {

                    if (player != null)
                        player.prepare();
                    activity.playbackControlsController.updatePlaybackState();
                }
            } else {
                // Later errors take the online status at that moment, then wait for the
                // connectivity check before preparing again.
                boolean isOnline = Helper.isOnline();
                activity.viewModel.checkConnectivity(isPlaying -> retryPrepare(isOnline, isPlaying));
            }
        }

        /**
         * Prepares again and shows the error screen at once when online, or after 10 s when
         * offline.
         */
        private void retryPrepare(boolean isOnline, boolean isPlaying) {

            if (player != null)
                player.prepare();

            new Handler(Looper.getMainLooper()).postDelayed(this::showFallbackScreen, isOnline ? 0 : 10000);
        }

        /**
         * The error screen is not shown while the player is locked.
         */
        private void showFallbackScreen() {
            if (!isLockedState()) {
                activity.showContentError();
            }
        }

        @Override
        public void onTracksChanged(@NonNull Tracks tracks) {
            TrackGroupArray trackGroups = player.getCurrentTrackGroups();
            TrackSelectionArray trackSelections = player.getCurrentTrackSelections();
            activity.playbackControlsController.updatePlaybackState();
            // New groups are stored only once the selector has mapped track info, so a change seen
            // before mapping is picked up later.
            if (trackGroups != ExoPlayerController.this.trackGroups) {
                if (trackSelector.getCurrentMappedTrackInfo() != null) {
                    ExoPlayerController.this.trackGroups = trackGroups;
                }
            }

            // The view model hears about track changes only when isStreamEnabled was false; the
            // flag is then set to true, so the next change is also skipped until something clears
            // it.
            if (!DownloadUtil.isStreamEnabled) {
                activity.viewModel.onTracksChanged(activity.playerConfig, trackSelections);
            }
            DownloadUtil.isStreamEnabled = true;

            if (activity.playerType == PlaybackMode.REMOTE)
                activity.castManager.selectTracks();
        }

        /**
         * Brings the explore screen forward, opens the concert details on top of it with the
         * deep-link flag, then broadcasts endPlayer with the concert id.
         */
        private void openExploreAndDetails() {
            // launch Explore
            Intent explore = new Intent(activity, ExploreActivity.class);
            explore.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(explore);

            // launch details
            Intent intent = new Intent(activity, ConcertDetailsActivity.class);
            intent.putExtra("INTENT_IS_DEEP_LINK", activity.playerConfig.isDeepLink());
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);

            // end player
            Intent endPlayer = new Intent("endPlayer");
            endPlayer.putExtra("ID", activity.playerConfig.getConcertLive().getId());
            LocalBroadcastManager.getInstance(activity).sendBroadcast(endPlayer);
        }
    }


}
