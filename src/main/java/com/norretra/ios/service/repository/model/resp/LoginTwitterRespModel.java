/*
 * Carries the values of a Twitter login result as an immutable object: the constructor stores six
 * values and the getters return them as given.
 */
package com.norretra.ios.service.repository.model.resp;

public class LoginTwitterRespModel {

    private final long accountId;
    private final String msg;
    private final String sid;
    private final String tk;
    private final long userId;
    private final String userName;

    /**
     * userId and accountId are both long and come last, so passing them in swapped order compiles
     * without complaint; the same holds for the four String parameters before them.
     */
    public LoginTwitterRespModel(final String tk,
                                 final String sid,
                                 final String userName,
                                 final String msg,
                                 final long userId,
                                 final long accountId) {
        this.tk = tk;
        this.sid = sid;
        this.userName = userName;
        this.msg = msg;
        this.userId = userId;
        this.accountId = accountId;
    }

    public long getAccountId() {
        return accountId;
    }

    public String getMsg() {
        return msg;
    }

    public String getSid() {
        return sid;
    }

    public String getTk() {
        return tk;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
