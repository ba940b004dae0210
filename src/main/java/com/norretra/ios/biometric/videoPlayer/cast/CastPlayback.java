/*
 * Tracks a cast session and its media on the app side only: a session counts as connected while
 * the public remoteMediaClient is non-null, and media counts as loaded while loadRemoteMedia's
 * item is kept. play, pause and stop only change the stored state through setState, which tells
 * the listener. seekTo stores the position and reports it with the duration. release forgets the
 * media but keeps the client and the listener.
 */
package com.norretra.ios.biometric.videoPlayer.cast;

import android.app.Activity;

import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * The player's side of a cast session: the cast button, the receiver's media client while a
 * session runs, and the media loaded on it. Without a session every query answers "nothing plays
 * remotely" and every command is dropped. States: 1 idle, 2 paused, 3 playing, 6 loading.
 */
public class CastPlayback {
    public static final int STATE_IDLE = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_LOADING = 6;

    /** The receiver's media channel; null while no session runs. */
    public RemoteMediaClient remoteMediaClient;
    private final CastContext castContext;
    private CastPlaybackListener listener;
    private CastMediaItem loadedItem;
    private int state = STATE_IDLE;
    private int position;

    public CastPlayback(Activity activity, MediaRouteButton castButton) {
        castContext = CastContext.getSharedInstance(activity);
        // A null button is allowed; then only the cast context is fetched.
        if (castButton != null) {
            CastButtonFactory.setUpMediaRouteButton(activity, castButton);
        }
    }

    public boolean isConnected() {
        return remoteMediaClient != null;
    }

    public boolean hasMediaSession() {
        // Both parts are needed, so after release this is false even while a client is still set.
        return isConnected() && loadedItem != null;
    }

    public boolean isPlaying() {
        return hasMediaSession() && state == STATE_PLAYING;
    }

    public int getState() {
        return state;
    }

    public String getMediaUrl() {
        // Gives "" rather than null, so callers can compare URLs without a null check.
        return loadedItem == null || loadedItem.getUrl() == null ? "" : loadedItem.getUrl();
    }

    public int getCurrentStreamPosition() {
        return position;
    }

    public int getDuration() {
        return loadedItem == null ? 0 : loadedItem.getDuration();
    }

    public void seekTo(int positionMs) {
        // Without a session the seek is dropped and the listener hears nothing; with one it gets
        // the new position and the item's duration, 0 if none was set.
        if (!hasMediaSession()) return;
        position = positionMs;
        if (listener != null) listener.onProgressChanged(position, getDuration());
    }

    public void play() {
        setState(STATE_PLAYING);
    }

    public void pause() {
        setState(STATE_PAUSED);
    }

    public void stop() {
        setState(STATE_IDLE);
    }

    /**
     * The client and the listener are kept, so isConnected does not change.
     */
    public void release() {
        loadedItem = null;
        position = 0;
        state = STATE_IDLE;
    }

    public void loadRemoteMedia(CastMediaItem item, int positionMs, boolean autoPlay) {
        if (!isConnected()) return;
        // The item is stored before setState, whose session check needs it; a null item leaves the
        // state unchanged. Example: connected, idle, autoPlay true gives state 3 and the listener
        // hears 3.
        loadedItem = item;
        position = positionMs;
        setState(autoPlay ? STATE_PLAYING : STATE_PAUSED);
    }

    public void addSessionListener(CastPlaybackListener listener) {
        this.listener = listener;
    }

    public void removeSessionListener() {
        listener = null;
    }

    private void setState(int newState) {
        // Repeats are dropped: pausing twice tells the listener once.
        if (!hasMediaSession() || state == newState) return;
        state = newState;
        if (listener != null) listener.onPlaybackStatusChanged(newState);
    }
}
