/*
 * Bundles a paging offset and a page size with a language id; all three are final and are set once
 * by the constructor.
 */
package com.norretra.ios.service.repository.model.req;

public class RecentSearchReqModel {

    private final long from;

    private final long size;

    private final long languageId;


    public RecentSearchReqModel(long from, long size, long languageId) {
        this.from = from;
        this.size = size;
        this.languageId = languageId;
    }
}
