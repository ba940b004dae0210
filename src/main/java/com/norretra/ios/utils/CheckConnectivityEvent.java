/*
 * Event object that bundles a ConnectivityCallback with a logged-in flag and an int type; all
 * three are fixed at construction and only read back through getters.
 */
package com.norretra.ios.utils;

import app.callback.ConnectivityCallback;

public class CheckConnectivityEvent {
    private final ConnectivityCallback connectedToInternet;
    private final boolean isLoggedIn;
    private final int type;

    public CheckConnectivityEvent(ConnectivityCallback connectedToInternet, boolean isLoggedIn, int type) {
        this.connectedToInternet = connectedToInternet;
        this.isLoggedIn = isLoggedIn;
        this.type = type;
    }

    public ConnectivityCallback getConnectedToInternet() {
        return connectedToInternet;
    }

    public int getType() {
        return type;
    }

    public boolean isLoggedIn() {
        return isLoggedIn;
    }
}
