/*
 * Single callback that passes one integer value to the implementer.
 */
package app.callback;

public interface ValueListener {
    void onValueChanged(int value);
}
