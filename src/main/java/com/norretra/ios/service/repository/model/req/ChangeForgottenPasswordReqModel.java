/*
 * Immutable holder of a new password, a verification code and an account id. Unlike
 * ChangePasswordReqModel, it carries no old password and no language id.
 */
package com.norretra.ios.service.repository.model.req;

public class ChangeForgottenPasswordReqModel {
    private final String newPassword;
    private final String verificationCode;
    private final long accountId;

    public ChangeForgottenPasswordReqModel(String newPassword, String verificationCode, long accountId) {
        this.newPassword = newPassword;
        this.verificationCode = verificationCode;
        this.accountId = accountId;
    }
}
