/*
 * Profiles request whose only content is the language id.
 */
package com.norretra.ios.service.repository.model.req;

public class MyProfilesReqModel {

    private final long languageId;

    public MyProfilesReqModel(long languageId) {
        this.languageId = languageId;
    }
}
