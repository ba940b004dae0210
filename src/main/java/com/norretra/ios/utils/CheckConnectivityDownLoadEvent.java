/*
 * Event object that carries a ConfirmListener together with a cellular-data-enabled flag, both
 * fixed at construction and only read back through its two getters.
 */
package com.norretra.ios.utils;

import app.callback.ConfirmListener;

public class CheckConnectivityDownLoadEvent {
    private final ConfirmListener connectedToInternetDownload;
    private final boolean cellularDataEnabled;

    public CheckConnectivityDownLoadEvent(ConfirmListener connectedToInternetDownload, boolean cellularDataEnabled) {
        this.connectedToInternetDownload = connectedToInternetDownload;
        this.cellularDataEnabled = cellularDataEnabled;
    }

    public ConfirmListener getConnectedToInternetDownload() {
        return connectedToInternetDownload;
    }

    public boolean isCellularDataEnabled() {
        return cellularDataEnabled;
    }
}
