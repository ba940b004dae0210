package com.norretra.ios.account;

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
import android.widget.EditText;
import android.widget.TextView;

import apistub.ApiServer;

import com.norretra.ios.musicPlayer.service.PlayService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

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

    /** Starts the app from its launcher icon and follows it to the first screen it shows. */
    Activity startApp() {
        // Every screen binds the music service; the phone creates it once, as the system would.
        Intent service = new Intent(app, PlayService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class),
                Robolectric.buildService(PlayService.class, service).create().get().onBind(service));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", intent);
        open(intent);
        return follow();
    }

    private void open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            top = Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        settle();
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
        open(intent);
        return top;
    }

    /**
     * Lets the main looper's clock run with the wall clock until no request to the API stand-in
     * is open or was answered in the last 250 ms (and at least that long after the last action).
     */
    void settle() {
        long start = System.currentTimeMillis();
        long end = start + 60_000;
        while (System.currentTimeMillis() < end) {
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

    void type(String idName, String text) {
        TextView field = view(idName);
        assertTrue(idName + " is not shown", field.isShown());
        field.requestFocus();
        field.setText(text);
        looper.idle();
    }

    /** Types a code into the one-time-code field with this id, digit by digit as a user would. */
    void typeCode(String idName, String code) {
        ViewGroup otp = view(idName);
        EditText digits = (EditText) otp.getChildAt(0);
        digits.requestFocus();
        for (char c : code.toCharArray()) {
            digits.append(String.valueOf(c));
        }
        settle();
    }

    void tap(String idName) {
        view(idName).performClick();
        settle();
    }
}
