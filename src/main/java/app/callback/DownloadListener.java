/*
 * Single callback delivering a boxed Boolean ready flag, which may therefore be null, along with a
 * channel id, one cache model and a list of episode models.
 */
package app.callback;

import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingModelWithEpisode;

import java.util.List;

public interface DownloadListener {
    void onDownloadsReady(Boolean ready, int channelId, CachingDownloadModel cachingModel, List<CachingModelWithEpisode> items);
}
