package app.callback;

/**
 * Answer of a connectivity check that may be cancelled: called with true only when online.
 */
public interface ConnectivityWithCancelCallback {
    void onResult(boolean connected);
}
