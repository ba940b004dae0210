/*
 * Immutable holder of a result indicator, session version, token, checkout id, payment method type
 * and a music flag, with the BaseReqModel language id. Nothing is validated, so null strings are
 * stored as given.
 */
package com.norretra.ios.service.repository.model.req;

public class CheckPaymentReqModel extends BaseReqModel {
    private final String resultIndicator;
    private final String sessionVersion;
    private final String token;
    private final long paymentMethodType;
    private final String checkoutId;
    /**
     * A boxed Boolean, unlike isMusic, so null is a possible value alongside true and false.
     */
    private final Boolean isChangingPlan;
    private final boolean isMusic;

    public CheckPaymentReqModel(long languageId, String resultIndicator, String sessionVersion, String token, long paymentMethodType, String checkoutId, Boolean isChangingPlan, boolean isMusic) {
        super(languageId);
        this.resultIndicator = resultIndicator;
        this.sessionVersion = sessionVersion;
        this.token = token;
        this.paymentMethodType = paymentMethodType;
        this.checkoutId = checkoutId;
        this.isChangingPlan = isChangingPlan;
        this.isMusic = isMusic;
    }

}
