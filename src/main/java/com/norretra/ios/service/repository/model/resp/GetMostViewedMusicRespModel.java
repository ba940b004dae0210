/*
 * Holds one response listing the most-viewed music items: a total, a took value and a list of
 * per-item entries, each with id, count, name, description and thumbnail. Every field in both
 * classes is final and set only by a constructor, so there are no setters. The list is stored as
 * the reference passed in, not a copy, so later changes to it by its holder show through
 * getMusics.
 */
package com.norretra.ios.service.repository.model.resp;

import java.io.Serializable;
import java.util.List;

public class GetMostViewedMusicRespModel {
    private final long total;
    private final long took;
    private final List<GetMostViewedMoviesDetailsRespModel> musics;

    public GetMostViewedMusicRespModel(long total, long took, List<GetMostViewedMoviesDetailsRespModel> musics) {
        this.total = total;
        this.took = took;
        this.musics = musics;
    }

    public List<GetMostViewedMoviesDetailsRespModel> getMusics() {
        return musics;
    }

    public long getTook() {
        return took;
    }

    public long getTotal() {
        return total;
    }

    /**
     * Entry type nested in this class. It shares its simple name with the entry type nested in
     * GetMostViewedMoviesRespModel, but it is a distinct class, so code must import or qualify the
     * one it means.
     */
    public static class GetMostViewedMoviesDetailsRespModel implements Serializable {
        private final long id;
        private final long count;
        private final String name;
        private final String description;
        private final String thumbnail;

        public GetMostViewedMoviesDetailsRespModel(long id, long count, String name, String description, String thumbnail) {
            this.id = id;
            this.count = count;
            this.name = name;
            this.description = description;
            this.thumbnail = thumbnail;
        }

        public long getCount() {
            return count;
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
    }
}
