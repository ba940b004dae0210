/*
 * Single callback that passes one selected integer position to implementers.
 */
package app.callback;

public interface SelectionListener {
    void onSelected(int position);
}
