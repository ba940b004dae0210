/*
 * Paged live stream request. The constructor takes languageId first, then from and size, which
 * differs from the field order.
 */
package com.norretra.ios.service.repository.model.req;

public class LiveStreamReqModel {
    private final long from;
    private final long size;
    private final long languageId;

    public LiveStreamReqModel(long languageId, long from, long size) {
        this.from = from;
        this.size = size;
        this.languageId = languageId;
    }
}
