package com.norretra.ios.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import apistub.ApiCall;
import apistub.ApiServer;
import apistub.DataStore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norretra.ios.R;
import com.norretra.ios.musicPlayer.service.PlayService;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.ExploreActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ui.fragment.LiveStreamRailsFragment;

/**
 * Plays the phone for the live TV tests: the demo account logged in with its first profile, the
 * home screen opened and its live tab tapped, the app's requests to the API stand-in let finish,
 * and what the screen on top shows read back.
 */
final class Live {

    /** The longest wait for the app: generous, for a loaded machine. */
    private static final long WAIT_MS = 60_000;

    final ApiServer api = ApiServer.current();
    final DataStore.Account account = api.data().accountByLogin("demo@example.com");
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    ExploreActivity explore;

    /** Logs the demo account in, opens the home screen and its live tab. */
    Live open() {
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
        // The system creates PlayService for the activities that bind it.
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class),
                service.onBind(new Intent(app, PlayService.class)));
        explore = Robolectric.buildActivity(ExploreActivity.class).setup().get();
        settle();
        explore.findViewById(R.id.frame5).performClick();
        until("the live tab", () -> top() instanceof LiveStreamRailsFragment && texts(top().requireView()).contains("Channels"));
        return this;
    }

    /**
     * Runs the main looper (its clock moving on) until no request to the API stand-in is open or
     * was answered in the last 300 ms, twice in a row (at most 60 s).
     */
    void settle() {
        long end = System.currentTimeMillis() + WAIT_MS;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 2) {
            looper.idleFor(Duration.ofMillis(100));
            boolean idle = api.inFlight() == 0 && api.millisSinceLastActivity() > 300;
            quiet = idle ? quiet + 1 : 0;
            pause();
        }
    }

    /**
     * Runs the main looper until the condition holds (requests leave from background threads a
     * while after the tap that starts them); fails after 60 s, saying what was awaited.
     */
    void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!holds(condition)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not seen in " + WAIT_MS / 1000 + " s: " + what + "\n"
                        + texts(explore.getWindow().getDecorView()));
            }
            looper.idleFor(Duration.ofMillis(100));
            pause();
        }
        settle();
    }

    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (RuntimeException | AssertionError e) {
            return false; // the screen or the answer is not there yet
        }
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Does the action, then waits until a new request to the path ending so is answered; returns it. */
    ApiCall call(String pathEnd, Runnable action) {
        int before = api.callsTo(pathEnd).size();
        action.run();
        until("a request to " + pathEnd, () -> api.callsTo(pathEnd).size() > before && api.lastCall(pathEnd).status() != 0);
        return api.lastCall(pathEnd);
    }

    /** Does the action, then waits until it starts an activity; returns that intent. */
    Intent started(Runnable action) {
        action.run();
        until("an activity started", () -> shadowOf(explore).peekNextStartedActivity() != null);
        return shadowOf(explore).getNextStartedActivity();
    }

    /** The screen on top of the current tab. */
    Fragment top() {
        List<Fragment> inner = explore.getRootWrapper().getChildFragmentManager().getFragments();
        return inner.get(inner.size() - 1);
    }

    /** The visible texts under a view, one a line. */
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
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the first visible view of the screen on top that shows this text, once it shows. */
    void tapText(String text) {
        until("\"" + text + "\" shown", () -> find(top().requireView(), text) != null);
        tap(find(top().requireView(), text));
    }

    /** Taps a view as the host does: the nearest clickable view from it up takes the click. */
    void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() || v.hasOnClickListeners()) {
                v.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError(view + " takes no taps");
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The programmes the stand-in last answered for a channel (from GetAllLiveStreaming's "all"
     * tab, or GetLiveStreamingDetails), as JSON objects with startDateUtc/endDateUtc in seconds.
     */
    JsonArray programmesAnswered(String pathEnd, long channelId) {
        JsonElement answer = JsonParser.parseString(api.lastCall(pathEnd).answer());
        JsonArray channels = answer.isJsonArray()
                ? answer.getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("rails").get(1).getAsJsonObject().getAsJsonArray("list")
                : wrap(answer.getAsJsonObject().get("details"));
        for (JsonElement c : channels) {
            if (c.getAsJsonObject().get("id").getAsLong() == channelId) {
                return c.getAsJsonObject().getAsJsonObject("epg").getAsJsonArray("programs");
            }
        }
        throw new AssertionError("channel " + channelId + " not answered");
    }

    private static JsonArray wrap(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** The names of the programmes of the list on at some moment between these two (epoch seconds). */
    static List<String> onBetween(JsonArray programmes, long from, long to) {
        List<String> names = new ArrayList<>();
        for (JsonElement p : programmes) {
            JsonObject o = p.getAsJsonObject();
            if (o.get("startDateUtc").getAsLong() <= to && from < o.get("endDateUtc").getAsLong()) {
                names.add(o.get("name").getAsString());
            }
        }
        return names;
    }

    /** The one of these names that the text shows, or null. */
    static String shownOf(String shown, List<String> names) {
        for (String name : names) {
            if (shown.contains(name)) {
                return name;
            }
        }
        return null;
    }

    static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }
}
