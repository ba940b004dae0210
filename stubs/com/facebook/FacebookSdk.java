// Stand-in for the Facebook SDK (not served): gives the application's context, as the SDK's own start-up would.
package com.facebook;

import android.content.Context;

/**
 * The real SDK learns the application context when the app starts. Here it is taken from the
 * running process the first time it is asked for.
 */
public final class FacebookSdk {
    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    /** App events are never logged here (there is no Facebook app to log them to). */
    public static boolean getAutoLogAppEventsEnabled() {
        return false;
    }

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            try {
                Object application = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (application instanceof Context) {
                    applicationContext = ((Context) application).getApplicationContext();
                }
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return applicationContext;
    }
}
