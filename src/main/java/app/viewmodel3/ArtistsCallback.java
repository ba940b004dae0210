/*
 * Receives the result of an artist request made by ArtistsViewModel, posting success to
 * artistsData and passing errors on with a retry of the same request.
 */
package app.viewmodel3;

import com.norretra.ios.service.repository.model.resp.ArtistsRespModel;

import app.callback.ResponseListener;

final class ArtistsCallback implements ResponseListener<ArtistsRespModel> {
    final ArtistsViewModel liveStreamViewModel;
    final long firstId;
    final long secondId;

    ArtistsCallback(ArtistsViewModel liveStreamViewModel, long id, long type) {
        this.liveStreamViewModel = liveStreamViewModel;
        this.firstId = id;
        this.secondId = type;
    }

    private void reloadArtists(long id, long type) {
        liveStreamViewModel.requestArtists(id, type);
    }

    @Override
    public void onError(int errorCode) {
        // Loading is turned off before the error is handled; the retry calls requestArtists with
        // firstId and secondId in their original order.
        liveStreamViewModel.setLoading(false);
        liveStreamViewModel.delegateError(liveStreamViewModel, errorCode, () -> reloadArtists(firstId, secondId));
    }

    @Override
    public void onSuccess(ArtistsRespModel artistsRespModel) {
        // artistsData must already exist from getArtistsData, which creates it lazily.
        liveStreamViewModel.artistsData.setValue(artistsRespModel);
    }
}
