/*
 * Immutable pair of a profile id and a language id, with no getters.
 */
package com.norretra.ios.service.repository.model.req;

public class DeleteProfileReqModel {
    private final long profileId;
    private final long languageId;

    public DeleteProfileReqModel(long profileId, long languageId) {
        this.profileId = profileId;
        this.languageId = languageId;
    }
}
