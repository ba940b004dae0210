/*
 * Keeps a list of live channels together with the index of the current one, as a Serializable
 * value.
 */
package app.playback;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;

import java.io.Serializable;
import java.util.List;

/**
 * The live channels the player can step through, with the index of the one playing.
 */
public class ChannelList implements Serializable {
    /**
     * The constructor stores the list it is given, and getItems and getChannels both return that
     * same list.
     */
    private final List<ListRailsModel> items;
    /**
     * Stored as given: neither the constructor nor setCurrentIndex checks it against the list's
     * size.
     */
    private int currentIndex;

    public ChannelList(List<ListRailsModel> items, int currentIndex) {
        this.items = items;
        this.currentIndex = currentIndex;
    }

    public List<ListRailsModel> getItems() {
        return items;
    }

    public List<ListRailsModel> getChannels() {
        return items;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
}
