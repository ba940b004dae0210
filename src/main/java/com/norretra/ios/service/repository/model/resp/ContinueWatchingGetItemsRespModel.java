/*
 * Holds an immutable, Serializable continue-watching entry: an item id, a content id, display
 * fields, a series flag, and playback progress as elapsedTime alongside duration.
 */
package com.norretra.ios.service.repository.model.resp;

import java.io.Serializable;

public class ContinueWatchingGetItemsRespModel implements Serializable {
    private final int itemId;

    private final long id;

    private final String name;

    private final String description;

    private final long duration;

    private final boolean liked;

    private final String thumbnail;

    private final boolean isSerie;

    private final String rating;

    /**
     * Elapsed time is stored apart from duration and never compared with it here. A caller
     * computing progress, such as 300 of 1200 giving 25 percent, must handle a zero duration
     * itself.
     */
    private final long elapsedTime;

    /**
     * id arrives as an int and widens into the long field, so values above Integer.MAX_VALUE
     * cannot be passed in; itemId stays an int throughout.
     */
    public ContinueWatchingGetItemsRespModel(int itemId, int id, String name, String description, long duration, boolean liked, String thumbnail, boolean isSerie, String rating, long elapsedTime) {
        this.itemId = itemId;
        this.id = id;
        this.name = name;
        this.description = description;
        this.duration = duration;
        this.liked = liked;
        this.thumbnail = thumbnail;
        this.isSerie = isSerie;
        this.rating = rating;
        this.elapsedTime = elapsedTime;
    }

    public String getDescription() {
        return description;
    }

    public long getDuration() {
        return duration;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public long getId() {
        return id;
    }

    public int getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getRating() {
        return rating;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isSerie() {
        return isSerie;
    }
}
