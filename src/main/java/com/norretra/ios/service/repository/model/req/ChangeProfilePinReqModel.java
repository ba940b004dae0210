/*
 * Holds a profile id and the old and new PINs with the BaseReqModel language id. profileId is a
 * boxed Long, so it may be null.
 */
package com.norretra.ios.service.repository.model.req;

public class ChangeProfilePinReqModel extends BaseReqModel {
    private final Long profileId;
    private final String oldPin;
    private final String newPin;

    public ChangeProfilePinReqModel(long languageId, Long profileId, String oldPin, String newPin) {
        super(languageId);
        this.profileId = profileId;
        this.oldPin = oldPin;
        this.newPin = newPin;
    }
}
