package app.language;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * Gives the device's language, for when no language is stored in the preferences.
 */
public class DeviceLanguageProvider implements LanguageProvider {

    @NonNull
    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
