/*
 * Immutable result of a friend check holding an account id, price, profile name, subscription,
 * concert id and ticket flag, each set once in the constructor. It extends the request base class
 * BaseReqModel and forwards its timestamp there, so storing and reading the timestamp is handled
 * by that superclass.
 */
package com.norretra.ios.service.repository.model.resp;

import com.norretra.ios.service.repository.model.req.BaseReqModel;

public class VerifyFriendRespModel extends BaseReqModel {

    private final long accountId;
    private final double price;
    private final String masterProfileName;
    private final String subscription;
    private final long concertId;
    private final boolean hasTicket;

    /**
     * The timestamp is not stored in this class; it is only passed to the superclass constructor.
     */
    public VerifyFriendRespModel(long timestamp, long accountId, double price, String masterProfileName, String subscription, long concertId, boolean hasTicket) {
        super(timestamp);
        this.accountId = accountId;
        this.price = price;
        this.masterProfileName = masterProfileName;
        this.subscription = subscription;
        this.concertId = concertId;
        this.hasTicket = hasTicket;
    }

    public long getAccountId() {
        return accountId;
    }

    public long getConcertId() {
        return concertId;
    }

    public String getMasterProfileName() {
        return masterProfileName;
    }

    public double getPrice() {
        return price;
    }

    public String getSubscription() {
        return subscription;
    }

    public boolean isHasTicket() {
        return hasTicket;
    }
}
