/*
 * Immutable password login request carrying credentials, device details, a language id and three
 * boolean flags supplied by the caller. isMusicApp is not a parameter; it is copied from
 * LauncherActivity.x when the object is built.
 */
package com.norretra.ios.service.repository.model.req;

import com.norretra.ios.view.ui.activity.LauncherActivity;

public class LoginReqModel {

    private final String password;
    private final String deviceToken;
    private final String deviceDescription;
    private final long deviceType;
    private final String emailOrPhoneNumber;
    private final long languageId;
    private final boolean isEarthLink;
    private final boolean isScopeSky;
    private final boolean isHalaSat;
    private final boolean isMusicApp;

    public LoginReqModel(String password, String deviceToken, String deviceDescription, long deviceType, String emailOrPhoneNumber, long languageId, boolean isEarthLink, boolean isScopeSky, boolean isHalaSat) {
        this.password = password;
        this.deviceToken = deviceToken;
        this.deviceDescription = deviceDescription;
        this.deviceType = deviceType;
        this.emailOrPhoneNumber = emailOrPhoneNumber;
        this.languageId = languageId;
        this.isEarthLink = isEarthLink;
        this.isScopeSky = isScopeSky;
        this.isHalaSat = isHalaSat;
        // This value is copied once, so a later change to LauncherActivity.x does not alter a
        // request that was already built. Build the request after that value is set.
        this.isMusicApp = LauncherActivity.x;
    }

}
