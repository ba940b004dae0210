/*
 * Holds an immutable error result: one message string set in the constructor.
 */
package com.norretra.ios.service.repository.model.resp;

public class ErrorModel {
    private final String msg;

    public ErrorModel(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
