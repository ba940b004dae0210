/*
 * Single callback that passes a selected integer index to the implementer.
 */
package app.callback;

public interface IndexListener {
    void onIndexSelected(int index);
}
