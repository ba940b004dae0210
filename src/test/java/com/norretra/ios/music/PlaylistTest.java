package com.norretra.ios.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import apistub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.manager.NavigationBridge;

/**
 * The user's playlists: a new one (its form refuses an empty name), two songs added from the
 * song search, renamed, a song taken out, deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class PlaylistTest {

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

    private int calls(String path) {
        return phone.api.callsTo(path).size();
    }

    @Test
    public void aPlaylistIsCreatedFilledRenamedTrimmedAndDeleted() {
        // The music tab's Playlists card; its create button opens the name form.
        NavigationBridge.getInstance().openPlaylists();
        phone.settle();
        phone.tap("icon");
        View form = phone.dialog();
        phone.type(form, "searchInput", "");
        phone.tap(form, "inputSave");
        TextView error = phone.view(form, "inputError");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(0, calls("Playlist/AddEdit"));

        phone.type(form, "searchInput", "Road trip");
        phone.tap(form, "inputSave");
        assertEquals(200, phone.api.lastCall("Playlist/AddEdit").status());
        // The new playlist opens; its add button leads to the song search.
        assertTrue(phone.screenTexts(), phone.screenTexts().contains("Road trip"));
        phone.tap("avatarImage");
        phone.type(phone.explore.getWindow().getDecorView(), "searchInput", "Blue");
        phone.waitFor("the search", () -> phone.screenTexts().contains("Blue Hours 2"));
        phone.tapText("Blue Hours 1");
        phone.tapText("Blue Hours 2");
        assertEquals(2, calls("Playlist/AddItem"));
        phone.explore.onBackPressed();
        phone.settle();
        String playlist = phone.screenTexts();
        assertTrue(playlist, playlist.contains("Blue Hours 1") && playlist.contains("Blue Hours 2"));

        // A song's menu opens its sheet, which takes it out of the playlist.
        phone.tapInRow("Blue Hours 2", "iconOne");
        phone.tapTextInDialog("Remove from playlist");
        assertEquals(200, phone.api.lastCall("Playlist/RemoveItem").status());
        assertTrue(phone.api.lastCall("Playlist/RemoveItem").body.toString().contains("\"musicid\":710"));

        // Back on the list of playlists, the row's menu renames it and deletes it.
        phone.explore.onBackPressed();
        phone.settle();
        phone.tapInRow("Road trip", "arrow_or_menu");
        phone.tapTextInDialog("Rename playlist");
        View rename = phone.dialog();
        phone.type(rename, "searchInput", "Road songs");
        phone.tap(rename, "inputSave");
        assertTrue(phone.api.lastCall("Playlist/AddEdit").answer().contains("\"name\":\"Road songs\""));
        phone.tapInRow("Road songs", "arrow_or_menu");
        phone.tapTextInDialog("Delete playlist");
        phone.tapTextInDialog("Delete");
        assertEquals(200, phone.api.lastCall("RemovePlaylist").status());
        String playlists = phone.screenTexts();
        assertTrue(playlists, !playlists.contains("Road songs"));
    }
}
