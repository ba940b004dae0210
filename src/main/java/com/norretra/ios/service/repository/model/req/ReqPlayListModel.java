package com.norretra.ios.service.repository.model.req;

/**
 * Creates a playlist (id 0) or renames the playlist with this id.
 */
public class ReqPlayListModel {
    private final long id;
    private final String name;

    public ReqPlayListModel(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
