package app.player;

import android.content.ComponentName;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.exoPlayer.utils.notfications.MusicService;

import app.media.NowPlaying;

/**
 * Joins the video player to the media session that MusicService owns: it connects to the service
 * while the player is open, makes the session the activity's media controller, and tells the
 * session (and so its notification) what plays and whether it plays.
 */
public class PlayerLifecycleManager {
    public final MediaBrowserCompat connection;
    private final NewPlayerActivity activity;

    public PlayerLifecycleManager(NewPlayerActivity activity) {
        this.activity = activity;
        connection = new MediaBrowserCompat(activity, new ComponentName(activity, MusicService.class),
                new MediaBrowserCompat.ConnectionCallback() {
                    @Override
                    public void onConnected() {
                        MediaControllerCompat.setMediaController(activity,
                                new MediaControllerCompat(activity, connection.getSessionToken()));
                        updateMetadata();
                    }
                }, null);
        connection.connect();
    }

    /**
     * Puts the item the player holds into the session.
     */
    public void updateMetadata() {
        if (MusicService.mediaSession == null || activity.playerConfig.getPlaybackState() == null) return;
        NowPlaying.updateMetadata(activity.playerConfig);
        MusicService.updateMetadata();
    }

    public void setPlaying(boolean playing) {
        if (MusicService.mediaSession == null) return;
        MusicService.updatePlaybackState(playing ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED);
    }

    /**
     * The player closes: the session stops and its notification goes.
     */
    public void release() {
        if (MusicService.mediaSession == null) return;
        MusicService.updatePlaybackState(PlaybackStateCompat.STATE_STOPPED);
    }
}
