/*
 * Runs ExoPlayer downloads as a foreground service. The shared download manager and notification
 * factory come from DownloadUtil. The foreground notification shows the progress of the current
 * downloads. A listener posts a separate notification each time a download completes or fails.
 */
package com.norretra.ios.exoPlayer.utils;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.util.NotificationUtil;
import com.google.android.exoplayer2.util.Util;
import com.norretra.ios.R;

import java.util.List;

import app.config2.DownloadUtil;

import app.player.DownloadNotificationFactory;

/**
 * A service for downloading media.
 */
public class DemoDownloadService extends DownloadService {
    DownloadNotificationListener downloadListener;
    public DemoDownloadService() {
        // Foreground notification id 1, default update interval, channel download_channel with a
        // named title, and 0 for no channel description.
        super(1,DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,"download_channel",R.string.exo_download_notification_channel_name,0);
    }

    @Override
    protected PlatformScheduler getScheduler() {
        // Job id 1. Below API 21, null means the service runs without a platform scheduler.
        return Util.SDK_INT >= 21 ? new PlatformScheduler(this, 1) : null;
    }

    @Override
    protected DownloadManager getDownloadManager() {
        DownloadManager downloadManager = DownloadUtil.getInstance().getDownloadManager();
        DownloadNotificationFactory downloadNotificationFactory = DownloadUtil.getInstance().getNotificationChannel();
        // Each call registers a new listener and overwrites the field. Its notification ids start
        // at 2, above the foreground notification's id 1, so they never replace it.
        downloadManager.addListener(
                downloadListener =
                        new DownloadNotificationListener(this, downloadNotificationFactory,2));
        return downloadManager;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        // Requirements that are not met are ignored, and the notification has no content intent.
        return DownloadUtil.getInstance().getNotificationChannel().buildProgressNotification(R.drawable.ic_download_active, null, downloads);
    }

    /** Listens for changes in the state of downloads, and posts a notification when one completes or fails. */
    public static final class DownloadNotificationListener implements DownloadManager.Listener {

        private final Context appContext;
        private final DownloadNotificationFactory notificationFactory;

        /**
         * Incremented after each posted notification, so each completed or failed download gets
         * its own notification instead of replacing the previous one.
         */
        private int nextNotificationId;

        public DownloadNotificationListener(
                Context context, DownloadNotificationFactory notificationFactory, int nextNotificationId) {
            // The application context is kept so the listener does not hold on to the service
            // itself.
            appContext = context.getApplicationContext();
            this.notificationFactory = notificationFactory;
            this.nextNotificationId = nextNotificationId;
        }

        @Override
        public void onDownloadChanged(DownloadManager downloadManager, Download download,
                                      @Nullable Exception finalException) {
            Notification notification;
            // Only the completed and failed states post a notification; every other state returns
            // without one. The text shown is the download request id.
            if (download.state == Download.STATE_COMPLETED) {
                notification =
                        notificationFactory.buildDownloadCompletedNotification(
                                R.drawable.ic_downloads,
                                /* contentIntent= */ null,
                                /* message= */ String.valueOf(download.request.id));
            } else if (download.state == Download.STATE_FAILED) {
                notification =
                        notificationFactory.buildDownloadFailedNotification(
                                R.drawable.ic_download_error,
                                /* contentIntent= */ null,
                                /* message= */ String.valueOf(download.request.id));
            } else {
                return;
            }
            NotificationUtil.setNotification(appContext, nextNotificationId++, notification);
        }
    }
}
