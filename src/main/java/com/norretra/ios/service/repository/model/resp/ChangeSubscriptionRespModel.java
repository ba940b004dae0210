package com.norretra.ios.service.repository.model.resp;

/**
 * Answer to changing the current plan; it has the shape of {@link SelectSubscriptionRespModel}.
 */
public class ChangeSubscriptionRespModel extends SelectSubscriptionRespModel {

    public ChangeSubscriptionRespModel(String id, String amount, String currency,
            CheckPaymentRspModel receiptDetails) {
        super(id, amount, currency, null, null, receiptDetails);
    }
}
