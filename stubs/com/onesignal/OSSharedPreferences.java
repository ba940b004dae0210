// Stand-in for the OneSignal SDK (not served): the preferences store its language providers read.
package com.onesignal;

public interface OSSharedPreferences {
    String getPreferencesName();

    String getString(String preferencesName, String key, String defaultValue);
}
