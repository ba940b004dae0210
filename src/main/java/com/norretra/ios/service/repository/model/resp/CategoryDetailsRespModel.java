/*
 * Holds an immutable category response: the category id and name, separate total counts of movies
 * and series, and the two item lists as nested movie and series models. The totals come from the
 * constructor independently of the lists, so getTotalMovies and getTotalSeries need not equal the
 * list sizes, for example a total of 40 alongside a list of 10. The nested classes are immutable
 * records whose getters return their constructor values.
 */
package com.norretra.ios.service.repository.model.resp;

import java.util.List;

public class CategoryDetailsRespModel {
    private final long id;

    private final String name;

    /**
     * This count is supplied by the caller and is never derived from movies.size().
     */
    private final long totalMovies;

    private final long totalSeries;

    private final List<CategoryDetailsMoviesRespModel> movies;

    private final List<CategoryDetailsSeriesRespModel> series;

    /**
     * Stores both lists by reference, so later changes a caller makes to them are visible through
     * getMovies and getSeries.
     */
    public CategoryDetailsRespModel(long id, String name, long totalMovies, long totalSeries, List<CategoryDetailsMoviesRespModel> movies, List<CategoryDetailsSeriesRespModel> series) {
        this.id = id;
        this.name = name;
        this.totalMovies = totalMovies;
        this.totalSeries = totalSeries;
        this.movies = movies;
        this.series = series;
    }

    public long getId() {
        return id;
    }

    public List<CategoryDetailsMoviesRespModel> getMovies() {
        return movies;
    }

    public String getName() {
        return name;
    }

    public List<CategoryDetailsSeriesRespModel> getSeries() {
        return series;
    }

    public long getTotalMovies() {
        return totalMovies;
    }

    public long getTotalSeries() {
        return totalSeries;
    }

    /**
     * Holds an immutable movie entry with both an id and a separate videoId, plus like and dislike
     * flags stored independently, so nothing here stops both flags being true.
     */
    public static class CategoryDetailsMoviesRespModel {
        private final long id;

        private final String description;

        private final String name;

        private final long videoId;

        private final long movieDuration;

        private final boolean liked;

        private final boolean disLiked;

        private final String thumbnail;

        public CategoryDetailsMoviesRespModel(long id, String description, String name, long videoId, long movieDuration, boolean liked, boolean disLiked, String thumbnail) {
            this.id = id;
            this.description = description;
            this.name = name;
            this.videoId = videoId;
            this.movieDuration = movieDuration;
            this.liked = liked;
            this.disLiked = disLiked;
            this.thumbnail = thumbnail;
        }

        public String getDescription() {
            return description;
        }

        public long getId() {
            return id;
        }

        public long getMovieDuration() {
            return movieDuration;
        }

        /**
         * Returns the name field under the getter name getMovieName, whereas the series entry
         * exposes the same kind of field as getName.
         */
        public String getMovieName() {
            return name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public long getVideoId() {
            return videoId;
        }

        public boolean isDisLiked() {
            return disLiked;
        }

        public boolean isLiked() {
            return liked;
        }
    }

    /**
     * Holds an immutable series entry with season and episode counts and the same independent like
     * and dislike flags as the movie entry.
     */
    public static class CategoryDetailsSeriesRespModel {
        private final long id;
        private final String description;
        private final String name;
        private final String thumbnail;
        private final long seasonCount;
        private final long episodeCount;
        private final boolean liked;
        private final boolean disLiked;

        /**
         * Parameter order differs from the movie entry: thumbnail comes before the two counts and
         * the flags come last, so positional callers must follow this order.
         */
        public CategoryDetailsSeriesRespModel(long id, String description, String name, String thumbnail, long seasonCount, long episodeCount, boolean liked, boolean disLiked) {
            this.id = id;
            this.description = description;
            this.name = name;
            this.thumbnail = thumbnail;
            this.seasonCount = seasonCount;
            this.episodeCount = episodeCount;
            this.liked = liked;
            this.disLiked = disLiked;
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

        public boolean isDisLiked() {
            return disLiked;
        }

        public boolean isLiked() {
            return liked;
        }
    }
}
