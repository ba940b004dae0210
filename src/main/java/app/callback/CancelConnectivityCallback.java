package app.callback;

/**
 * The cancellable connectivity answer under the name the playback presenter uses.
 */
public interface CancelConnectivityCallback extends ConnectivityWithCancelCallback {
}
