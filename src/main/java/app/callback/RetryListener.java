/*
 * Single no-argument callback, retry, that passes no data to implementers.
 */
package app.callback;

public interface RetryListener {
    void retry();
}
