package com.norretra.ios.utils;

/**
 * A pending QR login from a deep link, kept in the session store until the user is signed in.
 */
public class QrCodeData {
    private final String sessionCode;
    private final String deviceToken;
    private final String deviceType;
    private final String deviceDescription;

    public QrCodeData(String sessionCode, String deviceToken, String deviceType,
            String deviceDescription) {
        this.sessionCode = sessionCode;
        this.deviceToken = deviceToken;
        this.deviceType = deviceType;
        this.deviceDescription = deviceDescription;
    }

    public String getSessionCode() {
        return sessionCode;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
