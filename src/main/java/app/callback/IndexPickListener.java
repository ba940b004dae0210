/*
 * Single callback that passes a picked integer index to the implementer.
 */
package app.callback;

public interface IndexPickListener {
    void onIndexPicked(int index);
}
