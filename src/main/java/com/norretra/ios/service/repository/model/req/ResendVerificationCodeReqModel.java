/*
 * Wraps a single language id, fixed at construction.
 */
package com.norretra.ios.service.repository.model.req;

public class ResendVerificationCodeReqModel {

    private final long languageId;


    public ResendVerificationCodeReqModel(long languageId) {
        this.languageId = languageId;
    }
}
