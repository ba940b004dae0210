/*
 * Carries the response for one music item's detail view: a MusicDetailRespModel with the item's
 * own data, plus a list of similarMusic entries for related items. The outer wrapper,
 * MusicMetaData, MovieCategories and similarMusic keep only final fields set in their
 * constructors. MusicDetailRespModel has a setter for each of its fields, so its state can be
 * changed in place after it is built. Every class here implements Serializable.
 */
package com.norretra.ios.service.repository.model.resp;

import java.io.Serializable;
import java.util.List;

/**
 * Both fields are final, so replacing details or the similar list means building a new wrapper.
 * The objects they point to, such as the mutable MusicDetailRespModel, can still be changed
 * through their own methods.
 */
public class GetMusicDetailsRespModel implements Serializable {
        private final MusicDetailRespModel details;
        private final List<similarMusic> similar;

        /**
         * Stores both references as given, with no null checks or copying. A null similar list
         * therefore passes straight through to getSimilar.
         */
        public GetMusicDetailsRespModel(MusicDetailRespModel details, List<similarMusic> similar) {
            this.details = details;
            this.similar = similar;
        }

    public MusicDetailRespModel getDetails() {
        return details;
    }

    public List<similarMusic> getSimilar() {
        return similar;
    }

    /**
     * Mutable detail record: unlike the other types in this file, none of its fields are final,
     * and each one has a matching setter.
     */
    public static class MusicDetailRespModel implements Serializable {
        private long id;
        private String description;
        private String singer;
        private String name;
        private VideoRespModel video;
        private long duration;
        private List<MovieCategories> categories;
        private List<String> tags;
        private List<MusicMetaData> metadata;
        private boolean liked;
        private boolean disliked;
        private boolean addedToList;
        private String rating;
        private String thumbnail;
        private long elapsedTime;
        /**
         * labelId and contentExpiryDate are boxed Long, so unlike the primitive long fields they
         * can hold null. A caller that unboxes them into a long must check for null first, or it
         * gets a NullPointerException.
         */
        private Long labelId;
        private Long contentExpiryDate;

        /**
         * Arguments are assigned by position. singer comes right before name and both are String,
         * so swapping them at a call site still compiles; the same holds for rating and thumbnail.
         * The three booleans liked, disliked and addedToList sit side by side and are just as easy
         * to mix up.
         */
        public MusicDetailRespModel(long id, String description, String singer, String name, VideoRespModel video, long duration, List<MovieCategories> categories, List<String> tags,
                                    List<MusicMetaData> metadata, boolean liked, boolean disliked, boolean addedToList, String rating, String thumbnail, long elapsedTime, Long labelId, Long contentExpiryDate) {
            this.id = id;
            this.description = description;
            this.singer = singer;
            this.name = name;
            this.video = video;
            this.duration = duration;
            this.categories = categories;
            this.tags = tags;
            this.metadata = metadata;
            this.liked = liked;
            this.disliked = disliked;
            this.addedToList = addedToList;
            this.rating = rating;
            this.thumbnail = thumbnail;
            this.elapsedTime = elapsedTime;
            this.labelId = labelId;
            this.contentExpiryDate = contentExpiryDate;
        }

        public List<MovieCategories> getCategories() {
            return categories;
        }

        public Long getContentExpiryDate() {
            return contentExpiryDate;
        }

        public String getDescription() {
            return description;
        }

        public long getDuration() {
            return duration;
        }

        public long getElapsedTime() {
            return elapsedTime;
        }

        public long getId() {
            return id;
        }

        public Long getLabelId() {
            return labelId;
        }

        public List<MusicMetaData> getMetadata() {
            return metadata;
        }

        public String getName() {
            return name;
        }

        public String getRating() {
            return rating;
        }

        public String getSinger() {
            return singer;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public VideoRespModel getVideo() {
            return video;
        }

        public boolean isAddedToList() {
            return addedToList;
        }

        public boolean isDisliked() {
            return disliked;
        }

        public boolean isLiked() {
            return liked;
        }

        public void setAddedToList(boolean addedToList) {
            this.addedToList = addedToList;
        }

        public void setCategories(List<MovieCategories> categories) {
            this.categories = categories;
        }

        public void setContentExpiryDate(Long contentExpiryDate) {
            this.contentExpiryDate = contentExpiryDate;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDisliked(boolean disliked) {
            this.disliked = disliked;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setElapsedTime(long elapsedTime) {
            this.elapsedTime = elapsedTime;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLabelId(Long labelId) {
            this.labelId = labelId;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public void setMetadata(List<MusicMetaData> metadata) {
            this.metadata = metadata;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public void setSinger(String singer) {
            this.singer = singer;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setVideo(VideoRespModel video) {
            this.video = video;
        }

        /**
         * Pairs a type string with a list of values. Both fields are final, but the list is the
         * caller's own reference, so its contents can still change after construction.
         */
        public static class MusicMetaData implements Serializable {
            private final List<String> values;
            private final String type;

            public MusicMetaData(List<String> values, String type) {
                this.values = values;
                this.type = type;
            }

            public String getType() {
                return type;
            }

            public List<String> getValues() {
                return values;
            }
        }

        /**
         * Declared inside MusicDetailRespModel, so it is a separate type from the MovieCategories
         * nested in GetMovieDetailsRespModel even though both have the same id and name shape.
         * Values of one can't be assigned to the other without conversion.
         */
        public static class MovieCategories implements Serializable {
            private final long id;
            private final String name;

            public MovieCategories(long id, String name) {
                this.id = id;
                this.name = name;
            }

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * Lighter entry for related items, carrying only id, name, description, thumbnail and video,
     * with no flags or categories. All of its fields are final and it has no setters, so an entry
     * can't be changed once built.
     */
    public static class similarMusic implements Serializable{
            private final long id;
            private final String name;
            private final String description;
            private final String thumbnail;
            private final VideoRespModel video;

            public similarMusic(long id, String name, String description, String thumbnail,VideoRespModel video) {
                this.id = id;
                this.name = name;
                this.description = description;
                this.thumbnail = thumbnail;
                this.video = video;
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

        public VideoRespModel getVideo() {
            return video;
        }
    }
}
