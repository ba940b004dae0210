/*
 * Request body for account registration: the constructor takes the user's details, device data and
 * country plus three boolean flags, and fills isMusicApp itself from LauncherActivity. Afterwards,
 * setters can replace every field except isMusicApp, but only isEarthLink, isScopeSky and
 * isHalaSat can be read back through getters. No field carries a serialization annotation, so a
 * reflective serializer such as Gson would use the Java field names as keys.
 */
package com.norretra.ios.service.repository.model.resp;

import com.norretra.ios.view.ui.activity.LauncherActivity;

public class RegisterReqModel {
    private String name;
    private String surName;
    private String password;
    private long genderType;
    private String dateOfBirth;
    private String emailOrPhoneNumber;
    private long preferredLanguage;
    private long languageId;
    private String deviceToken;
    private String deviceDescription;
    private long deviceType;
    private String countryAlpha2;
    private boolean isEarthLink;
    private boolean isScopeSky;
    private boolean isHalaSat;
    /**
     * Has no constructor parameter and no setter; its only source is the LauncherActivity value
     * read in the constructor.
     */
    private boolean isMusicApp;

    /**
     * Takes fifteen values in the order of the field list, stopping before isMusicApp; the long
     * values are passed through unchanged and no string is checked for null.
     */
    public RegisterReqModel(String name, String surName, String password, long genderType, String dateOfBirth
            , String emailOrPhoneNumber, long preferredLanguage, long languageId, String deviceToken
            , String deviceDescription, long deviceType, String countryAlpha2, boolean isEarthLink
            , boolean isScopeSky, boolean isHalaSat ) {

        this.name = name;
        this.surName = surName;
        this.password = password;
        this.genderType = genderType;
        this.dateOfBirth = dateOfBirth;
        this.emailOrPhoneNumber = emailOrPhoneNumber;
        this.preferredLanguage = preferredLanguage;
        this.languageId = languageId;
        this.deviceToken = deviceToken;
        this.deviceDescription = deviceDescription;
        this.deviceType = deviceType;
        this.countryAlpha2 = countryAlpha2;
        this.isEarthLink = isEarthLink;
        this.isScopeSky = isScopeSky;
        this.isHalaSat = isHalaSat;
        // Copies the static value at construction time, so a later change in LauncherActivity does
        // not reach an object already built.
        isMusicApp = LauncherActivity.isMusicApp;
    }

    public boolean isEarthLink() {
        return isEarthLink;
    }

    public boolean isHalaSat() {
        return isHalaSat;
    }

    public boolean isScopeSky() {
        return isScopeSky;
    }

    public void setCountryAlpha2(String countryAlpha2) {
        this.countryAlpha2 = countryAlpha2;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDeviceDescription(String deviceDescription) {
        this.deviceDescription = deviceDescription;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceType(long deviceType) {
        this.deviceType = deviceType;
    }

    public void setEarthLink(boolean earthLink) {
        isEarthLink = earthLink;
    }

    public void setGenderType(long genderType) {
        this.genderType = genderType;
    }

    public void setHalaSat(boolean halaSat) {
        isHalaSat = halaSat;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Writes the emailOrPhoneNumber field; there is no separate setter for an email.
     */
    public void setPhoneNumber(String emailOrPhoneNumber) {
        this.emailOrPhoneNumber = emailOrPhoneNumber;
    }

    public void setPreferredLanguage(long preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public void setScopeSky(boolean scopeSky) {
        isScopeSky = scopeSky;
    }

    public void setSurName(String surName) {
        this.surName = surName;
    }
}
