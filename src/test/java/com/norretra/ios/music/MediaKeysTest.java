/*
 * Checks that media keys and the music notification's buttons control AudioPlayer. Key events go
 * out as ACTION_MEDIA_BUTTON broadcasts addressed to RemoteControlReceiver, and notification
 * actions are found among the posted notifications and their PendingIntents sent. Before each test
 * a new MusicPhone opens the explore screen and plays the album Blue Hours from its first song,
 * and after each test the phone is closed. Each press settles the main looper, and the test then
 * waits on the AudioPlayer singleton's state.
 */
package com.norretra.ios.music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import apistub.ApiServer;

import com.norretra.ios.musicPlayer.receiver.RemoteControlReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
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

    @BeforeClass
    public static void startApi() {
        ApiServer.start();
    }

    @Before
    public void playAnAlbum() {
        phone = new MusicPhone();
        phone.openExplore();
        // Starting at Blue Hours 1 makes one Next give Blue Hours 2 and a second give index 2.
        phone.playFromAlbum("Blue Hours", "Blue Hours 1");
    }

    @After
    public void releasePlayer() {
        // Closing after each test keeps the singleton player from playing on into the next one.
        phone.close();
    }

    /** A key pressed and let go, as the system hands it to the media button receiver. */
    private void mediaKey(int keyCode) {
        // Sends a down event then an up event, one full press, each to RemoteControlReceiver by
        // explicit component.
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON)
                    .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), RemoteControlReceiver.class))
                    .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, keyCode));
            RuntimeEnvironment.getApplication().sendBroadcast(intent);
        }
        // Settles so the broadcasts are delivered before the caller starts waiting.
        phone.settle();
    }

    /** Presses the music notification's button with this label, as the system sends its intent. */
    private void notificationButton(String label) throws PendingIntent.CanceledException {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's buttons can change after each action, so this waits until a button
        // with this label is posted.
        phone.waitFor("the notification's " + label, () -> action(manager, label) != null);
        // Sends the action's PendingIntent as the system would when the button is tapped.
        action(manager, label).actionIntent.send();
        phone.settle();
    }

    private static Notification.Action action(NotificationManager manager, String label) {
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // A notification without buttons has null actions, which are read here as none.
            for (Notification.Action action : notification.actions == null ? new Notification.Action[0] : notification.actions) {
                if (label.contentEquals(action.title)) {
                    return action;
                }
            }
        }
        return null;
    }

    @Test
    public void mediaKeysAndNotificationButtonsPlayPauseAndSkip() throws Exception {
        // Each PLAY_PAUSE toggles: the first pauses the playing album and the second resumes it.
        mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        phone.waitFor("a pause", () -> !AudioPlayer.getInstance().isPlaying());
        mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        phone.waitFor("playing again", () -> AudioPlayer.getInstance().isPlaying());

        mediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
        phone.waitFor("the second song", () -> "Blue Hours 2".equals(AudioPlayer.getInstance().getCurrentTrack().getName()));

        notificationButton("Pause");
        phone.waitFor("a pause", () -> !AudioPlayer.getInstance().isPlaying());
        notificationButton("Next");
        phone.waitFor("the third song", () -> "Blue Hours 3".equals(AudioPlayer.getInstance().getCurrentTrack().getName())
                && AudioPlayer.getInstance().isPlaying());
        // The index counts from 0, so 2 is the third song.
        assertEquals(2, AudioPlayer.getInstance().getCurrentIndex());
    }
}
