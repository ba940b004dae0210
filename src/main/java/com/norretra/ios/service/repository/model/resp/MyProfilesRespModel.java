/*
 * Describes one profile as a mutable bean annotated with @Parcel, so
 * MyProfilesRespModel$$Parcelable can carry it; it also implements Serializable. That class
 * rebuilds an instance through the no-argument constructor followed by the setters, while the full
 * constructor sets all nine fields at once.
 */
package com.norretra.ios.service.repository.model.resp;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class MyProfilesRespModel implements Serializable {

    private String avatar;
    private long avatarId;
    /**
     * Boxed so it can hold null as a third state besides true and false; the parcel code writes
     * that null as its own marker.
     */
    private Boolean hasPin;
    private long id;
    private boolean isMasterProfile;
    private String name;
    private long preferredLanguage;
    private String type;
    private long typeId;

    /**
     * Needed by the parcel reader, which creates an empty instance and fills it through the
     * setters.
     */
    public MyProfilesRespModel() {}

    /**
     * Positional order differs from field order; id, typeId, avatarId and preferredLanguage are
     * all long, so swapping them compiles silently.
     */
    public MyProfilesRespModel(final long id, final String name, final String type, final long typeId,
                               final String avatar, final Boolean hasPin, final long avatarId,
                               final long preferredLanguage, final boolean isMasterProfile) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.typeId = typeId;
        this.avatar = avatar;
        this.hasPin = hasPin;
        this.avatarId = avatarId;
        this.preferredLanguage = preferredLanguage;
        this.isMasterProfile = isMasterProfile;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getAvatarId() {
        return avatarId;
    }

    public Boolean getHasPin() {
        return hasPin;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getPreferredLanguage() {
        return preferredLanguage;
    }

    public String getType() {
        return type;
    }

    public long getTypeId() {
        return typeId;
    }

    public boolean isMasterProfile() {
        return isMasterProfile;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarId(long avatarId) {
        this.avatarId = avatarId;
    }

    public void setHasPin(Boolean hasPin) {
        this.hasPin = hasPin;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Assigns the field whose getter is isMasterProfile; the parcel code calls both by these
     * names, so renaming either one means updating that code too.
     */
    public void setMasterProfile(boolean masterProfile) {
        isMasterProfile = masterProfile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreferredLanguage(long preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

}
