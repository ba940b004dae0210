/*
 * Holds an identify result: an account id, sms, whatsapp and email flags, and the matching phone
 * number, WhatsApp number and email address. Gson maps each field to the JSON key named in its
 * annotation, and the constructor and setters fill the same fields for code that builds it
 * directly.
 */
package com.norretra.ios.service.repository.model.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure, and a field
 * change makes earlier serialized instances fail to deserialize.
 */
public class IdentifyRespModel implements Serializable {

    @Expose
    @SerializedName("accountId")
    private long accountId;
    @Expose
    @SerializedName("sms")
    private boolean sms;
    @Expose
    @SerializedName("whatsapp")
    private boolean whatsapp;
    @Expose
    @SerializedName("email")
    private boolean email;
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @Expose
    @SerializedName("whatsappNumber")
    private String whatsappNumber;
    @Expose
    @SerializedName("emailAddress")
    private String emailAddress;

    /**
     * Each flag is independent of its matching address string; nothing ties a true flag to a
     * non-null value.
     */
    public IdentifyRespModel(long accountId,
                             boolean sms,
                             boolean whatsapp,
                             boolean email,
                             String phoneNumber,
                             String whatsappNumber,
                             String emailAddress) {

        this.accountId = accountId;
        this.sms = sms;
        this.whatsapp = whatsapp;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.whatsappNumber = whatsappNumber;
        this.emailAddress = emailAddress;
    }

    public long getAccountId() {
        return accountId;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getWhatsappNumber() {
        return whatsappNumber;
    }

    public boolean isEmail() {
        return email;
    }

    public boolean isSms() {
        return sms;
    }

    public boolean isWhatsapp() {
        return whatsapp;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setEmail(boolean email) {
        this.email = email;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSms(boolean sms) {
        this.sms = sms;
    }

    public void setWhatsapp(boolean whatsapp) {
        this.whatsapp = whatsapp;
    }

    public void setWhatsappNumber(String whatsappNumber) {
        this.whatsappNumber = whatsappNumber;
    }
}
