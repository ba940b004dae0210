/*
 * Immutable social login request built from a token, a social id, device details, a language id
 * and three boolean flags.
 */
package com.norretra.ios.service.repository.model.req;

import com.norretra.ios.view.ui.activity.LauncherActivity;

public class LoginSocialReqModel {

    private final String token;
    private final String socialId;
    private final String deviceToken;
    private final String deviceDescription;
    private final long deviceType;
    private final long languageId;
    private final boolean isEarthLink;
    private final boolean isScopeSky;
    private final boolean isHalaSat;
    private final boolean isMusicApp;

    public LoginSocialReqModel(String token, String socialId, String deviceToken, String deviceDescription, long deviceType, long languageId, boolean isEarthLink, boolean isScopeSky, boolean isHalaSat) {
        this.token = token;
        this.socialId = socialId;
        this.deviceToken = deviceToken;
        this.deviceDescription = deviceDescription;
        this.deviceType = deviceType;
        this.languageId = languageId;
        this.isEarthLink = isEarthLink;
        this.isScopeSky = isScopeSky;
        this.isHalaSat = isHalaSat;
        // isMusicApp takes LauncherActivity.x at construction time instead of from a parameter.
        // The request therefore keeps that value as it stood when it was built.
        this.isMusicApp = LauncherActivity.x;
    }
}
