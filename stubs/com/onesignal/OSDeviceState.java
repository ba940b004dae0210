// Stand-in for the OneSignal SDK (not served): this device's push registration.
package com.onesignal;

public final class OSDeviceState {
    private final String userId;

    OSDeviceState(String userId) {
        this.userId = userId;
    }

    /** The device's push id, or null while it has no push token. */
    public String getUserId() {
        return userId;
    }
}
