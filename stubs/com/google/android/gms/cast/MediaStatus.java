// Stand-in for the Google Cast SDK (not served): the receiver's playback status.
package com.google.android.gms.cast;

public final class MediaStatus {
    private final MediaInfo mediaInfo;

    public MediaStatus(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }
}
