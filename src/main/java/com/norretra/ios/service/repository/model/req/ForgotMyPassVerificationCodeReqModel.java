/*
 * Immutable pair of a verification code and an account id, both final and without getters.
 */
package com.norretra.ios.service.repository.model.req;

public class ForgotMyPassVerificationCodeReqModel {
    private final String verificationCode;
    private final long accountId;

    public ForgotMyPassVerificationCodeReqModel(String verificationCode, long accountId) {
        this.verificationCode = verificationCode;
        this.accountId = accountId;
    }
}
