/*
 * Request to add a movie, series or episode entry, identified by its ids, or to remove it when
 * remove is true, along with a language id.
 */
package com.norretra.ios.service.repository.model.req;

public class MyListAddReqModel {

    private final long movieId;
    private final long serieId;
    private final long episodeId;
    private final boolean remove;
    private final long languageId;

    public MyListAddReqModel(long movieId, long serieId, long episodeId, boolean remove, long languageId) {
        this.movieId = movieId;
        this.serieId = serieId;
        this.episodeId = episodeId;
        this.remove = remove;
        this.languageId = languageId;
    }
}
