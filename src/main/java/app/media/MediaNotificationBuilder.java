/*
 * Builds the media-style notification for MusicService playback, filling title, artist and art
 * from the static NowPlaying fields. The constructor takes the service's NotificationManager and
 * clears its notifications. Each createNotification call then makes sure a low-importance channel
 * exists on API 26+, wires a play/pause broadcast to StatusBarReceiverVideoPlayer and a content
 * tap that opens NewPlayerActivity, and returns the built Notification. NowPlaying is read at
 * build time, so it should hold the current track before each call.
 */
package app.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.palette.graphics.Palette;

import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.exoPlayer.utils.notfications.MusicService;
import com.norretra.ios.musicPlayer.receiver.StatusBarReceiverVideoPlayer;

import app.config2.DownloadUtil;

public class MediaNotificationBuilder {

    private final NotificationManager notificationManager;
    private final MusicService service;

    public MediaNotificationBuilder(MusicService service) {
        this.service = service;
        this.notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, not only media ones, so
        // creating a builder clears anything shown earlier.
        this.notificationManager.cancelAll();
    }

    private NotificationCompat.Builder buildNotification(MediaSessionCompat.Token token) {
        boolean isOreoOrHigher = this.supportsChannels();

        // Channels exist only from API 26; on older releases NotificationCompat ignores the
        // channel id passed to the builder below.
        if (isOreoOrHigher) {
            this.createNotificationChannel();
        }
        Intent pauseIntent = new Intent("com.norretra.player.STAAddEditProfileModelTUS_BAR_ACTIONS");
        pauseIntent = pauseIntent.setClass(this.service, StatusBarReceiverVideoPlayer.class);

        PendingIntent playIntent;

        // The receiver can read this extra to tell which action fired; the single action added
        // below sends "play_pause".
        pauseIntent.putExtra("extra", "play_pause");
        // From API 31 every PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there; FLAG_UPDATE_CURRENT reuses the PendingIntent with request code 0 and refreshes
        // its extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            playIntent = PendingIntent.getBroadcast(this.service, 0, pauseIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            playIntent = PendingIntent.getBroadcast(this.service, 0, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, "com.example.android.musicplayer.channel");


        // The pause icon is used only when DownloadUtil.isDebugEnabled is true; otherwise the
        // play icon is used.
        int icon = R.drawable.ic_pause;
        if (!DownloadUtil.isDebugEnabled) {
            icon = R.drawable.ic_play_circled;
        }


        // setShowActionsInCompactView(0) refers to the first action added, the play/pause button,
        // which stays visible in the collapsed view; setAutoCancel dismisses the notification when
        // it is tapped.
        builder
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(token)
                        .setShowActionsInCompactView(0)
                        .setShowCancelButton(true)
                )

                .setSmallIcon(R.drawable.ic_my_tentime)
                .setLargeIcon(NowPlaying.albumArt)
                .setAutoCancel(true)
                .setContentTitle(NowPlaying.title)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);


        builder.setContentText(NowPlaying.artist);

        // Palette needs a bitmap, so tinting is skipped when no art is loaded; getVibrantColor
        // falls back to #403f4d when no vibrant swatch is found.
        if (NowPlaying.albumArt != null) {
            try {
                Palette p = Palette.from(NowPlaying.albumArt).generate();
                builder.setColor(p.getVibrantColor(Color.parseColor("#403f4d")));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        // This is action index 0, matching the compact-view index set above; its title is empty,
        // so only the icon identifies it.
        builder.addAction(icon, "", playIntent);

        Intent notificationIntent = new Intent(this.service, NewPlayerActivity.class);
        notificationIntent.putExtra("canRestartPlayer", false);
        // CLEAR_TOP with SINGLE_TOP brings an existing NewPlayerActivity to the top and delivers
        // this intent to it instead of stacking a new instance.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);


        PendingIntent flagActivityBroadcast;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            flagActivityBroadcast = PendingIntent.getActivity(this.service, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            // With flags 0, an existing PendingIntent with the same request code is returned as
            // is, keeping its earlier extras.
            flagActivityBroadcast = PendingIntent.getActivity(this.service, 0, notificationIntent, 0);

        }


        builder.setContentIntent(flagActivityBroadcast);


        return builder;
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        // The channel is created only when the manager has none with this id, so repeated builds
        // do not recreate it.
        if (notificationManager.getNotificationChannel("com.example.android.musicplayer.channel") == null) {
            // The user-visible name of the channel.
            CharSequence name = "MediaSession";
            // The user-visible description of the channel.
            String description = "MediaSession and MediaPlayer";
            // IMPORTANCE_LOW shows the notification without making a sound.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(
                    "com.example.android.musicplayer.channel", name, importance
            );
            // Configure the notification channel.
            mChannel.setDescription(description);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    private boolean supportsChannels() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }


    /**
     * Each call rebuilds from the current NowPlaying fields and checks the channel again, so it
     * can be called again after every metadata change.
     */
    public Notification createNotification(MediaSessionCompat.Token token) {
        return this.buildNotification(token).build();
    }

    /**
     * Exposes the same manager used in the constructor, so callers can post the built
     * notification.
     */
    public NotificationManager getNotificationManager() {
        return notificationManager;
    }
}
