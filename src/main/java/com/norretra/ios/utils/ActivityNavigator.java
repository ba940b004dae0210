/*
 * Holds a navigation request that is fixed at construction: the target class, flags for clearing
 * the task or the top of the stack, an extras Bundle and an int code.
 */
package com.norretra.ios.utils;

import android.os.Bundle;

public class ActivityNavigator {
    private final Class<?> cls;
    private final boolean clearTask;
    private final boolean clearTop;
    private final Bundle bundle;
    private final int code;

    public ActivityNavigator(Class<?> cls, boolean clearTask, boolean clearTop, Bundle bundle, int code) {
        this.cls = cls;
        this.clearTask = clearTask;
        this.clearTop = clearTop;
        // The Bundle reference is stored as given, so any later changes the caller makes to it
        // show through getBundle.
        this.bundle = bundle;
        this.code = code;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Class<?> getCls() {
        return cls;
    }

    public int getCode() {
        return code;
    }

    public boolean isClearTask() {
        return clearTask;
    }

    public boolean isClearTop() {
        return clearTop;
    }
}
