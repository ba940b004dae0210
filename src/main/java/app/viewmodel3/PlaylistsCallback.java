/*
 * Receives the result of a playlist request from ArtistsViewModel. Success shares liveStreamData
 * with album results, and errors clear loading and offer a retry of requestPlaylists with the
 * stored ids.
 */
package app.viewmodel3;

import com.norretra.ios.service.repository.model.resp.LiveStreamingRespModel;

import app.callback.ResponseListener;

final class PlaylistsCallback implements ResponseListener<LiveStreamingRespModel> {
    final ArtistsViewModel liveStreamViewModel;
    final long firstId;
    final long secondId;

    PlaylistsCallback(ArtistsViewModel liveStreamViewModel, long firstId, long secondId) {
        this.liveStreamViewModel = liveStreamViewModel;
        this.firstId = firstId;
        this.secondId = secondId;
    }

    private void reloadPlaylists(long firstId, long secondId) {
        liveStreamViewModel.requestPlaylists(firstId, secondId);
    }

    @Override
    public void onError(int errorCode) {
        // firstId and secondId are the playlist owner and content type given to requestPlaylists,
        // and the retry replays them in that order.
        liveStreamViewModel.setLoading(false);
        liveStreamViewModel.delegateError(liveStreamViewModel, errorCode, () -> reloadPlaylists(firstId, secondId));
    }

    @Override
    public void onSuccess(LiveStreamingRespModel liveStreamingRespModel) {
        // Overwrites whatever an album response posted last, since both use liveStreamData;
        // getLiveStreamData must have created it first.
        liveStreamViewModel.liveStreamData.setValue(liveStreamingRespModel);
    }
}
