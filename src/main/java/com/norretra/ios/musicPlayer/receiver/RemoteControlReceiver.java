/*
 * Turns media button broadcasts into AudioPlayer calls: releasing the play, pause, play/pause or
 * headset-hook key toggles playback, and the next and previous keys skip tracks.
 */
package com.norretra.ios.musicPlayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.norretra.ios.musicPlayer.service.PlayService;
import com.norretra.ios.utils.Helper;

import app.analytics.AudioPlayer;

public class RemoteControlReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        // The key event is null when the intent carries none, and such broadcasts are ignored.
        KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // Only key releases are handled, so a press that sends both a down and an up event acts
        // once.
        if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            switch (keyEvent.getKeyCode()) {
                // The headset hook and the three play/pause keys share this branch and all toggle;
                // any other key code falls through the switch with no effect.
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    try {
                        // PlayService is started only when Helper.isMyServiceRunning() is false;
                        // the player call below runs either way.
                        if (!Helper.isMyServiceRunning()) {
                            context.getApplicationContext().startService(new Intent(context, PlayService.class));
                        }
                        AudioPlayer.getInstance().togglePlayPause();
                    } catch (Exception e) {
                        // A failure in starting the service or in the player call is printed and
                        // swallowed, so the receiver never throws.
                        e.printStackTrace();
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    try {
                        if (!Helper.isMyServiceRunning()) {
                            context.getApplicationContext().startService(new Intent(context, PlayService.class));
                        }
                        AudioPlayer.getInstance().playNext();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    try {
                        if (!Helper.isMyServiceRunning()) {
                            context.getApplicationContext().startService(new Intent(context, PlayService.class));
                        }
                        // playPrevious gets false here, the same argument StatusBarReceiver
                        // passes.
                        AudioPlayer.getInstance().playPrevious(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
}
