package com.norretra.ios.biometric.videoPlayer.cast;

/**
 * Hears what happens to media on a cast receiver and to the cast session itself.
 */
public interface CastPlaybackListener {
    void onProgressChanged(long position, long duration);

    void onError(String message);

    void onPlaybackStatusChanged(int status);

    void onCompletion();

    void onSessionStarted();

    void onSessionEnded();
}
