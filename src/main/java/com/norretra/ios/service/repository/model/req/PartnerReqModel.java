/*
 * Request with int from and size paging values, where other request models use longs, and a long
 * language id.
 */
package com.norretra.ios.service.repository.model.req;

public class PartnerReqModel {

    private final int from;
    private final int size;
    private final long languageId;


    public PartnerReqModel(int from, int size, long languageId) {
        this.from = from;
        this.size = size;
        this.languageId = languageId;
    }
}
