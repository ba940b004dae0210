/*
 * Immutable login response holding tk, sid, a user name, a message and two long ids. All are set
 * once by the constructor and only exposed through getters.
 */
package com.norretra.ios.service.repository.model.resp;

public class LoginFbRespModel {


    private final String tk;
    private final String sid;
    private final String userName;
    private final String msg;
    private final long userId;
    private final long accountId;


    /**
     * userId and accountId are both longs placed side by side, so passing them in swapped order
     * compiles and goes unnoticed.
     */
    public LoginFbRespModel(String tk, String sid, String userName, String msg, long userId, long accountId) {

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
