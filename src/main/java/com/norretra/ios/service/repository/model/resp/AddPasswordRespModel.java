/*
 * Holds two results from the same response, a profile-verification result and a login result, as
 * an immutable pair. Each is set once in the constructor and returned unchanged by its getter.
 */
package com.norretra.ios.service.repository.model.resp;

public class AddPasswordRespModel {
    private final MyProfilesRespModel verificationModel;
    private final LoginRespModel loginModel;

    public AddPasswordRespModel(MyProfilesRespModel verificationModel, LoginRespModel loginModel) {
        this.verificationModel = verificationModel;
        this.loginModel = loginModel;
    }

    public LoginRespModel getLoginModel() {
        return loginModel;
    }

    public MyProfilesRespModel getVerificationModel() {
        return verificationModel;
    }
}
