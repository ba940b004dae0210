package app.player;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Builds the download notifications on one channel: the running downloads with their progress,
 * and one for each download that completes or fails. Each progress notification also tells the
 * progress listeners how far each running download is (its request id and percent done).
 */
public class DownloadNotificationFactory {
    private final Context context;
    private final DownloadNotificationHelper helper;
    private final List<PlayerEventListener> progressListeners = new CopyOnWriteArrayList<>();

    public DownloadNotificationFactory(Context context, String channelId) {
        this.context = context.getApplicationContext();
        this.helper = new DownloadNotificationHelper(this.context, channelId);
    }

    public void addProgressListener(PlayerEventListener listener) {
        if (listener != null) progressListeners.add(listener);
    }

    public void removeProgressListener(PlayerEventListener listener) {
        progressListeners.remove(listener);
    }

    public void addListener(PlayerEventListener listener) {
        addProgressListener(listener);
    }

    public void removeListener(PlayerEventListener listener) {
        removeProgressListener(listener);
    }

    public Notification buildProgressNotification(int smallIcon, @Nullable PendingIntent contentIntent, List<Download> downloads) {
        for (Download download : downloads) {
            if (download.state != Download.STATE_DOWNLOADING) continue;
            int percent = (int) Math.max(0, download.getPercentDownloaded());
            for (PlayerEventListener listener : progressListeners) {
                listener.onEvent(download.request.id, percent);
            }
        }
        return helper.buildProgressNotification(context, smallIcon, contentIntent, null, downloads);
    }

    public Notification buildDownloadCompletedNotification(int smallIcon, @Nullable PendingIntent contentIntent, @Nullable String message) {
        return helper.buildDownloadCompletedNotification(context, smallIcon, contentIntent, message);
    }

    public Notification buildDownloadFailedNotification(int smallIcon, @Nullable PendingIntent contentIntent, @Nullable String message) {
        return helper.buildDownloadFailedNotification(context, smallIcon, contentIntent, message);
    }
}
