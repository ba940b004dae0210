/*
 * Bundles a list of series with two counters, total and took, as an immutable response. Each
 * Series entry is a nested value with seven final fields. Only the nested Series implements
 * Serializable, so entries can be passed on in that form while the wrapper itself cannot.
 */
package com.norretra.ios.service.repository.model.resp;

import java.io.Serializable;
import java.util.List;

public class MostViewedSeriesRespModel {

    /**
     * Stored as passed in, and the getter returns the same list, so changes made through it show
     * up here; a null list stays null.
     */
    private final List<Series> series;
    private final long took;
    private final long total;

    /**
     * Argument order is total, took, series, which differs from field order; both counters are
     * long, so swapping them compiles.
     */
    public MostViewedSeriesRespModel(final long total, final long took, final List<Series> series) {
        this.total = total;
        this.took = took;
        this.series = series;
    }

    public List<Series> getSeries() {
        return series;
    }

    public long getTook() {
        return took;
    }

    public long getTotal() {
        return total;
    }


    public static class Series implements Serializable {

        private final long count;
        private final String description;
        private final long episodeCount;
        private final long id;
        private final String name;
        private final long seasonCount;
        private final String thumbnail;

        /**
         * id, count, seasonCount and episodeCount are all long, so a mix-up among the first,
         * second, fourth and fifth arguments still compiles.
         */
        public Series(final long id,
                      final long count,
                      final String name,
                      final long seasonCount,
                      final long episodeCount,
                      final String description,
                      final String thumbnail) {
            this.id = id;
            this.count = count;
            this.name = name;
            this.seasonCount = seasonCount;
            this.episodeCount = episodeCount;
            this.description = description;
            this.thumbnail = thumbnail;
        }

        public long getCount() {
            return count;
        }

        public String getDescription() {
            return description;
        }

        public long getEpisodeCount() {
            return episodeCount;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getSeasonCount() {
            return seasonCount;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
