/*
 * Immutable request carrying an id, a search flag and a language id, all fixed when constructed.
 */
package com.norretra.ios.service.repository.model.req;

public class GetMusicDetailsReqModel {
    private final long id;
    private final boolean IsSearch;
    private final long languageId;

    public GetMusicDetailsReqModel(long id, boolean isSearch, long languageId) {
        this.id = id;
        IsSearch = isSearch;
        this.languageId = languageId;
    }

}
