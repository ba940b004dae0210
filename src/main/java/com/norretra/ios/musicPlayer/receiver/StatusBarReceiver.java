/*
 * Maps notification button broadcasts onto AudioPlayer's next, play/pause and previous calls.
 */
package com.norretra.ios.musicPlayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.analytics.AudioPlayer;

import app.logging.Logger;

public class StatusBarReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        try {
            // A non-empty action is required, but the command itself comes from the "extra" string
            // extra; a missing or unknown value does nothing.
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                String action = intent.getStringExtra("extra");
                if (TextUtils.equals(action, "next")) {
                    AudioPlayer.getInstance().playNext();
                } else if (TextUtils.equals(action, "play_pause")) {
                    AudioPlayer.getInstance().togglePlayPause();
                } else if (TextUtils.equals(action, "prev")) {
                    AudioPlayer.getInstance().playPrevious(false);
                }
            }
        } catch (Exception e) {
            // Exceptions from the player are logged through Logger rather than thrown.
            Logger.logException(e);
        }
    }


}
