package app.callback;

/**
 * Retry hook handed to the network error dialog; retry() repeats the failed request.
 */
public interface NetworkErrorHolder extends RetryListener {
}
