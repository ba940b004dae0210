package com.norretra.ios.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import apistub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.analytics.AudioPlayer;
import app.analytics.PlayInfo;
import app.manager.NavigationBridge;

/**
 * The music tab: the artists and albums lists, an album's songs, a song playing in the music
 * panel, and the panel's next and previous.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class MusicTabTest {

    private MusicPhone phone;

    @Before
    public void openHome() {
        ApiServer.start();
        phone = new MusicPhone();
        phone.openExplore();
    }

    @After
    public void releasePlayer() {
        phone.close();
    }

    @Test
    public void anAlbumsSongPlaysInThePanelAndNextAndPreviousMoveThroughTheAlbum() {
        // The music tab's Artists card, then back and its Albums card.
        NavigationBridge.getInstance().openArtists();
        phone.settle();
        String artists = phone.texts();
        assertTrue(artists, artists.contains("Layla Haddad") && artists.contains("Omar Nasser"));
        phone.explore.onBackPressed();
        NavigationBridge.getInstance().openAlbums(0);
        phone.settle();
        phone.tapText("Songs of the Road");
        String songs = phone.texts();
        assertTrue(songs, songs.contains("4 songs") && songs.contains("Songs of the Road 1")
                && songs.contains("Songs of the Road 2"));

        phone.tapText("Songs of the Road 1");
        PlayInfo panel = phone.explore.viewModel.playerController;
        phone.waitFor("the song to play", () -> AudioPlayer.getInstance().isPlaying2());
        assertEquals("Songs of the Road 1", panel.playerViewModel.title.get());
        assertTrue(panel.playerViewModel.isPlaying.get());
        assertTrue(phone.texts().contains("Songs of the Road 1"));

        panel.next(null);
        phone.waitFor("the next song", () -> "Songs of the Road 2".equals(panel.playerViewModel.title.get()));
        // The first press of previous restarts the song, a second one goes back.
        panel.previous(null);
        assertEquals("Songs of the Road 2", AudioPlayer.getInstance().getCurrentTrack().getName());
        panel.previous(null);
        phone.waitFor("the previous song", () -> "Songs of the Road 1".equals(panel.playerViewModel.title.get()));
    }
}
