/*
 * Two no-argument callbacks, onOpen and onClose, that carry no data.
 */
package app.callback;

public interface OpenCloseListener {
    void onOpen();
    void onClose();
}
