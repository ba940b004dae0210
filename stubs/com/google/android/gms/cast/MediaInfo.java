// Stand-in for the Google Cast SDK (not served): what a cast receiver has loaded.
package com.google.android.gms.cast;

import java.util.List;

public final class MediaInfo {
    private final List<MediaTrack> mediaTracks;

    public MediaInfo(List<MediaTrack> mediaTracks) {
        this.mediaTracks = mediaTracks;
    }

    public List<MediaTrack> getMediaTracks() {
        return mediaTracks;
    }
}
