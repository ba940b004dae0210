/*
 * Immutable trio of a profile id, a password string and a language id, stored as passed with no
 * checks.
 */
package com.norretra.ios.service.repository.model.req;

public class SelectProfileReqModel {

    private final long profileId;

    private final String password;

    private final long languageId;


    public SelectProfileReqModel(long profileId, String password, long languageId) {
        this.profileId = profileId;
        this.password = password;
        this.languageId = languageId;
    }
}
