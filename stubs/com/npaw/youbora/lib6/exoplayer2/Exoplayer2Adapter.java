// Stand-in for the NPAW Youbora ExoPlayer adapter (not served): follows a player and reports window changes.
package com.npaw.youbora.lib6.exoplayer2;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

/**
 * Listens to the player and tells the window-changed listener each time playback moves to
 * another item of the playlist.
 */
public class Exoplayer2Adapter {
    private final ExoPlayer player;
    private final Player.Listener playerListener;
    private WindowChangedListener windowChangedListener;
    private boolean stopWhenResourceChanged;
    private int lastWindowIndex;

    public Exoplayer2Adapter(ExoPlayer player) {
        this.player = player;
        this.lastWindowIndex = player.getCurrentMediaItemIndex();
        this.playerListener = new Player.Listener() {
            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition,
                    int reason) {
                checkWindow();
            }

            @Override
            public void onTimelineChanged(com.google.android.exoplayer2.Timeline timeline, int reason) {
                checkWindow();
            }
        };
        player.addListener(playerListener);
    }

    private void checkWindow() {
        int index = player.getCurrentMediaItemIndex();
        if (index != lastWindowIndex) {
            lastWindowIndex = index;
            if (windowChangedListener != null) {
                windowChangedListener.onExoplayerWindowChanged(this, index);
            }
        }
    }

    public void setWindowChangedListener(WindowChangedListener listener) {
        this.windowChangedListener = listener;
    }

    public void setStopWhenResourceChangedEnabled(boolean enabled) {
        this.stopWhenResourceChanged = enabled;
    }

    /** Stops listening to the player. */
    public void release() {
        player.removeListener(playerListener);
    }

    /** Told the new item index when playback moves to another playlist item. */
    public interface WindowChangedListener {
        void onExoplayerWindowChanged(Exoplayer2Adapter adapter, int windowIndex);
    }
}
