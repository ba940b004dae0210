package app.callback;

/**
 * Told the number of downloads still queued whenever it changes; 0 means the queue ran empty.
 */
public interface DownloadQueueListener {
    void onEvent(int queued);
}
