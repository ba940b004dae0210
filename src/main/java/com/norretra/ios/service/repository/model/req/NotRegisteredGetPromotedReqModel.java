/*
 * Promoted items request holding from and size paging values and a language id, all fixed at
 * construction.
 */
package com.norretra.ios.service.repository.model.req;

public class NotRegisteredGetPromotedReqModel {

    private final long from;
    private final long size;
    private final long languageId;

    public NotRegisteredGetPromotedReqModel(long from, long size, long languageId) {
        this.from = from;
        this.size = size;
        this.languageId = languageId;
    }
}
