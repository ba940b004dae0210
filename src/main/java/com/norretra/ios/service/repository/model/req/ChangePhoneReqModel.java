/*
 * Immutable holder of a phone number and a password; the constructor fixes deviceType to 3, and
 * there is no language id.
 */
package com.norretra.ios.service.repository.model.req;

public class ChangePhoneReqModel {
    private final String phoneNumber;
    private final String password;
    private final long deviceType;

    public ChangePhoneReqModel(String phoneNumber, String password) {
        this.phoneNumber = phoneNumber;
        this.password = password;
        deviceType = 3;
    }
}
