/*
 * Payment request holding a unique serial number, with languageId passed to BaseReqModel.
 */
package com.norretra.ios.service.repository.model.req;

import com.norretra.ios.view.ui.activity.LauncherActivity;

public class PayBySketchCardReqModel extends BaseReqModel {

    private final String uniqueSerialNumber;
    private final boolean IsMusicApp;


    public PayBySketchCardReqModel(long languageId, String uniqueSerialNumber) {
        super(languageId);
        this.uniqueSerialNumber = uniqueSerialNumber;
        // IsMusicApp is taken from LauncherActivity.x at build time, not from a parameter.
        this.IsMusicApp = LauncherActivity.x;
    }
}
