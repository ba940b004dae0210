/*
 * Two no-argument callbacks, onRefreshReset and onRefresh, that carry no data.
 */
package app.callback;

public interface RefreshListener {
    void onRefreshReset();
    void onRefresh();
}
