/*
 * Runs the media browser service that owns the media session and keeps a playback notification in
 * step with the player. Other code pushes changes in through the static updatePlaybackState,
 * updateMetadata and stopNotification methods. A state change is built into a PlaybackStateCompat
 * and handed to the observer created in onCreate. That observer sets it on the session and starts,
 * refreshes or removes the foreground notification. Transport commands from the session flow the
 * other way, through MediaSessionCallback to NewPlayerActivity.
 */
package com.norretra.ios.exoPlayer.utils.notfications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.media.MediaBrowserServiceCompat;

import app.media.MediaNotificationBuilder;
import app.media.NowPlaying;

import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;

import java.util.List;

public class MusicService extends MediaBrowserServiceCompat {

    /**
     * Assigned in onCreate together with the observer, so the static update methods throw
     * NullPointerException if they are called before the service has been created.
     */
    public static MediaSessionCompat      mediaSession;
    public static MediaNotificationBuilder notificationHelper;

    /**
     * True once startForegroundService has been attempted in the current playing cycle;
     * removeForeground and onStopped reset it so the next STATE_PLAYING starts the service again.
     */
    private boolean                      foregroundStarted ;

    private static PlaybackObserver      PLAYBACK_OBSERVER ;
    /**
     * Last state passed to updatePlaybackState; getAvailableActions reads it to choose the allowed
     * transport actions.
     */
    private static int                   playbackState = PlaybackStateCompat.STATE_NONE;
    /**
     * Starts true, so the first onPlay or onPause loads metadata through onPrepare even when
     * metadata is already held; the callback then clears it.
     */
    private static boolean               autoPlayPending = true;

    /**
     * Playing by media id and by search are always allowed and the rest depends on playbackState:
     * STATE_PLAYING yields PLAY_FROM_MEDIA_ID, PLAY_FROM_SEARCH, STOP, PAUSE and SEEK_TO, while
     * any state other than stopped, playing or paused adds PLAY_PAUSE, PLAY, PAUSE and STOP.
     */
    private static long getAvailableActions() {
        long actions =
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID |
                        PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH;

        switch (playbackState) {
            case PlaybackStateCompat.STATE_STOPPED:
                actions |= PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE;
                break;
            case PlaybackStateCompat.STATE_PLAYING:
                actions |= PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_SEEK_TO;
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                actions |= PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_STOP;
                break;
            default:
                actions |= PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_STOP;
        }
        return actions;
    }

    public static void updateMetadata() {
        // An IllegalStateException while reading or setting metadata is printed and dropped,
        // leaving the session's previous metadata in place.
        try {
            MediaMetadataCompat metadata = NowPlaying.getCurrentMetadata();
            mediaSession.setMetadata(metadata);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public static void updatePlaybackState(int updatedState) {
        // Stored before the builder runs so that getAvailableActions sees the new state.
        playbackState = updatedState;

        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder();
        stateBuilder.setActions(getAvailableActions());
        // Position is always reported as 0 at speed 1.0, stamped with the current elapsed
        // realtime.
        stateBuilder.setState(playbackState, 0, 1.0F, SystemClock.elapsedRealtime());

        // Session state and the notification are both updated by the observer, not here.
        PLAYBACK_OBSERVER.onPlaybackStateChanged(stateBuilder.build());
    }

    public static void stopNotification() {
        // The observer leaves the foreground state and clears notifications after a delay.
        PLAYBACK_OBSERVER.onStopped();
    }


    /**
     * Receives built playback states and stop requests; NotificationPlaybackObserver below
     * implements it.
     */
    public static abstract class PlaybackObserver {
        public abstract void onPlaybackStateChanged(PlaybackStateCompat state);

        public abstract void onStopped();
    }

    public class NotificationPlaybackObserver extends PlaybackObserver {
        private final NotificationStateUpdater stateUpdater = new NotificationStateUpdater();

        NotificationPlaybackObserver() {
        }

        /**
         * Cancels id 412 through the helper's manager, the platform NotificationManager and
         * NotificationManagerCompat; cancelAll then removes every other notification this app has
         * posted.
         */
        private void cancelNotifications() {
            //get the notification manager
            notificationHelper.getNotificationManager().cancel(412);
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(412);
            NotificationManagerCompat.from(getApplicationContext()).cancel(412);
            NotificationManagerCompat.from(getApplicationContext()).cancelAll();
        }

        /**
         * Holds the three notification transitions; each static run method forwards to the
         * matching private method on the instance it is given.
         */
        class NotificationStateUpdater {



            static void runStart(NotificationStateUpdater notificationStateUpdater) {
                notificationStateUpdater.startForeground();
            }

            static void runUpdate(NotificationStateUpdater notificationStateUpdater) {
                notificationStateUpdater.updateNotification();
            }

            static void runRemove(NotificationStateUpdater notificationStateUpdater) {
                notificationStateUpdater.removeForeground();
            }

            /**
             * startForegroundService is attempted once per cycle, and the flag is set even if that
             * call throws, so a failed start is not retried until the flag is reset.
             */
            private void startForeground() {
                final Notification notification =
                        notificationHelper.createNotification(getSessionToken());
                if (!foregroundStarted) {
                    try {
                        ContextCompat.startForegroundService(
                                MusicService.this,
                                new Intent(MusicService.this, MusicService.class)
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    foregroundStarted = true;
                }
                try {
                    // From Android Q the media playback foreground type is passed with the
                    // notification, and older versions use the two-argument form; an exception
                    // here is printed and the service keeps its current state.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        MusicService.this.startForeground(412, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
                    } else {
                        MusicService.this.startForeground(412, notification);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private void updateNotification() {
                // The service stops being foreground while paused but keeps its notification;
                // notify under the same id 412 then replaces that notification's content instead
                // of adding a second one.
                MusicService.this.stopForeground(false);
                final Notification notification =
                        notificationHelper.createNotification(getSessionToken());
                notificationHelper.getNotificationManager().notify(412, notification);
            }

            private void removeForeground() {
                // Removes the notification with the foreground state and stops the service;
                // clearing the flag lets the next STATE_PLAYING start the service again.
                MusicService.this.stopForeground(true);
                MusicService.this.stopSelf();
                foregroundStarted = false;
            }
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            // The session receives every state, but only playing, paused and stopped touch the
            // notification; other states such as buffering leave it unchanged.
            mediaSession.setPlaybackState(state);
            switch (state.getState()) {
                case PlaybackStateCompat.STATE_PLAYING:
                    stateUpdater.runStart(stateUpdater);
                    break;
                case PlaybackStateCompat.STATE_PAUSED:
                    stateUpdater.runUpdate(stateUpdater);
                    break;
                case PlaybackStateCompat.STATE_STOPPED:
                    stateUpdater.runRemove(stateUpdater);
                    break;
            }
        }

        @Override
        public void onStopped() {

            // Unlike removeForeground, this keeps the notification at first and stops the service;
            // 300 ms later, on the main thread, it cancels that notification and all others.
            MusicService.this.stopForeground(false);
            MusicService.this.stopSelf();
            foregroundStarted = false;

            new Handler(Looper.getMainLooper()).postDelayed(this::cancelNotifications, 300);

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Create a new MediaSession.
        mediaSession = new MediaSessionCompat(this, "MusicService");
        MediaSessionCallback callback = new MediaSessionCallback();
        mediaSession.setCallback(callback);
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS);
        setSessionToken(mediaSession.getSessionToken());

        notificationHelper = new MediaNotificationBuilder(this);


        PLAYBACK_OBSERVER = new NotificationPlaybackObserver();
    }

    @Override
    public void onDestroy() {
        // The static mediaSession still points at the released session until the next onCreate
        // replaces it.
        mediaSession.release();
    }

    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // Every caller receives the same root id "root" with no extras.
        return new BrowserRoot("root", null);
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        // parentId is not checked, so any id returns the full NowPlaying item list at once.
        result.sendResult(NowPlaying.getMediaItems());
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Stops the service when the app's task is removed from recents.
        stopSelf();
    }



    public class MediaSessionCallback extends MediaSessionCompat.Callback {
        /**
         * Metadata last loaded by onPrepare; it stays null until then, which makes the next onPlay
         * or onPause prepare first.
         */
        private MediaMetadataCompat currentMetadata;

        public MediaSessionCallback() {
        }

        @Override
        public void onAddQueueItem(MediaDescriptionCompat description) {
        }

        @Override
        public void onRemoveQueueItem(MediaDescriptionCompat description) {
        }

        @Override
        public void onPrepare() {
            // An IllegalStateException is printed and skips the remaining steps, so the session
            // may stay inactive.
            try {
                currentMetadata = NowPlaying.getCurrentMetadata();
                mediaSession.setMetadata(currentMetadata);
                if (!mediaSession.isActive()) {
                    mediaSession.setActive(true);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCommand(String command, Bundle extras, ResultReceiver cb) {
            super.onCommand(command, extras, cb);
        }
        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
            return super.onMediaButtonEvent(mediaButtonEvent);
        }

        @Override
        public void onPlay() {
            // Prepares when no metadata has been loaded or the static flag is still set; the flag
            // is cleared first, so a failed prepare is retried only while currentMetadata stays
            // null.
            if (currentMetadata == null || isAutoPlayPending()) {
                setAutoPlayPending(false);
                onPrepare();
            }

            // Forwards the command to NewPlayerActivity with 0 as the first argument; onPause
            // makes the same call with 1.
            NewPlayerActivity.sendPlayerActionWithProgress(getApplicationContext(), 0, 0);
        }

        @Override
        public void onSkipToNext() {

        }

        @Override
        public void onSkipToPrevious() {

        }

        @Override
        public void onSeekTo(long position) {

        }

        @Override
        public void onPause() {
            // Same prepare rule as onPlay.
            if (currentMetadata == null || isAutoPlayPending()) {
                setAutoPlayPending(false);
                onPrepare();
            }
            NewPlayerActivity.sendPlayerActionWithProgress(getApplicationContext(), 1, 0);
        }

        @Override
        public void onStop() {
            // Only deactivates the session; the playback state and notification change only
            // through updatePlaybackState.
            mediaSession.setActive(false);

        }
    }

    /**
     * Package-private accessors for the static flag that every callback instance shares.
     */
    static boolean isAutoPlayPending() {
        return autoPlayPending;
    }

    static void setAutoPlayPending(boolean autoPlayPending) {
        MusicService.autoPlayPending = autoPlayPending;
    }
}
