/*
 * Single callback that hands an implementer a new integer count value.
 */
package app.callback;

public interface CountListener {
    void onCountChanged(int count);
}
