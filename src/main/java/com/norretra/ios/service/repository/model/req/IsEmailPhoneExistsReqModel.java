/*
 * Pairs a language id with an email-or-phone string; both are set only by the constructor.
 */
package com.norretra.ios.service.repository.model.req;

public class IsEmailPhoneExistsReqModel {
    private long languageId;
    private String emailOrPhoneNumber;

    public IsEmailPhoneExistsReqModel(long languageId, String emailOrPhoneNumber) {
        this.languageId = languageId;
        this.emailOrPhoneNumber = emailOrPhoneNumber;
    }
}
