package com.norretra.ios.utils;

import app.callback.ConnectivityWithCancelCallback;

/**
 * Immutable event pairing a ConnectivityWithCancelCallback with a flag telling the handler whether it may
 * show a dialog.
 */
public class CheckConnectivityWithCancelEvent {
    private final ConnectivityWithCancelCallback connectedToInternetWithCancel;
    private final boolean canShowDialog;

    public CheckConnectivityWithCancelEvent(ConnectivityWithCancelCallback connectedToInternetWithCancel,
                                            boolean canShowDialog) {
        this.connectedToInternetWithCancel = connectedToInternetWithCancel;
        this.canShowDialog=canShowDialog;
    }

    public ConnectivityWithCancelCallback getConnectedToInternetWithCancel() {
        return connectedToInternetWithCancel;
    }

    public boolean isCanShowDialog() {
        return canShowDialog;
    }
}
