/*
 * Mutable set of choices for buying a concert ticket: concert and account ids, payment-method
 * type, language, device type, promo code, redirect URL, an un-cancel flag and a phone number. It
 * matches SelectSubscriptionReqModel field for field, except that a concert id and an account id
 * take the place of the subscription id.
 */
package com.norretra.ios.service.repository.model.req;

public class SelectTicketReqModel {

    private long concertId;

    private long accountId;

    private long paymentMethodType;

    private long languageId;

    /**
     * An int, unlike the long ids declared around it.
     */
    private int deviceType;

    private String uniquePromoCode;

    private String redirectUrl;

    private boolean unCancel;

    private String phoneNumber;

    /**
     * Nine positional arguments, four of them adjacent longs (concertId, accountId,
     * paymentMethodType, languageId), so swapped arguments still compile; check the order at each
     * call site. No argument is validated, so null strings are kept.
     */
    public SelectTicketReqModel(long concertId, long accountId, long paymentMethodType, long languageId, int deviceType, String uniquePromoCode, String redirectUrl, boolean unCancel, String phoneNumber) {
        this.concertId = concertId;
        this.accountId = accountId;
        this.paymentMethodType = paymentMethodType;
        this.languageId = languageId;
        this.deviceType = deviceType;
        this.uniquePromoCode = uniquePromoCode;
        this.redirectUrl = redirectUrl;
        this.unCancel = unCancel;
        this.phoneNumber = phoneNumber;
    }

    public long getAccountId() {
        return accountId;
    }

    public long getConcertId() {
        return concertId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public long getLanguageId() {
        return languageId;
    }

    public long getPaymentMethodType() {
        return paymentMethodType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getUniquePromoCode() {
        return uniquePromoCode;
    }

    public boolean isUnCancel() {
        return unCancel;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setConcertId(long concertId) {
        this.concertId = concertId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    public void setPaymentMethodType(long paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setUnCancel(boolean unCancel) {
        this.unCancel = unCancel;
    }

    public void setUniquePromoCode(String uniquePromoCode) {
        this.uniquePromoCode = uniquePromoCode;
    }
}
