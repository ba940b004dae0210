/*
 * Restarts downloads after a broadcast: each received intent schedules, 200 ms later on the main
 * thread, a restore and then a resume of the download repository. This happens only when a stored
 * user profile has a positive id.
 */
package com.norretra.ios.exoPlayer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.norretra.ios.service.usersession.UserSessionManager;

import app.logging.Logger;

import app.config2.DownloadUtil;

public class AutoStartExoPlayer extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        new Handler(Looper.getMainLooper()).postDelayed(() -> resumePlaybackForUser(context), 200);

    }

    private static void resumePlaybackForUser(Context context) {
        try {
            UserSessionManager userSessionManager = new UserSessionManager(context);

            // The profile is read twice. A null profile or an id of zero or below skips the
            // downloads, and any exception is only logged.
            if (userSessionManager.getProfile() != null && userSessionManager.getProfile().getId() > 0) {
                DownloadUtil.getInstance().getDownloadRepository().restoreDownloads();
                DownloadUtil.getInstance().getDownloadRepository().resumeDownloads();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

}
