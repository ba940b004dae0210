/*
 * Holds one list of ListRailsModel items with a total count, plus an optional AlbumDetail that
 * callers attach after construction through setModel.
 */
package com.norretra.ios.service.repository.model.resp;

import java.util.List;

public class ArtistsRespModel {
    private final List<ListRailsModel> list;
    private final long total;
    private AlbumDetailRespModel.AlbumDetail model;

    public ArtistsRespModel(List<ListRailsModel> list, long total) {
        this.list = list;
        this.total = total;
    }

    /**
     * Returns the total field passed to the constructor, not list.size().
     */
    public long getCount() {
        return total;
    }

    public List<ListRailsModel> getList() {
        return list;
    }

    public AlbumDetailRespModel.AlbumDetail getModel() {
        return model;
    }

    public void setModel(AlbumDetailRespModel.AlbumDetail model) {
        this.model = model;
    }
}
