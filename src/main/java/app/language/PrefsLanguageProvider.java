package app.language;

import androidx.annotation.NonNull;

import com.onesignal.r2_2;

public class PrefsLanguageProvider implements LanguageProvider {

    private final r2_2 prefs;

    public PrefsLanguageProvider(r2_2 prefs) {
        this.prefs = prefs;
    }

    @NonNull
    @Override
    public String getLanguage() {
        // Passes "en" as the fallback so the @NonNull contract holds when nothing is stored.
        return prefs.d(prefs.i(), "PREFS_OS_LANGUAGE", "en");
    }
}
