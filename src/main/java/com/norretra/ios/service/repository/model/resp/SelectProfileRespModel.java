/*
 * Immutable response for a chosen profile: three language values stored as long and an
 * isMasterProfile flag, all final and set only by the constructor.
 */
package com.norretra.ios.service.repository.model.resp;

public class SelectProfileRespModel {
    private final long preferredLanguage;
    private final long defaultVideoLanguage;
    private final long defaultSubtitleLanguage;
    private final boolean isMasterProfile;

    /**
     * Values are stored as given with no validation; to change any of them a caller must build a
     * new instance.
     */
    public SelectProfileRespModel(long preferredLanguage, long defaultVideoLanguage
            , long defaultSubtitleLanguage, boolean isMasterProfile) {
        this.preferredLanguage = preferredLanguage;
        this.defaultVideoLanguage = defaultVideoLanguage;
        this.defaultSubtitleLanguage = defaultSubtitleLanguage;
        this.isMasterProfile = isMasterProfile;
    }

    public long getDefaultSubtitleLanguage() {
        return defaultSubtitleLanguage;
    }

    public long getDefaultVideoLanguage() {
        return defaultVideoLanguage;
    }

    public long getPreferredLanguage() {
        return preferredLanguage;
    }

    public boolean isMasterProfile() {
        return isMasterProfile;
    }
}
