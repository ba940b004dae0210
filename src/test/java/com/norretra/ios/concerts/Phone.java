package com.norretra.ios.concerts;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiCall;
import apistub.Catalogue;
import apistub.DataStore;

import com.norretra.ios.TestPhone;
import com.norretra.ios.view.ui.activity.ConcertDetailsActivity;
import com.norretra.ios.view.ui.activity.ExploreActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

import app.config.DrawerMenuBuilder;
import app.ui.fragment.ConcertRailFragment;
import app.ui.fragment.ConcertViewAllFragment;

/**
 * Plays the phone for the concert, partner and search tests: the demo account logged in with its
 * master profile (as the log-in screens leave the session), screens opened as the system opens
 * them, the app's requests to the API stand-in let finish, and what a screen shows read back.
 */
final class Phone extends TestPhone {

    final DataStore.Account account = api.data().accountByLogin("demo@example.com");

    Phone() {
        super(Duration.ZERO, 1, Duration.ofMillis(600));
        logIn(account, account.profiles.get(0), true).setIsVerified(true);
        bindPlayService();
    }

    /** The app started from its launcher, which opens the home screen for this session. */
    @Override
    public ExploreActivity openExplore() {
        explore = follow(Robolectric.buildActivity(LauncherActivity.class).setup().get(), ExploreActivity.class);
        return explore;
    }

    /** The concert lists, as the concert rail's "view all" opens them. */
    ConcertViewAllFragment openConcerts() {
        explore.openDetailFragment(Catalogue.CONCERT_RAIL, 3, "Concerts", false, 0, 45);
        settle();
        return (ConcertViewAllFragment) top();
    }

    /** The free concert Rooftop Session, from the lists' live tab: its page, with Play tapped. */
    ConcertDetailsActivity playFreeConcert() {
        ConcertViewAllFragment lists = openConcerts();
        lists.binding.tabs.getTabAt(1).select();
        settle();
        tap(list(lists, 3).requireView(), "Rooftop Session");
        ConcertDetailsActivity pager = follow(explore, ConcertDetailsActivity.class);
        tap(pager.getWindow().getDecorView(), "Play");
        return pager;
    }

    /** A tab's list (tab 0 all, 3 live, 1 coming). */
    static ConcertRailFragment list(ConcertViewAllFragment lists, int tab) {
        for (Fragment f : lists.getChildFragmentManager().getFragments()) {
            if (f instanceof ConcertRailFragment && f.requireArguments().getInt(DrawerMenuBuilder.tabConcert) == tab) {
                return (ConcertRailFragment) f;
            }
        }
        throw new AssertionError("no list for tab " + tab);
    }

    /** Lets real time pass (java.util.Timer tasks run), then settles. */
    void waitReal(long millis) {
        pause(millis);
        settle();
    }

    /** Waits (at most a minute) until more than {@code before} requests to pathEnd were answered. */
    void awaitCall(String pathEnd, int before) {
        await(() -> api.callsTo(pathEnd).size() > before);
        assertTrue("no new request to " + pathEnd, api.callsTo(pathEnd).size() > before);
    }

    /** Taps the shown view with this text (or picture description), scrolled to, as a finger would. */
    void tap(View root, String text) {
        View view = find(root, text);
        for (int i = 0; view == null && i < 10 && scrollDown(root); i++) {
            settle();
            view = find(root, text);
        }
        assertNotNull("nothing shows " + text + ":\n" + texts(root), view);
        tap(view);
    }

    /** Scrolls the first list under root that can go further down by half its height, as a finger would. */
    static boolean scrollDown(View view) {
        if (view instanceof RecyclerView && view.canScrollVertically(1)) {
            ((RecyclerView) view).scrollBy(0, view.getHeight() / 2);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (scrollDown(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The last request to the path ending with pathEnd. */
    ApiCall last(String pathEnd) {
        ApiCall call = api.lastCall(pathEnd);
        assertNotNull("no request to " + pathEnd, call);
        return call;
    }
}
