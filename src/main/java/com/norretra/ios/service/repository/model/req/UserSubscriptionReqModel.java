/*
 * Adds three final provider flags to BaseReqModel; the id goes to the superclass constructor and
 * the flags are kept here.
 */
package com.norretra.ios.service.repository.model.req;

public class UserSubscriptionReqModel extends BaseReqModel {

    private final boolean isEarthLink;

    private final boolean isScopeSky;

    private final boolean isHalaSat;

    public UserSubscriptionReqModel(long id,
                                    boolean isEarthLink,
                                    boolean isScopeSky,
                                    boolean isHalaSat) {
        // super(id) has to come first, since Java requires the superclass constructor call before
        // any field assignment.
        super(id);
        this.isEarthLink = isEarthLink;
        this.isScopeSky = isScopeSky;
        this.isHalaSat = isHalaSat;
    }
}
