/*
 * Two no-argument callbacks, onReset and nextVideo, that carry no data.
 */
package app.callback;

public interface NextVideoListener {
    void onReset();
    void nextVideo();
}
