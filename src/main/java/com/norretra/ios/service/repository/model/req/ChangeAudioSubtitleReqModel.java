/*
 * Mutable holder of an episode id, a movie id, and audio and subtitle type strings; each is set by
 * the constructor and can be read or replaced through its getter and setter. Both ids are always
 * stored. Nothing checks that either id is non-zero or that the type strings are non-null. Unlike
 * most sibling models, it carries no language id.
 */
package com.norretra.ios.service.repository.model.req;

public class ChangeAudioSubtitleReqModel {

    private long episodeId;
    private long movieId;
    private String audioType;
    private String subtitleType;

    public ChangeAudioSubtitleReqModel(long episodeId, long movieId, String audioType, String subtitleType) {
        this.episodeId = episodeId;
        this.movieId = movieId;
        this.audioType = audioType;
        this.subtitleType = subtitleType;
    }


    public String getAudioType() {
        return audioType;
    }

    public long getEpisodeId() {
        return episodeId;
    }

    public long getMovieId() {
        return movieId;
    }

    public String getSubtitleType() {
        return subtitleType;
    }

    public void setAudioType(String audioType) {
        this.audioType = audioType;
    }

    public void setEpisodeId(long episodeId) {
        this.episodeId = episodeId;
    }

    public void setMovieId(long movieId) {
        this.movieId = movieId;
    }

    public void setSubtitleType(String subtitleType) {
        this.subtitleType = subtitleType;
    }
}
