/*
 * Wraps one email-or-phone string for an identify request, set once by the constructor.
 */
package com.norretra.ios.service.repository.model.req;

public class IdentifyReqModel {

    private String emailOrPhoneNumber;

    public IdentifyReqModel(String emailOrPhoneNumber) {
        this.emailOrPhoneNumber = emailOrPhoneNumber;
    }
}
