package com.norretra.ios.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import apistub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.analytics.AudioPlayer;
import app.analytics.PlayerController;

/**
 * The music tab: the artists and albums lists, an album's songs, a song playing in the music
 * panel, and the panel's next and previous.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class MusicTabTest {

    private MusicPhone phone;

    @BeforeClass
    public static void startApi() {
        ApiServer.start();
    }

    @Before
    public void openHome() {
        phone = new MusicPhone();
        phone.openExplore();
    }

    @After
    public void releasePlayer() {
        phone.close();
    }

    /** Whether the view with this id name is shown and lies within the window. */
    private boolean onScreen(String idName) {
        View view = phone.view(phone.explore.getWindow().getDecorView(), idName);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && at[1] >= 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    @Test
    public void anAlbumsSongPlaysInThePanelAndNextAndPreviousMoveThroughTheAlbum() {
        // The music tab's Artists card, then back and an album of its Albums rail.
        phone.tapText("Music");
        phone.open("Artists");
        phone.waitFor("the artists", () -> phone.screenTexts().contains("Layla Haddad")
                && phone.screenTexts().contains("Omar Nasser"));
        phone.explore.onBackPressed();
        phone.settle();
        phone.open("Songs of the Road");
        phone.waitFor("the album's songs", () -> phone.screenTexts().contains("4 songs")
                && phone.screenTexts().contains("Songs of the Road 1") && phone.screenTexts().contains("Songs of the Road 2"));

        phone.tapText(phone.screen(), "Songs of the Road 1");
        PlayerController panel = phone.explore.viewModel.playerController;
        phone.waitFor("the song to play", () -> AudioPlayer.getInstance().isPlaying());
        assertEquals("Songs of the Road 1", panel.playerViewModel.title.get());
        assertTrue(panel.playerViewModel.isPlaying.get());

        // The panel opens on a tap of its bar; its next and previous buttons are on the screen
        // and stay there while the songs change.
        phone.tap("dragView");
        phone.tap("skipButton");
        phone.waitFor("the next song", () -> "Songs of the Road 2".equals(panel.playerViewModel.title.get()));
        phone.settle();
        assertTrue("the panel's next and previous are on the screen", onScreen("skipButton") && onScreen("nextButton"));
        // The first press of previous restarts the song, a second one goes back.
        phone.tap("nextButton");
        assertEquals("Songs of the Road 2", AudioPlayer.getInstance().getCurrentTrack().getName());
        phone.tap("nextButton");
        phone.waitFor("the previous song", () -> "Songs of the Road 1".equals(panel.playerViewModel.title.get()));
    }
}
