/*
 * Single callback that passes one integer position to the implementer.
 */
package app.callback;

public interface PositionListener {
    void onPositionChanged(int position);
}
