/*
 * Serializable data holder for one advertisement slot: a schedule (startTime, endTime, duration,
 * position), enabled and visible flags, a nested list of BugAdvertisements, display text and image
 * fields, an ad unit id and type, and a view counter. All state sits in private fields. Plain
 * setters write these fields, and most of them also have getters. No setter checks its input, so
 * any value, including null strings or a null list, is stored and returned as given. Neither
 * constructor nor any setter depends on a call order.
 */
package app.model;

import com.norretra.ios.service.repository.model.resp.BugAdvertisements;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field here, the advertisements list included, so
 * writing succeeds only if that list and its elements are serializable too.
 */
public class AdvertisementConfig implements Serializable {

    private boolean enabled;
    private long startTime;
    private long endTime;
    private int position;
    private long duration;
    /**
     * The setter stores the caller's list reference and the getter hands the same reference back,
     * so changes made to that list elsewhere show up through this object.
     */
    private List<BugAdvertisements> advertisements;

    private String link;
    private String label;
    private String description;
    private String adUnitId;
    private String adType;

    private String imageUrl;
    private String title;
    private String subtitle;
    private String buttonText;

    private boolean visible;

    private long viewCount;

    /**
     * Leaves every field at its default: flags false, numbers 0, strings and the list null.
     */
    public AdvertisementConfig() {

    }

    /**
     * Sets only endTime and duration, through their setters; every other field keeps its default,
     * so a config built here starts disabled and not visible.
     */
    public AdvertisementConfig(long endTime, long duration){
        this.setEndTime(endTime);
        this.setDuration(duration);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getLink() {
        return link;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public List<BugAdvertisements> getAdvertisements() {
        return advertisements;
    }

    public long getDuration() {
        return duration;
    }

    public int getPosition() {
        return position;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdType() {
        return adType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAdvertisements(List<BugAdvertisements> advertisements) {
        this.advertisements = advertisements;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Takes a boxed Long although the field is a primitive long, so the value is unboxed when
     * stored.
     */
    public void setViewCount(Long count) {
        this.viewCount = count;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
