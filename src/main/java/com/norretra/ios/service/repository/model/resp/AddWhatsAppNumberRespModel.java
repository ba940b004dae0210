/*
 * Holds the immutable result of adding a WhatsApp number: a message, a blocked flag, and the block
 * end time in two forms, a text value and a UTC long.
 */
package com.norretra.ios.service.repository.model.resp;

public class AddWhatsAppNumberRespModel {
    private final String blockedTill;
    /**
     * Numeric form of blockedTill; the class never compares the two values.
     */
    private final long blockedTillUtc;
    private final String msg;
    private final boolean isBlocked;

    public AddWhatsAppNumberRespModel(String blockedTill, long blockedTillUtc, String msg, boolean isBlocked) {
        this.blockedTill = blockedTill;
        this.blockedTillUtc = blockedTillUtc;
        this.msg = msg;
        this.isBlocked = isBlocked;
    }

    public String getBlockedTill() {
        return blockedTill;
    }

    public long getBlockedTillUtc() {
        return blockedTillUtc;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isBlocked() {
        return isBlocked;
    }
}
