/*
 * Immutable trio of a profile id, a verification code string and a language id; the code string is
 * stored exactly as passed, null included.
 */
package com.norretra.ios.service.repository.model.req;

public class ResetPinVerificationCodeReqModel {

    private final long profileId;

    private final String verificationCode;

    private final long languageId;


    public ResetPinVerificationCodeReqModel(long profileId, String verificationCode, long languageId) {
        this.profileId = profileId;
        this.verificationCode = verificationCode;
        this.languageId = languageId;
    }
}
