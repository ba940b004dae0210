package app.playback;

import java.io.Serializable;

/**
 * Where an episode stands in a series: the index of its season in the season list and its index
 * in that season's episode list.
 */
public class EpisodePosition implements Serializable {
    private final int seasonIndex;
    private final int episodeIndex;

    public EpisodePosition(int seasonIndex, int episodeIndex) {
        this.seasonIndex = seasonIndex;
        this.episodeIndex = episodeIndex;
    }

    public int getSeasonIndex() {
        return seasonIndex;
    }

    public int getEpisodeIndex() {
        return episodeIndex;
    }
}
