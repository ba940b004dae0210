/*
 * Sends every message to android.util.Log under one fixed tag. The sixteen public methods split
 * into six at debug, two at info, two at warn and six at error, and every one of them builds its
 * text through text().
 */
package app.logging;

import android.util.Log;

/**
 * The app's one logger. Each call takes either a Throwable, whose stack trace is logged, or a
 * message that is formatted with String.format when arguments follow it. The method names only
 * choose the log level.
 */
public final class Logger {
    /**
     * One tag for all output, so a logcat filter on it shows everything this class writes.
     */
    private static final String TAG = "Logger";

    private Logger() {
    }

    /**
     * A Throwable ignores any arguments: text(e, 1) returns only the stack trace. A null message
     * becomes "null" through String.valueOf.
     */
    private static String text(Object message, Object... args) {
        if (message instanceof Throwable) {
            return Log.getStackTraceString((Throwable) message);
        }
        String s = String.valueOf(message);
        // With no arguments the text is logged as is, so a lone % causes no error; once arguments
        // follow, String.format runs and throws on a format that does not fit them, such as
        // text("%d", "x").
        return args == null || args.length == 0 ? s : String.format(s, args);
    }

    public static void log(Object message, Object... args) {
        Log.d(TAG, text(message, args));
    }

    public static void d(Object message, Object... args) {
        Log.d(TAG, text(message, args));
    }

    public static void debug(Object message, Object... args) {
        Log.d(TAG, text(message, args));
    }

    public static void logf(Object message, Object... args) {
        Log.d(TAG, text(message, args));
    }

    public static void logFormat(Object message, Object... args) {
        Log.d(TAG, text(message, args));
    }

    public static void logMessage(Object message, Object... args) {
        Log.d(TAG, text(message, args));
    }

    public static void info(Object message, Object... args) {
        Log.i(TAG, text(message, args));
    }

    public static void logInfo(Object message, Object... args) {
        Log.i(TAG, text(message, args));
    }

    public static void warn(Object message, Object... args) {
        Log.w(TAG, text(message, args));
    }

    public static void logWarning(Object message, Object... args) {
        Log.w(TAG, text(message, args));
    }

    public static void error(Object message, Object... args) {
        Log.e(TAG, text(message, args));
    }

    public static void logError(Object message, Object... args) {
        Log.e(TAG, text(message, args));
    }

    /**
     * Takes any message; an exception passed here gets its stack trace from text().
     */
    public static void logException(Object message, Object... args) {
        Log.e(TAG, text(message, args));
    }

    public static void g(Object message, Object... args) {
        Log.e(TAG, text(message, args));
    }

    public static void LOGG(Object message, Object... args) {
        Log.e(TAG, text(message, args));
    }

    public static void report(Object message, Object... args) {
        Log.e(TAG, text(message, args));
    }
}
