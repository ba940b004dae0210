package com.norretra.ios.service.repository.model.resp;

/**
 * One playlist of the user: its id, its name and how many songs it holds. It is also the body
 * that names the playlist to remove.
 */
public class PlaylistRespModel {
    private String name;
    private final long id;
    private Long total;

    public PlaylistRespModel(String name, long id, Long total) {
        this.name = name;
        this.id = id;
        this.total = total;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
