/*
 * Immutable pair of a profile name string and a language id; the name is kept exactly as passed.
 */
package com.norretra.ios.service.repository.model.req;

public class UpdateProfileNameReqModel {

    private final String profileName;

    private final long languageId;


    public UpdateProfileNameReqModel(String profileName, long languageId) {
        this.profileName = profileName;
        this.languageId = languageId;
    }
}
