/*
 * Immutable device login request built from a session code, a device token and description, a
 * device type, a linked device token, a language id and a pincode.
 */
package com.norretra.ios.service.repository.model.req;

public class LoginDeviceReqModel {

    private final String sessionCode;
    private final String deviceToken;
    private final String deviceDescription;
    private final long deviceType;
    private final String deviceLinkedToken;
    private final long languageId;
    /**
     * The pincode is stored as an int, so any leading zeros in an entered code are not kept.
     */
    private final int pincode;

    public LoginDeviceReqModel(String sessionCode, String deviceToken, String deviceDescription, long deviceType, String deviceLinkedToken, long languageId, int pincode) {
        this.sessionCode = sessionCode;
        this.deviceToken = deviceToken;
        this.deviceDescription = deviceDescription;
        this.deviceType = deviceType;
        this.deviceLinkedToken = deviceLinkedToken;
        this.languageId = languageId;
        this.pincode = pincode;
    }

}
