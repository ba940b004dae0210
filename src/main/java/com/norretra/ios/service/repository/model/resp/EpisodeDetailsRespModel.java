/*
 * Holds an immutable episode response: scalar episode fields, like and dislike flags, playback
 * progress, and two nested lists of metadata groups and trailers. EpisodeMetaData pairs a type
 * string with its list of values. episodeTrailers holds one trailer's id, title, path and
 * duration. Both nested types are immutable and set only in their constructors.
 */
package com.norretra.ios.service.repository.model.resp;

import java.util.List;

public class EpisodeDetailsRespModel {
    private final long id;

    private final String description;

    private final String name;

    private final String thumbnail;

    private final long episodeNumber;

    private final boolean liked;

    /**
     * disliked and liked are stored independently; nothing here keeps them from both being true.
     */
    private final boolean disliked;

    private final long elapsedTime;

    /**
     * Each entry groups several strings under one type, so a type with three values is a single
     * entry whose getValues has size three.
     */
    private final List<EpisodeMetaData> episodeMetadata;

    private final List<episodeTrailers> episodeTrailers;

    /**
     * Lists are stored by reference with no null or empty check, so the getters return null or an
     * empty list exactly as supplied.
     */
    public EpisodeDetailsRespModel(long id, String description, String name, String thumbnail, long episodeNumber, boolean liked, boolean disliked, long elapsedTime, List<EpisodeMetaData> episodeMetadata, List<episodeTrailers> episodeTrailers) {
        this.id = id;
        this.description = description;
        this.name = name;
        this.thumbnail = thumbnail;
        this.episodeNumber = episodeNumber;
        this.liked = liked;
        this.disliked = disliked;
        this.elapsedTime = elapsedTime;
        this.episodeMetadata = episodeMetadata;
        this.episodeTrailers = episodeTrailers;
    }

    public String getDescription() {
        return description;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public List<EpisodeMetaData> getEpisodeMetadata() {
        return episodeMetadata;
    }

    public long getEpisodeNumber() {
        return episodeNumber;
    }

    public List<EpisodeDetailsRespModel.episodeTrailers> getEpisodeTrailers() {
        return episodeTrailers;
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

    public boolean isDisliked() {
        return disliked;
    }

    public boolean isLiked() {
        return liked;
    }

    public static class EpisodeMetaData {
        private final List<String> values;

        private final String type;

        public EpisodeMetaData(List<String> values, String type) {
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
     * This nested type's name starts lowercase and equals the outer field name episodeTrailers.
     * Java keeps type and field names in separate namespaces, so both resolve.
     */
    public static class episodeTrailers {
        private final long id;

        private final String title;

        private final String path;

        private final long duration;

        public episodeTrailers(long id, String title, String path, long duration) {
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
}
