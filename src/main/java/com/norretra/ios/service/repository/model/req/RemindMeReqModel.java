/*
 * Carries a remove switch, concert, movie and series ids and a language id, all final and set by
 * the single constructor.
 */
package com.norretra.ios.service.repository.model.req;

public class RemindMeReqModel {

    private final boolean remove;

    private final long concertId;

    private final long languageId;

    private final long movieId;

    private final long serieId;


    public RemindMeReqModel(boolean remove, long concertId, long languageId, long movieId, long serieId) {
        this.remove = remove;
        this.concertId = concertId;
        this.languageId = languageId;
        this.movieId = movieId;
        this.serieId = serieId;
    }
}
