/*
 * Single callback passing a boolean outcome together with a string tag.
 */
package app.callback;

public interface ConfirmListener {
    void onConfirmed(boolean confirmed, String tag);
}
