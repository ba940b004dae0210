/*
 * Holds a concert id and a language id with getters and setters. Unlike BillDetailsReqModel, which
 * carries the same two values in final fields, these fields can be changed after construction.
 */
package com.norretra.ios.service.repository.model.req;

public class GetFreePassReqModel {

    private long concertId;
    private long languageId;

    public GetFreePassReqModel(long concertId, long languageId) {
        this.concertId = concertId;
        this.languageId = languageId;
    }

    public long getConcertId() {
        return concertId;
    }

    public long getLanguageId() {
        return languageId;
    }

    public void setConcertId(long concertId) {
        this.concertId = concertId;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }
}
