/*
 * Immutable trio of a preferred language, a language id and a profile id.
 */
package com.norretra.ios.service.repository.model.req;

public class UpdateProfilePreferredLanguageReqModel {

    private final long preferredLanguage;

    private final long languageId;

    private final long profileId;


    /**
     * All three parameters are long, so their order (preferred language, language id, profile id)
     * must be matched by hand at each call.
     */
    public UpdateProfilePreferredLanguageReqModel(long preferredLanguage,
                                                  long languageId,
                                                  long profileId) {
        this.preferredLanguage = preferredLanguage;
        this.languageId = languageId;
        this.profileId = profileId;
    }
}
