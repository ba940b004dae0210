/*
 * Two playback modes, LOCAL and REMOTE, as bare constants.
 */
package app.player;

public enum PlaybackMode {
    LOCAL,
    REMOTE
}
