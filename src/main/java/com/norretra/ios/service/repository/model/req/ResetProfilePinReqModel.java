/*
 * Immutable pair of a profile id and a language id, both set once by the constructor.
 */
package com.norretra.ios.service.repository.model.req;

public class ResetProfilePinReqModel {

    private final long profileId;

    private final long languageId;


    public ResetProfilePinReqModel(long profileId, long languageId) {
        this.profileId = profileId;
        this.languageId = languageId;
    }
}
