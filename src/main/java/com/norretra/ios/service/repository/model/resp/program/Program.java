/*
 * Gson-mapped programme entry holding ids, flags, UTC start and end times, media paths, watermark
 * and thumbnail settings and a list of bug advertisements. Program$$Parcelable copies it field by
 * field and builds it through the implicit no-argument constructor, so a new field has to be added
 * to both its write and its read.
 */
package com.norretra.ios.service.repository.model.resp.program;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norretra.ios.service.repository.model.resp.BugAdvertisements;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Program implements Serializable {

    /**
     * Boxed fields such as id, isActive and score stay null when the JSON leaves them out, and the
     * parcel format writes a -1 marker for that null.
     */
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    /**
     * As a primitive flag, a missing JSON key leaves it false, and it has no null state in the
     * parcel.
     */
    @SerializedName("isWatermarkImagePriority")
    @Expose
    private boolean isWatermarkImagePriority;
    @SerializedName("score")
    @Expose
    private Integer score;
    /**
     * As a primitive long, a missing key leaves it 0.
     */
    @SerializedName("liveStreamingId")
    @Expose
    private long liveStreamingId;
    /**
     * The JSON key and the field carry the Utc suffix, but the accessors are getStartDate and
     * setStartDate; the same holds for endDateUtc.
     */
    @SerializedName("startDateUtc")
    @Expose
    private long startDateUtc;
    @SerializedName("endDateUtc")
    @Expose
    private long endDateUtc;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("videoPath")
    @Expose
    private String videoPath;
    @SerializedName("audioPath")
    @Expose
    private String audioPath;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("watermarkThumbnail")
    @Expose
    private String watermarkThumbnail;
    @SerializedName("watermarkText")
    @Expose
    private String watermarkText;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    /**
     * Kept as the string received; nothing in this class applies it to startDateUtc or endDateUtc.
     */
    @SerializedName("timeZone")
    @Expose
    private String timeZone;
    @SerializedName("defaultThumbnail")
    @Expose
    private String defaultThumbnail;
    /**
     * The list reference is stored as given; the parcel writes each element with
     * writeSerializable, so BugAdvertisements must be Serializable.
     */
    @SerializedName("elBugAdvertisements")
    @Expose
    private List<BugAdvertisements> elBugAdvertisements;

    public String getAudioPath() {
        return audioPath;
    }

    public String getDefaultThumbnail() {
        return defaultThumbnail;
    }

    public String getDescription() {
        return description;
    }

    public List<BugAdvertisements> getElBugAdvertisements() {
        return elBugAdvertisements;
    }

    public long getEndDate() {
        return endDateUtc;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns the boxed value, so callers that unbox it must handle null.
     */
    public Boolean getIsActive() {
        return isActive;
    }

    public long getLiveStreamingId() {
        return liveStreamingId;
    }

    public String getName() {
        return name;
    }

    public Integer getScore() {
        return score;
    }

    public long getStartDate() {
        return startDateUtc;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public boolean isWatermarkImagePriority() {
        return isWatermarkImagePriority;
    }

    public String getWatermarkText() {
        return watermarkText;
    }

    public String getWatermarkThumbnail() {
        return watermarkThumbnail;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setDefaultThumbnail(String defaultThumbnail) {
        this.defaultThumbnail = defaultThumbnail;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setElBugAdvertisements(List<BugAdvertisements> elBugAdvertisements) {
        this.elBugAdvertisements = elBugAdvertisements;
    }

    public void setEndDate(long endDateUtc) {
        this.endDateUtc = endDateUtc;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setLiveStreamingId(long liveStreamingId) {
        this.liveStreamingId = liveStreamingId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     * Stores the value unchanged; nothing checks that the start comes before the end.
     */
    public void setStartDate(long startDateUtc) {
        this.startDateUtc = startDateUtc;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setWatermarkImagePriority(boolean watermarkImagePriority) {
        isWatermarkImagePriority = watermarkImagePriority;
    }

    public void setWatermarkText(String watermarkText) {
        this.watermarkText = watermarkText;
    }

    public void setWatermarkThumbnail(String watermarkThumbnail) {
        this.watermarkThumbnail = watermarkThumbnail;
    }
}
