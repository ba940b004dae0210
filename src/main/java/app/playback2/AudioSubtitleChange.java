/*
 * Carries one audio or subtitle change through a connectivity check.
 * PlaybackPresenter.changeAudioSubtitle passes an instance in as the callback. Once connected,
 * onResult sends a request built from the stored fields, and AudioSubtitleChangeCallback handles
 * the reply.
 */
package app.playback2;

import com.norretra.ios.service.repository.model.req.ChangeAudioSubtitleReqModel;

import app.callback.CancelConnectivityCallback;

class AudioSubtitleChange implements CancelConnectivityCallback {
    /**
     * Starts as subtitleTypeCode and is replaced by "" when null, so the request never carries a
     * null language.
     */
    String language;
    final PlaybackPresenter presenter;
    final long episodeNumber;
    final long contentId;
    final String videoQuality;
    final String subtitleTypeCode;

    AudioSubtitleChange(PlaybackPresenter playbackPresenter,
                        String subtitleTypeCode,
                        long episodeNumber,
                        long contentId,
                        String videoQuality) {
        this.subtitleTypeCode = subtitleTypeCode;
        this.episodeNumber = episodeNumber;
        this.contentId = contentId;
        this.videoQuality = videoQuality;
        this.presenter = playbackPresenter;
        this.language = subtitleTypeCode;
    }

    @Override
    public void onResult(boolean connected) {
        // When offline, nothing is sent and no error reaches the presenter.
        if (!connected)
            return;
        if (language == null)
            language = "";
        // The request joins presenter.disposables alongside the presenter's own requests.
        presenter.disposables.add(presenter.repository.changeAudioSubtitle(new ChangeAudioSubtitleReqModel(
                        episodeNumber,
                        contentId,
                        videoQuality,
                        language),
                new AudioSubtitleChangeCallback(AudioSubtitleChange.this)));
    }
}
