package com.norretra.ios.utils;

import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;

import java.io.Serializable;
import java.util.List;

/**
 * The downloaded episodes handed to the player in an intent, so it can play them offline.
 */
public class ListCachingEpisodeModels implements Serializable {
    private List<CachingEpisodeDownloadModel> cachingEpisodeDownloadModels;

    public List<CachingEpisodeDownloadModel> getCachingEpisodeDownloadModels() {
        return cachingEpisodeDownloadModels;
    }

    public void setCachingEpisodeDownloadModels(List<CachingEpisodeDownloadModel> cachingEpisodeDownloadModels) {
        this.cachingEpisodeDownloadModels = cachingEpisodeDownloadModels;
    }
}
