/*
 * Holds a mutable, Serializable payment receipt whose strings and date are filled through setters
 * and read back through getters, with no checks.
 */
package com.norretra.ios.service.repository.model.resp;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CheckPaymentRspModel implements Serializable {
    /**
     * All seven strings stay null until their setters run.
     */
    private String receiptNumber, servicePeriod, total, description, currency, plan, redirectUrl;
    /**
     * Stays null until setDate is called, which getDate depends on.
     */
    private Date date;

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns date.toString(), whose text follows the Date.toString layout. setDate must run
     * first, because a null date makes the format call throw NullPointerException.
     */
    public String getDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
        simpleDateFormat.format(date);
        return date.toString();
    }

    public String getDescription() {
        return description;
    }

    public String getPlan() {
        return plan;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getServicePeriod() {
        return servicePeriod;
    }

    public String getTotal() {
        return total;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setServicePeriod(String servicePeriod) {
        this.servicePeriod = servicePeriod;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
