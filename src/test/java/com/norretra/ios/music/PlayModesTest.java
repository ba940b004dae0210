/*
 * Checks the music panel's repeat and shuffle buttons by logging in through MusicPhone, playing an
 * album's third song and pressing the buttons in a fixed order. After each press it compares the
 * mode saved in PlaybackPrefs, the player singleton's current track and queue, and the queue
 * screen's texts. Static helpers read that shared player directly. The phone is built inside the
 * test method, and the @After method closes it.
 */
package com.norretra.ios.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import apistub.ApiServer;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.analytics.AudioPlayer;
import app.analytics.PlayerController;
import app.playback.PlayMode;
import app.playback.PlaybackPrefs;

/**
 * The panel's repeat and shuffle: played once to the end, the whole queue again, round to off;
 * the queue in another order, listed so by the queue screen, and back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class PlayModesTest {

    private MusicPhone phone;

    @BeforeClass
    public static void startApi() {
        ApiServer.start();
    }

    @After
    public void releasePlayer() {
        phone.close();
    }

    private static PlayMode mode() {
        // The mode is stored as a name, and valueOf throws if that name matches no PlayMode
        // constant.
        return PlayMode.valueOf(PlaybackPrefs.getMode());
    }

    private static String current() {
        return AudioPlayer.getInstance().getCurrentTrack().getName();
    }

    private static List<String> queue() {
        List<String> names = new ArrayList<>();
        // Names are collected in the player's queue order, which the shuffle checks below compare.
        for (ListRailsModel song : AudioPlayer.getInstance().getQueue()) {
            names.add(song.getName());
        }
        return names;
    }

    /** Whether the texts list the songs in this order. */
    private static boolean inOrder(String texts, List<String> songs) {
        // Each song must be found after the previous one; a missing song gives -1, which fails the
        // check. For example, ["B","A"] against "A\nB\n" finds B at 2, then A at 0 <= 2, so it
        // returns false.
        int at = -1;
        for (String song : songs) {
            int found = texts.indexOf(song + "\n");
            if (found <= at) {
                return false;
            }
            at = found;
        }
        return true;
    }

    @Test
    public void repeatAndShuffleChangeWhatPlaysNextAndTheQueueScreenListsIt() {
        phone = new MusicPhone();
        phone.openExplore();
        phone.playFromAlbum("First Light", "First Light 3");
        PlayerController panel = phone.explore.viewModel.playerController;
        List<String> album = queue();

        assertEquals(PlayMode.DISABLE, mode());
        panel.next(null);
        phone.waitFor("First Light 4", () -> "First Light 4".equals(current()));
        // Played once to the end: the last song stays.
        panel.next(null);
        phone.settle();
        assertEquals("First Light 4", current());

        // Repeat steps DISABLE, LOOP, SINGLE and back to DISABLE, one step per press.
        panel.repeat(null);
        assertEquals(PlayMode.LOOP, mode());
        assertTrue(panel.playerViewModel.isRepeatOn.get());
        panel.next(null);
        phone.waitFor("the queue to wrap around", () -> "First Light 1".equals(current()));
        panel.repeat(null);
        assertEquals(PlayMode.SINGLE, mode());
        panel.repeat(null);
        assertEquals(PlayMode.DISABLE, mode());
        assertFalse(panel.playerViewModel.isRepeatOn.get());

        panel.shuffle(null);
        assertEquals(PlayMode.SHUFFLE, mode());
        List<String> shuffled = queue();
        // Shuffling keeps the song that was playing at the current index.
        assertEquals("First Light 1", shuffled.get(AudioPlayer.getInstance().getCurrentIndex()));
        List<String> sorted = new ArrayList<>(shuffled);
        Collections.sort(sorted);
        // The sorted comparison only holds because the album's queue is already in name order.
        assertEquals(album, sorted);
        panel.queue(null);
        phone.waitFor("the queue screen to list " + shuffled, () -> inOrder(phone.screenTexts(), shuffled));

        panel.shuffle(null);
        // Turning shuffle off here leaves LOOP, restores the album order and keeps the current
        // song.
        assertEquals(PlayMode.LOOP, mode());
        assertEquals(album, queue());
        assertEquals("First Light 1", current());
    }
}
