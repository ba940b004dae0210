package com.norretra.ios.utils;

import android.content.Intent;

/**
 * The result a view model asks its activity to set: the result code and, when not null, its data.
 */
public class SetResultEvent {
    private final int resultCode;
    private final Intent data;

    public SetResultEvent(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
