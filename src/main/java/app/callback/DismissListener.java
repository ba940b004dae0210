/*
 * Single no-argument callback, onDismiss, that passes no data to implementers.
 */
package app.callback;

public interface DismissListener {
    void onDismiss();
}
