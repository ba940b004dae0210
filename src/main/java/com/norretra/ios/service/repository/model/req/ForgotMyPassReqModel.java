/*
 * Immutable holder of an email-or-phone string, a language id, and a device token, description and
 * type. deviceType is a long here, whereas ChangeEmailOrPhoneVerificationReqModel takes an int.
 */
package com.norretra.ios.service.repository.model.req;

public class ForgotMyPassReqModel {
    private final String emailOrPhoneNumber;
    private final long languageId;
    private final String deviceToken;
    private final String deviceDescription;
    private final long deviceType;


    public ForgotMyPassReqModel(String emailOrPhoneNumber, long languageId, String deviceToken, String deviceDescription, long deviceType) {
        this.emailOrPhoneNumber = emailOrPhoneNumber;
        this.languageId = languageId;
        this.deviceToken = deviceToken;
        this.deviceDescription = deviceDescription;
        this.deviceType = deviceType;
    }
}
