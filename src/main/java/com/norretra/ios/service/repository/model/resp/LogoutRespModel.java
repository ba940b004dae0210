/*
 * Holds the logout result as one immutable String, not a boolean, so callers must interpret its
 * text.
 */
package com.norretra.ios.service.repository.model.resp;

public class LogoutRespModel {

    private final String isSuccess;

    public LogoutRespModel(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getIsSuccess() {
        return isSuccess;
    }
}
