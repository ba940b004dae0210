package com.norretra.ios.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import apistub.ApiCall;
import apistub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * The user's playlists: a new one (its form refuses an empty name), two songs added from the
 * song search, renamed, a song taken out, deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class PlaylistTest {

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

    @Test
    public void aPlaylistIsCreatedFilledRenamedTrimmedAndDeleted() {
        View form = openNewPlaylistForm();
        phone.type(form, "searchInput", "");
        phone.tap(form, "inputSave");
        assertEquals(View.VISIBLE, phone.view(form, "inputError").getVisibility());
        assertEquals(0, phone.api.callsTo("Playlist/AddEdit").size());

        phone.type(form, "searchInput", "Road trip");
        phone.tap(form, "inputSave");
        assertEquals(200, phone.call("Playlist/AddEdit", 1).status());
        // The new playlist opens; its add button leads to the song search.
        phone.waitFor("the new playlist", () -> phone.screenTexts().contains("Road trip"));
        phone.tap("avatarImage");
        phone.type(phone.explore.getWindow().getDecorView(), "searchInput", "Blue");
        phone.waitFor("the search", () -> phone.screenTexts().contains("Blue Hours 2"));
        phone.tapText("Blue Hours 1");
        phone.call("Playlist/AddItem", 1);
        phone.tapText("Blue Hours 2");
        phone.call("Playlist/AddItem", 2);
        phone.explore.onBackPressed();
        phone.settle();
        phone.waitFor("the two songs in the playlist", () -> phone.screenTexts().contains("Blue Hours 1")
                && phone.screenTexts().contains("Blue Hours 2"));

        // A song's menu opens its sheet, which takes it out of the playlist.
        phone.tapInRow("Blue Hours 2", "iconOne");
        phone.tapTextInDialog("Remove from playlist");
        ApiCall removed = phone.call("Playlist/RemoveItem", 1);
        assertEquals(200, removed.status());
        assertTrue(removed.body.toString().contains("\"musicid\":710"));

        // Back on the list of playlists, the row's menu renames it and deletes it.
        phone.explore.onBackPressed();
        phone.settle();
        phone.tapInRow("Road trip", "arrow_or_menu");
        phone.tapTextInDialog("Rename playlist");
        View rename = phone.dialog();
        phone.type(rename, "searchInput", "Road songs");
        phone.tap(rename, "inputSave");
        assertTrue(phone.call("Playlist/AddEdit", 2).answer().contains("\"name\":\"Road songs\""));
        phone.tapInRow("Road songs", "arrow_or_menu");
        phone.tapTextInDialog("Delete playlist");
        phone.tapTextInDialog("Delete");
        assertEquals(200, phone.call("RemovePlaylist", 1).status());
        phone.waitFor("the list without it", () -> !phone.screenTexts().contains("Road songs"));
    }

    @Test
    public void aQueryShortenedWithinTheWaitIsNotSearched() {
        View form = openNewPlaylistForm();
        phone.type(form, "searchInput", "Mix");
        phone.tap(form, "inputSave");
        phone.waitFor("the new playlist", () -> phone.screenTexts().contains("Mix"));
        phone.tap("avatarImage");

        // "Blue" is cut back to "Bl" before its one-second wait ends: nothing is searched.
        int sent = phone.api.callsTo("Search/QuickSearch").size();
        TextView query = phone.view(phone.explore.getWindow().getDecorView(), "searchInput");
        query.setText("Blue");
        query.setText("Bl");
        phone.settle();
        phone.settle();
        assertFalse(phone.screenTexts().contains("Blue Hours 1"));
        assertEquals(sent, phone.api.callsTo("Search/QuickSearch").size());
    }

    /** The music tab's Playlists card; its create button opens the name form, returned here. */
    private View openNewPlaylistForm() {
        phone.tapText("Music");
        phone.open("Playlists");
        phone.tap("icon");
        return phone.dialog();
    }
}
