/*
 * Holds from and size paging values and a language id for a most viewed series request.
 */
package com.norretra.ios.service.repository.model.req;

public class MostViewedSeriesReqModel {

    private final long from;
    private final long size;
    private final long languageId;


    public MostViewedSeriesReqModel(long from, long size, long languageId) {
        this.from = from;
        this.size = size;
        this.languageId = languageId;
    }
}
