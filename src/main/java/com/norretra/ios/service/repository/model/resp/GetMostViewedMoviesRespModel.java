package com.norretra.ios.service.repository.model.resp;

import java.io.Serializable;
import java.util.List;

/**
 * The type Get most viewed movies resp model.
 */
public class GetMostViewedMoviesRespModel {
    /**
     * All fields are final and set only in the constructor, so the counts never change after
     * creation. The list is another matter; see the constructor.
     */
    private final long total;
    private final long took;
    private final List<GetMostViewedMoviesRespModel.GetMostViewedMoviesDetailsRespModel> movies;

    /**
     * Instantiates a new Get most viewed movies resp model.
     *
     * @param total  the total
     * @param took   the took
     * @param movies the movies
     */
    public GetMostViewedMoviesRespModel(long total, long took, List<GetMostViewedMoviesRespModel.GetMostViewedMoviesDetailsRespModel> movies) {
        this.total = total;
        this.took = took;
        // The list reference is kept as passed, with no copy and no null check. Later changes made
        // through the caller's reference show up in getmovies(), and a null list stays null.
        this.movies = movies;
    }

    /**
     * Gets took.
     *
     * @return the took
     */
    public long getTook() {
        return took;
    }

    /**
     * Gets total.
     *
     * @return the total
     */
    public long getTotal() {
        return total;
    }

    /**
     * Getmovies list.
     *
     * @return the list
     */
    public List<GetMostViewedMoviesRespModel.GetMostViewedMoviesDetailsRespModel> getmovies() {return movies;}


    /**
     * This class is Serializable but the enclosing response is not. Single entries can be
     * serialized alone, while writing the whole response throws NotSerializableException. It is a
     * different type from the class of the same name in GetMostViewedMusicRespModel.
     */
    public static class GetMostViewedMoviesDetailsRespModel implements Serializable {
        private final long id;
        private final long count;
        private final String name;
        private final String description;
        private final String thumbnail;

        /**
         * Instantiates a new Get most viewed movies details resp model.
         *
         * @param id             the id
         * @param count          the count
         * @param name           the name
         * @param description    the description
         * @param thumbnail      the thumbnail
         */
        public GetMostViewedMoviesDetailsRespModel(long id, long count, String name, String description, String thumbnail) {
            this.id = id;
            this.count = count;
            this.name = name;
            this.description = description;
            this.thumbnail = thumbnail;
        }

        /**
         * Gets count.
         *
         * @return the count
         */
        public long getCount() {
            return count;
        }

        /**
         * Gets description.
         *
         * @return the description
         */
        public String getDescription() {
            return description;
        }

        /**
         * Gets id.
         *
         * @return the id
         */
        public long getId() {
            return id;
        }

        /**
         * Gets name.
         *
         * @return the name
         */
        public String getName() {
            return name;
        }

        /**
         * Get thumbnail string.
         *
         * @return the string
         */
        public String getThumbnail() {
            return thumbnail;
        }
    }

 }
