/*
 * Drives the home screen with Robolectric through a Home helper and checks both what it shows and
 * which requests ApiServer recorded. Before each test the server is started again and a new Home
 * is opened, so the request counts a test reads begin with that test's own opening of home. Small
 * helpers read the rail list of the BrowseFragment on top, tap a shown rail's header by its name,
 * and tap a bottom tab. Each helper tap ends with settle(), so the next read sees the finished
 * screen. The tests cover rail paging, a rail's view all, the tabs with back, continue watching, a
 * rail button and My List.
 */
package com.norretra.ios.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;
import apistub.Catalogue;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base2.FragmentWrapper;
import app.binding.FragmentRailsRowBinding;
import app.ui.fragment.BrowseFragment;
import app.ui.fragment.DeleteContinueWatchFragment;
import app.ui.fragment.LiveStreamRailsFragment;
import app.ui.fragment.MovieSerieDetailFragment;
import app.ui.fragment.MyTentimeFragment;
import app.ui.fragment.ShowsFragment;
import app.ui.fragment.ViewAllFragment;
import app.viewmodel2.RailButtonViewModel;

/**
 * The home screen over the API stand-in's catalogue: the rails and their pages, a rail's "view
 * all", the tabs and back, continue watching and My List.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private Home home;

    @BeforeClass
    public static void startApi() {
        ApiServer.start();
    }

    /** Each test starts from the stand-in's own data (start() on a running stand-in resets it). */
    @Before
    public void openHome() {
        // Runs before Home is built, so the single Rails/GetAllRails request with from=0 that the
        // first test counts is the one made by open() below.
        ApiServer.start();
        home = new Home();
        home.open();
    }

    private RecyclerView homeList() {
        // Casts whatever is on top, so it throws ClassCastException if any screen other than a
        // BrowseFragment is shown; call it only while home is on top.
        return ((BrowseFragment) home.top()).binding.recyclerView;
    }

    /** Taps "more" on the shown rail with this name (its header). */
    private void openRail(String name) {
        // Only rows currently laid out as children are searched, so a rail further down must first
        // be scrolled into view, as viewAllShowsTheRailsItemsPageByPage does with
        // scrollToPosition(2).
        RecyclerView list = homeList();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewDataBinding row = DataBindingUtil.bind(null, list.getChildAt(i), R.layout.fragment_rails_row);
            // Rows bound to other layouts fail the instanceof check and are skipped; the first row
            // whose rail name equals the argument exactly is the one tapped.
            if (row instanceof FragmentRailsRowBinding && name.equals(((FragmentRailsRowBinding) row).getModel().rail.getName())) {
                ((FragmentRailsRowBinding) row).getModel().onHeaderClick();
                // Settles before returning so callers can read home.top() as the screen the header
                // tap opened.
                home.settle();
                return;
            }
        }
        throw new AssertionError("no rail " + name + " shown:\n" + home.texts());
    }

    private void tapTab(int frameId) {
        // The frame id picks the tab; the tests rely on frame3 and frame4 giving a BrowseFragment,
        // frame5 a LiveStreamRailsFragment and frame7 a ShowsFragment.
        home.explore.findViewById(frameId).performClick();
        home.settle();
    }

    @Test
    public void homeShowsTheRailsAndTheNextPageAtTheEnd() {
        assertTrue(home.top() instanceof BrowseFragment);
        // Opening home asks for one page of rails at offset 0; no request at offset 9 yet shows
        // that the next page waits for the list's end.
        assertEquals(1, home.calls("Rails/GetAllRails", "from", "0"));
        String shown = home.texts();
        assertTrue(shown, shown.contains("Continue watching") && shown.contains("Harbour Lights"));
        assertEquals(0, home.calls("Rails/GetAllRails", "from", "9"));

        // The first scroll to the end triggers the request at offset 9; the second scroll reaches
        // the rails appended below it, so Weekend picks becomes one of the texts shown.
        home.scrollToEnd(homeList());
        home.await(() -> home.calls("Rails/GetAllRails", "from", "9") > 0);
        assertEquals(1, home.calls("Rails/GetAllRails", "from", "9"));
        home.scrollToEnd(homeList());
        home.await(() -> home.texts().contains("Weekend picks"));
        assertTrue(home.texts(), home.texts().contains("Weekend picks"));
    }

    @Test
    public void viewAllShowsTheRailsItemsPageByPage() {
        // Brings the New films row among the laid-out children that openRail searches.
        homeList().scrollToPosition(2);
        home.settle();
        openRail("New films");
        home.await(() -> home.calls("Rails/GetViewMoreRailById", "from", "0") > 0);
        ViewAllFragment viewAll = (ViewAllFragment) home.top();
        assertEquals(1, home.calls("Rails/GetViewMoreRailById", "from", "0"));
        // The first page holds ten items; scrolling to the end then asks from=10 and the list
        // grows to 14, so the second page adds four (10 + 4).
        assertEquals(10, viewAll.items.size());
        assertEquals("The Long Road", viewAll.items.get(0).getName());
        assertTrue(home.texts(), home.texts().contains("The Long Road"));

        home.scrollToEnd(viewAll.binding.recyclerView);
        home.await(() -> viewAll.items.size() == 14);
        assertEquals(1, home.calls("Rails/GetViewMoreRailById", "from", "10"));
        assertEquals(14, viewAll.items.size());
    }

    @Test
    public void eachTabShowsItsScreenAndBackReturnsHome() {
        tapTab(R.id.frame7);
        assertTrue(home.top() instanceof ShowsFragment);
        tapTab(R.id.frame4);
        assertTrue(home.top() instanceof BrowseFragment);
        // Back on the home tab there is still only one rails request, so home is shown again
        // without reloading its rails.
        assertEquals(1, home.api.callsTo("v2/rails/getallrails").size());
        tapTab(R.id.frame5);
        assertTrue(home.top() instanceof LiveStreamRailsFragment);

        // Back from the live tab lands on a BrowseFragment built with SERIE 20, and tapping frame3
        // then shows one with SERIE 0; the test pins both argument values.
        home.explore.onBackPressed();
        home.settle();
        assertEquals(20, ((BrowseFragment) home.top()).getArguments().getInt("SERIE"));
        tapTab(R.id.frame3);
        assertEquals(0, ((BrowseFragment) home.top()).getArguments().getInt("SERIE"));
    }

    @Test
    public void aTabOpenedAfterBackToHomeLeavesHomeHidden() {
        tapTab(R.id.frame4);
        home.explore.onBackPressed();
        home.settle();
        // Back from the home tab itself keeps a BrowseFragment with SERIE 0 on top.
        assertEquals(0, ((BrowseFragment) home.top()).getArguments().getInt("SERIE"));

        tapTab(R.id.frame7);
        // Collects every FragmentWrapper root that is not hidden; the test expects the root
        // wrapper alone, so showing the shows tab leaves no second wrapper visible beside it.
        List<Fragment> shown = new ArrayList<>();
        for (Fragment root : home.explore.getSupportFragmentManager().getFragments()) {
            if (root instanceof FragmentWrapper && !root.isHidden()) {
                shown.add(root);
            }
        }
        assertEquals(List.of(home.explore.getRootWrapper()), shown);
        assertTrue(home.top() instanceof ShowsFragment);
    }

    /** The current tab tapped again, three pages deep (a film, then a similar film twice), shows its first page. */
    @Test
    public void theCurrentTabTappedThreePagesDeepShowsItsFirstPageAgain() {
        // Opens the film's details, then taps the first similar film twice, reaching a third
        // details page before the tab is tapped.
        home.tapText("Harbour Lights");
        for (int page = 2; page <= 3; page++) {
            // Captured for each page so the awaits below compare against this page's fragment and
            // stop only once a newer one is on top.
            MovieSerieDetailFragment details = (MovieSerieDetailFragment) home.top();
            home.await(() -> details.binding.similarRecycler.getChildCount() > 0);
            home.tap(details.binding.similarRecycler.getChildAt(0).findViewById(R.id.layoutContent));
            home.await(() -> home.top() != details);
        }
        tapTab(R.id.frame3);
        assertTrue(String.valueOf(home.top()), home.top() instanceof BrowseFragment);
    }

    @Test
    public void anItemRemovedFromContinueWatchingLeavesTheHomeRail() {
        openRail("Continue watching");
        DeleteContinueWatchFragment edit = (DeleteContinueWatchFragment) home.top();
        // ApiServer's data holds three continue-watching items for the account Home opens.
        assertEquals(3, edit.items.size());
        edit.viewModel.onActionClicked(); // a Delete with nothing checked sends nothing
        home.settle();
        // No RemoveSelected request was recorded at all, not even one with an empty selection.
        assertEquals(null, home.api.lastCall("ContinueWatching/RemoveSelected"));
        // Tapping the Select text puts the list in selection mode, so the next tap on a row checks
        // it.
        home.tapText(edit.requireView(), home.explore.getString(R.string.select));
        home.tapText(edit.binding.trackList, "Harbour Lights"); // the row, named by its card
        edit.viewModel.onActionClicked();
        home.await(() -> home.api.lastCall("ContinueWatching/RemoveSelected") != null);
        assertEquals(200, home.api.lastCall("ContinueWatching/RemoveSelected").status());

        home.explore.onBackPressed();
        // Waits for the home rail to drop the film; Family Table still being shown proves the rail
        // itself stays.
        home.await(() -> !home.texts().contains("Harbour Lights"));
        String shown = home.texts();
        assertTrue(shown, shown.contains("Family Table"));
        assertFalse(shown, shown.contains("Harbour Lights"));
    }

    @Test
    public void aRailButtonOpensItsFilm() {
        // Only the id and item type are set, so onClick with a null view must open the details
        // from these fields alone.
        ListRailsModel film = new ListRailsModel();
        film.setId(101);
        film.setItemType(Catalogue.FILM);
        new RailButtonViewModel(home.explore, film, false).onClick(null);
        home.settle();
        assertTrue(String.valueOf(home.top()), home.top() instanceof MovieSerieDetailFragment);
    }

    @Test
    public void aFilmAddedToMyListIsThereUntilRemoved() {
        home.tapText("Harbour Lights");
        ((MovieSerieDetailFragment) home.top()).binding.addToListIcon.performClick();
        // Waits on ApiServer's own My List for the account, so the add is checked where it is
        // stored rather than on screen.
        home.await(() -> home.api.data().catalogue.myList(home.account).contains(102L));
        assertTrue(home.api.data().catalogue.myList(home.account).contains(102L));

        tapTab(R.id.frame7);
        home.tapText(home.explore.getString(R.string.my_tentime));
        MyTentimeFragment myList = (MyTentimeFragment) home.top();
        assertTrue(home.texts(), home.texts().contains("Harbour Lights"));
        // The film is already listed, so the test expects this call to remove it from both
        // ApiServer's list and the screen.
        myList.viewModel.addItemToMyList(102, Catalogue.FILM, 0, "Harbour Lights");
        home.await(() -> !home.texts().contains("Harbour Lights"));
        assertFalse(home.api.data().catalogue.myList(home.account).contains(102L));
        assertFalse(home.texts(), home.texts().contains("Harbour Lights"));
    }

    @Test
    public void myListShowsItsSecondPageAtItsEnd() {
        // Eleven films: a page holds ten, and the first one added is the last of the list.
        for (long film = 101; film <= 111; film++) {
            // Films 101 to 111 go straight into ApiServer's data before the screen opens, so the
            // first request already sees all eleven.
            home.api.data().catalogue.addToMyList(home.account, film);
        }
        tapTab(R.id.frame7);
        home.tapText(home.explore.getString(R.string.my_tentime));
        MyTentimeFragment myList = (MyTentimeFragment) home.top();
        home.scrollToEnd(myList.binding.itemsList);
        // A second MyList/GetItems request means that reaching the end asked for the next page.
        home.await(() -> home.api.callsTo("MyList/GetItems").size() > 1);
        // Scrolls again so the row appended by the second page is laid out and its text is shown.
        home.scrollToEnd(myList.binding.itemsList);
        assertTrue(home.texts(), home.texts().contains("The Long Road"));
    }
}
