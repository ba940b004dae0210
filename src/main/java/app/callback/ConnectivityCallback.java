package app.callback;

/**
 * Answer of a connectivity check: true when the device is online.
 */
public interface ConnectivityCallback {
    void onResult(boolean connected);
}
