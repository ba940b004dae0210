/*
 * Immutable record of one payment method: five values set once in the constructor and returned by
 * getters.
 */
package com.norretra.ios.service.repository.model.resp;

public class PaymentsRespModel {

    private final long bankType;
    private final String creditCardNumber;
    private final String description;
    private final long id;
    private final String type;

    /**
     * bankType is long like id, and the three Strings share a type, so argument swaps within
     * either group compile. creditCardNumber is stored and returned as the exact String passed in.
     */
    public PaymentsRespModel(final long id,
                             final String description,
                             final String type,
                             final long bankType,
                             final String creditCardNumber) {
        this.id = id;
        this.description = description;
        this.type = type;
        this.bankType = bankType;
        this.creditCardNumber = creditCardNumber;
    }

    public long getBankType() {
        return bankType;
    }

    public String getCreditCardNumber() {
        return creditCardNumber;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
