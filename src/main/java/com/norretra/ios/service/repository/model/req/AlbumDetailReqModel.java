/*
 * Holds an album id and a search flag, and passes the language id to BaseReqModel; each value can
 * be changed through a setter.
 */
package com.norretra.ios.service.repository.model.req;

public class AlbumDetailReqModel extends BaseReqModel {
    private long id;
    /**
     * The field is named IsSearch with a capital letter, but it is exposed through isSearch() and
     * setSearch().
     */
    private boolean IsSearch;


    public AlbumDetailReqModel(long languageId, long id, boolean isSearch) {
        super(languageId);
        this.id = id;
        IsSearch = isSearch;
    }

    public long getId() {
        return id;
    }

    public boolean isSearch() {
        return IsSearch;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSearch(boolean search) {
        IsSearch = search;
    }
}
