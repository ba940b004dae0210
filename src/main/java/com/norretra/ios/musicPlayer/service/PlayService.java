/*
 * Hosts the shared audio player singleton inside an Android service. onCreate initialises the
 * player, analytics and notifier singletons with this service as context, and onDestroy releases
 * the player. The static isRunning flag is set at the end of onCreate and cleared at the end of
 * onDestroy. Bound clients get a LocalBinder whose getService returns this instance. A start
 * intent carrying the stop action calls stopPlayer, which stops playback and cancels all
 * notifications.
 */
package com.norretra.ios.musicPlayer.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import app.analytics.Analytics;
import app.analytics.AudioPlayer;
import app.notification.PlaybackNotifier;
import app.playback.PlaybackPrefs;
import app.logging.Logger;

public class PlayService extends Service {

    public static boolean isRunning = false;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    public class LocalBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info("ServiceonCreate: " + this.getClass().getSimpleName());
        AudioPlayer.getInstance().init(this);
        Analytics.getInstance().init(this);
        PlaybackNotifier.getInstance().init(this);
        // Defaults applied only on the first start
        if (PlaybackPrefs.getBoolean("firstTime", true)) {
            // The flag is cleared right after the mode is set, so a mode chosen later is not reset
            // to 3 on the next start.
            PlaybackPrefs.setMode(3);
            PlaybackPrefs.putBoolean("firstTime", false);
        }
        isRunning = true;
    }

    @Override
    public void onDestroy() {
        AudioPlayer.getInstance().release();
        super.onDestroy();
        isRunning = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null
                && "me.wcy.music.ACTION_STOP".equals(intent.getAction())) {
            stopPlayer();
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    public static void stopPlayer() {
        AudioPlayer.getInstance().stopAndReport();
        PlaybackNotifier.getInstance().cancelAll();
    }

}
