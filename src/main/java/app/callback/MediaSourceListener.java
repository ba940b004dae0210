/*
 * Single callback that hands an ExoPlayer MediaSource to the implementer.
 */
package app.callback;

import com.google.android.exoplayer2.source.MediaSource;

public interface MediaSourceListener {
    void onMediaSource(MediaSource mediaSource);
}
