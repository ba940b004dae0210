/*
 * Adds a final password to the language id from BaseReqModel; it is set once and has no getter.
 */
package com.norretra.ios.service.repository.model.req;

public class CancelSubscriptionReqModel extends BaseReqModel {
    private final String password;

    public CancelSubscriptionReqModel(long languageId, String password) {
        super(languageId);
        this.password = password;
    }
}
