/*
 * Immutable rails request with a device rail type, from and size paging values, a language id, an
 * item type and a partner id.
 */
package com.norretra.ios.service.repository.model.req;

import com.norretra.ios.view.ui.activity.LauncherActivity;

public class RailsReqModel {

    private final long deviceRailType;
    private final long from;
    private final long size;
    private final long languageId;
    private final long itemType;
    private final long partnerId;
    private final boolean IsMusicApp;

    public RailsReqModel(long deviceRailType, long from, long size, long languageId,long itemType,long partnerId) {
        this.deviceRailType = deviceRailType;
        this.from = from;
        this.size = size;
        this.languageId = languageId;
        this.itemType = itemType;
        this.partnerId = partnerId;
        // IsMusicApp comes from LauncherActivity.x at construction, not from a parameter.
        this.IsMusicApp = LauncherActivity.x;
    }
}
