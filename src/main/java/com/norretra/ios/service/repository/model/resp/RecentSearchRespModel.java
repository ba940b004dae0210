/*
 * Immutable holder for one recent-search entry: the constructor sets every field once, all fields
 * are final, and only getters follow, so a changed entry needs a new object.
 */
package com.norretra.ios.service.repository.model.resp;

public class RecentSearchRespModel {
    private final long id;
    private final String title;
    private final long duration;
    private final String description;
    private final String rating;
    private final String thumbnail;
    private final boolean isSerie;
    private final String date;

    /**
     * Arguments are stored in the order given without checks; null strings stay null, and date and
     * rating remain strings rather than parsed values.
     */
    public RecentSearchRespModel(long id, String title, long duration, String description
            , String rating, String thumbnail, boolean isSerie, String date) {
        this.id = id;
        this.title = title;
        this.duration = duration;
        this.description = description;
        this.rating = rating;
        this.thumbnail = thumbnail;
        this.isSerie = isSerie;
        this.date = date;
    }

    public String getDate() {
        return date;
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

    public String getRating() {
        return rating;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSerie() {
        return isSerie;
    }
}
