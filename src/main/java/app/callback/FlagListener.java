/*
 * Single callback passing one boolean checked state to the implementer.
 */
package app.callback;

public interface FlagListener {
    void onToggle(boolean isChecked);
}
