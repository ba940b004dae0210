/*
 * Payments request with a language id and an isConcerts flag, both fixed at construction.
 */
package com.norretra.ios.service.repository.model.req;

public class PaymentsReqModel {

    private final long languageId;

    private final boolean isConcerts;

    public PaymentsReqModel(long languageId,boolean isConcerts) {
        this.languageId = languageId;
        this.isConcerts = isConcerts;
    }


}
