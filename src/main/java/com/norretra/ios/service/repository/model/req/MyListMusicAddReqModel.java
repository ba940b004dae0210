/*
 * Request to add a music id or, when remove is true, remove it, together with a language id.
 */
package com.norretra.ios.service.repository.model.req;

public class MyListMusicAddReqModel {

    private final long musicId;
    private final boolean remove;
    private final long languageId;

    public MyListMusicAddReqModel(long musicId, boolean remove, long languageId) {
        this.musicId = musicId;
        this.remove = remove;
        this.languageId = languageId;
    }
}
