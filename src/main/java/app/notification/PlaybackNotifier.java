/*
 * A single shared instance is bound to a service by init(), which also creates the low-importance
 * channel on Android O and later when it is missing. notifyPlaying posts the notification through
 * startForeground; notifyPaused leaves the foreground but keeps the notification, now dismissable,
 * through notify; cancelAll removes both. All three do nothing until init has run. build() picks
 * the text and buttons, and action() makes the broadcast each button sends.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.norretra.ios.R;
import com.norretra.ios.musicPlayer.receiver.StatusBarReceiver;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;

/**
 * The music player's notification: what plays (a track, or the live program's channel) with
 * previous, play/pause and next buttons that StatusBarReceiver acts on. While music plays it keeps
 * the player's service in the foreground.
 */
public final class PlaybackNotifier {
    private static final String CHANNEL_ID = "music_playback";
    /**
     * Every state reuses this one id, so each call replaces the earlier notification instead of
     * adding another.
     */
    private static final int NOTIFICATION_ID = 0x111;
    private static final PlaybackNotifier INSTANCE = new PlaybackNotifier();

    private Service service;
    private NotificationManager notificationManager;

    private PlaybackNotifier() {
    }

    public static PlaybackNotifier getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before the notify calls; the kept service is the context for strings, intents and
     * pending intents.
     */
    public void init(Service service) {
        this.service = service;
        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, service.getString(R.string.music_playback_channel), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void notifyPlaying(ListRailsModel item, boolean live) {
        // Returns quietly when init has not run or there is no item to show.
        if (service == null || item == null) return;
        service.startForeground(NOTIFICATION_ID, build(item, live, true));
    }

    public void notifyPaused(ListRailsModel item, boolean live) {
        if (service == null || item == null) return;
        // false keeps the notification posted while the service leaves the foreground; the notify
        // call then swaps in the paused buttons with setOngoing(false).
        service.stopForeground(false);
        notificationManager.notify(NOTIFICATION_ID, build(item, live, false));
    }

    public void cancelAll() {
        if (service == null) return;
        // true removes the foreground notification; the cancel then also clears one left posted by
        // notifyPaused.
        service.stopForeground(true);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    private Notification build(ListRailsModel item, boolean live, boolean playing) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_my_tentime)
                .setContentTitle(item.getName())
                .setContentText(live ? service.getString(R.string.music_live) : item.getSingers())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(playing);
        // Live items get only play/pause; tracks get previous, play/pause and next, in that order.
        if (!live) builder.addAction(0, service.getString(R.string.music_previous), action("prev", 1));
        builder.addAction(playing ? R.drawable.ic_pause : R.drawable.ic_play_circled,
                service.getString(playing ? R.string.music_pause : R.string.play_button), action("play_pause", 2));
        if (!live) builder.addAction(0, service.getString(R.string.music_next), action("next", 3));
        return builder.build();
    }

    private PendingIntent action(String extra, int requestCode) {
        Intent intent = new Intent("com.norretra.player.STATUS_BAR_ACTIONS")
                .setClass(service, StatusBarReceiver.class)
                .putExtra("extra", extra);
        // Each button has its own request code (1, 2, 3): since extras do not make pending intents
        // differ, equal codes would make all three share one PendingIntent, and
        // FLAG_UPDATE_CURRENT would leave only the last extra.
        return PendingIntent.getBroadcast(service, requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
