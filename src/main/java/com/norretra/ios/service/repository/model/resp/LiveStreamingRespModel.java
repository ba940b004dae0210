/*
 * Immutable page of rail entries with a total count. It also holds a nested serializable model for
 * one live stream: id, title, streaming URL, description, thumbnail and a free flag.
 */
package com.norretra.ios.service.repository.model.resp;

import java.io.Serializable;
import java.util.List;

public class LiveStreamingRespModel {

    private final List<ListRailsModel> list;
    private final long total;

    /**
     * Takes total before list, the reverse of the field order. The list is stored by reference,
     * and total is never compared with its size.
     */
    public LiveStreamingRespModel(long total, List<ListRailsModel> list) {

        this.total = total;
        this.list = list;
    }

    public List<ListRailsModel> getList() {
        return list;
    }

    public long getTotal() {
        return total;
    }

    /**
     * Every field is a primitive or a String, so instances serialize with default Java
     * serialization. With no serialVersionUID declared, changing its fields changes the derived
     * id.
     */
    public static class LiveStreamRespModel  implements Serializable {

        private final long id;
        private final String title;
        private final String streamingUrl;
        private final String description;
        private final String thumbnail;
        private final boolean isFree;

        public LiveStreamRespModel(long id,
                                   String title,
                                   String streamingUrl,
                                   String description,
                                   String thumbnail,
                                   boolean isFree) {

            this.id = id;
            this.title = title;
            this.streamingUrl = streamingUrl;
            this.description = description;
            this.thumbnail = thumbnail;
            this.isFree = isFree;
        }

        public String getDescription() {
            return description;
        }

        public long getId() {
            return id;
        }

        public String getStreamingUrl() {
            return streamingUrl;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTitle() {
            return title;
        }

        public boolean isFree() {
            return isFree;
        }
    }
}
