/*
 * Forwards the play/pause button of the video player notification to NewPlayerActivity.
 */
package com.norretra.ios.musicPlayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;

import app.logging.Logger;

import app.config2.DownloadUtil;

public class StatusBarReceiverVideoPlayer extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                String action = intent.getStringExtra("extra");
                // Only "play_pause" is handled, and any other extra is ignored.
                if (TextUtils.equals(action, "play_pause")) {
                    // The first argument is 1 when DownloadUtil.isDebugEnabled is set and 0
                    // otherwise; the last argument is always 0.
                    NewPlayerActivity.sendPlayerActionWithProgress(context, DownloadUtil.isDebugEnabled ? 1 : 0, 0);

                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
