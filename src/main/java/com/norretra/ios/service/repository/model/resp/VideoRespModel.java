/*
 * Holds one video's playback details, such as its ids, skip bounds, path, download expiry, player
 * type, resolution and up-next thumbnail settings, as a mutable bean that the constructor fills
 * and getters and setters then read or adjust; it implements Serializable so an instance can be
 * passed as a serialized object.
 */
package com.norretra.ios.service.repository.model.resp;

import java.io.Serializable;

public class VideoRespModel implements Serializable {
    private String downloadExpiryDate;
    private long videoEncryptionId;
    /**
     * Serializing an instance whose resolution is not null needs ResolutionRespModel to be
     * Serializable as well, or Java serialization throws NotSerializableException.
     */
    private ResolutionRespModel resolution;
    private long playerType;
    private long videoId;
    /**
     * skipFrom and skipTo are stored as raw longs; nothing here checks that skipFrom is not
     * greater than skipTo.
     */
    private long skipFrom;
    private long skipTo;
    private String path;
    /**
     * currentCounter is the only field the constructor leaves unset, so it stays 0 until
     * setCurrentCounter is called.
     */
    private int currentCounter;
    private int upNextThumbnail;
    private int upNextThumbnailDuration;
    private String mediaLanguageCode;

    /**
     * The argument order differs from the field order: skipTo comes before skipFrom, so two long
     * arguments passed in the wrong order compile silently and swap the values. Values are stored
     * as given with no checks, so null strings or a null resolution stay null.
     */
    public VideoRespModel(long videoId, long videoEncryptionId, long skipTo, long skipFrom, String path, String downloadExpiryDate, long playerType, ResolutionRespModel resolution, int upNextThumbnail, int upNextThumbnailDuration, String mediaLanguageCode) {
        this.videoId = videoId;
        this.videoEncryptionId = videoEncryptionId;
        this.skipTo = skipTo;
        this.skipFrom = skipFrom;
        this.path = path;
        this.downloadExpiryDate = downloadExpiryDate;
        this.playerType = playerType;
        this.resolution = resolution;
        this.mediaLanguageCode = mediaLanguageCode;
        this.upNextThumbnail = upNextThumbnail;
        this.upNextThumbnailDuration = upNextThumbnailDuration;
    }

    public int getCurrentCounter() {
        return currentCounter;
    }

    public String getDownloadExpiryDate() {
        return downloadExpiryDate;
    }

    public String getMediaLanguageCode() {
        return mediaLanguageCode;
    }

    public String getPath() {
        return path;
    }

    public long getPlayerType() {
        return playerType;
    }

    public ResolutionRespModel getResolution() {
        return resolution;
    }

    public long getSkipFrom() {
        return skipFrom;
    }

    public long getSkipTo() {
        return skipTo;
    }

    public int getUpNextThumbnail() {
        return upNextThumbnail;
    }

    public int getUpNextThumbnailDuration() {
        return upNextThumbnailDuration;
    }

    public long getVideoEncryptionId() {
        return videoEncryptionId;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setCurrentCounter(int currentCounter) {
        this.currentCounter = currentCounter;
    }

    public void setDownloadExpiryDate(String downloadExpiryDate) {
        this.downloadExpiryDate = downloadExpiryDate;
    }

    public void setMediaLanguageCode(String mediaLanguageCode) {
        this.mediaLanguageCode = mediaLanguageCode;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPlayerType(long playerType) {
        this.playerType = playerType;
    }

    public void setResolution(ResolutionRespModel resolution) {
        this.resolution = resolution;
    }

    public void setSkipFrom(long skipFrom) {
        this.skipFrom = skipFrom;
    }

    public void setSkipTo(long skipTo) {
        this.skipTo = skipTo;
    }

    public void setUpNextThumbnail(int upNextThumbnail) {
        this.upNextThumbnail = upNextThumbnail;
    }

    public void setUpNextThumbnailDuration(int upNextThumbnailDuration) {
        this.upNextThumbnailDuration = upNextThumbnailDuration;
    }

    public void setVideoEncryptionId(long videoEncryptionId) {
        this.videoEncryptionId = videoEncryptionId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }
}
