/*
 * Three callbacks on an int index: plain, with a checked flag, and with an enabled flag.
 */
package app.callback;

public interface IndexFlagListener {
    void onIndex(int index);
    void onIndexFlag(int index, boolean isChecked);
    void onIndexToggle(int index, boolean isEnabled);
}
