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
import java.util.List;

/**
 * Plays the phone for the live TV tests: the demo account logged in with its first profile, the
 * home screen opened and its live tab tapped, the app's requests to the API stand-in let finish,
 * and what the screen on top shows read back.
 */
final class Live {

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
        settle();
        return this;
    }

    /**
     * Runs the main looper (its clock moving on) until the app is quiet: no request to the API
     * stand-in open or answered in the last 300 ms (and at least 500 ms since the step), across a
     * further 300 ms of looper time.
     */
    void settle() {
        long start = System.currentTimeMillis();
        long end = start + 15_000;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 2) {
            looper.idleFor(Duration.ofMillis(300));
            // Requests leave from background threads a moment after the tap that starts them.
            boolean idle = api.inFlight() == 0 && api.millisSinceLastActivity() > 300
                    && System.currentTimeMillis() - start > 500;
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(idle ? 0 : 50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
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

    /** Taps the first visible view under root that shows this text. */
    void tapText(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" shown:\n" + texts(root));
        }
        tap(found);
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

    /** The programme of the list on at this moment (epoch seconds), or null. */
    static JsonObject onAt(JsonArray programmes, long second) {
        for (JsonElement p : programmes) {
            JsonObject o = p.getAsJsonObject();
            if (o.get("startDateUtc").getAsLong() <= second && second < o.get("endDateUtc").getAsLong()) {
                return o;
            }
        }
        return null;
    }
}
