/*
 * Single no-argument callback, onFinished, that passes no data to the implementer.
 */
package app.callback;

public interface CompletionListener {
    void onFinished();
}
