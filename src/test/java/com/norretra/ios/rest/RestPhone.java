package com.norretra.ios.rest;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import apistub.ApiCall;
import apistub.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * Plays the phone for these tests: starts the app as its launcher icon or a link would, opens
 * each screen the app starts, types and taps by id name, and lets the requests to the API
 * stand-in finish.
 */
final class RestPhone {

    final ApiServer api = ApiServer.current();
    final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    Activity top;

    /** The system's part in bound services (every screen binds the music service). */
    static void bindRealServices(boolean on) {
        System.setProperty("robolectric.bindRealServices", String.valueOf(on));
    }

    /** Starts the app from its launcher icon and follows it to the screen it settles on. */
    Activity launch() {
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Opens a link as tapped in another app, and follows the app to the screen it settles on. */
    Activity openLink(String url) {
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(app.getPackageName()));
    }

    /** Opens the screen the intent names, then each screen the app starts after it. */
    Activity open(Intent intent) {
        for (Intent next = intent; next != null; next = started()) {
            if (next.getComponent() == null) {
                next.setComponent(next.resolveActivity(app.getPackageManager()));
            }
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                top = Robolectric.buildActivity(type, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        return top;
    }

    /** Follows the app from the present screen to the one it settles on (the present one when it starts none). */
    Activity follow() {
        Intent next = started();
        return next == null ? top : open(next);
    }

    /** Follows the app until a screen of this type, not finishing, is in front; at most 60 s (a loaded machine). */
    <A extends Activity> A followTo(Class<A> type) {
        long end = System.currentTimeMillis() + 60_000;
        while (!type.isInstance(follow()) || top.isFinishing()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no " + type.getSimpleName() + "; in front: " + top.getClass().getSimpleName());
            }
        }
        return type.cast(top);
    }

    /** Does the action and waits (at most 60 s) until the app's next request to the path ending with pathEnd is answered. */
    ApiCall awaitCall(String pathEnd, Runnable action) {
        int before = api.callsTo(pathEnd).size();
        action.run();
        long end = System.currentTimeMillis() + 60_000;
        while (api.callsTo(pathEnd).size() <= before || api.lastCall(pathEnd).status() == 0) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app sent no request to " + pathEnd);
            }
            settle();
        }
        settle();
        return api.lastCall(pathEnd);
    }

    /** The screen the app started last, or null. */
    private Intent started() {
        settle();
        Intent newest = null;
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            newest = newest == null ? i : newest;
        }
        return newest;
    }

    /** Lets the main looper run with the wall clock until no request to the stand-in is open or just answered. */
    void settle() {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < 10_000) {
            looper.idleFor(Duration.ofMillis(20));
            if (api.inFlight() == 0 && api.millisSinceLastActivity() > 250 && System.currentTimeMillis() - start > 250) {
                looper.idle();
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

    @SuppressWarnings("unchecked")
    <V extends View> V view(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        V view = (V) top.findViewById(id);
        assertNotNull("no view " + idName + " on " + top.getClass().getSimpleName(), view);
        return view;
    }

    /** Types into the field with this id name (a code entry view: into its edit field). */
    void type(String idName, String text) {
        View view = view(idName);
        TextView field = view instanceof TextView ? (TextView) view : (EditText) ((ViewGroup) view).getChildAt(0);
        field.requestFocus();
        field.setText(text);
        settle();
    }

    void tap(String idName) {
        View view = view(idName);
        view.performClick();
        settle();
    }

    String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }
}
