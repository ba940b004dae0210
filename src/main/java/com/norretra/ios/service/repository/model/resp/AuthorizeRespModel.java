/*
 * Holds an immutable authorization result: a bearer string and a message, both set once in the
 * constructor.
 */
package com.norretra.ios.service.repository.model.resp;

public class AuthorizeRespModel {
    private final String bearer;
    private final String msg;

    public AuthorizeRespModel(String bearer, String msg) {
        this.bearer = bearer;
        this.msg = msg;
    }

    public String getBearer() {
        return bearer;
    }

    public String getMsg() {
        return msg;
    }
}
