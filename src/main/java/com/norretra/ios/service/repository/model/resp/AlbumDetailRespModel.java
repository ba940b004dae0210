/*
 * Holds an immutable album response that pairs an AlbumDetail header with the album's songs as
 * ListRailsModel items. AlbumDetail keeps the scalar album fields set by its constructor, plus two
 * lists, singers and plans, that the constructor does not set.
 */
package com.norretra.ios.service.repository.model.resp;

import java.util.List;

public class AlbumDetailRespModel {
    private final AlbumDetail details;
    private final List<ListRailsModel> songs;

    public AlbumDetailRespModel(AlbumDetail details, List<ListRailsModel> songs) {
        this.details = details;
        this.songs = songs;
    }

    public AlbumDetail getDetails() {
        return details;
    }

    public List<ListRailsModel> getSongs() {
        return songs;
    }

    public static class AlbumDetail {
        private final long id;
        private final String description;
        private final String name;
        private final long duration;
        private final String singerId;
        private final String singerName;
        private final String thumbnail;
        private final String releaseYear;
        private final long resumeMusicId;
        /**
         * This field is not final and is set neither by the constructor nor by any setter here, so
         * getSingers returns null after plain construction.
         */
        private List<ListRailsModel> Singers;
        /**
         * Like Singers, plans is never assigned here, so getPlans returns null after plain
         * construction.
         */
        private List<SubscriptionsRespModel> plans;

        /**
         * resumeMusicId is a boxed Long that is unboxed into the primitive field, so passing null
         * throws NullPointerException in this constructor.
         */
        public AlbumDetail(long id, String description, String name, long duration, String singerId, String singerName, String thumbnail, String releaseYear, Long resumeMusicId) {
            this.id = id;
            this.description = description;
            this.name = name;
            this.duration = duration;
            this.singerId = singerId;
            this.singerName = singerName;
            this.thumbnail = thumbnail;
            this.releaseYear = releaseYear;
            this.resumeMusicId = resumeMusicId;
        }

        public String getDescription() {
            return description;
        }

        public long getDuration() {
            return duration;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<SubscriptionsRespModel> getPlans() {
            return plans;
        }

        /**
         * Returns the releaseYear string exactly as passed to the constructor.
         */
        public String getReleasedDate() {
            return releaseYear;
        }

        public long getResumeMusicId() {
            return resumeMusicId;
        }

        public String getSingerId() {
            return singerId;
        }

        public String getSingerName() {
            return singerName;
        }

        public List<ListRailsModel> getSingers() {
            return Singers;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
