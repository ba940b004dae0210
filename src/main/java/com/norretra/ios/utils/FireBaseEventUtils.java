package com.norretra.ios.utils;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Tells analytics which screen the user opened. Only an activity can name its screen, so any
 * other context is not reported.
 */
public final class FireBaseEventUtils {

    private FireBaseEventUtils() {
    }

    public static void fireScreenEvent(Context context, String screenName) {
        if (context instanceof Activity) {
            FirebaseAnalytics.getInstance(context).setCurrentScreen((Activity) context, screenName, null);
        }
    }
}
