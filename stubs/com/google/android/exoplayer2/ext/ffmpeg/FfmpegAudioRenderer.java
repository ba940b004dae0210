// Stand-in for the ExoPlayer FFmpeg extension's audio renderer (not published): takes any audio track and consumes its samples, silently, as the playback position passes them.
package com.google.android.exoplayer2.ext.ffmpeg;

import android.os.Handler;

import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.util.MimeTypes;

/**
 * An audio renderer without a decoder or an output: it reads the track's samples and lets each go
 * once the player's clock has reached its time, so a track plays for as long as it lasts and then
 * ends. DefaultRenderersFactory loads it by name (extension renderers preferred).
 */
public final class FfmpegAudioRenderer extends BaseRenderer {

    private final DecoderInputBuffer buffer =
            new DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
    private boolean inputEnded;
    private boolean hasPending;

    public FfmpegAudioRenderer(Handler eventHandler, AudioRendererEventListener eventListener, AudioSink audioSink) {
        super(C.TRACK_TYPE_AUDIO);
    }

    @Override
    public String getName() {
        return "FfmpegAudioRenderer";
    }

    @Override
    public int supportsFormat(Format format) {
        return RendererCapabilities.create(MimeTypes.isAudio(format.sampleMimeType)
                ? C.FORMAT_HANDLED : C.FORMAT_UNSUPPORTED_TYPE);
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) {
        while (!inputEnded) {
            if (!hasPending) {
                buffer.clear();
                int result = readSource(getFormatHolder(), buffer, /* readFlags= */ 0);
                if (result == C.RESULT_FORMAT_READ) {
                    continue;
                }
                if (result != C.RESULT_BUFFER_READ) {
                    return;
                }
                if (buffer.isEndOfStream()) {
                    inputEnded = true;
                    return;
                }
                hasPending = true;
            }
            if (buffer.timeUs > positionUs) {
                return;
            }
            hasPending = false;
        }
    }

    @Override
    protected void onPositionReset(long positionUs, boolean joining) {
        inputEnded = false;
        hasPending = false;
    }

    @Override
    public boolean isReady() {
        return hasPending || inputEnded || isSourceReady();
    }

    @Override
    public boolean isEnded() {
        return inputEnded;
    }
}
