package com.norretra.ios.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;
import apistub.DataStore;

import com.norretra.ios.musicPlayer.service.PlayService;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.ExploreActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays the phone for the home tests: the demo account logged in with its first profile (as the
 * log-in and profile screens leave the session), the home screen opened as the launcher opens it,
 * the app's requests to the API stand-in let finish, and what the current tab shows read back.
 */
final class Home {

    final ApiServer api = ApiServer.current();
    final DataStore.Account account = api.data().accountByLogin("demo@example.com");
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    ExploreActivity explore;

    /** Logs the demo account in with its first profile and opens the home screen. */
    ExploreActivity open() {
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
        session.setProfile(model);
        session.setIsProfileSelected(true);
        session.setIsMasterProfile(true);
        session.setCurrentLanguage(DataStore.ENGLISH);
        // Every screen binds the music service; the phone creates it once, as the system would.
        Intent service = new Intent(app, PlayService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class),
                Robolectric.buildService(PlayService.class, service).create().get().onBind(service));
        explore = Robolectric.buildActivity(ExploreActivity.class).setup().get();
        await(() -> api.callsTo("Rails/GetAllRails").size() > 0);
        return explore;
    }

    /**
     * Runs the main looper until no request to the API stand-in is open or just answered (nor
     * just made: a request sent from a background thread reaches the stand-in a moment later).
     */
    void settle() {
        long start = System.currentTimeMillis();
        long end = start + 60_000;
        while (System.currentTimeMillis() < end) {
            looper.idle();
            if (api.inFlight() == 0 && api.millisSinceLastActivity() > 250
                    && System.currentTimeMillis() - start > 250) {
                looper.idleFor(java.time.Duration.ofMillis(600));
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Lets the app settle until done holds (a slow machine may send a request after a quiet
     * moment), at most 60 s; the caller asserts afterwards.
     */
    void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60_000;
        settle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            settle();
        }
    }

    /** The screen on top of the current tab (the tab's root or the last screen pushed on it). */
    Fragment top() {
        List<Fragment> inner = explore.getRootWrapper().getChildFragmentManager().getFragments();
        assertNotNull(inner);
        return inner.get(inner.size() - 1);
    }

    /** The texts the current tab shows. */
    String texts() {
        StringBuilder out = new StringBuilder();
        collect(top().requireView(), out);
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
    void tap(String text) {
        View view = find(top().requireView(), text);
        assertNotNull("nothing shows " + text + ":\n" + texts(), view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private static View find(View view, String text) {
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

    /** Scrolls a list of the current tab to its end, as a swipe would. */
    void scrollToEnd(RecyclerView list) {
        // Rows that grow once their pictures arrive can push the end out again: swipe again.
        for (int i = 0; i < 3; i++) {
            int last = list.getAdapter().getItemCount() - 1;
            list.scrollToPosition(last);
            settle();
            View lastShown = list.getChildAt(list.getChildCount() - 1);
            if (lastShown != null && list.getChildAdapterPosition(lastShown) == list.getAdapter().getItemCount() - 1) {
                return;
            }
        }
    }

    /** How many requests the app sent to the path ending with pathEnd whose field has this value. */
    int calls(String pathEnd, String field, String value) {
        int n = 0;
        for (apistub.ApiCall call : api.callsTo(pathEnd)) {
            if (value.equals(call.field(field))) {
                n++;
            }
        }
        return n;
    }
}
