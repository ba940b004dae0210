package com.norretra.ios.utils;

import app.callback.BooleanResultListener2;

/**
 * Immutable event pairing a BooleanResultListener2 with a flag telling the handler whether it may
 * show a dialog.
 */
public class CheckConnectivityWithCancelEvent {
    private final BooleanResultListener2 connectedToInternetWithCancel;
    private final boolean canShowDialog;

    public CheckConnectivityWithCancelEvent(BooleanResultListener2 connectedToInternetWithCancel,
                                            boolean canShowDialog) {
        this.connectedToInternetWithCancel = connectedToInternetWithCancel;
        this.canShowDialog=canShowDialog;
    }

    public BooleanResultListener2 getConnectedToInternetWithCancel() {
        return connectedToInternetWithCancel;
    }

    public boolean isCanShowDialog() {
        return canShowDialog;
    }
}
