/*
 * Immutable from, size and id values, plus the BaseReqModel language id; all are final, set only
 * in the constructor and have no getters.
 */
package com.norretra.ios.service.repository.model.req;

public class ArtistDetailReq extends BaseReqModel {

    private final long from;
    private final long size;
    private final long id;


    public ArtistDetailReq(long languageId, long from, long size, long id) {
        super(languageId);
        this.from = from;
        this.size = size;
        this.id = id;
    }
}
