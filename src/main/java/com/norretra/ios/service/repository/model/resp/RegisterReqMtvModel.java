/*
 * Registration request carrying an email, a password and device data, with optional language
 * settings. Two constructors exist: the seven-argument one sets every field, while the
 * five-argument one leaves preferredLanguage and languageId at 0 until the setters fill them.
 * Getters and setters cover all seven fields, so an instance can be built in the short form and
 * completed later.
 */
package com.norretra.ios.service.repository.model.resp;

public class RegisterReqMtvModel {

    private String email;

    private String password;

    private String deviceToken;

    private String deviceDescription;

    private long deviceType;

    private long preferredLanguage;

    private long languageId;



    /**
     * Full form: arguments map one to one onto the fields, with no checks on null strings or on
     * the long values.
     */
    public RegisterReqMtvModel( String email,String password, String deviceToken
            ,String deviceDescription, long deviceType, long preferredLanguage, long languageId) {
        this.email = email;
        this.password = password;
        this.deviceToken = deviceToken;
        this.deviceDescription = deviceDescription;
        this.deviceType = deviceType;
        this.preferredLanguage = preferredLanguage;
        this.languageId = languageId;
    }

    /**
     * Short form: a caller that reads getPreferredLanguage or getLanguageId without calling the
     * setters gets 0, which the model cannot tell apart from an explicit 0.
     */
    public RegisterReqMtvModel(String email, String password, String deviceToken
            , String deviceDescription, long deviceType) {
        this.email = email;
        this.password = password;
        this.deviceToken = deviceToken;
        this.deviceDescription = deviceDescription;
        this.deviceType = deviceType;
    }

    public String getDeviceDescription() {
        return deviceDescription;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public long getDeviceType() {
        return deviceType;
    }

    public String getEmail() {
        return email;
    }

    public long getLanguageId() {
        return languageId;
    }

    public String getPassword() {
        return password;
    }

    public long getPreferredLanguage() {
        return preferredLanguage;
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

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPreferredLanguage(long preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }
}
