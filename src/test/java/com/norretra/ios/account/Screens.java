package com.norretra.ios.account;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import apistub.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays the phone for the account tests: opens a screen as the app's own button would, types
 * and taps on it, lets the app's requests to the API stand-in finish, and opens the screen the
 * app started next.
 */
final class Screens {

    final ApiServer api = ApiServer.current();
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    Activity top;

    /** Opens a screen of the app with the extras its caller gives it. */
    Activity open(Class<? extends Activity> type, Bundle extras) {
        Intent intent = new Intent(app, type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        top = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return top;
    }

    /** The screen the app started last (opened now), or null when it started none. */
    Intent started() {
        settle();
        Intent newest = null;
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (newest == null) {
                newest = i;
            }
        }
        return newest;
    }

    /** Opens the screen the app started last; fails when it started none. */
    Activity follow() {
        Intent intent = started();
        assertNotNull("the app opened no screen", intent);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            top = Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        settle();
        return top;
    }

    /** Runs the main looper until no request to the API stand-in is open or just answered. */
    void settle() {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            looper.idle();
            if (api.inFlight() == 0 && api.millisSinceLastActivity() > 250) {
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

    void type(String idName, String text) {
        TextView field = view(idName);
        field.requestFocus();
        field.setText(text);
        looper.idle();
    }

    void tap(String idName) {
        view(idName).performClick();
        settle();
    }
}
