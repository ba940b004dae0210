/*
 * Handles the server reply to an audio or subtitle change. Success is ignored. An error goes to
 * PlaybackPresenter.startPlayback with a retry that calls changeAudioSubtitle again with the saved
 * request's values, so each retry passes the connectivity check again.
 */
package app.playback2;

import app.callback.ResponseListener;

class AudioSubtitleChangeCallback implements ResponseListener<Object> {
    final AudioSubtitleChange change;

    AudioSubtitleChangeCallback(AudioSubtitleChange ctx) {
        this.change = ctx;
    }

    @Override
    public void onError(int errorCode) {
        AudioSubtitleChange change = this.change;
        change.presenter.startPlayback(errorCode, () -> retryChange(change.contentId, change.episodeNumber, change.videoQuality, change.subtitleTypeCode));
    }

    private void retryChange(long contentId, long episodeNumber, String videoQuality, String subtitleTypeCode) {
        change.presenter.changeAudioSubtitle(contentId, episodeNumber, videoQuality, subtitleTypeCode);
    }

    @Override
    public void onSuccess(Object object) {
    }
}
