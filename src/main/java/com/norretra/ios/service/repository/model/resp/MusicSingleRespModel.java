/*
 * Pairs one album detail with a list of rail models under more; both fields start null and are
 * filled through setters.
 */
package com.norretra.ios.service.repository.model.resp;

import java.util.List;

public class MusicSingleRespModel {
    private AlbumDetailRespModel.AlbumDetail details;
    /**
     * The explicit null matches the default, so getMore returns null until setMore is called.
     */
    private List<ListRailsModel> more = null;

    public AlbumDetailRespModel.AlbumDetail getDetails() {
        return details;
    }

    public void setDetails(AlbumDetailRespModel.AlbumDetail details) {
        this.details = details;
    }

    public List<ListRailsModel> getMore() {
        return more;
    }

    public void setMore(List<ListRailsModel> more) {
        this.more = more;
    }
}
