/*
 * Pairs a verification code String with a profile id; both are final.
 */
package com.norretra.ios.service.repository.model.req;

public class PassCodeVerificationCodeReqModel {
    private final String verificationCode;
    private final long profileId;

    public PassCodeVerificationCodeReqModel(String verificationCode, long profileId) {
        this.verificationCode = verificationCode;
        this.profileId = profileId;
    }
}
