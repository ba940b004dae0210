package com.norretra.ios.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import apistub.ApiServer;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.analytics.AudioPlayer;
import app.analytics.PlayInfo;
import app.playback.PlayMode;
import app.playback.PlaybackPrefs;

/**
 * The panel's repeat and shuffle: played once to the end, the whole queue again, the queue in
 * another order and back; the queue screen lists the queue as it will play.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class PlayModesTest {

    private MusicPhone phone;
    private PlayInfo panel;

    @Before
    public void playAnAlbum() {
        ApiServer.start();
        phone = new MusicPhone();
        phone.openExplore();
        phone.playFromAlbum("First Light", "First Light 3");
        panel = phone.explore.viewModel.playerController;
    }

    @After
    public void releasePlayer() {
        phone.close();
    }

    private static PlayMode mode() {
        return PlayMode.valueOf(PlaybackPrefs.getMode());
    }

    private static List<String> queue() {
        List<String> names = new ArrayList<>();
        for (ListRailsModel song : AudioPlayer.getInstance().getQueue()) {
            names.add(song.getName());
        }
        return names;
    }

    private void next(String expected) {
        panel.next(null);
        phone.waitFor(expected, () -> expected.equals(AudioPlayer.getInstance().getCurrentTrack().getName()));
    }

    @Test
    public void repeatGoesRoundAndOnlyTheWholeQueueWrapsAround() {
        assertEquals(PlayMode.DISABLE, mode());
        next("First Light 4");
        // Played once to the end: the last song stays.
        panel.next(null);
        phone.settle();
        assertEquals("First Light 4", AudioPlayer.getInstance().getCurrentTrack().getName());

        panel.repeat(null);
        assertEquals(PlayMode.LOOP, mode());
        assertTrue(panel.playerViewModel.isRepeatOn.get());
        next("First Light 1");

        panel.repeat(null);
        assertEquals(PlayMode.SINGLE, mode());
        panel.repeat(null);
        assertEquals(PlayMode.DISABLE, mode());
        assertTrue(!panel.playerViewModel.isRepeatOn.get());
    }

    @Test
    public void shuffleKeepsTheSongsAndTheOneQueueScreenListsTheQueueAndOffRestoresTheOrder() {
        List<String> album = queue();
        panel.shuffle(null);
        assertEquals(PlayMode.SHUFFLE, mode());
        List<String> shuffled = queue();
        assertEquals("First Light 3", shuffled.get(AudioPlayer.getInstance().getCurrentIndex()));
        List<String> sorted = new ArrayList<>(shuffled);
        Collections.sort(sorted);
        assertEquals(album, sorted);

        panel.queue(null);
        phone.settle();
        String screen = phone.screenTexts();
        int at = -1;
        for (String song : shuffled) {
            int found = screen.indexOf(song + "\n");
            assertTrue(song + " is listed after the songs before it:\n" + screen, found > at);
            at = found;
        }

        panel.shuffle(null);
        assertEquals(PlayMode.LOOP, mode());
        assertEquals(album, queue());
        assertEquals("First Light 3", AudioPlayer.getInstance().getCurrentTrack().getName());
    }
}
