/*
 * Immutable pair of a payment-method id and a language id, set once by the constructor.
 */
package com.norretra.ios.service.repository.model.req;

public class SubscriptionsReqModel {

    private final long paymentMethodId;

    private final long languageId;


    public SubscriptionsReqModel(long paymentMethodId, long languageId) {
        this.paymentMethodId = paymentMethodId;
        this.languageId = languageId;
    }
}
