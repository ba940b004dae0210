/*
 * Mutable profile id, PIN string and language id, each with a getter and setter.
 */
package com.norretra.ios.service.repository.model.req;

public class UpdateProfilePinReqModel {

    /**
     * A boxed Long, unlike languageId, so it can be null; a caller that unboxes getProfileId()
     * into a long on a null value gets a NullPointerException.
     */
    private Long profileId;
    private String pin;
    private long languageId;

    public UpdateProfilePinReqModel(Long profileId, String pin, long languageId) {
        this.profileId = profileId;
        this.pin = pin;
        this.languageId = languageId;
    }

    public long getLanguageId() {
        return languageId;
    }

    public String getPin() {
        return pin;
    }

    public Long getProfileId() {
        return profileId;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setProfileId(Long profileId) {
        this.profileId = profileId;
    }
}
