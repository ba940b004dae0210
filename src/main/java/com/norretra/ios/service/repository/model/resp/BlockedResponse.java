/*
 * Gson fills this mutable bean from a JSON response that describes an account's block state,
 * session values, profile links and subscription flags. Each annotated field is bound to the JSON
 * key named in its @SerializedName. Every field uses a boxed or reference type, so a key missing
 * from the JSON leaves the field null rather than false or zero. Getters and setters read and
 * write the fields directly, with no checks. The class is Serializable, so a filled instance can
 * be passed whole.
 */
package com.norretra.ios.service.repository.model.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BlockedResponse implements Serializable {
    private Boolean isPassword;

    /**
     * sid, tk, fbName and googleName are typed Object, so Gson fills them with whatever JSON type
     * arrives, such as a string, number, map or list. Callers must check the runtime type before
     * casting.
     */
    @SerializedName("sid")
    @Expose
    private Object sid;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("tk")
    @Expose
    private Object tk;
    @SerializedName("isBlocked")
    @Expose
    private Boolean isBlocked;
    /**
     * blockedTill is text and blockedTillUtc is a number; both are kept as received.
     */
    @SerializedName("blockedTill")
    @Expose
    private String blockedTill;
    @SerializedName("blockedTillUtc")
    @Expose
    private Long blockedTillUtc;
    /**
     * This is a boxed Integer: unboxing getResponseCode into an int when the key was absent throws
     * NullPointerException.
     */
    @SerializedName("responseCode")
    @Expose
    private Integer responseCode;
    @SerializedName("subscriptionId")
    @Expose
    private Integer subscriptionId;
    @SerializedName("remainingDays")
    @Expose
    private Integer remainingDays;
    @SerializedName("accountId")
    @Expose
    private Long accountId;
    @SerializedName("emailAddress")
    @Expose
    private String emailAddress;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("isLinkedToFb")
    @Expose
    private Boolean isLinkedToFb;
    @SerializedName("fbName")
    @Expose
    private Object fbName;
    @SerializedName("isLinkedToGoogle")
    @Expose
    private Boolean isLinkedToGoogle;
    @SerializedName("googleName")
    @Expose
    private Object googleName;
    @SerializedName("isCanceled")
    @Expose
    private Boolean isCanceled;
    @SerializedName("isVerified")
    @Expose
    private Boolean isVerified;
    @SerializedName("isVip")
    @Expose
    private Boolean isVip;
    @SerializedName("isPaymentSelected")
    @Expose
    private Boolean isPaymentSelected;
    @SerializedName("isSubscriptionSelected")
    @Expose
    private Boolean isSubscriptionSelected;
    @SerializedName("isPasswordRequired")
    @Expose
    private Boolean isPasswordRequired;
    @SerializedName("priorityOrder")
    @Expose
    private Integer priorityOrder;
    @SerializedName("canAddPlan")
    @Expose
    private Boolean canAddPlan;
    /**
     * Kept as the integer code sent in the JSON; this class does not map it to anything.
     */
    @SerializedName("preferredLanguage")
    @Expose
    private Integer preferredLanguage;

    public Long getAccountId() {
        return accountId;
    }

    public String getBlockedTill() {
        return blockedTill;
    }

    public Long getBlockedTillUtc() {
        return blockedTillUtc;
    }

    public Boolean getCanAddPlan() {
        return canAddPlan;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public Object getFbName() {
        return fbName;
    }

    public Object getGoogleName() {
        return googleName;
    }

    /**
     * Returns the Boolean as is, so a plain if (getIsBlocked()) throws NullPointerException when
     * isBlocked was missing from the JSON.
     */
    public Boolean getIsBlocked() {
        return isBlocked;
    }

    public Boolean getIsCanceled() {
        return isCanceled;
    }

    public Boolean getIsLinkedToFb() {
        return isLinkedToFb;
    }

    public Boolean getIsLinkedToGoogle() {
        return isLinkedToGoogle;
    }

    public Boolean getIsPasswordRequired() {
        return isPasswordRequired;
    }

    public Boolean getIsPaymentSelected() {
        return isPaymentSelected;
    }

    public Boolean getIsSubscriptionSelected() {
        return isSubscriptionSelected;
    }

    public Boolean getIsVerified() {
        return isVerified;
    }

    public Boolean getIsVip() {
        return isVip;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Reads isPassword, the one field with no JSON key declared for it.
     */
    public Boolean getPassword() {
        return isPassword;
    }

    public Integer getPreferredLanguage() {
        return preferredLanguage;
    }

    public Integer getPriorityOrder() {
        return priorityOrder;
    }

    public Integer getRemainingDays() {
        return remainingDays;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public Object getSid() {
        return sid;
    }

    public Integer getSubscriptionId() {
        return subscriptionId;
    }

    public Object getTk() {
        return tk;
    }

    /**
     * Declared to return Object although userName is a String, so callers must cast or call
     * toString. It is null when the key was absent.
     */
    public Object getUserName() {
        return userName;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setBlockedTill(String blockedTill) {
        this.blockedTill = blockedTill;
    }

    public void setCanAddPlan(Boolean canAddPlan) {
        this.canAddPlan = canAddPlan;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFbName(Object fbName) {
        this.fbName = fbName;
    }

    public void setGoogleName(Object googleName) {
        this.googleName = googleName;
    }

    public void setIsBlocked(Boolean isBlocked) {
        this.isBlocked = isBlocked;
    }

    public void setIsCanceled(Boolean isCanceled) {
        this.isCanceled = isCanceled;
    }

    public void setIsLinkedToFb(Boolean isLinkedToFb) {
        this.isLinkedToFb = isLinkedToFb;
    }

    public void setIsLinkedToGoogle(Boolean isLinkedToGoogle) {
        this.isLinkedToGoogle = isLinkedToGoogle;
    }

    public void setIsPasswordRequired(Boolean isPasswordRequired) {
        this.isPasswordRequired = isPasswordRequired;
    }

    public void setIsPaymentSelected(Boolean isPaymentSelected) {
        this.isPaymentSelected = isPaymentSelected;
    }

    public void setIsSubscriptionSelected(Boolean isSubscriptionSelected) {
        this.isSubscriptionSelected = isSubscriptionSelected;
    }

    public void setIsVerified(Boolean isVerified) {
        this.isVerified = isVerified;
    }

    public void setIsVip(Boolean isVip) {
        this.isVip = isVip;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPassword(Boolean isPassword) {
        this.isPassword = isPassword;
    }

    public void setPreferredLanguage(Integer preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public void setPriorityOrder(Integer priorityOrder) {
        this.priorityOrder = priorityOrder;
    }

    public void setRemainingDays(Integer remainingDays) {
        this.remainingDays = remainingDays;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public void setSid(Object sid) {
        this.sid = sid;
    }

    public void setSubscriptionId(Integer subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setTk(Object tk) {
        this.tk = tk;
    }

    /**
     * Takes a String while getUserName returns Object, so reading the value back needs a cast.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
