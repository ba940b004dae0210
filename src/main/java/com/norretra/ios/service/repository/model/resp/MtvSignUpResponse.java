/*
 * Mutable bean for a sign-up response: a no-argument constructor plus a getter and a setter for
 * each field, so it is filled field by field after creation. Every field is a reference type, so
 * anything never set reads back as null rather than zero or false. blockedTill and phone are typed
 * Object, so callers must check the runtime type before using them.
 */
package com.norretra.ios.service.repository.model.resp;

public class MtvSignUpResponse {

    /**
     * Typed Object, unlike its Integer companion below; whatever value is set comes back with no
     * conversion.
     */
    private Object blockedTill;

    private Integer blockedTillUtc;

    private String email;

    /**
     * Boxed Boolean, so getIsBlocked may return null; unboxing that result straight into a boolean
     * throws NullPointerException.
     */
    private Boolean isBlocked;

    private Boolean isEmailPrimary;

    private String mtvId;

    private String name;

    private Object phone;

    private Integer profileId;

    private String returnMsg;

    /**
     * Boxed Integer, so it is null when unset; its range is that of int, unlike the long ids used
     * in the other models here.
     */
    private Integer userId;

    private String verificationCode;

    public Object getBlockedTill() {
        return blockedTill;
    }

    public void setBlockedTill(Object blockedTill) {
        this.blockedTill = blockedTill;
    }

    public Integer getBlockedTillUtc() {
        return blockedTillUtc;
    }

    public void setBlockedTillUtc(Integer blockedTillUtc) {
        this.blockedTillUtc = blockedTillUtc;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Boolean getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(Boolean isBlocked) {
        this.isBlocked = isBlocked;
    }

    public Boolean getIsEmailPrimary() {
        return isEmailPrimary;
    }

    public void setIsEmailPrimary(Boolean isEmailPrimary) {
        this.isEmailPrimary = isEmailPrimary;
    }

    public String getMtvId() {
        return mtvId;
    }

    public void setMtvId(String mtvId) {
        this.mtvId = mtvId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getPhone() {
        return phone;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
    }

    public Integer getProfileId() {
        return profileId;
    }

    public void setProfileId(Integer profileId) {
        this.profileId = profileId;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

}
