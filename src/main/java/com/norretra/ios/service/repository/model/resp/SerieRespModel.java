/*
 * Models the response for one series as an object tree: an outer holder with a detail record and a
 * list of ListRailsModel, the detail record with scalar fields and lists of categories, metadata,
 * trailers and seasons, and each season with its episodes and trailers. Apart from
 * deserialization, values enter only through constructors and setters and leave through getters.
 * No method computes anything except EpisodeDetails.getElapsedTime, which hides progress once an
 * episode is watched. Every class here implements Serializable and every nested class is static,
 * so any part of the tree can be written with Java serialization without an enclosing instance.
 */
package com.norretra.ios.service.repository.model.resp;

import java.io.Serializable;
import java.util.List;

/**
 * Both references are final and have no setters, so the pairing is fixed once built. The detail
 * object it holds stays mutable through its own setters, and changes made there show through
 * getDetails.
 */
public class SerieRespModel implements Serializable {
    private final SerieDetailRespModel details;
    /**
     * Java serialization follows every reference, so the list implementation and each
     * ListRailsModel in it must be serializable at write time, or writeObject throws
     * NotSerializableException.
     */
    private final List<ListRailsModel>          similar;

    /**
     * Stores both arguments as given, with no null checks or copies. A null list stays null, and
     * later changes to the caller's list show through getSimilar.
     */
    public SerieRespModel(SerieDetailRespModel details, List<ListRailsModel> similar) {
        this.details = details;
        this.similar = similar;
    }

    public SerieDetailRespModel getDetails() {
        return details;
    }

    public List<ListRailsModel> getSimilar() {
        return similar;
    }

    /**
     * Mutable detail record: every field is set by the constructor and also has its own setter, so
     * any part can be replaced after construction. Being static, it can be created and serialized
     * without a SerieRespModel.
     */
    public static class SerieDetailRespModel implements Serializable {
        private              long                 id;
        private              String               description;
        private              String               name;
        private              String               thumbnail;
        private              String               rating;
        private              long                 seasonCount;
        private              VideoRespModel       video;
        private              long                 episodeCount;
        private              List<String>         tags;
        private              boolean              liked;
        private              boolean              addedToList;
        private              boolean              disliked;
        /**
         * Boxed, so unlike the primitive counts it can be null; code such as int d = getDuration()
         * throws NullPointerException when it is.
         */
        private              Integer              duration;
        private              List<SerieCategories> categories;
        private              List<SerieMetaData>  metadata;
        private              List<SerieTrailers>  trailers;
        private              List<SerieSeasonDetails> seasonDetails;
        /**
         * Read through isFree() and written through setFree(boolean). EpisodeDetails has its own
         * isFree field with the same accessor pair, independent of this one.
         */
        private boolean isFree;
        private long limitedEpisode;
        private String                                portraitThumbnail;
        private long releaseYear;
        /**
         * labelId and contentExpiryDate are boxed Long and may be null, while labelIndicatorId is
         * a primitive long that cannot express absence and is never null.
         */
        private Long labelId;
        private Long contentExpiryDate;
        /**
         * Holds the SubscriptionsRespModel entries exactly as passed; like every list in this
         * record it may be null and is not copied.
         */
        private List<SubscriptionsRespModel> plans;
        private long                labelIndicatorId;
        private String              logoThumbnail;
        private boolean isComingSoon;
        private boolean isReminderSet;


        /**
         * Takes all 28 fields positionally, in declaration order. Several neighbours share a type:
         * four Strings from description to rating, the booleans liked, addedToList and disliked,
         * the Longs labelId and contentExpiryDate, and the final two booleans. Swapping such
         * arguments still compiles and silently stores values in the wrong fields.
         */
        public SerieDetailRespModel(long id, String description, String name, String thumbnail, String rating,
            long seasonCount, VideoRespModel video, long episodeCount, List<String> tags, boolean liked, boolean addedToList,
            boolean disliked, Integer duration, List<SerieCategories> categories, List<SerieMetaData> metadata,
            List<SerieTrailers> trailers, List<SerieSeasonDetails> seasonDetails, boolean isFree, long limitedEpisode,
            String portraitThumbnail, long releaseYear, Long labelId, Long contentExpiryDate,
            List<SubscriptionsRespModel> plans, long labelIndicatorId, String logoThumbnail, boolean isComingSoon,
            boolean isReminderSet) {
            this.id = id;
            this.description = description;
            this.name = name;
            this.thumbnail = thumbnail;
            this.rating = rating;
            this.seasonCount = seasonCount;
            this.video = video;
            this.episodeCount = episodeCount;
            // Lists are kept by reference here and in the lines below, so the caller and this
            // record share the same list objects.
            this.tags = tags;
            this.liked = liked;
            this.addedToList = addedToList;
            this.disliked = disliked;
            this.duration = duration;
            this.categories = categories;
            this.metadata = metadata;
            this.trailers = trailers;
            this.seasonDetails = seasonDetails;
            this.isFree = isFree;
            this.limitedEpisode = limitedEpisode;
            this.portraitThumbnail = portraitThumbnail;
            this.releaseYear = releaseYear;
            this.labelId = labelId;
            this.contentExpiryDate = contentExpiryDate;
            this.plans = plans;
            this.labelIndicatorId = labelIndicatorId;
            this.logoThumbnail = logoThumbnail;
            this.isComingSoon = isComingSoon;
            this.isReminderSet = isReminderSet;
        }

        /**
         * Collection getters return the stored list itself, not a copy, so adding to or clearing
         * the returned list changes this record.
         */
        public List<SerieCategories> getCategories() {
            return categories;
        }

        public Long getContentExpiryDate() {
            return contentExpiryDate;
        }

        public String getDescription() {
            return description;
        }

        public Integer getDuration() {
            return duration;
        }

        public long getEpisodeCount() {
            return episodeCount;
        }

        public long getId() {
            return id;
        }

        public Long getLabelId() {
            return labelId;
        }

        public long getLabelIndicatorId() {
            return labelIndicatorId;
        }

        public long getLimitedEpisode() {
            return limitedEpisode;
        }

        public String getLogoThumbnail() {
            return logoThumbnail;
        }

        public List<SerieMetaData> getMetadata() {
            return metadata;
        }

        public String getName() {
            return name;
        }

        public List<SubscriptionsRespModel> getPlans() {
            return plans;
        }

        public String getPortraitThumbnail() {
            return portraitThumbnail;
        }

        public String getRating() {
            return rating;
        }

        public long getReleaseYear() {
            return releaseYear;
        }

        public long getSeasonCount() {
            return seasonCount;
        }

        /**
         * Returns the live season list unchanged, whether it is null, empty or filled.
         */
        public List<SerieSeasonDetails> getSeasonDetails() {
            return seasonDetails;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public List<SerieTrailers> getTrailers() {
            return trailers;
        }

        public VideoRespModel getVideo() {
            return video;
        }

        public boolean isAddedToList() {
            return addedToList;
        }

        public boolean isComingSoon() {
            return isComingSoon;
        }

        public boolean isDisliked() {
            return disliked;
        }

        public boolean isFree() {
            return isFree;
        }

        public boolean isLiked() {
            return liked;
        }

        public boolean isReminderSet() {
            return isReminderSet;
        }

        /**
         * Setters assign without validation and without side effects on other fields; for example,
         * setAddedToList(true) changes nothing but that flag.
         */
        public void setAddedToList(boolean addedToList) {
            this.addedToList = addedToList;
        }

        public void setCategories(List<SerieCategories> categories) {
            this.categories = categories;
        }

        /**
         * The parameter name differs from the field, so the assignment needs no this prefix;
         * setFree and setReminderSet work the same way.
         */
        public void setComingSoon(boolean comingSoon) {
            isComingSoon = comingSoon;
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

        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        public void setEpisodeCount(long episodeCount) {
            this.episodeCount = episodeCount;
        }

        public void setFree(boolean free) {
            isFree = free;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLabelId(Long labelId) {
            this.labelId = labelId;
        }

        public void setLabelIndicatorId(long labelIndicatorId) {
            this.labelIndicatorId = labelIndicatorId;
        }

        /**
         * Does not touch disliked: after setDisliked(true) and then setLiked(true), both isLiked()
         * and isDisliked() return true, so a caller that wants them exclusive must set both.
         */
        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public void setLimitedEpisode(long limitedEpisode) {
            this.limitedEpisode = limitedEpisode;
        }

        public void setLogoThumbnail(String logoThumbnail) {
            this.logoThumbnail = logoThumbnail;
        }

        public void setMetadata(List<SerieMetaData> metadata) {
            this.metadata = metadata;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlans(List<SubscriptionsRespModel> plans) {
            this.plans = plans;
        }

        public void setPortraitThumbnail(String portraitThumbnail) {
            this.portraitThumbnail = portraitThumbnail;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public void setReleaseYear(long releaseYear) {
            this.releaseYear = releaseYear;
        }

        public void setReminderSet(boolean reminderSet) {
            isReminderSet = reminderSet;
        }

        public void setSeasonCount(long seasonCount) {
            this.seasonCount = seasonCount;
        }

        /**
         * Replaces the whole season list reference; season objects already handed out keep their
         * own state, including checkedDownloadStatus.
         */
        public void setSeasonDetails(List<SerieSeasonDetails> seasonDetails) {
            this.seasonDetails = seasonDetails;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setTrailers(List<SerieTrailers> trailers) {
            this.trailers = trailers;
        }

        public void setVideo(VideoRespModel video) {
            this.video = video;
        }

        /**
         * Immutable id and name pair: both fields are final and there are no setters.
         */
        public static class SerieCategories implements Serializable {
            private final long   id;
            private final String name;

            public SerieCategories(long id, String name) {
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

        /**
         * Pairs a type string with its list of values. The references are final, but the list can
         * still be changed by whoever holds it, since getValues returns it directly.
         */
        public static class SerieMetaData implements Serializable {
            private final List<String> values;
            private final String       type;

            public SerieMetaData(List<String> values, String type) {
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
         * Immutable trailer entry at series level with only id, title, path and duration.
         * SeasonTrailers below carries more fields and has setters.
         */
        public static class SerieTrailers implements Serializable {
            private final long   id;
            private final String title;
            private final String path;
            private final long   duration;

            public SerieTrailers(long id, String title, String path, long duration) {
                this.id = id;
                this.title = title;
                this.path = path;
                this.duration = duration;
            }

            public long getDuration() {
                return duration;
            }

            public long getId() {
                return id;
            }

            public String getPath() {
                return path;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * One season: every field is final except checkedDownloadStatus, so the episode and
         * trailer lists can't be replaced, though their contents and the episodes inside them can
         * still change.
         */
        public static class SerieSeasonDetails implements Serializable {
            private final String description;
            private final String thumbnail;
            private final long seasonNumber;
            private final long seasonId;
            private final boolean isWatched;
            private final List<EpisodeDetails> episodeDetails;
            private final List<SeasonTrailers> seasonTrailers;
            /**
             * The only mutable field of a season. It is not transient, so Java serialization
             * writes and restores its current value along with the rest.
             */
            private boolean checkedDownloadStatus;

            public SerieSeasonDetails(String description, String thumbnail, long seasonNumber, long seasonId,
                boolean isWatched, List<EpisodeDetails> episodeDetails, List<SeasonTrailers> seasonTrailers) {
                this.description = description;
                this.thumbnail = thumbnail;
                this.seasonNumber = seasonNumber;
                this.seasonId = seasonId;
                this.isWatched = isWatched;
                this.episodeDetails = episodeDetails;
                this.seasonTrailers = seasonTrailers;
                // Has no constructor parameter, so each new season starts unchecked until
                // setCheckedDownloadStatus(true) is called.
                this.checkedDownloadStatus = false;
            }

            public String getDescription() {
                return description;
            }

            public List<EpisodeDetails> getEpisodeDetails() {
                return episodeDetails;
            }

            public long getSeasonId() {
                return seasonId;
            }

            public long getSeasonNumber() {
                return seasonNumber;
            }

            public List<SeasonTrailers> getSeasonTrailers() {
                return seasonTrailers;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public boolean isCheckedDownloadStatus() {
                return checkedDownloadStatus;
            }

            public boolean isWatched() {
                return isWatched;
            }

            public void setCheckedDownloadStatus(boolean checkedDownloadStatus) {
                this.checkedDownloadStatus = checkedDownloadStatus;
            }

            /**
             * Mutable episode record in which every field has a setter; progress is read through
             * getElapsedTime, whose result depends on isWatched.
             */
            public static class EpisodeDetails implements Serializable {
                private long id;
                private String description;
                private String name;
                private String thumbnail;
                private String defaultThumbnail;
                private long episodeNumber;
                private VideoRespModel video;
                /**
                 * A primitive long, unlike the series-level Integer duration, so it can never be
                 * null.
                 */
                private long duration;
                private boolean liked;
                private boolean disliked;
                private boolean isWatched;
                /**
                 * canWatch, hideDownload and canDownload are separate flags with no rule between
                 * them in this class, so any combination, such as canDownload false with
                 * hideDownload false, is a valid state.
                 */
                private boolean canWatch;
                private boolean hideDownload;
                private boolean canDownload;
                private boolean isFree;
                /**
                 * Raw stored progress; getElapsedTime returns 0 instead while the episode is
                 * watched, but this stored value is kept.
                 */
                private long elapsedTime;
                /**
                 * Plain int; nothing in this class bounds it.
                 */
                private int percentage;
                private String audioType;
                private String subtitleType;

                public EpisodeDetails(long id, String description, String name, String thumbnail,
                        String defaultThumbnail, long episodeNumber, VideoRespModel video, long duration, boolean liked,
                        boolean disliked, boolean isWatched, boolean canWatch, boolean hideDownload, boolean canDownload,
                        boolean isFree, long elapsedTime, int percentage, String audioType, String subtitleType) {
                    this.id = id;
                    this.description = description;
                    this.name = name;
                    this.thumbnail = thumbnail;
                    this.defaultThumbnail = defaultThumbnail;
                    this.episodeNumber = episodeNumber;
                    this.video = video;
                    this.duration = duration;
                    this.liked = liked;
                    this.disliked = disliked;
                    this.isWatched = isWatched;
                    this.canWatch = canWatch;
                    this.hideDownload = hideDownload;
                    this.canDownload = canDownload;
                    this.isFree = isFree;
                    this.elapsedTime = elapsedTime;
                    this.percentage = percentage;
                    this.audioType = audioType;
                    this.subtitleType = subtitleType;
                }

                public String getAudioType() {
                    return audioType;
                }

                public String getDefaultThumbnail() {
                    return defaultThumbnail;
                }

                public String getDescription() {
                    return description;
                }

                public long getDuration() {
                    return duration;
                }

                /**
                 * Hides progress for watched episodes. With elapsedTime 1200 and isWatched true
                 * the result is 0; after setWatched(false) it is 1200 again, because the stored
                 * value was never cleared.
                 */
                public long getElapsedTime() {
                    if (isWatched) {
                        return 0;
                    } else {
                        return elapsedTime;
                    }
                }

                public long getEpisodeNumber() {
                    return episodeNumber;
                }

                public long getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Returns the stored value even when isWatched is true, so a watched episode
                 * stored at 80 reports 0 elapsed time but 80 here.
                 */
                public int getPercentage() {
                    return percentage;
                }

                public String getSubtitleType() {
                    return subtitleType;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public VideoRespModel getVideo() {
                    return video;
                }

                public boolean isCanDownload() {
                    return canDownload;
                }

                public boolean isCanWatch() {
                    return canWatch;
                }

                public boolean isDisliked() {
                    return disliked;
                }

                public boolean isFree() {
                    return isFree;
                }

                public boolean isHideDownload() {
                    return hideDownload;
                }

                public boolean isLiked() {
                    return liked;
                }

                public boolean isWatched() {
                    return isWatched;
                }

                public void setAudioType(String audioType) {
                    this.audioType = audioType;
                }

                public void setCanDownload(boolean canDownload) {
                    this.canDownload = canDownload;
                }

                public void setCanWatch(boolean canWatch) {
                    this.canWatch = canWatch;
                }

                public void setDefaultThumbnail(String defaultThumbnail) {
                    this.defaultThumbnail = defaultThumbnail;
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

                /**
                 * Stores the value even while the episode is watched; it only appears through
                 * getElapsedTime after setWatched(false).
                 */
                public void setElapsedTime(long elapsedTime) {
                    this.elapsedTime = elapsedTime;
                }

                public void setEpisodeNumber(long episodeNumber) {
                    this.episodeNumber = episodeNumber;
                }

                public void setFree(boolean free) {
                    isFree = free;
                }

                public void setHideDownload(boolean hideDownload) {
                    this.hideDownload = hideDownload;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public void setLiked(boolean liked) {
                    this.liked = liked;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPercentage(int percentage) {
                    this.percentage = percentage;
                }

                public void setSubtitleType(String subtitleType) {
                    this.subtitleType = subtitleType;
                }

                public void setThumbnail(String thumbnail) {
                    this.thumbnail = thumbnail;
                }

                public void setVideo(VideoRespModel video) {
                    this.video = video;
                }

                /**
                 * Switches whether getElapsedTime masks progress, leaving elapsedTime and
                 * percentage unchanged.
                 */
                public void setWatched(boolean watched) {
                    isWatched = watched;
                }
            }

            /**
             * Season-level trailer with the id, title, path and duration of SerieTrailers plus
             * thumbnail, defaultThumbnail and description. Unlike SerieTrailers, every field here
             * has a setter.
             */
            public static class SeasonTrailers implements Serializable {
                private long id;
                private String title;
                private String path;
                private String thumbnail;
                private String defaultThumbnail;
                private long duration;
                private String description;

                public SeasonTrailers(long id, String title, String path, String thumbnail,
                        String defaultThumbnail, long duration, String description) {
                    this.id = id;
                    this.title = title;
                    this.path = path;
                    this.thumbnail = thumbnail;
                    this.defaultThumbnail = defaultThumbnail;
                    this.duration = duration;
                    this.description = description;
                }

                public String getDefaultThumbnail() {
                    return defaultThumbnail;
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

                public String getPath() {
                    return path;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public String getTitle() {
                    return title;
                }

                public void setDefaultThumbnail(String defaultThumbnail) {
                    this.defaultThumbnail = defaultThumbnail;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setDuration(long duration) {
                    this.duration = duration;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public void setPath(String path) {
                    this.path = path;
                }

                public void setThumbnail(String thumbnail) {
                    this.thumbnail = thumbnail;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }


    }
}
