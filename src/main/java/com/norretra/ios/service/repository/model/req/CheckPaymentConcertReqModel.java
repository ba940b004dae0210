/*
 * Immutable holder of a result indicator, session version, token, checkout id and payment method
 * type, plus a concert id, an account id and a music flag, with the BaseReqModel language id. It
 * repeats CheckPaymentReqModel's fields and adds concertId and accountId.
 */
package com.norretra.ios.service.repository.model.req;

public class CheckPaymentConcertReqModel extends BaseReqModel{

    private final String resultIndicator;
    private final String sessionVersion;
    private final String token;
    private final long paymentMethodType;
    private final String checkoutId;
    /**
     * A boxed Boolean, unlike the primitive isMusic, so it can hold null as well as true or false.
     */
    private final Boolean isChangingPlan;
    private final long concertId;
    private final long accountId;
    private final boolean isMusic;

    public CheckPaymentConcertReqModel(long languageId, String resultIndicator, String sessionVersion, String token, long paymentMethodType, String checkoutId, Boolean isChangingPlan, long concertId, long accountId, boolean isMusic) {
        super(languageId);
        this.resultIndicator = resultIndicator;
        this.sessionVersion = sessionVersion;
        this.token = token;
        this.paymentMethodType = paymentMethodType;
        this.checkoutId = checkoutId;
        this.isChangingPlan = isChangingPlan;
        this.concertId = concertId;
        this.accountId = accountId;
        this.isMusic = isMusic;
    }

}
