/*
 * Five no-argument callbacks for the play, pause, stop, buffer and end states.
 */
package app.callback;

public interface PlaybackEvents {
    void onPlay();

    void onPause();

    void onStop();

    void onBuffer();

    void onEnd();
}
