package com.norretra.ios.rest;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import apistub.ApiCall;

import com.norretra.ios.TestPhone;

/**
 * Plays the phone for these tests: starts the app as its launcher icon or a link would, opens
 * each screen the app starts, types and taps by id name, and lets the requests to the API
 * stand-in finish.
 */
final class RestPhone extends TestPhone {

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
    @Override
    public Activity open(Intent intent) {
        for (Intent next = intent; next != null; next = started()) {
            super.open(next);
        }
        return top;
    }

    /** Follows the app from the present screen to the one it settles on (the present one when it starts none). */
    @Override
    public Activity follow() {
        Intent next = started();
        return next == null ? top : open(next);
    }

    /** Follows the app until a screen of this type, not finishing, is in front; at most 60 s (a loaded machine). */
    <A extends Activity> A followTo(Class<A> type) {
        long end = System.currentTimeMillis() + WAIT_MS;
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
        waitFor("a request to " + pathEnd, () -> api.callsTo(pathEnd).size() > before && api.lastCall(pathEnd).status() != 0);
        settle();
        return api.lastCall(pathEnd);
    }

    String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }
}
