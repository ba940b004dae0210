/*
 * Holds the result of a login call as a value object: the constructor takes all seventeen values
 * at once and the getters hand them back unchanged. Fifteen fields are final, while mtvId and name
 * stay mutable through their setters, so those two can be filled in or replaced after the object
 * is built. No value is checked, so any String may be null and numbers keep whatever was passed.
 */
package com.norretra.ios.service.repository.model.resp;

public class LoginRespModel {

    private final long accountId;
    private final String emailAddress;
    private final String fbName;
    private final String googleName;
    private final boolean isGenderAndBirthdateSelected;
    private final boolean isLinkedToFb;
    private final boolean isLinkedToGoogle;
    private final boolean isPasswordRequired;
    private final boolean isPaymentSelected;
    private final boolean isSubscriptionSelected;
    private final boolean isVerified;
    private final String msg;
    private final String sid;
    private final String tk;
    private final String userName;
    /**
     * Not final, unlike the fields above: setMtvId can change it after construction, so a reader
     * may see a value other than the one passed to the constructor.
     */
    private String mtvId;
    private String name;

    /**
     * Parameters are positional and follow a different order from the field list. Six booleans sit
     * in a row, so swapping two of them compiles and silently mixes up flags: the second argument
     * becomes isVerified and the third isSubscriptionSelected. isPasswordRequired is separate,
     * coming after accountId.
     */
    public LoginRespModel(final String tk,
                          final boolean isVerified,
                          final boolean isSubscriptionSelected,
                          final boolean isPaymentSelected,
                          final boolean isLinkedToFb,
                          final boolean isLinkedToGoogle,
                          final boolean isGenderAndBirthdateSelected,
                          final String emailAddress,
                          final String fbName,
                          final String googleName,
                          final String sid,
                          final String userName,
                          final String msg,
                          final long accountId,
                          final boolean isPasswordRequired,
                          final String mtvId,
                          final String name) {
        this.tk = tk;
        this.isVerified = isVerified;
        this.isSubscriptionSelected = isSubscriptionSelected;
        this.isPaymentSelected = isPaymentSelected;
        this.isLinkedToFb = isLinkedToFb;
        this.isLinkedToGoogle = isLinkedToGoogle;
        this.isGenderAndBirthdateSelected = isGenderAndBirthdateSelected;
        this.emailAddress = emailAddress;
        this.fbName = fbName;
        this.googleName = googleName;
        this.sid = sid;
        this.userName = userName;
        this.msg = msg;
        this.accountId = accountId;
        this.isPasswordRequired = isPasswordRequired;
        this.mtvId = mtvId;
        this.name = name;
    }

    public long getAccountId() {
        return accountId;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFbName() {
        return fbName;
    }

    public String getGoogleName() {
        return googleName;
    }

    public String getMsg() {
        return msg;
    }

    public String getMtvId() {
        return mtvId;
    }

    public String getName() {
        return name;
    }

    public String getSid() {
        return sid;
    }

    public String getTk() {
        return tk;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isGenderAndBirthdateSelected() {
        return isGenderAndBirthdateSelected;
    }

    public boolean isLinkedToFb() {
        return isLinkedToFb;
    }

    public boolean isLinkedToGoogle() {
        return isLinkedToGoogle;
    }

    public boolean isPasswordRequired() {
        return isPasswordRequired;
    }

    public boolean isPaymentSelected() {
        return isPaymentSelected;
    }

    public boolean isSubscriptionSelected() {
        return isSubscriptionSelected;
    }

    public boolean isVerified() {
        return isVerified;
    }

    /**
     * One of only two setters; every other value is fixed once the object is constructed.
     */
    public void setMtvId(String mtvId) {
        this.mtvId = mtvId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
