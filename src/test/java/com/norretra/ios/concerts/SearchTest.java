/*
 * Drives the explore activity's search screen through Robolectric against the ApiServer, checking
 * both the QuickSearch requests it sends and what its result tabs then show. Before every test,
 * openSearch builds a new Phone and puts a fresh search fragment on top. type sets the query,
 * waits past the search delay and, once the query is long enough, blocks until the new request is
 * logged. tab finds a results page by its ITEM_TYPE argument, so each assertion reads the view of
 * the intended tab.
 */
package com.norretra.ios.concerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import apistub.ApiServer;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.RecentSearchRespModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.fragment.MovieSerieDetailFragment;
import app.ui.fragment.SearchFragment;
import app.ui.fragment.SearchTabDetailsFragment;
import app.viewmodel2.RecentSearchItemViewModel;

/**
 * The search screen: a query is sent one second after the last keystroke and only from three
 * characters; each tab shows its kind of matches; no match shows the empty result; the song
 * sheet acts on a song found.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Replaced before every test by openSearch, so no test reads a screen left over from another
     * test.
     */
    private Phone phone;
    private SearchFragment search;

    @BeforeClass
    public static void startApi() {
        ApiServer.start();
    }

    @Before
    public void openSearch() {
        phone = new Phone();
        phone.openExplore();
        phone.explore.findViewById(R.id.action_search).performClick();
        phone.settle();
        // The cast fails with ClassCastException if tapping the search action puts any other
        // fragment on top, before any assertion runs.
        search = (SearchFragment) phone.top();
    }

    /** Types a query; once it is long enough, waits until the search it sends is answered. */
    private void type(String text) {
        // The number of calls already logged is the baseline handed to awaitCall, so an answer to
        // an earlier query cannot end the wait.
        int sent = phone.api.callsTo("v4/Search/QuickSearch").size();
        search.binding.searchView.setQuery(text, false);
        // 1300 ms of real time is longer than the one-second delay, so even a short query has had
        // its chance to be sent before the caller checks.
        phone.waitReal(1300);
        // Queries shorter than three characters send nothing, so waiting for a call here would
        // only time out.
        if (text.length() >= 3) {
            phone.awaitCall("v4/Search/QuickSearch", sent);
        }
    }

    /** The results page of a tab (0 all, 5 shows, 20 music, 3 live, 23 concerts). */
    private SearchTabDetailsFragment tab(int itemType) {
        // Only tab pages the child fragment manager already holds are found, so a tab must have
        // been selected or created before it is looked up.
        for (Fragment f : search.getChildFragmentManager().getFragments()) {
            if (f instanceof SearchTabDetailsFragment && f.requireArguments().getInt("ITEM_TYPE") == itemType) {
                return (SearchTabDetailsFragment) f;
            }
        }
        // An AssertionError naming the item type, rather than a null result, makes a missing tab
        // fail at the lookup itself.
        throw new AssertionError("no tab " + itemType);
    }

    @Test
    public void eachTabShowsItsMatchesAndNoMatchIsEmpty() {
        // "ma" has two characters, so type returns without waiting and the call count stays at
        // zero.
        type("ma");
        assertEquals(0, phone.api.callsTo("v4/Search/QuickSearch").size());

        type("road");
        assertEquals("0", phone.last("v4/Search/QuickSearch").field("itemType"));
        String all = Phone.texts(tab(0).requireView());
        assertTrue(all, all.contains("The Long Road"));

        // Selecting tab index 2 triggers a new request whose itemType is 20, the music page, which
        // is then read through tab(20).
        search.binding.tabLayout.getTabAt(2).select();
        phone.settle();
        assertEquals("20", phone.last("v4/Search/QuickSearch").field("itemType"));
        String music = Phone.texts(tab(20).requireView());
        assertTrue(music, music.contains("Songs of the Road 1") && !music.contains("The Long Road"));

        type("qqqq");
        assertEquals("qqqq", phone.last("v4/Search/QuickSearch").field("pattern"));
        // A pattern with no matches makes the all tab show the empty text, and it is still stored
        // as the recent search.
        assertTrue(Phone.texts(tab(0).requireView()).contains("No results found"));
        assertEquals("qqqq", search.viewModel.userSessionManager.getRecentSearch());
    }

    @Test
    public void theLastSearchIsOfferedAgain() {
        type("road");
        // The count taken after the first search lets awaitCall wait for the request that the done
        // button sends again.
        int sent = phone.api.callsTo("v4/Search/QuickSearch").size();
        phone.explore.onBackPressed();
        phone.settle();
        phone.explore.findViewById(R.id.action_search).performClick();
        phone.settle();
        search = (SearchFragment) phone.top();

        assertEquals(View.VISIBLE, search.binding.doneButton.getVisibility());
        // The done button is visible on reopening only because a recent search was stored, and it
        // resends that pattern.
        search.binding.doneButton.performClick();
        phone.awaitCall("v4/Search/QuickSearch", sent);
        assertEquals("road", phone.last("v4/Search/QuickSearch").field("pattern"));
        assertTrue(Phone.texts(tab(0).requireView()).contains("The Long Road"));
    }

    @Test
    public void aRecentSearchOpensItsSeries() {
        List<RecentSearchRespModel> recent = new ArrayList<>();
        recent.add(new RecentSearchRespModel(201, "Family Table", 0, null, null, null, true, null));
        // The item view model is built directly from a one-item list at position 0 and clicked
        // with no view, so navigation must come from the model alone.
        new RecentSearchItemViewModel(recent, 0).onItemClick(null);
        phone.settle();
        Fragment details = phone.top();
        assertTrue(String.valueOf(details), details instanceof MovieSerieDetailFragment);
        assertEquals(201, details.requireArguments().getLong("ID"));
        assertTrue(details.requireArguments().getBoolean("ISSERIE"));
    }

    @Test
    public void leavingRightAfterTypingSendsNothingAndCrashesNothing() {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions from any thread during the delayed search are collected instead of
        // killing the run; the finally block restores the previous handler for later tests.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            search.binding.searchView.setQuery("road", false);
            phone.explore.onBackPressed();
            phone.settle();
            // Waits past the search delay so that any search still pending after the screen closed
            // would have fired by now.
            phone.waitReal(1300);
            assertTrue(crashes.toString(), crashes.isEmpty());
            assertEquals(0, phone.api.callsTo("v4/Search/QuickSearch").size());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void theSongSheetAddsAFoundSongToMyList() {
        type("road");
        search.binding.tabLayout.getTabAt(2).select();
        phone.settle();
        // findViewById returns the first matching badge in the music tab, so the sheet opens for
        // the first song row.
        tab(20).requireView().findViewById(R.id.badgeImage).performClick();
        phone.settle();

        phone.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Add to my list");
        assertEquals("705", phone.last("/musicsecuredapp/api/Users/MyList/Add").field("musicId"));
    }
}
