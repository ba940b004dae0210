/*
 * Single callback that passes one boolean enabled state to implementers.
 */
package app.callback;

public interface EnableListener {
    void onEnabled(boolean enabled);
}
