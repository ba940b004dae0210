/*
 * Carries only the language id, which it passes straight to BaseReqModel.
 */
package com.norretra.ios.service.repository.model.req;

public class ContactNumberReqModel extends BaseReqModel {

    public ContactNumberReqModel(long languageId) {
        super(languageId);
    }
}
