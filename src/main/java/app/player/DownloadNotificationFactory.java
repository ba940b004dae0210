/*
 * Routes every notification through one private build method, and the public builders supply its
 * title, progress and ongoing values. buildProgressNotification looks only at downloads in the
 * downloading state. It passes each one's percent to every registered listener and averages those
 * percents for a single bar. The completed and failed builders pass a max and progress of 0 with
 * no indeterminate flag, so they show no bar, and they are not ongoing, so they can be dismissed.
 */
package app.player;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.offline.Download;
import com.norretra.ios.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Builds the download notifications on one channel: the running downloads with their progress,
 * and one for each download that completes or fails. Each progress notification also tells the
 * progress listeners how far each running download is (its request id and percent done). The
 * notifications are built here as ExoPlayer's DownloadNotificationHelper builds them: that helper
 * calls a NotificationCompat member newer than the androidx.core the app is built with.
 */
public class DownloadNotificationFactory {
    private final Context context;
    private final String channelId;
    /**
     * Copy-on-write, so a listener can be added or removed while buildProgressNotification is
     * iterating over the list.
     */
    private final List<PlayerEventListener> progressListeners = new CopyOnWriteArrayList<>();

    public DownloadNotificationFactory(Context context, String channelId) {
        this.context = context.getApplicationContext();
        this.channelId = channelId;
    }

    public void addProgressListener(PlayerEventListener listener) {
        // Null listeners are dropped here, so the loop never calls onEvent on null.
        if (listener != null) progressListeners.add(listener);
    }

    public void removeProgressListener(PlayerEventListener listener) {
        progressListeners.remove(listener);
    }

    public Notification buildProgressNotification(int smallIcon, @Nullable PendingIntent contentIntent, List<Download> downloads) {
        int running = 0;
        float percentSum = 0;
        boolean percentKnown = true;
        for (Download download : downloads) {
            if (download.state != Download.STATE_DOWNLOADING) continue;
            running++;
            // An unknown percent is C.PERCENTAGE_UNSET, which is below zero, and Math.max turns it
            // into 0 before it reaches the listeners or the sum. The cast truncates, so 42.7
            // becomes 42.
            int percent = (int) Math.max(0, download.getPercentDownloaded());
            // A single download with an unknown percent makes the whole bar indeterminate.
            percentKnown &= download.getPercentDownloaded() != C.PERCENTAGE_UNSET;
            percentSum += percent;
            for (PlayerEventListener listener : progressListeners) {
                listener.onEvent(download.request.id, percent);
            }
        }
        // With no running downloads the bar is indeterminate and titleId is 0, so the notification
        // has no title but stays ongoing. For example, percents of 30 and 51 give 81 / 2 = 40.5,
        // which truncates to 40 on a scale of 100.
        boolean indeterminate = running == 0 || !percentKnown;
        return build(smallIcon, contentIntent, null, running > 0 ? R.string.exo_download_downloading : 0,
                100, indeterminate ? 0 : (int) (percentSum / running), indeterminate, true);
    }

    private Notification build(int smallIcon, @Nullable PendingIntent contentIntent, @Nullable String message, int titleId,
                               int maxProgress, int progress, boolean indeterminate, boolean ongoing) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentIntent(contentIntent)
                .setProgress(maxProgress, progress, indeterminate)
                .setOngoing(ongoing)
                .setShowWhen(false);
        // A titleId of 0 means no title at all.
        if (titleId != 0) builder.setContentTitle(context.getString(titleId));
        // The message only fills the expanded BigTextStyle, because no content text is set.
        if (message != null) builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        return builder.build();
    }

    public Notification buildDownloadCompletedNotification(int smallIcon, @Nullable PendingIntent contentIntent, @Nullable String message) {
        return build(smallIcon, contentIntent, message, R.string.exo_download_completed, 0, 0, false, false);
    }

    public Notification buildDownloadFailedNotification(int smallIcon, @Nullable PendingIntent contentIntent, @Nullable String message) {
        return build(smallIcon, contentIntent, message, R.string.exo_download_failed, 0, 0, false, false);
    }
}
