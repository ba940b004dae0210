package com.norretra.ios.service.repository.model.resp;

import java.io.Serializable;

/**
 * Answer to choosing a plan, a ticket or a free pass. An empty id means no payment step follows
 * and receiptDetails already holds the plan; otherwise id is the checkout id to pay amount in
 * currency.
 */
public class SelectSubscriptionRespModel implements Serializable {
    private final String id;
    private final String amount;
    private final String currency;
    private final String msg;
    private final String priceDescription;
    private final CheckPaymentRspModel receiptDetails;

    public SelectSubscriptionRespModel(String id, String amount, String currency, String msg,
            String priceDescription, CheckPaymentRspModel receiptDetails) {
        this.id = id;
        this.amount = amount;
        this.currency = currency;
        this.msg = msg;
        this.priceDescription = priceDescription;
        this.receiptDetails = receiptDetails;
    }

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMsg() {
        return msg;
    }

    public String getPriceDescription() {
        return priceDescription;
    }

    public CheckPaymentRspModel getReceiptDetails() {
        return receiptDetails;
    }
}
