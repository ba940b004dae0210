/*
 * Three callbacks: selection by long id, a no-argument close, and a checked toggle by id.
 */
package app.callback;

public interface IdCloseListener {
    void onIdSelected(long id);
    void close();
    void onIdToggled(long id, boolean isChecked);
}
