/*
 * Immutable holder of episode, movie, live-streaming and video ids, an elapsed time, a remove
 * flag, first-time and played-continuously flags, a language id and a device type.
 */
package com.norretra.ios.service.repository.model.req;

public class ContinueWatchingAddRemoveReqModel {
    private final long episodeId;
    private final long movieId;
    private final long liveStreamingId;
    private final long elapsedTime;
    private final boolean remove;
    private final long languageId;
    private final long videoId;
    private final boolean firstTime;
    private final boolean playedContinuously;
    private final long deviceType;

    /**
     * The parameter order differs from the field order: elapsedTime comes before liveStreamingId
     * here. Callers passing positional longs must follow the constructor, not the field list.
     */
    public ContinueWatchingAddRemoveReqModel(long episodeId, long movieId, long elapsedTime, long liveStreamingId, boolean remove, long languageId, long videoId, boolean firstTime, boolean playedContinuously, long deviceType) {
        this.episodeId = episodeId;
        this.movieId = movieId;
        this.liveStreamingId = liveStreamingId;
        this.elapsedTime = elapsedTime;
        this.remove = remove;
        this.languageId = languageId;
        this.videoId = videoId;
        this.firstTime = firstTime;
        this.playedContinuously = playedContinuously;
        this.deviceType = deviceType;
    }
}
