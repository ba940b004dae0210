/*
 * Holds a paging offset, a page size and a language id, all final; its shape matches
 * RecentSearchReqModel exactly.
 */
package com.norretra.ios.service.repository.model.req;

public class TentimeOriginalReqModel {

    private final long from;

    private final long size;

    private final long languageId;


    public TentimeOriginalReqModel(long from, long size, long languageId) {
        this.from = from;
        this.size = size;
        this.languageId = languageId;
    }
}
