/*
 * Holds the values for adding a password to a social-media sign-in. It stores the social identity
 * and its token, the new password, device details, a display name and several boolean flags, and
 * passes the language id to BaseReqModel. The constructor sets every caller-supplied field, and
 * each one can later be read or replaced through its getter and setter. isMusicApp is different:
 * it is copied from LauncherActivity's static flag when the object is built and has no getter or
 * setter.
 */
package com.norretra.ios.service.repository.model.req;

import com.norretra.ios.view.ui.activity.LauncherActivity;

public class AddPasswordSocialMediaReqModel extends BaseReqModel {

    private boolean isFb;
    private String socialMediaId;
    private String socialMediaToken;
    private String password;
    private String deviceToken;
    private String deviceDescription;
    private int deviceType;
    private String name;
    private boolean isEarthLink;
    private boolean isScopeSky;
    private boolean isHalaSat;
    /**
     * Copied from LauncherActivity.isMusicApp when the object is built. Because a primitive is
     * copied, a later change to that static flag does not reach an object that already exists.
     */
    private boolean isMusicApp;


    /**
     * Takes every field except isMusicApp. The flags isEarthLink, isScopeSky and isHalaSat are
     * independent booleans, and nothing here stops a caller from setting more than one of them.
     */
    public AddPasswordSocialMediaReqModel(long languageId, boolean isFb, String socialMediaId, String socialMediaToken, String password, String deviceToken, String deviceDescription, int deviceType, String name, boolean isEarthLink, boolean isScopeSky, boolean isHalaSat) {
        super(languageId);
        this.isFb = isFb;
        this.socialMediaId = socialMediaId;
        this.socialMediaToken = socialMediaToken;
        this.password = password;
        this.deviceToken = deviceToken;
        this.deviceDescription = deviceDescription;
        this.deviceType = deviceType;
        this.name = name;
        this.isEarthLink = isEarthLink;
        this.isScopeSky = isScopeSky;
        this.isHalaSat = isHalaSat;
        isMusicApp = LauncherActivity.isMusicApp;
    }

    public String getDeviceDescription() {
        return deviceDescription;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getSocialMediaId() {
        return socialMediaId;
    }

    public String getSocialMediaToken() {
        return socialMediaToken;
    }

    public boolean isEarthLink() {
        return isEarthLink;
    }

    public boolean isFb() {
        return isFb;
    }

    public boolean isHalaSat() {
        return isHalaSat;
    }

    public boolean isScopeSky() {
        return isScopeSky;
    }

    public void setDeviceDescription(String deviceDescription) {
        this.deviceDescription = deviceDescription;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setEarthLink(boolean earthLink) {
        isEarthLink = earthLink;
    }

    public void setFb(boolean fb) {
        isFb = fb;
    }

    public void setHalaSat(boolean halaSat) {
        isHalaSat = halaSat;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setScopeSky(boolean scopeSky) {
        isScopeSky = scopeSky;
    }

    public void setSocialMediaId(String socialMediaId) {
        this.socialMediaId = socialMediaId;
    }

    public void setSocialMediaToken(String socialMediaToken) {
        this.socialMediaToken = socialMediaToken;
    }
}
