/*
 * Immutable subscription payment request: a provider name, numeric currency, transaction,
 * transaction status and payment method type codes, a details text, two creation dates as Strings,
 * and a language id.
 */
package com.norretra.ios.service.repository.model.req;

public class PaySubscriptionReqModel {

    private final String paymentProvider;
    private final long currencyCode;
    private final long transactionType;
    private final long transactionStatusType;
    private final String createdDate;
    private final long paymentMethodType;
    private final String paymentMethodTypeDetails;
    private final String createdDatePaymentMethod;
    private final long languageId;

    /**
     * There are nine positional arguments, five longs and four Strings. The compiler cannot catch
     * two values of the same type passed in swapped order, so keep the order of this signature.
     */
    public PaySubscriptionReqModel(String paymentProvider, long currencyCode, long transactionType, long transactionStatusType, String createdDate, long paymentMethodType, String paymentMethodTypeDetails, String createdDatePaymentMethod, long languageId) {
        this.paymentProvider = paymentProvider;
        this.currencyCode = currencyCode;
        this.transactionType = transactionType;
        this.transactionStatusType = transactionStatusType;
        this.createdDate = createdDate;
        this.paymentMethodType = paymentMethodType;
        this.paymentMethodTypeDetails = paymentMethodTypeDetails;
        this.createdDatePaymentMethod = createdDatePaymentMethod;
        this.languageId = languageId;
    }

}
