/*
 * Immutable holder for a single emailOrPhoneNumber string, stored unparsed, plus a language id and
 * a concert id.
 */
package com.norretra.ios.service.repository.model.req;

public class VerifyFriendReqModel {

    private final String emailOrPhoneNumber;

    private final long languageId;

    private final long concertId;

    public VerifyFriendReqModel(String emailOrPhoneNumber, long languageId, long concertId) {
        this.emailOrPhoneNumber = emailOrPhoneNumber;
        this.languageId = languageId;
        this.concertId = concertId;
    }
}
