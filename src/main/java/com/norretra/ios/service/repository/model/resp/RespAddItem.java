package com.norretra.ios.service.repository.model.resp;

/**
 * Answer to adding a song to a playlist: the playlist id and its new number of items.
 */
public class RespAddItem {
    private final long id;
    private final long total;

    public RespAddItem(long id, long total) {
        this.id = id;
        this.total = total;
    }

    public long getId() {
        return id;
    }

    public long getTotal() {
        return total;
    }
}
