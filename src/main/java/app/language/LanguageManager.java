package app.language;

import androidx.annotation.NonNull;

import com.onesignal.OSSharedPreferences;

public class LanguageManager {
    private LanguageProvider provider;
    private static LanguageManager instance;

    public LanguageManager(OSSharedPreferences prefs){
        // Each new instance replaces the static one returned by getInstance.
        instance = this;


        // The provider is chosen once here: the prefs provider only when a language is already
        // stored, otherwise the device provider.
        if (prefs.getString(prefs.getPreferencesName(), "PREFS_OS_LANGUAGE", null) != null) {
            provider = new PrefsLanguageProvider(prefs);
        } else {
            provider = new DeviceLanguageProvider();
        }
    }

    public static LanguageManager getInstance() {
        return instance;
    }

    @NonNull
    public String getLanguage(){
        return provider.getLanguage();
    }


}
