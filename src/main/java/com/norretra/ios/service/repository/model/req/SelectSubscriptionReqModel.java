/*
 * Mutable set of choices for picking a subscription: subscription and payment-method ids,
 * language, device type, promo code, redirect URL, an un-cancel flag and a phone number. The
 * constructor takes all eight at once and each has a getter and setter, so callers can build the
 * object fully and then adjust single values.
 */
package com.norretra.ios.service.repository.model.req;

public class SelectSubscriptionReqModel {

    private long subscriptionId;

    private long paymentMethodType;

    private long languageId;
    /**
     * deviceType is an int while the other numeric values are longs, so a long passed to
     * setDeviceType needs an explicit cast.
     */
    private int deviceType;

    private String uniquePromoCode;
    private String redirectUrl;

    private boolean unCancel;

    private String phoneNumber;

    /**
     * Stores every argument as given with no validation; the three strings may be null or empty
     * and stay so until a setter replaces them.
     */
    public SelectSubscriptionReqModel(long subscriptionId, long paymentMethodType, long languageId, int deviceType, String uniquePromoCode, String redirectUrl, boolean unCancel, String phoneNumber) {
        this.subscriptionId = subscriptionId;
        this.paymentMethodType = paymentMethodType;
        this.languageId = languageId;
        this.deviceType = deviceType;
        this.uniquePromoCode = uniquePromoCode;
        this.redirectUrl = redirectUrl;
        this.unCancel = unCancel;
        this.phoneNumber = phoneNumber;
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

    public long getSubscriptionId() {
        return subscriptionId;
    }

    public String getUniquePromoCode() {
        return uniquePromoCode;
    }

    public boolean isUnCancel() {
        return unCancel;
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

    public void setSubscriptionId(long subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setUnCancel(boolean unCancel) {
        this.unCancel = unCancel;
    }

    public void setUniquePromoCode(String uniquePromoCode) {
        this.uniquePromoCode = uniquePromoCode;
    }
}
