package com.norretra.ios.service.repository.model.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An advertisement shown over a programme: from startDuration for duration seconds, as its text
 * or, when the image has priority, as its thumbnail that opens imageUrl on a tap.
 */
public class BugAdvertisements implements Serializable {
    @SerializedName("startDuration")
    @Expose
    private long startDuration;
    @SerializedName("duration")
    @Expose
    private long duration;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("isImagePriority")
    @Expose
    private boolean isImagePriority;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;

    public long getStartDuration() {
        return startDuration;
    }

    public long getDuration() {
        return duration;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }

    public boolean isImagePriority() {
        return isImagePriority;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
