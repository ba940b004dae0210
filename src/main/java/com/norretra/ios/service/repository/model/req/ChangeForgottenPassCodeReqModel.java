/*
 * Immutable holder of a new PIN, a verification code and a profile id, all final and set once in
 * the constructor.
 */
package com.norretra.ios.service.repository.model.req;

public class ChangeForgottenPassCodeReqModel {
    private final String newPin;
    private final String verificationCode;
    private final long profileId;

    public ChangeForgottenPassCodeReqModel(String newPin, String verificationCode, long profileId) {
        this.newPin = newPin;
        this.verificationCode = verificationCode;
        this.profileId = profileId;
    }
}
