/*
 * Holds the old and new passwords with the BaseReqModel language id; they are not compared or
 * checked, so equal or empty values pass through unchanged.
 */
package com.norretra.ios.service.repository.model.req;

public class ChangePasswordReqModel extends BaseReqModel {
    private final String oldPassword;
    private final String newPassword;

    public ChangePasswordReqModel(long languageId, String oldPassword, String newPassword) {
        super(languageId);
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
