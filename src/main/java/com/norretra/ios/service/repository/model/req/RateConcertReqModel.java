/*
 * Request holding a concert id, a long rating and a comment String, with no range check on the
 * rating.
 */
package com.norretra.ios.service.repository.model.req;

public class RateConcertReqModel {

    private final long concertId;
    private final long rating;
    private final String comment;

    public RateConcertReqModel(long concertId, long rating, String comment) {
        this.concertId = concertId;
        this.rating = rating;
        this.comment = comment;
    }
}
