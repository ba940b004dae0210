/*
 * Carries one playback event from the audio layer to its listeners. Each constructor fills a
 * different subset of fields for its kind of event, and the unfilled fields keep Java defaults (0,
 * false or null). There are no setters, so an event does not change after construction.
 */
package com.norretra.ios.utils;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;

import java.util.List;

public class MusicEvent {
    /**
     * One of the MusicEventAction constants; the annotation is checked only by lint, so any int is
     * accepted at run time.
     */
    private final int event;
    private int percent;
    private ListRailsModel music;
    private int maxDuration;
    private int progress;
    private boolean withVideo;
    private List<ListRailsModel> newList;
    private int position;
    private boolean isOffline;

    public MusicEvent(@MusicEventAction int event) {
        this.event = event;
    }

    public MusicEvent(@MusicEventAction int event, int maxDuration) {
        this.event = event;
        this.maxDuration = maxDuration;
        // percent starts equal to maxDuration, and it is only ever set in this constructor.
        this.percent = maxDuration;
    }

    public MusicEvent(@MusicEventAction int event, List<ListRailsModel> newList, int position) {
        this.event = event;
        // The list is stored as given, so later changes by the sender show through getNewList.
        this.newList = newList;
        this.position = position;
    }

    public MusicEvent(@MusicEventAction int event, boolean isOffline) {
        this.event = event;
        this.isOffline = isOffline;
    }

    public MusicEvent(@MusicEventAction int event, ListRailsModel music, int progress) {
        this.event = event;
        this.music = music;
        this.progress = progress;
    }

    public MusicEvent(@MusicEventAction int event, ListRailsModel music) {
        this.event = event;
        this.music = music;
    }

    public MusicEvent(@MusicEventAction int event, ListRailsModel music, boolean withVideo) {
        this.event = event;
        this.music = music;
        this.withVideo = withVideo;
    }

    public int getEvent() {
        return event;
    }

    public ListRailsModel getMusic() {
        return music;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isWithVideo() {
        return withVideo;
    }

    public List<ListRailsModel> getNewList() {
        return newList;
    }

    public int getPosition() {
        return position;
    }

    public int getPercent() {
        // Stays 0 unless the event was built with the maxDuration constructor.
        return percent;
    }
}
