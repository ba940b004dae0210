// Stand-in for the Google Cast framework (not served): the control channel to a cast receiver.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Holds the status of the media on the receiver. With no cast device here nothing loads media,
 * so the status stays null unless a test hands one in.
 */
public class RemoteMediaClient {
    private MediaStatus mediaStatus;

    public RemoteMediaClient(MediaStatus mediaStatus) {
        this.mediaStatus = mediaStatus;
    }

    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    /** Asks the receiver to show the given tracks; fails when nothing is loaded. */
    public PendingResult<MediaChannelResult> setActiveMediaTracks(long[] trackIds) {
        if (mediaStatus == null) {
            return PendingResults.immediatePendingResult(new ChannelResult(new Status(CommonStatusCodes.ERROR)));
        }
        return PendingResults.immediatePendingResult(new ChannelResult(Status.RESULT_SUCCESS));
    }

    /** The answer to a request sent over the media channel. */
    public interface MediaChannelResult extends Result {
    }

    private static final class ChannelResult implements MediaChannelResult {
        private final Status status;

        ChannelResult(Status status) {
            this.status = status;
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }
}
