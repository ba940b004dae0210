/*
 * Immutable holder of a profile id, an avatar id, a profile type, a name, a PIN, a preferred
 * language and a changePin flag. The PIN is stored whether changePin is true or false, and the
 * class does not tie the two together.
 */
package com.norretra.ios.service.repository.model.req;

public class EditProfileReqModel {
    private final long profileId;
    private final long avatarId;
    private final long profileType;
    private final String name;
    private final String pin;
    private final boolean changePin;
    private final long preferredLanguage;

    public EditProfileReqModel(long profileId, long avatarId, long profileType, String name, String pin, boolean changePin, long preferredLanguage) {
        this.profileId = profileId;
        this.avatarId = avatarId;
        this.profileType = profileType;
        this.name = name;
        this.pin = pin;
        this.changePin = changePin;
        this.preferredLanguage = preferredLanguage;
    }
}
