/*
 * Immutable holder of a category id, the independent flags isMovie and isMovieSerie, and from and
 * size values, plus the BaseReqModel language id. The two flags are not checked against each
 * other, so both may be true or both may be false.
 */
package com.norretra.ios.service.repository.model.req;

public class CategoryDetailsReqModel extends BaseReqModel{
    private final long categoryId;
    private final boolean isMovie;
    private final boolean isMovieSerie;
    private final long from;
    private final long size;

    public CategoryDetailsReqModel(long languageId, long categoryId, boolean isMovie, boolean isMovieSerie, long from, long size) {
        super(languageId);
        this.categoryId = categoryId;
        this.isMovie = isMovie;
        this.isMovieSerie = isMovieSerie;
        this.from = from;
        this.size = size;
    }
}
