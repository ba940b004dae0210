/*
 * Like ChangeProfilePinReqModel, but it carries a verification code in place of the old PIN;
 * profileId is a boxed Long and may be null.
 */
package com.norretra.ios.service.repository.model.req;

public class ChangeResetPinReqModel extends BaseReqModel {
    private final Long profileId;
    private final String verificationCode;
    private final String newPin;

    public ChangeResetPinReqModel(long languageId, Long profileId, String verificationCode, String newPin) {
        super(languageId);
        this.profileId = profileId;
        this.verificationCode = verificationCode;
        this.newPin = newPin;
    }

}
