/*
 * Extends BaseReqModel with a verification code string and the same three provider flags that
 * UserSubscriptionReqModel carries; the id is handed to the superclass.
 */
package com.norretra.ios.service.repository.model.req;

public class VerifyAccountReqModel extends BaseReqModel {

    private final String verificationCode;

    private final boolean isEarthLink;

    private final boolean isScopeSky;

    private final boolean isHalaSat;

    /**
     * The code string comes first and the id second, unlike UserSubscriptionReqModel where the id
     * leads.
     */
    public VerifyAccountReqModel(String verificationCode,
                                 long id,
                                 boolean isEarthLink,
                                 boolean isScopeSky,
                                 boolean isHalaSat) {
        super(id);
        this.verificationCode = verificationCode;
        this.isEarthLink = isEarthLink;
        this.isScopeSky = isScopeSky;
        this.isHalaSat = isHalaSat;
    }
}
