// Stand-in for the OneSignal SDK (not served): push registration with no OneSignal server behind it.
package com.onesignal;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The device gets a push id once a push token has reached it (OneSignalHmsEventBridge.onNewToken,
 * which only a test calls here); the id is made from the token, so the same token gives the same
 * id. Until then the device state has no id.
 */
public final class OneSignal {
    private static String pushToken;
    private static boolean pushDisabled;

    private OneSignal() {
    }

    public static synchronized OSDeviceState getDeviceState() {
        String userId = pushToken == null ? null
                : UUID.nameUUIDFromBytes(pushToken.getBytes(StandardCharsets.UTF_8)).toString();
        return new OSDeviceState(userId);
    }

    /** Stops (true) or resumes (false) showing the push messages that arrive. */
    public static synchronized void disablePush(boolean disable) {
        pushDisabled = disable;
    }

    static synchronized void setPushToken(String token) {
        pushToken = token;
    }

    static synchronized boolean isPushDisabled() {
        return pushDisabled;
    }
}
