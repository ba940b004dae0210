/*
 * Bridges the activity's local player and a cast session. attachPlayback creates the CastPlayback
 * and a listener that copies remote progress and state into the activity's seek bar, time labels,
 * play/pause buttons and picture-in-picture actions. When a session starts, startRemotePlayback
 * moves the current item from the local player to the remote device; when it ends, playback goes
 * back through the activity's exoPlayerController. The playback and playbackListener fields stay
 * null until attachPlayback runs, so seekTo, fastForward and rewind, which use playback without a
 * null check, must only be called after it.
 */
package app.player;

import android.os.Build;
import android.view.View;

import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.norretra.ios.biometric.videoPlayer.cast.CastMediaItem;
import com.norretra.ios.biometric.videoPlayer.cast.CastPlayback;
import com.norretra.ios.biometric.videoPlayer.cast.CastPlaybackListener;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.utils.Methods;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.config2.DownloadUtil;

public class CastController {
    /**
     * Owner of every view, controller and config value the callbacks below read or update.
     */
    final NewPlayerActivity activity;
    /**
     * Created by attachPlayback; the public control methods other than seekTo, fastForward and
     * rewind check it for null first.
     */
    private CastPlayback playback;
    private CastPlaybackListener playbackListener;
    /**
     * Set by attachPlayback when an already-connected session is playing the same stream. While it
     * is true, onSessionStarted does not reload, releasePlayback leaves the remote media running,
     * and progress or status updates switch to the pause button straight away.
     */
    public boolean resumeOnStart = false;

    public CastController(NewPlayerActivity activity) {
        this.activity = activity;
    }

    public CastPlaybackListener getPlaybackListener() {
        return this.playbackListener;
    }

    public CastPlayback getPlayback() {
        return this.playback;
    }

    /**
     * Builds the playback and listener, syncs with a session that is already connected, and only
     * then registers the listener.
     */
    public void attachPlayback() {
        this.playback = new CastPlayback(this.activity, this.activity.castButton);
        this.playbackListener = new CastPlaybackListener() {
            @Override
            public void onProgressChanged(long position, long duration) {
                // For config type 4 the whole progress update returns here, so none of the steps
                // below run for that type.
                if (CastController.this.activity.playerConfig.getType() == 4) {
                    return;
                }
                if (CastController.this.playback.isPlaying() && CastController.this.resumeOnStart) {
                    CastController.this.activity.playButton.setVisibility(View.INVISIBLE);
                    CastController.this.activity.pauseButton.setVisibility(View.VISIBLE);
                }
                // Positions arrive as long milliseconds and are narrowed to int; an int holds up
                // to 2,147,483,647 ms, about 596 hours.
                CastController.this.activity.seekBar.setPosition((int) position);
                CastController.this.activity.positionText.setText(Methods.getTimeToString((int) position));
                CastController.this.activity.durationText.setText(Methods.getTimeToString((int) duration));
                CastController.this.activity.seekBar.setDuration((int) duration);
                if (CastController.this.activity.playerConfig.getType() != 4) {
                    if (CastController.this.activity.exoPlayerController.getExoPlayer() != null) {
                        // Progress is saved only when a local ExoPlayer exists. The remote
                        // position is stored together with the picture-in-picture flag and the
                        // local player's duration, not the remote one.
                        CastController.this.activity.viewModel.savePlaybackProgress((int) position, false, CastController.this.activity.pipHelper.isInPipMode(), CastController.this.activity.exoPlayerController.getExoPlayer().getDuration());
                    }
                } else {
                    CastController.this.activity.viewModel.saveDownloadProgress((int) position, false);
                }
                // Kept current on every tick, in the same field attachPlayback fills from an
                // already-connected session.
                CastController.this.activity.lastPosition = position;
                // Only playing and paused change the play and pause buttons. API 26 is where
                // picture-in-picture actions exist, so older devices skip that update.
                if (CastController.this.playback.getState() == CastPlayback.STATE_PLAYING) {
                    CastController.this.activity.playButton.setVisibility(View.INVISIBLE);
                    CastController.this.activity.pauseButton.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CastController.this.activity.pipHelper.updatePipActions(1);
                    }
                } else if (CastController.this.playback.getState() == CastPlayback.STATE_PAUSED) {
                    CastController.this.activity.pauseButton.setVisibility(View.INVISIBLE);
                    CastController.this.activity.playButton.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CastController.this.activity.pipHelper.updatePipActions(0);
                    }
                }
                // Skip-segment checks run against the remote position, after the buttons have been
                // updated.
                CastController.this.activity.exoPlayerController.checkSkipSegment((int) position);
            }

            @Override
            public void onError(String message) {
                // The result of isPlayerReady(false) is ignored here. Only the remote state
                // decides between restarting local playback and showing the content error.
                CastController.this.activity.exoPlayerController.isPlayerReady(false);
                if (CastController.this.playback.getState() == CastPlayback.STATE_PLAYING) {
                    CastController.this.activity.exoPlayerController.startPlayback();
                } else {
                    CastController.this.activity.showContentError();
                }
            }

            @Override
            public void onPlaybackStatusChanged(int status) {
                if (CastController.this.playback.isPlaying() && CastController.this.resumeOnStart) {
                    CastController.this.activity.playButton.setVisibility(View.INVISIBLE);
                    CastController.this.activity.pauseButton.setVisibility(View.VISIBLE);
                }
                if (CastController.this.playback.getState() == CastPlayback.STATE_PLAYING) {
                    CastController.this.activity.playButton.setVisibility(View.INVISIBLE);
                    CastController.this.activity.pauseButton.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CastController.this.activity.pipHelper.updatePipActions(1);
                    }
                    // Playing on the remote device also stops the activity's music service, as
                    // session start does.
                    CastController.this.activity.stopMusicService();
                } else if (CastController.this.playback.getState() == CastPlayback.STATE_PAUSED) {
                    CastController.this.activity.pauseButton.setVisibility(View.INVISIBLE);
                    CastController.this.activity.playButton.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CastController.this.activity.pipHelper.updatePipActions(0);
                    }
                }
                // Each state but loading hides the loader, so every status change clears a stale
                // spinner.
                if (CastController.this.playback.getState() == CastPlayback.STATE_LOADING) {
                    CastController.this.activity.playbackControlsController.showBuffering();
                } else {
                    CastController.this.activity.playbackControlsController.hideNextButtons();
                }
                // Tracks are selected again each time playing is reported, not only once per
                // load.
                if (status == CastPlayback.STATE_PLAYING) {
                    CastController.this.selectTracks();
                }
            }

            @Override
            public void onCompletion() {
                // Remote completion is handed to the local controller's end-of-media handling,
                // with the arguments true and -1.
                CastController.this.activity.exoPlayerController.onMediaEnded(true, -1);
            }

            @Override
            public void onSessionStarted() {
                // A fresh session, where resumeOnStart is false, releases any prior remote
                // playback and loads the item from the local position. A session already playing
                // this stream is left as it is.
                CastController.this.activity.playerType = PlaybackMode.REMOTE;
                setOverlayVisible(true);
                if (!CastController.this.resumeOnStart) {
                    CastController.this.playback.release();
                    CastController.this.startRemotePlayback();
                }
                CastController.this.activity.stopMusicService();
                // In picture-in-picture mode on API 26 and later, the activity is released and
                // finished once casting starts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && CastController.this.activity.isInPictureInPictureMode()) {
                    CastController.this.activity.releaseAndFinish();
                }
            }

            @Override
            public void onSessionEnded() {
                // Returns to local mode, hides the overlay and the large play button, and restarts
                // local playback.
                CastController.this.activity.playerType = PlaybackMode.LOCAL;
                setOverlayVisible(false);
                CastController.this.activity.binding.playButton.setVisibility(View.GONE);
                CastController.this.activity.exoPlayerController.startPlayback();
            }
        };
        // When a session is already connected at attach time, the activity goes straight into
        // remote mode and the local ExoPlayer is stopped.
        if (this.playback.isConnected()) {
            this.activity.playerType = PlaybackMode.REMOTE;
            setOverlayVisible(true);
            this.activity.binding.playButton.setVisibility(View.VISIBLE);
            this.activity.albumView.setVisibility(View.VISIBLE);
            this.activity.playbackControlsController.cancelUpNextTimer();
            if (this.activity.exoPlayerController.getExoPlayer() != null) {
                this.activity.exoPlayerController.getExoPlayer().stop();
            }
            // Both URLs have m3u8 replaced with mpd before comparing, the same conversion
            // startRemotePlayback applies before loading. For example, a/index.m3u8 and
            // a/index.mpd both become a/index.mpd, so they match, the remote position is adopted
            // and resumeOnStart is set.
            if (this.playback.hasMediaSession() && this.activity.playerConfig.getPlaybackState().getStreamUrl().replace("m3u8", "mpd").equals(this.playback.getMediaUrl().replace("m3u8", "mpd"))) {
                this.activity.lastPosition = this.playback.getCurrentStreamPosition();
                this.resumeOnStart = true;
            }
            this.activity.playbackControlsController.cancelUpNextTimer();
        }
        this.playback.addSessionListener(this.playbackListener);
    }

    public void selectTracks() {
        // Each link from playback down to the media's track list must be non-null, or nothing
        // happens.
        if (this.playback != null && this.playback.remoteMediaClient != null && this.playback.remoteMediaClient.getMediaStatus() != null && this.playback.remoteMediaClient.getMediaStatus().getMediaInfo() != null && this.playback.remoteMediaClient.getMediaStatus().getMediaInfo().getMediaTracks() != null) {
            long audioTrackId = -1;
            long textTrackId = -1;
            // Picks the text track whose language equals DownloadUtil.profileName and the audio
            // track whose language equals DownloadUtil.profileId. With duplicates the last match
            // wins, and -1 means no match.
            for (int i = 0; i < this.playback.remoteMediaClient.getMediaStatus().getMediaInfo().getMediaTracks().size(); i++) {
                MediaTrack mediaTrack = this.playback.remoteMediaClient.getMediaStatus().getMediaInfo().getMediaTracks().get(i);
                if (mediaTrack.getType() == MediaTrack.TYPE_TEXT) {
                    if (Objects.equals(mediaTrack.getLanguage(), DownloadUtil.profileName)) {
                        textTrackId = mediaTrack.getId();
                    }
                } else if (mediaTrack.getType() == MediaTrack.TYPE_AUDIO && Objects.equals(mediaTrack.getLanguage(), DownloadUtil.profileId)) {
                    audioTrackId = mediaTrack.getId();
                }
            }
            final long textId = textTrackId;
            final long audioId = audioTrackId;
            // First clears every active track with an empty array. The chosen ids are copied to
            // final locals for the lambda and applied only in the result callback, which does not
            // inspect the result.
            this.playback.remoteMediaClient.setActiveMediaTracks(new long[0]).setResultCallback(result -> onTracksSet(textId, audioId, result));
        }
    }

    // Applies the preferred tracks once the previous selection has been cleared
    private void onTracksSet(long textTrackId, long audioTrackId, RemoteMediaClient.MediaChannelResult result) {
        // With no matching text track, only the audio id, if any, is sent, so no text track stays active.
        if (textTrackId == -1) {
            this.playback.remoteMediaClient.setActiveMediaTracks(audioTrackId == -1 ? new long[0] : new long[]{audioTrackId});
        } else {
            // The audio id comes first when both exist: audio 2 and text 5 give {2, 5}, and text
            // alone gives {5}.
            this.playback.remoteMediaClient.setActiveMediaTracks(audioTrackId == -1 ? new long[]{textTrackId} : new long[]{audioTrackId, textTrackId});
        }
        Log.e("ee", DownloadUtil.profileId + "    " + DownloadUtil.profileName);
        Log.e("ff", audioTrackId + "    " + textTrackId);
    }

    /**
     * Does nothing before attachPlayback or while there is no media session.
     */
    public void play() {
        if (this.playback != null && this.playback.hasMediaSession()) {
            this.playback.play();
        }
    }

    public void startRemotePlayback() {
        // Everything below runs only when isPlayerReady(false) returns true; otherwise no remote
        // load is requested.
        if (this.activity.exoPlayerController.isPlayerReady(false)) {
            this.activity.exoPlayerController.getExoPlayer().pause();
            this.activity.playbackControlsController.cancelUpNextTimer();
            // The local position and duration, in milliseconds narrowed to int, seed both the seek
            // bar and the remote load.
            int currentPosition = (int) this.activity.exoPlayerController.getExoPlayer().getCurrentPosition();
            int durationMillis = (int) this.activity.exoPlayerController.getExoPlayer().getDuration();
            // For type 4 the seek bar, time labels and rewind/forward clickability are left as
            // they are.
            if (this.activity.playerConfig.getType() != 4) {
                this.activity.seekBar.setDuration(durationMillis);
                this.activity.seekBar.setPosition(currentPosition);
                this.activity.rewindButton.setClickable(true);
                this.activity.forwardButton.setClickable(true);
                this.activity.positionText.setText(Methods.getTimeToString(currentPosition));
                this.activity.durationText.setText(Methods.getTimeToString(durationMillis));
            }
            this.activity.binding.playButton.setVisibility(View.VISIBLE);
            this.activity.albumView.setVisibility(View.VISIBLE);
            this.activity.playbackControlsController.cancelUpNextTimer();
            CastMediaItem castMediaItem = new CastMediaItem();
            castMediaItem.setTitle(this.activity.playerConfig.getPlaybackState().getTitle());
            castMediaItem.setSubTitle(this.activity.playerConfig.getPlaybackState().getSingers());
            // Uses the stream URL if there is one, and the file path if the stream URL is null or
            // empty; then every occurrence of m3u8 becomes mpd. For example, a null stream URL and
            // the file path x.m3u8 give x.mpd. Type 4 uses the video's path unchanged.
            String url = "";
            if (this.activity.playerConfig.getType() != 4) {
                if (this.activity.playerConfig.getPlaybackState().getStreamUrl() != null) {
                    url = this.activity.playerConfig.getPlaybackState().getStreamUrl();
                }
                if (url.isEmpty() && this.activity.playerConfig.getFilePath() != null) {
                    url = this.activity.playerConfig.getFilePath();
                }
                url = url.replace("m3u8", "mpd");
            } else {
                url = this.activity.playerConfig.getVideo().getPath();
            }
            castMediaItem.setUrl(url);
            // Duration is attached only when positive; zero or a negative int leaves it unset.
            if (durationMillis > 0) {
                castMediaItem.setDuration(durationMillis);
            }
            castMediaItem.addImage(this.activity.playerConfig.getPlaybackState().getThumbnail());
            // Remote playback begins from the local player's position.
            this.playback.loadRemoteMedia(castMediaItem, currentPosition, true);
        }
    }

    /**
     * Clamps the target to the range 0 to duration. With a duration of 60000, a target of 75000
     * seeks to 60000 and a target of -3000 seeks to 0. The bar and label are then refreshed from
     * the playback's reported position.
     */
    public void seekTo(int position) {
        if (position > this.playback.getDuration()) {
            this.playback.seekTo(this.playback.getDuration());
        } else {
            this.playback.seekTo(Math.max(position, 0));
        }
        this.activity.seekBar.setPosition(this.playback.getCurrentStreamPosition());
        this.activity.positionText.setText(Methods.getTimeToString(this.playback.getCurrentStreamPosition()));
    }

    public void fastForward(int seconds) {
        // Seconds become milliseconds, so 10 s adds 10000 ms to the current position; seekTo does
        // the clamping.
        seekTo(this.playback.getCurrentStreamPosition() + (int) TimeUnit.SECONDS.toMillis(seconds));
    }

    public void rewind(int seconds) {
        // Going back past zero, for example 4000 minus 10000 ms, is clamped to 0 by seekTo.
        seekTo(this.playback.getCurrentStreamPosition() - (int) TimeUnit.SECONDS.toMillis(seconds));
    }

    public void pause() {
        // Like play, this needs a media session; stop does not.
        if (this.playback != null && this.playback.hasMediaSession()) {
            this.playback.pause();
        }
    }

    public void stop() {
        if (this.playback != null) {
            this.playback.stop();
        }
    }

    /**
     * Unregisters the session listener added by attachPlayback; does nothing if attachPlayback
     * never ran.
     */
    public void removeListener() {
        if (this.playback != null) {
            this.playback.removeSessionListener();
        }
    }

    public void releasePlayback() {
        // Skipped while resumeOnStart is set, so a session that was already playing this stream
        // keeps running after the activity lets go.
        if (this.playback != null && !this.resumeOnStart) {
            this.playback.stop();
            this.playback.release();
        }
    }

    /**
     * The overlay is shown while casting and hidden when the session ends.
     */
    private void setOverlayVisible(final boolean visible) {
        this.activity.binding.youTubeOverlay.setOverlayVisible(visible);
    }
}
