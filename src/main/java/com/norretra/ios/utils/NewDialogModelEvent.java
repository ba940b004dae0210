/*
 * An action code with one of four payloads, picked by the constructor used. Fields that a
 * constructor does not set keep Java defaults (false, null, 0), so a reader must check action
 * before trusting any getter.
 */
package com.norretra.ios.utils;

import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;

import java.util.List;

/**
 * What the playlist dialogs of {@link NewDialogModel} are asked to do: action says which dialog
 * step, and the other values are the ones that step needs.
 */
public class NewDialogModelEvent {
    private final int action;
    private boolean booleanAction;
    private List<PlaylistRespModel> playlist;
    private int currentIndex;
    private long total;
    private String text;

    /**
     * Carries a playlist list and a flag; the index and total stay 0.
     */
    public NewDialogModelEvent(int action, boolean booleanAction, List<PlaylistRespModel> playlist) {
        this.action = action;
        this.booleanAction = booleanAction;
        this.playlist = playlist;
    }

    /**
     * Carries an index with a count; the list stays null and the text stays null.
     */
    public NewDialogModelEvent(int action, int currentIndex, long total) {
        this.action = action;
        this.currentIndex = currentIndex;
        this.total = total;
    }

    public NewDialogModelEvent(int action, int currentIndex) {
        this.action = action;
        this.currentIndex = currentIndex;
    }

    /**
     * Carries text only. The index is then 0, which is also a valid index, so 0 does not mean
     * absent.
     */
    public NewDialogModelEvent(int action, String text) {
        this.action = action;
        this.text = text;
    }

    public int getAction() {
        return action;
    }

    public boolean getBooleanAction() {
        return booleanAction;
    }

    public List<PlaylistRespModel> getPlaylist() {
        return playlist;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public long getTotal() {
        return total;
    }

    public String getText() {
        return text;
    }
}
