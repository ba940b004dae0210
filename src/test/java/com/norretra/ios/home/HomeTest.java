package com.norretra.ios.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;
import apistub.Catalogue;

import com.norretra.ios.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.binding.BaseRailBinding;
import app.ui.fragment.BrowseFragment;
import app.ui.fragment.DeleteContinueWatchFragment;
import app.ui.fragment.LiveStreamRailsFragment;
import app.ui.fragment.MovieSerieDetailFragment;
import app.ui.fragment.MyTentimeFragment;
import app.ui.fragment.ShowsFragment;
import app.ui.fragment.ViewAllFragment;

/**
 * The home screen over the API stand-in's catalogue: the rails and their pages, a rail's "view
 * all", the tabs and back, continue watching and My List.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private Home home;

    @Before
    public void startApi() {
        ApiServer.start();
        home = new Home();
        home.open();
    }

    private RecyclerView homeList() {
        return ((BrowseFragment) home.top()).binding.recyclerView;
    }

    /** Taps "more" on the shown rail with this name (its header). */
    private void openRail(String name) {
        RecyclerView list = homeList();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewDataBinding row = DataBindingUtil.bind(null, list.getChildAt(i), R.layout.fragment_rails_row);
            if (row instanceof BaseRailBinding && name.equals(((BaseRailBinding) row).getModel().rail.getName())) {
                ((BaseRailBinding) row).getModel().onHeaderClick();
                home.settle();
                return;
            }
        }
        throw new AssertionError("no rail " + name + " shown:\n" + home.texts());
    }

    private void tapTab(int frameId) {
        home.explore.findViewById(frameId).performClick();
        home.settle();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void dbgDialog() {
        home.tap("Desert Wind");
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.err.println("DBGD " + d + " showing=" + (d != null && d.isShowing()));
        if (d != null) { System.err.println("DBGD cancelable=" + org.robolectric.Shadows.shadowOf(d).isCancelable()); StringBuilder sb = new StringBuilder(); dumpT(d.getWindow().getDecorView(), "", sb); System.err.println(sb); }
        try { java.lang.reflect.Field f = app.base.BaseFragment.class.getDeclaredField("progressDialog"); f.setAccessible(true);
        for (androidx.fragment.app.Fragment fr : home.explore.getRootWrapper().getChildFragmentManager().getFragments()) { android.app.Dialog pd = (android.app.Dialog) f.get(fr); System.err.println("DBGD frag " + fr.getClass().getSimpleName() + " pd=" + pd + " showing=" + (pd != null && pd.isShowing())); }
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    static void dumpT(View v, String ind, StringBuilder sb) {
        String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        sb.append("DBGD ").append(ind).append(v.getClass().getName()).append("#").append(name).append(" vis=").append(v.getVisibility()).append(" h=").append(v.getHeight()).append("\n");
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dumpT(((android.view.ViewGroup) v).getChildAt(i), ind + " ", sb);
    }

    @Test
    public void homeShowsTheRailsAndTheNextPageAtTheEnd() {
        assertTrue(home.top() instanceof BrowseFragment);
        assertEquals(1, home.calls("Rails/GetAllRails", "from", "0"));
        String shown = home.texts();
        assertTrue(shown, shown.contains("Continue watching") && shown.contains("Harbour Lights"));
        assertEquals(0, home.calls("Rails/GetAllRails", "from", "9"));

        home.scrollToEnd(homeList());
        assertEquals(1, home.calls("Rails/GetAllRails", "from", "9"));
        home.scrollToEnd(homeList());
        assertTrue(home.texts(), home.texts().contains("Weekend picks"));
    }

    @Test
    public void viewAllShowsTheRailsItemsPageByPage() {
        homeList().scrollToPosition(2);
        home.settle();
        openRail("New films");
        ViewAllFragment viewAll = (ViewAllFragment) home.top();
        assertEquals(1, home.calls("Rails/GetViewMoreRailById", "from", "0"));
        assertEquals(10, viewAll.items.size());
        assertEquals("The Long Road", viewAll.items.get(0).getName());

        home.scrollToEnd(viewAll.binding.recyclerView);
        assertEquals(1, home.calls("Rails/GetViewMoreRailById", "from", "10"));
        assertEquals(14, viewAll.items.size());
    }

    @Test
    public void eachTabShowsItsScreenAndBackReturnsHome() {
        tapTab(R.id.frame7);
        assertTrue(home.top() instanceof ShowsFragment);
        tapTab(R.id.frame4);
        assertTrue(home.top() instanceof BrowseFragment);
        assertEquals(1, home.api.callsTo("v2/rails/getallrails").size());
        tapTab(R.id.frame5);
        assertTrue(home.top() instanceof LiveStreamRailsFragment);

        home.explore.onBackPressed();
        home.settle();
        assertEquals(20, ((BrowseFragment) home.top()).getArguments().getInt("SERIE"));
        tapTab(R.id.frame3);
        assertEquals(0, ((BrowseFragment) home.top()).getArguments().getInt("SERIE"));
    }

    @Test
    public void anItemRemovedFromContinueWatchingLeavesTheHomeRail() {
        openRail("Continue watching");
        DeleteContinueWatchFragment edit = (DeleteContinueWatchFragment) home.top();
        assertEquals(3, edit.items.size());
        edit.viewModel.onPanelClicked();
        home.settle();
        edit.binding.trackList.getChildAt(0).findViewById(R.id.checkBox).performClick();
        edit.viewModel.onActionClicked();
        home.settle();
        assertEquals(200, home.api.lastCall("ContinueWatching/RemoveSelected").status());

        home.explore.onBackPressed();
        home.settle();
        String shown = home.texts();
        assertTrue(shown, shown.contains("Family Table"));
        assertFalse(shown, shown.contains("Harbour Lights"));
    }

    @Test
    public void aFilmAddedToMyListIsThereUntilRemoved() {
        home.tap("Harbour Lights");
        ((MovieSerieDetailFragment) home.top()).binding.addToListIcon.performClick();
        home.settle();
        assertTrue(home.api.data().catalogue.myList(home.account).contains(102L));

        tapTab(R.id.frame7);
        home.tap(home.explore.getString(R.string.my_tentime));
        MyTentimeFragment myList = (MyTentimeFragment) home.top();
        assertTrue(home.texts(), home.texts().contains("Harbour Lights"));
        myList.viewModel.addItemToMyList(102, Catalogue.FILM, 0, "Harbour Lights");
        home.settle();
        assertFalse(home.api.data().catalogue.myList(home.account).contains(102L));
        assertFalse(home.texts(), home.texts().contains("Harbour Lights"));
    }
}
