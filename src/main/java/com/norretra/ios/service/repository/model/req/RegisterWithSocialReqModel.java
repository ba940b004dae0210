/*
 * Gathers a social login's user id and token, device details and two flags into one immutable
 * object. The caller supplies five of the values, and the music-app flag is copied from a static
 * field on LauncherActivity.
 */
package com.norretra.ios.service.repository.model.req;

import com.norretra.ios.view.ui.activity.LauncherActivity;

public class RegisterWithSocialReqModel {

    private final String socialUserId;

    private final String token;

    private final String deviceToken;

    private final String deviceDescription;

    private final int deviceType;

    private final boolean isEarthLink;
    private final boolean isMusicApp;

    public RegisterWithSocialReqModel(String socialUserId,
                                      String token,
                                      String deviceToken,
                                      String deviceDescription,
                                      int deviceType,
                                      boolean isEarthLink) {
        this.socialUserId = socialUserId;
        this.token = token;
        this.deviceToken = deviceToken;
        this.deviceDescription = deviceDescription;
        this.deviceType = deviceType;
        this.isEarthLink = isEarthLink;
        // Read once here, so the object keeps the flag's value as of construction even if
        // LauncherActivity.isMusicApp changes later.
        this.isMusicApp = LauncherActivity.isMusicApp;

    }
}
