/*
 * Paged transaction query with a search text and start and end dates, all held as Strings. No date
 * parsing or range check happens here.
 */
package com.norretra.ios.service.repository.model.req;

public class MyTransactionsReqModel {

    private long languageId;

    private long from;

    private long size;

    private String search;

    private String startDate;

    private String endDate;

    public MyTransactionsReqModel(long languageId, long from, long size, String search, String startDate, String endDate) {
        this.languageId = languageId;
        this.from = from;
        this.size = size;
        this.search = search;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
