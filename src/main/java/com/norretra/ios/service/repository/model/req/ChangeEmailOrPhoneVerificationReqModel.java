/*
 * Immutable holder of an email-or-phone string, a verification code, a device description and
 * token, and an integer device type; it has no language id and no getters.
 */
package com.norretra.ios.service.repository.model.req;

public class ChangeEmailOrPhoneVerificationReqModel {
    private final String emailOrPhoneNumber;
    private final String verificationCode;
    private final String deviceDescription;
    private final String deviceToken;
    private final int deviceType;


    /**
     * deviceType is an int here, while ForgotMyPassReqModel and ContinueWatchingAddRemoveReqModel
     * store it as a long.
     */
    public ChangeEmailOrPhoneVerificationReqModel(String emailOrPhoneNumber, String verificationCode, String deviceDescription, String deviceToken, int deviceType) {
        this.emailOrPhoneNumber = emailOrPhoneNumber;
        this.verificationCode = verificationCode;
        this.deviceDescription = deviceDescription;
        this.deviceToken = deviceToken;
        this.deviceType = deviceType;

    }
}
