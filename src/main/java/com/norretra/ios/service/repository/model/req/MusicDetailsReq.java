/*
 * Music details request with an id and a search flag; languageId is handed to BaseReqModel.
 */
package com.norretra.ios.service.repository.model.req;

public class MusicDetailsReq extends BaseReqModel {

    private final long id;
    private final boolean IsSearch;

    public MusicDetailsReq(long languageId, boolean isSearch, long id) {
        super(languageId);
        this.IsSearch = isSearch;
        this.id = id;
    }
}
