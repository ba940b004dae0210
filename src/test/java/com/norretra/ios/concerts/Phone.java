package com.norretra.ios.concerts;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiCall;
import apistub.ApiServer;
import apistub.Catalogue;
import apistub.DataStore;

import com.norretra.ios.musicPlayer.service.PlayService;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.ExploreActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;

import app.config.DrawerMenuBuilder;
import app.ui.fragment.ConcertRailFragment;
import app.ui.fragment.ConcertViewAllFragment;

/**
 * Plays the phone for the concert, partner and search tests: the demo account logged in with its
 * master profile (as the log-in screens leave the session), screens opened as the system opens
 * them, the app's requests to the API stand-in let finish, and what a screen shows read back.
 */
final class Phone {

    final ApiServer api = ApiServer.current();
    final DataStore.Account account = api.data().accountByLogin("demo@example.com");
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    ExploreActivity explore;

    Phone() {
        UserSessionManager session = new UserSessionManager(app);
        DataStore.Profile profile = account.profiles.get(0);
        MyProfilesRespModel model = new MyProfilesRespModel();
        model.setId(profile.id);
        model.setName(profile.name);
        model.setMasterProfile(true);
        model.setPreferredLanguage(DataStore.ENGLISH);
        session.setTK(account.tk);
        session.setSID(account.sid);
        session.setAccountID(account.id);
        session.setIsLoggedIn(true);
        session.setIsVerified(true);
        session.setProfile(model);
        session.setIsProfileSelected(true);
        session.setIsMasterProfile(true);
        session.setCurrentLanguage(DataStore.ENGLISH);
        // The system creates PlayService for the activities that bind it.
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class),
                service.onBind(new Intent(app, PlayService.class)));
    }

    /** The app started from its launcher, which opens the home screen for this session. */
    ExploreActivity openExplore() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        for (int i = 0; i < 20 && shadowOf(launcher).peekNextStartedActivity() == null; i++) {
            settle();
        }
        explore = follow(launcher, ExploreActivity.class);
        return explore;
    }

    /** The concert lists, as the concert rail's "view all" opens them. */
    ConcertViewAllFragment openConcerts() {
        explore.openDetailFragment(Catalogue.CONCERT_RAIL, 3, "Concerts", false, 0, 45);
        settle();
        return (ConcertViewAllFragment) top();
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

    /** The screen on top of the home screen's current tab. */
    Fragment top() {
        List<Fragment> inner = explore.getRootWrapper().getChildFragmentManager().getFragments();
        return inner.get(inner.size() - 1);
    }

    /** Starts the activity the given one asked for last, as the system would. */
    <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper (and real time, for timers) until no request to the stand-in is open. */
    void settle() {
        long start = System.currentTimeMillis();
        long end = start + 60_000;
        while (System.currentTimeMillis() < end) {
            looper.idle();
            // A request the app hands to a worker thread reaches the stand-in a little later.
            if (System.currentTimeMillis() - start > 300 && api.inFlight() == 0 && api.millisSinceLastActivity() > 250) {
                looper.idleFor(Duration.ofMillis(600));
                return;
            }
            pause(20);
        }
    }

    /** Lets real time pass (java.util.Timer tasks run), then settles. */
    void waitReal(long millis) {
        pause(millis);
        settle();
    }

    /** Waits (at most a minute) until more than {@code before} requests to pathEnd were answered. */
    void awaitCall(String pathEnd, int before) {
        long end = System.currentTimeMillis() + 60_000;
        while (api.callsTo(pathEnd).size() <= before && System.currentTimeMillis() < end) {
            waitReal(100);
        }
        assertTrue("no new request to " + pathEnd, api.callsTo(pathEnd).size() > before);
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The texts (and picture descriptions) a view shows. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view.getContentDescription() != null) {
            out.append(view.getContentDescription()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Taps the shown view with this text (or picture description), as a finger would. */
    void tap(View root, String text) {
        View view = find(root, text);
        for (int i = 0; view == null && i < 10 && scrollDown(root); i++) {
            settle();
            view = find(root, text);
        }
        assertNotNull("nothing shows " + text + ":\n" + texts(root), view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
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

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if ((view instanceof TextView && text.contentEquals(((TextView) view).getText()))
                || (!(view instanceof TextView) && text.equals(String.valueOf(view.getContentDescription())))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The last request to the path ending with pathEnd. */
    ApiCall last(String pathEnd) {
        ApiCall call = api.lastCall(pathEnd);
        assertNotNull("no request to " + pathEnd, call);
        return call;
    }
}
