/*
 * Reads the language stored under the PREFS_OS_LANGUAGE key in the given OneSignal shared
 * preferences, returning "en" when none is stored.
 */
package app.language;

import androidx.annotation.NonNull;

import com.onesignal.OSSharedPreferences;

public class PrefsLanguageProvider implements LanguageProvider {

    private final OSSharedPreferences prefs;

    public PrefsLanguageProvider(OSSharedPreferences prefs) {
        this.prefs = prefs;
    }

    @NonNull
    @Override
    public String getLanguage() {
        return prefs.getString(prefs.getPreferencesName(), "PREFS_OS_LANGUAGE", "en");
    }
}
