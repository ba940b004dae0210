package com.norretra.ios.live;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import apistub.ApiCall;
import apistub.DataStore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norretra.ios.R;
import com.norretra.ios.TestPhone;
import com.norretra.ios.view.ui.activity.ExploreActivity;

import org.robolectric.Robolectric;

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
final class Live extends TestPhone {

    final DataStore.Account account = api.data().accountByLogin("demo@example.com");

    Live() {
        super(Duration.ofMillis(100), 2, Duration.ZERO);
    }

    /** Logs the demo account in, opens the home screen and its live tab. */
    Live open() {
        logIn(account, account.profiles.get(0), true);
        bindPlayService();
        explore = Robolectric.buildActivity(ExploreActivity.class).setup().get();
        settle();
        explore.findViewById(R.id.frame5).performClick();
        until("the live tab", () -> top() instanceof LiveStreamRailsFragment && texts(top().requireView()).contains("Channels"));
        return this;
    }

    /** Runs the main looper until the condition holds (at most 60 s, saying what was awaited), then settles. */
    void until(String what, BooleanSupplier condition) {
        waitFor(what, condition);
        settle();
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

    /** Taps the first visible view of the screen on top that shows this text, once it shows. */
    void tapText(String text) {
        until("\"" + text + "\" shown", () -> find(top().requireView(), text) != null);
        tap(find(top().requireView(), text));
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
