/*
 * Immutable like or dislike request with concert, series, movie, episode and music ids, isDislike
 * and remove flags, and a language id.
 */
package com.norretra.ios.service.repository.model.req;

public class LikeUnlikeReqModel {

    private final long SerieId;
    private final long MovieId;
    private final long episodeId;
    private final boolean isDislike;
    private final boolean remove;
    private final long musicId;
    private final long languageId;
    private final long concertId;

    /**
     * concertId comes first in the parameters although its field is declared last. Every id is a
     * long, so passing them in the wrong order still compiles.
     */
    public LikeUnlikeReqModel(long concertId,long SerieId, long MovieId, long episodeId, boolean isDislike, boolean remove, long musicId, long languageId) {
        this.SerieId = SerieId;
        this.MovieId = MovieId;
        this.episodeId = episodeId;
        this.isDislike = isDislike;
        this.remove = remove;
        this.musicId = musicId;
        this.languageId = languageId;
        this.concertId = concertId;
    }
}
