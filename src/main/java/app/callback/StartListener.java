/*
 * Single no-argument callback, onStart, that passes no data to implementers.
 */
package app.callback;

public interface StartListener {
    void onStart();
}
