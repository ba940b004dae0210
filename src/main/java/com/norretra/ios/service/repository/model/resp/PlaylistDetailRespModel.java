/*
 * Holds a playlist's rail list, total, id, name and a resume id; every field except resumeMusicId
 * can be replaced later through setters.
 */
package com.norretra.ios.service.repository.model.resp;

import java.util.List;

public class PlaylistDetailRespModel {

    private long id;
    private List<ListRailsModel> list = null;
    private String name;
    /**
     * Final and without a setter, so it keeps the constructor's value for the life of the object.
     */
    private final long resumeMusicId;
    private long total;

    /**
     * resumeMusicId arrives as a boxed Long and is unboxed into a long field, so passing null
     * throws NullPointerException here.
     */
    public PlaylistDetailRespModel(final List<ListRailsModel> list, final long total, final long id, final String name, final Long resumeMusicId) {
        this.list = list;
        this.total = total;
        this.id = id;
        this.name = name;
        this.resumeMusicId = resumeMusicId;
    }

    public long getId() {
        return id;
    }

    public List<ListRailsModel> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public long getResumeMusicId() {
        return resumeMusicId;
    }

    public long getTotal() {
        return total;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setList(List<ListRailsModel> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
