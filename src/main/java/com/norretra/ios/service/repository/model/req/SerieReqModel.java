/*
 * Immutable series id, search flag and language id, set once by the constructor.
 */
package com.norretra.ios.service.repository.model.req;

public class SerieReqModel {

    private final long serieId;

    private final boolean IsSearch;

    private final long languageId;


    public SerieReqModel(long serieId, boolean isSearch, long languageId) {
        this.serieId = serieId;
        // The field name IsSearch differs from the parameter isSearch only in case, so no this.
        // prefix is needed here.
        IsSearch = isSearch;
        this.languageId = languageId;
    }
}
