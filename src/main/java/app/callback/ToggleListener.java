/*
 * Single callback passing one boolean checked state to the implementer.
 */
package app.callback;

public interface ToggleListener {
    void onToggleChanged(boolean isChecked);
}
