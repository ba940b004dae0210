/*
 * Serializable result of social sign-up: emailAddress is final and fixed by the constructor, while
 * msg can be replaced later through setMsg.
 */
package com.norretra.ios.service.repository.model.resp;

import java.io.Serializable;

public class RegisterWithSocialRespModel implements Serializable{
    private final String emailAddress;
    private String msg;

    public RegisterWithSocialRespModel( String emailAddress, String msg) {
        this.emailAddress = emailAddress;
        this.msg = msg;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
