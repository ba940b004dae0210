package com.norretra.ios.biometric.videoPlayer.cast;

import java.util.ArrayList;
import java.util.List;

/**
 * What is sent to a cast receiver to play: title, subtitle, stream URL, duration in ms and the
 * images to show.
 */
public class CastMediaItem {
    private String title;
    private String subTitle;
    private String url;
    private int duration;
    private final List<String> images = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public List<String> getImages() {
        return images;
    }

    public void addImage(String imageUrl) {
        if (imageUrl != null) images.add(imageUrl);
    }
}
