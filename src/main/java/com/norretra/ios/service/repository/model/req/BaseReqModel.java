/*
 * Stores the final language id for its subclasses; it has no getter, so subclasses cannot read the
 * value back.
 */
package com.norretra.ios.service.repository.model.req;

public class BaseReqModel {
    private final long languageId;

    public BaseReqModel(long languageId) {
        this.languageId = languageId;
    }
}
