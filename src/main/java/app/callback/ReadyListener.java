/*
 * Single no-argument callback, onReady, that passes no data to implementers.
 */
package app.callback;

public interface ReadyListener {
    void onReady();
}
