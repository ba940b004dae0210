/*
 * Mutable holder of a movie id, an episode id, a song id and an isVideo flag, each with a getter
 * and setter. All three ids are kept together. Nothing checks which of them are set or whether
 * they agree with isVideo, so callers decide which id matters.
 */
package com.norretra.ios.service.repository.model.req;

public class DownloadReqModel {

    private long movieId;
    private long episodeId;
    private long songId;
    private boolean isVideo;




    public DownloadReqModel(long movieId, long episodeId, long songId, boolean isVideo) {
        this.movieId = movieId;
        this.episodeId = episodeId;
        this.songId = songId;
        this.isVideo = isVideo;
    }

    public long getEpisodeId() {
        return episodeId;
    }

    public long getMovieId() {
        return movieId;
    }

    public long getSongId() {
        return songId;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setEpisodeId(long episodeId) {
        this.episodeId = episodeId;
    }

    public void setMovieId(long movieId) {
        this.movieId = movieId;
    }

    public void setSongId(long songId) {
        this.songId = songId;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }
}
