package com.norretra.ios.service.repository.model.resp;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization succeeds only if every object reachable from here is serializable too. That
 * includes the ListRailsModel elements and the VideoRespModel, ResolutionRespModel and
 * SubscriptionsRespModel values; otherwise writeObject throws NotSerializableException. No
 * serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing a
 * field therefore makes earlier serialized instances unreadable.
 */
public class GetMovieDetailsRespModel implements Serializable {
        private final MovieDetailRespModel details;
        /**
         * These elements are ListRailsModel values, not the similarMovies type declared at the end
         * of this file.
         */
        private final List<ListRailsModel> similar;

    /**
     * Instantiates a new Get movie details resp model.
     *
     * @param details the details
     * @param similar the similar
     */
    public GetMovieDetailsRespModel(MovieDetailRespModel details, List<ListRailsModel> similar) {
        this.details = details;
        // Both references are kept as passed, with no copies and no null checks.
        this.similar = similar;
    }

    /**
     * Gets details.
     *
     * @return the details
     */
    public MovieDetailRespModel getDetails() {
        return details;
    }

    /**
     * Gets similar.
     *
     * @return the similar
     */
    public List<ListRailsModel> getSimilar() {
        return similar;
    }

    /**
     * Unlike the enclosing response, this class is mutable: every one of its 32 fields has a
     * setter. Any holder of a reference can therefore change it after construction.
     */
    public static class MovieDetailRespModel implements Serializable {
        private long id;
        private String description;
        private String name;
        private VideoRespModel video;
        private long duration;
        private List<MovieCategories> categories;
        private List<String> tags;
        private List<MovieMetaData> metadata;
        private List<MovieTrailers> trailers;
        private boolean liked;
        private boolean disliked;
        private boolean addedToList;
        private boolean canWatch;
        private boolean hideDownload;
        private boolean isFree;
        private String rating;
        private String thumbnail;
        private long elapsedTime;
        private String defaultThumbnail;
        private long releaseYear;
        private boolean canDownload;
        private ResolutionRespModel mp3Resolution;
        /**
         * labelId and contentExpiryDate are boxed and may hold null. Assigning their getter
         * results to a primitive long unboxes them and throws NullPointerException when they are
         * null. The other numeric fields are primitives and are never null.
         */
        private Long labelId;
        private Long contentExpiryDate;
        private List<SubscriptionsRespModel> plans;
        private boolean isWatched;
        private boolean isComingSoon;
        private String audioType;
        private String subtitleType;
        private String logoThumbnail;
        private long labelIndicatorId;
        private boolean isReminderSet;

        /**
         * Instantiates a new Movie detail resp model.
         *
         * @param id                  the id
         * @param description         the description
         * @param name                the name
         * @param video               the video
         * @param duration            the duration
         * @param categories          the categories
         * @param tags                the tags
         * @param metadata            the metadata
         * @param isFree              the is free
         * @param canWatch            the can watch
         * @param isComingSoon        the is coming soon
         */
        public MovieDetailRespModel(long id, String description, String name, VideoRespModel video, long duration, List<MovieCategories> categories,
                                    List<String> tags, List<MovieMetaData> metadata, List<MovieTrailers> trailers, boolean liked, boolean disliked, boolean addedToList, boolean canWatch, boolean hideDownload,boolean isFree, String rating, String thumbnail, long elapsedTime, String defaultThumbnail, long releaseYear, boolean canDownload, ResolutionRespModel mp3Resolution, Long labelId, Long contentExpiryDate, List<SubscriptionsRespModel> plans, boolean isWatched, boolean isComingSoon, String audioType, String subtitleType, String logoThumbnail, long labelIndicatorId, boolean isReminderSet) {
            // Arguments are positional. Six booleans run in a row (liked, disliked, addedToList,
            // canWatch, hideDownload, isFree), and rating and thumbnail are adjacent Strings.
            // Swapping two of them still compiles and silently stores values in the wrong fields.
            // The lists are kept by reference, not copied.
            this.id = id;
            this.description = description;
            this.name = name;
            this.video = video;
            this.duration = duration;
            this.categories = categories;
            this.tags = tags;
            this.metadata = metadata;
            this.trailers = trailers;
            this.liked = liked;
            this.disliked = disliked;
            this.addedToList = addedToList;
            this.canWatch = canWatch;
            this.hideDownload = hideDownload;
            this.isFree = isFree;
            this.rating = rating;
            this.thumbnail = thumbnail;
            this.elapsedTime = elapsedTime;
            this.defaultThumbnail = defaultThumbnail;
            this.releaseYear = releaseYear;
            this.canDownload = canDownload;
            this.mp3Resolution = mp3Resolution;
            this.labelId = labelId;
            this.contentExpiryDate = contentExpiryDate;
            this.plans = plans;
            this.isWatched = isWatched;
            this.isComingSoon = isComingSoon;
            this.audioType = audioType;
            this.subtitleType = subtitleType;
            this.logoThumbnail = logoThumbnail;
            this.labelIndicatorId = labelIndicatorId;
            this.isReminderSet = isReminderSet;
        }

        /**
         * Gets audio type.
         *
         * @return the audio type
         */
        public String getAudioType() {
            return audioType;
        }

        /**
         * Gets categories.
         *
         * @return the categories
         */
        public List<MovieCategories> getCategories() {
            // Returns the stored list itself, so changes made through it alter this model. The
            // same holds for the other list getters.
            return categories;
        }

        /**
         * Gets content expiry date.
         *
         * @return the content expiry date
         */
        public Long getContentExpiryDate() {
            return contentExpiryDate;
        }

        /**
         * Gets default thumbnail.
         *
         * @return the default thumbnail
         */
        public String getDefaultThumbnail() {
            return defaultThumbnail;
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
         * Gets duration.
         *
         * @return the duration
         */
        public long getDuration() {
            return duration;
        }

        /**
         * Gets elapsed time.
         *
         * @return the elapsed time
         */
        public long getElapsedTime() {
            return elapsedTime;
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
         * Gets label id.
         *
         * @return the label id
         */
        public Long getLabelId() {
            return labelId;
        }

        /**
         * Gets label indicator id.
         *
         * @return the label indicator id
         */
        public long getLabelIndicatorId() {
            return labelIndicatorId;
        }

        /**
         * Gets logo thumbnail.
         *
         * @return the logo thumbnail
         */
        public String getLogoThumbnail() {
            return logoThumbnail;
        }

        /**
         * Gets metadata.
         *
         * @return the metadata
         */
        public List<MovieMetaData> getMetadata() {
            return metadata;
        }

        public ResolutionRespModel getMp3Resolution() {
            return mp3Resolution;
        }

        /**
         * Gets name.
         *
         * @return the name
         */
        public String getName() {
            return name;
        }

    public List<SubscriptionsRespModel> getPlans() {
        return plans;
    }

    /**
     * Gets rating.
     *
     * @return the rating
     */
        public String getRating() {
            return rating;
        }

        /**
         * Gets release year.
         *
         * @return the release year
         */
        public long getReleaseYear() {
            return releaseYear;
        }

        /**
         * Gets subtitle type.
         *
         * @return the subtitle type
         */
        public String getSubtitleType() {
            return subtitleType;
        }

        /**
         * Gets tags.
         *
         * @return the tags
         */
        public List<String> getTags() {
            return tags;
        }

        /**
         * Gets thumbnail.
         *
         * @return the thumbnail
         */
        public String getThumbnail() {
            return thumbnail;
        }

        /**
         * Gets trailers.
         *
         * @return the trailers
         */
        public List<MovieTrailers> getTrailers() {
            return trailers;
        }

    public VideoRespModel getVideo() {
        return video;
    }

        /**
         * Is added to list boolean.
         *
         * @return the boolean
         */
        public boolean isAddedToList() {
            return addedToList;
        }

        /**
         * Is can download boolean.
         *
         * @return the boolean
         */
        public boolean isCanDownload() {
            return canDownload;
        }

        /**
         * Is can watch boolean.
         *
         * @return the boolean
         */
        public boolean isCanWatch() {
            return canWatch;
        }

        /**
         * Is coming soon boolean.
         *
         * @return the boolean
         */
        public boolean isComingSoon() {
            return isComingSoon;
        }

        /**
         * Is disliked boolean.
         *
         * @return the boolean
         */
        public boolean isDisliked() {
            return disliked;
        }

        /**
         * Is is free boolean.
         *
         * @return the boolean
         */
        public boolean isFree() {
            // The field isFree is read by isFree() and written by setFree(), so in bean terms the
            // property is named "free". The same pattern applies to comingSoon, reminderSet and
            // watched.
            return isFree;
        }

        public boolean isHideDownload() {
            return hideDownload;
        }

        /**
         * Is liked boolean.
         *
         * @return the boolean
         */
        public boolean isLiked() {
            return liked;
        }

        /**
         * Is reminder set boolean.
         *
         * @return the boolean
         */
        public boolean isReminderSet() {
            return isReminderSet;
        }

        /**
         * Is watched boolean.
         *
         * @return the boolean
         */
        public boolean isWatched() {
            return isWatched;
        }

        /**
         * Sets added to list.
         *
         * @param addedToList the added to list
         */
        public void setAddedToList(boolean addedToList) {
            this.addedToList = addedToList;
        }

        /**
         * Sets audio type.
         *
         * @param audioType the audio type
         */
        public void setAudioType(String audioType) {
            this.audioType = audioType;
        }

        /**
         * Sets can download.
         *
         * @param canDownload the can download
         */
        public void setCanDownload(boolean canDownload) {
            this.canDownload = canDownload;
        }

        /**
         * Sets can watch.
         *
         * @param canWatch the can watch
         */
        public void setCanWatch(boolean canWatch) {
            this.canWatch = canWatch;
        }

        /**
         * Sets categories.
         *
         * @param categories the categories
         */
        public void setCategories(List<MovieCategories> categories) {
            this.categories = categories;
        }

        /**
         * Sets coming soon.
         *
         * @param comingSoon the coming soon
         */
        public void setComingSoon(boolean comingSoon) {
            isComingSoon = comingSoon;
        }

        /**
         * Sets content expiry date.
         *
         * @param contentExpiryDate the content expiry date
         */
        public void setContentExpiryDate(Long contentExpiryDate) {
            this.contentExpiryDate = contentExpiryDate;
        }

        /**
         * Sets default thumbnail.
         *
         * @param defaultThumbnail the default thumbnail
         */
        public void setDefaultThumbnail(String defaultThumbnail) {
            this.defaultThumbnail = defaultThumbnail;
        }

        /**
         * Sets description.
         *
         * @param description the description
         */
        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Sets disliked.
         *
         * @param disliked the disliked
         */
        public void setDisliked(boolean disliked) {
            this.disliked = disliked;
        }

        /**
         * Sets duration.
         *
         * @param duration the duration
         */
        public void setDuration(long duration) {
            this.duration = duration;
        }

        /**
         * Sets elapsed time.
         *
         * @param elapsedTime the elapsed time
         */
        public void setElapsedTime(long elapsedTime) {
            this.elapsedTime = elapsedTime;
        }

        /**
         * Sets free.
         *
         * @param free the free
         */
        public void setFree(boolean free) {
            isFree = free;
        }

        public void setHideDownload(boolean hideDownload) {
             this.hideDownload = hideDownload;
        }

        /**
         * Sets id.
         *
         * @param id the id
         */
        public void setId(long id) {
            this.id = id;
        }

        /**
         * Sets label id.
         *
         * @param labelId the label id
         */
        public void setLabelId(Long labelId) {
            this.labelId = labelId;
        }

        /**
         * Sets label indicator id.
         *
         * @param labelIndicatorId the label indicator id
         */
        public void setLabelIndicatorId(long labelIndicatorId) {
            this.labelIndicatorId = labelIndicatorId;
        }

        /**
         * Sets liked.
         *
         * @param liked the liked
         */
        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        /**
         * Sets logo thumbnail.
         *
         * @param logoThumbnail the logo thumbnail
         */
        public void setLogoThumbnail(String logoThumbnail) {
            this.logoThumbnail = logoThumbnail;
        }

        /**
         * Sets metadata.
         *
         * @param metadata the metadata
         */
        public void setMetadata(List<MovieMetaData> metadata) {
            this.metadata = metadata;
        }

        public void setMp3Resolution(ResolutionRespModel mp3Resolution) {
            this.mp3Resolution = mp3Resolution;
        }

        /**
         * Sets name.
         *
         * @param name the name
         */
        public void setName(String name) {
            this.name = name;
        }

        public void setPlans(List<SubscriptionsRespModel> plans) {
            this.plans = plans;
        }

        /**
         * Sets rating.
         *
         * @param rating the rating
         */
        public void setRating(String rating) {
            this.rating = rating;
        }

        /**
         * Sets release year.
         *
         * @param releaseYear the release year
         */
        public void setReleaseYear(long releaseYear) {
            this.releaseYear = releaseYear;
        }

        /**
         * Sets reminder set.
         *
         * @param reminderSet the reminder set
         */
        public void setReminderSet(boolean reminderSet) {
            isReminderSet = reminderSet;
        }

        /**
         * Sets subtitle type.
         *
         * @param subtitleType the subtitle type
         */
        public void setSubtitleType(String subtitleType) {
            this.subtitleType = subtitleType;
        }

        /**
         * Sets tags.
         *
         * @param tags the tags
         */
        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        /**
         * Sets thumbnail.
         *
         * @param thumbnail the thumbnail
         */
        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        /**
         * Sets trailers.
         *
         * @param trailers the trailers
         */
        public void setTrailers(List<MovieTrailers> trailers) {
            this.trailers = trailers;
        }

    public void setVideo(VideoRespModel video) {
        this.video = video;
    }

        /**
         * Sets watched.
         *
         * @param watched the watched
         */
        public void setWatched(boolean watched) {
            isWatched = watched;
        }

        /**
         * The type Movie trailers.
         */
        public static class MovieTrailers implements Serializable {
            private final long id;
            private final String title;
            private final String path;
            private final String thumbnail;
            private final long duration;

            /**
             * Instantiates a new Movie trailers.
             *
             * @param id        the id
             * @param title     the title
             * @param path      the path
             * @param thumbnail the thumbnail
             * @param duration  the duration
             */
            public MovieTrailers(long id, String title, String path, String thumbnail, long duration) {
                this.id = id;
                this.title = title;
                this.path = path;
                this.thumbnail = thumbnail;
                this.duration = duration;
            }

            /**
             * Gets duration.
             *
             * @return the duration
             */
            public long getDuration() {
                return duration;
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
             * Gets path.
             *
             * @return the path
             */
            public String getPath() {
                return path;
            }

            /**
             * Gets thumbnail.
             *
             * @return the thumbnail
             */
            public String getThumbnail() {
                return thumbnail;
            }

            /**
             * Gets title.
             *
             * @return the title
             */
            public String getTitle() {
                return title;
            }
        }

        /**
         * The type Movie meta data.
         */
        public static class MovieMetaData implements Serializable {
            /**
             * Each entry pairs a type string with its values. The values list is held by
             * reference, so it stays fixed only as long as the caller leaves it unchanged.
             */
            private final List<String> values;
            private final String type;

            /**
             * Instantiates a new Movie meta data.
             *
             * @param values the values
             * @param type   the type
             */
            public MovieMetaData(List<String> values, String type) {
                this.values = values;
                this.type = type;
            }

            /**
             * Gets type.
             *
             * @return the type
             */
            public String getType() {
                return type;
            }

            /**
             * Get values list.
             *
             * @return the list
             */
            public List<String> getValues() {
                return values;
            }
        }

        /**
         * The type Movie categories.
         */
        public static class MovieCategories implements Serializable {
            private final long id;
            private final String name;

            /**
             * Instantiates a new Movie categories.
             *
             * @param id   the id
             * @param name the name
             */
            public MovieCategories(long id, String name) {
                this.id = id;
                this.name = name;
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
        }
    }

    /**
     * Every field here has a setter, so instances are mutable. Serializing one succeeds only if
     * its VideoRespModel is serializable.
     */
    public static class similarMovies implements Serializable {
        private long id;
        private String name;
        private String description;
        private String thumbnail;
        private VideoRespModel video;

        private boolean canWatch;
        private String ttThumbnail;

        /**
         * name, description and thumbnail are three adjacent Strings, so swapped arguments compile
         * and end up in the wrong fields.
         */
        public similarMovies(long id, String name, String description, String thumbnail,
                             VideoRespModel video, boolean canWatch, String ttThumbnail) {

            this.id = id;
            this.name = name;
            this.description = description;
            this.thumbnail = thumbnail;
            this.video = video;
            this.canWatch = canWatch;
            this.ttThumbnail = ttThumbnail;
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

        public String getTtThumbnail() {
            return ttThumbnail;
        }

        public VideoRespModel getVideo() {
            return video;
        }

        public boolean isCanWatch() {
            return canWatch;
        }

        public void setCanWatch(boolean canWatch) {
            this.canWatch = canWatch;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setTtThumbnail(String ttThumbnail) {
            this.ttThumbnail = ttThumbnail;
        }

        public void setVideo(VideoRespModel video) {
            this.video = video;
        }
    }
    }
