/*
 * Event that wraps a single ConnectivityCallback, set once in the constructor and returned
 * unchanged by its getter.
 */
package com.norretra.ios.utils;

import app.callback.ConnectivityCallback;

public class CheckConnectivityOrNotEvent {
    private final ConnectivityCallback connectedToInternet;

    public CheckConnectivityOrNotEvent(ConnectivityCallback connectedToInternet) {
        this.connectedToInternet = connectedToInternet;
    }

    public ConnectivityCallback getConnectedToInternet() {
        return connectedToInternet;
    }
}
