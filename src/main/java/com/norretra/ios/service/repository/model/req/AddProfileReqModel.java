/*
 * Holds a PIN, a display name, a preferred language id, a profile type id and an avatar id, and
 * passes the language id to BaseReqModel. The constructor sets each value, and each can be
 * replaced through its setter. No value is checked, so an empty or null PIN or name is kept as
 * given.
 */
package com.norretra.ios.service.repository.model.req;

public class AddProfileReqModel extends BaseReqModel {

    private String pin;
    private String profileName;
    /**
     * Separate from the languageId in BaseReqModel, which this class cannot read back because that
     * field is private and has no getter.
     */
    private long preferredLanguage;
    private long profileType;
    private long avatarId;

    public AddProfileReqModel(long languageId, String pin, String profileName, long preferredLanguage, long profileType, long avatarId) {
        super(languageId);
        this.pin = pin;
        this.profileName = profileName;
        this.preferredLanguage = preferredLanguage;
        this.profileType = profileType;
        this.avatarId = avatarId;
    }

    public long getAvatarId() {
        return avatarId;
    }

    public String getPin() {
        return pin;
    }

    public long getPreferredLanguage() {
        return preferredLanguage;
    }

    public String getProfileName() {
        return profileName;
    }

    public long getProfileType() {
        return profileType;
    }

    public void setAvatarId(long avatarId) {
        this.avatarId = avatarId;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setPreferredLanguage(long preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public void setProfileType(long profileType) {
        this.profileType = profileType;
    }
}
