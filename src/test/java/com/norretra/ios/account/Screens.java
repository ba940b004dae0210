package com.norretra.ios.account;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.norretra.ios.TestPhone;

/**
 * Plays the phone for the account tests: opens a screen as the app's own button would, types
 * and taps on it, lets the app's requests to the API stand-in finish, and opens the screen the
 * app started next.
 */
final class Screens extends TestPhone {

    /** Starts the app from its launcher icon and follows it to the first screen it shows. */
    Activity startApp() {
        bindPlayService();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", intent);
        open(intent);
        return follow();
    }
}
