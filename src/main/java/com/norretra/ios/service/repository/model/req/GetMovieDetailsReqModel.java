/*
 * Immutable request carrying a movie id, a search flag and a language id, all fixed at
 * construction.
 */
package com.norretra.ios.service.repository.model.req;

public class GetMovieDetailsReqModel {
    private final long movieId;
    private final boolean IsSearch;
    private final long languageId;

    public GetMovieDetailsReqModel(long movieId, boolean isSearch, long languageId) {
        this.movieId = movieId;
        IsSearch = isSearch;
        this.languageId = languageId;
    }
}
