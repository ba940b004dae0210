/*
 * Holds a new email and a password with the BaseReqModel language id; the caller does not pass in
 * deviceType.
 */
package com.norretra.ios.service.repository.model.req;

public class ChangeEmailReqModel extends BaseReqModel {
    private final String email;
    private final String password;
    private final long deviceType;

    public ChangeEmailReqModel(long languageId, String email, String password) {
        super(languageId);
        this.email = email;
        this.password = password;
        // Fixed to 3 for every instance, whatever code builds the object.
        deviceType = 3;
    }
}
