/*
 * The int overloads look up the string resource and pass it to the String overloads, which build a
 * Snackbar with their colour and hand it to show; show adds white text and displays the message at
 * once or after 500 ms.
 */
package com.norretra.ios.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

/**
 * Short messages shown at the bottom of an activity: success in green, errors in red and
 * information in grey. With postDelay the message waits a moment, so a screen that is just
 * opening or closing does not swallow it.
 */
public final class SnackS {
    private static final int SUCCESS = Color.rgb(46, 125, 50);
    private static final int ERROR = Color.rgb(198, 40, 40);
    private static final int INFORMATION = Color.rgb(69, 90, 100);
    /**
     * The delayed message is dropped if the activity has started finishing during this half
     * second.
     */
    private static final long POST_DELAY_MS = 500L;

    private SnackS() {
    }

    public static void snackSucsess(Activity activity, int message, boolean postDelay) {
        snackSucsess(activity, activity.getString(message), postDelay);
    }

    public static void snackSucsess(Activity activity, String message, boolean postDelay) {
        show(activity, Snackbar.with(activity).text(message).color(SUCCESS), postDelay);
    }

    public static void snackError(Activity activity, int message, boolean postDelay) {
        snackError(activity, activity.getString(message), postDelay);
    }

    public static void snackError(Activity activity, String message, boolean postDelay) {
        show(activity, Snackbar.with(activity).text(message).color(ERROR), postDelay);
    }

    public static void snackInformation(Activity activity, int message, boolean postDelay) {
        snackInformation(activity, activity.getString(message), postDelay);
    }

    public static void snackInformation(Activity activity, String message, boolean postDelay) {
        show(activity, Snackbar.with(activity).text(message).color(INFORMATION), postDelay);
    }

    public static void snackErrorWithAction(Activity activity, String message, String action,
            boolean postDelay, Runnable onAction) {
        // Tapping the action label runs onAction; the snackbar the listener receives is not used.
        show(activity, Snackbar.with(activity).text(message).color(ERROR).actionLabel(action)
                .actionListener(snackbar -> onAction.run()), postDelay);
    }

    private static void show(Activity activity, Snackbar snackbar, boolean postDelay) {
        // Set here once, so every kind of message gets white text.
        snackbar.textColor(Color.WHITE);
        if (postDelay) {
            // A Handler on the main looper runs the show on the UI thread, whichever thread
            // called.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Checked when the delay ends, because the activity may start closing during the
                // wait.
                if (!activity.isFinishing()) {
                    SnackbarManager.show(snackbar, activity);
                }
            }, POST_DELAY_MS);
        } else {
            SnackbarManager.show(snackbar, activity);
        }
    }
}
