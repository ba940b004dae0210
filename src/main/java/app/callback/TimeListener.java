/*
 * Single callback passing one long value, in milliseconds, to implementers.
 */
package app.callback;

public interface TimeListener {
    void onTimeChanged(long milliseconds);
}
