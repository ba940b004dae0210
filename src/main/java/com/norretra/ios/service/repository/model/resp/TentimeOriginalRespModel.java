/*
 * Carries a list of detail entries together with a count, both fixed at construction. The count is
 * stored as passed in, not computed from the list, so it can differ from list.size(). The list is
 * kept by reference, and getList returns that same object.
 */
package com.norretra.ios.service.repository.model.resp;

import java.io.Serializable;
import java.util.List;

public class TentimeOriginalRespModel {

    private final long count;
    private final List<TentimeOriginalDetailModel> list;

    public TentimeOriginalRespModel(List<TentimeOriginalDetailModel> list, long count) {
        this.list = list;
        this.count = count;
    }

    public long getCount() {
        return count;
    }

    public List<TentimeOriginalDetailModel> getList() {
        return list;
    }

    /**
     * Immutable entry holding an id, a name, a description, two thumbnail strings and a series
     * flag; unlike the outer class it implements Serializable.
     */
    public static class TentimeOriginalDetailModel implements Serializable {

        private final long id;
        private final String name;
        private final String description;
        private final String thumbnail;
        private final String defaultThumbnail;
        private final boolean isSerie;

        public TentimeOriginalDetailModel(long id, String name, String description, String thumbnail, String defaultThumbnail, boolean isSerie) {
            this.id = id;
            this.name = name;
            this.description = description;
            this.thumbnail = thumbnail;
            this.defaultThumbnail = defaultThumbnail;
            this.isSerie = isSerie;
        }

        public String getDefaultThumbnail() {
            return defaultThumbnail;
        }

        public String getDescription() {
            return description;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public boolean isSerie() {
            return isSerie;
        }
    }

}
