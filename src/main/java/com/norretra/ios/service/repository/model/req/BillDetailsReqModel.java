/*
 * Immutable pair of a language id and a concert id; it keeps its own languageId instead of
 * extending BaseReqModel.
 */
package com.norretra.ios.service.repository.model.req;

public class BillDetailsReqModel {
    private final long languageId;
    private final long concertId;

    public BillDetailsReqModel(long languageId, long concertId) {
        this.languageId = languageId;
        this.concertId = concertId;
    }
}
