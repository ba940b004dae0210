package com.norretra.ios.exoPlayer.utils;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.util.NotificationUtil;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;

import app.config2.DownloadUtil;

public class ServiceExoPlayer extends Service {

    @Override
    public void onCreate() {
        super.onCreate();

        // Below API 26 the service is not moved to the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The system refuses a foreground notification without a channel or a small icon: it
            // goes on the downloads' channel, with their icon.
            NotificationUtil.createNotificationChannel(this, "download_channel", R.string.exo_download_notification_channel_name, 0, NotificationUtil.IMPORTANCE_LOW);
            Notification notification = new NotificationCompat.Builder(this, "download_channel").setSmallIcon(R.drawable.ic_download_active).build();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From API 29 the foreground type is passed as well; here it is media playback.
                startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            } else {
                startForeground(1, notification);
            }
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Unlike AutoStartExoPlayer, this checks only that a profile exists, not its id.
        if (ApplicationContext.getInstance().getUserProfile() != null) {
            DownloadUtil.getInstance().getDownloadRepository().restoreDownloads();
            DownloadUtil.getInstance().getDownloadRepository().resumeDownloads();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Called when the service is being destroyed
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Return null as this service does not support binding
        return null;
    }
}
