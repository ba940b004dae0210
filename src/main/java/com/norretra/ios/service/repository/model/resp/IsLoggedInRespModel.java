/*
 * Immutable wrapper for one login-state flag, fixed by the constructor.
 */
package com.norretra.ios.service.repository.model.resp;

public class IsLoggedInRespModel {

    private final boolean isLoggedIn;

    public IsLoggedInRespModel(boolean isLoggedIn) {

        this.isLoggedIn = isLoggedIn;
    }

    public boolean isLoggedIn() {
        return isLoggedIn;
    }
}
