// Stand-in for the Google Cast SDK (not served): the receiver's playback status.
package com.google.android.gms.cast;

public final class MediaStatus {
    private final MediaInfo mediaInfo;
    private long[] activeTrackIds = new long[0];

    public MediaStatus(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public long[] getActiveTrackIds() {
        return activeTrackIds.clone();
    }

    public void setActiveTrackIds(long[] trackIds) {
        activeTrackIds = trackIds.clone();
    }
}
