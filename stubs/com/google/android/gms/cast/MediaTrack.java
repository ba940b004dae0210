// Stand-in for the Google Cast SDK (not served): one audio, text or video track of cast media.
package com.google.android.gms.cast;

public final class MediaTrack {
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_VIDEO = 3;

    private final long id;
    private final int type;
    private final String language;

    public MediaTrack(long id, int type, String language) {
        this.id = id;
        this.type = type;
        this.language = language;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getLanguage() {
        return language;
    }
}
