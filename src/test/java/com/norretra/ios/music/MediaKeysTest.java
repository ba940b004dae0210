package com.norretra.ios.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;

import apistub.ApiServer;

import com.norretra.ios.musicPlayer.receiver.RemoteControlReceiver;
import com.norretra.ios.musicPlayer.receiver.StatusBarReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import app.analytics.AudioPlayer;

/**
 * A headset's or keyboard's media keys and the buttons of the music notification reach the
 * music player through the manifest's receivers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class MediaKeysTest {

    private MusicPhone phone;

    @Before
    public void playAnAlbum() {
        ApiServer.start();
        phone = new MusicPhone();
        phone.openExplore();
        phone.playFromAlbum("Blue Hours", "Blue Hours 1");
    }

    @After
    public void releasePlayer() {
        phone.close();
    }

    /** A key pressed and let go, as the system hands it to the media button receiver. */
    private void mediaKey(int keyCode) {
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON)
                    .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), RemoteControlReceiver.class))
                    .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, keyCode));
            RuntimeEnvironment.getApplication().sendBroadcast(intent);
        }
        phone.settle();
    }

    /** A button of the music notification (its pending intent's broadcast). */
    private void notificationButton(String extra) {
        Intent intent = new Intent("com.norretra.player.STATUS_BAR_ACTIONS")
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), StatusBarReceiver.class))
                .putExtra("extra", extra);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        phone.settle();
    }

    @Test
    public void mediaKeysAndNotificationButtonsPlayPauseAndSkip() {
        mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertFalse(AudioPlayer.getInstance().isPlaying2());
        mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        phone.waitFor("playing again", () -> AudioPlayer.getInstance().isPlaying2());

        mediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
        phone.waitFor("the second song", () -> "Blue Hours 2".equals(AudioPlayer.getInstance().getCurrentTrack().getName()));

        notificationButton("play_pause");
        assertFalse(AudioPlayer.getInstance().isPlaying2());
        notificationButton("next");
        phone.waitFor("the third song", () -> "Blue Hours 3".equals(AudioPlayer.getInstance().getCurrentTrack().getName())
                && AudioPlayer.getInstance().isPlaying2());
        assertEquals(2, AudioPlayer.getInstance().getCurrentIndex());
    }
}
