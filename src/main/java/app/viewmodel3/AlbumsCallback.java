/*
 * Receives the result of an album request made by ArtistsViewModel. Success is posted to
 * liveStreamData, and an error goes to the view model's error handling with a retry that repeats
 * the same request.
 */
package app.viewmodel3;

import com.norretra.ios.service.repository.model.resp.LiveStreamingRespModel;

import app.callback.ResponseListener;

final class AlbumsCallback implements ResponseListener<LiveStreamingRespModel> {
    final ArtistsViewModel liveStreamViewModel;
    final int contentType;
    final long itemId;

    AlbumsCallback(ArtistsViewModel liveStreamViewModel, int contentType, long itemId) {
        this.liveStreamViewModel = liveStreamViewModel;
        this.contentType = contentType;
        this.itemId = itemId;
    }

    private void reloadAlbums(int contentType, long itemId) {
        liveStreamViewModel.requestAlbums(contentType, itemId);
    }

    @Override
    public void onError(int errorCode) {
        // The retry captures contentType and itemId, so requestAlbums runs again with the original
        // arguments.
        liveStreamViewModel.delegateError(liveStreamViewModel, errorCode, () -> reloadAlbums(contentType, itemId));
    }

    @Override
    public void onSuccess(LiveStreamingRespModel liveStreamingRespModel) {
        // liveStreamData is created lazily by getLiveStreamData, so that getter must have run
        // before a response arrives.
        liveStreamViewModel.liveStreamData.setValue(liveStreamingRespModel);
    }
}
