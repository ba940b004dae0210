package app.playback;

import android.content.Context;
import android.content.SharedPreferences;

import com.norretra.ios.ApplicationContext;

/**
 * The player's own preferences: its play mode (the value of a PlayMode), where the queue came
 * from, the index it plays, and small counters and flags that screens keep under their own keys.
 */
public final class PlaybackPrefs {
    private static final String FILE = "playback_prefs";
    private static final String MODE = "play_mode";
    private static final String SOURCE = "play_source";
    private static final String POSITION = "play_position";

    private PlaybackPrefs() {
    }

    private static SharedPreferences prefs() {
        return ApplicationContext.getAppContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void clear() {
        prefs().edit().clear().apply();
    }

    public static int getMode() {
        return getInt(MODE, 0);
    }

    public static void setMode(int mode) {
        putInt(MODE, mode);
    }

    public static void setPlaySource(int source) {
        putInt(SOURCE, source);
    }

    public static int getPosition() {
        return getInt(POSITION, 0);
    }

    public static void setPosition(int position) {
        putInt(POSITION, position);
    }
}
