/*
 * Receives a playlist's detail for loadPlaylistDetails and passes it to handlePlaylistDetail. It
 * then posts the detail to playlistDetailData with postValue, which may be called from any thread.
 */
package app.viewmodel3;

import com.norretra.ios.service.repository.model.resp.PlaylistDetailRespModel;

import app.callback.ResponseListener;

class PlaylistItemsCallback implements ResponseListener<PlaylistDetailRespModel> {
    final long id;
    final PlaylistDetailViewModel viewModel;

    PlaylistItemsCallback(PlaylistDetailViewModel viewModel, long id) {
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public void onError(int code) {
        viewModel.setLoading(false);
        // Once the detail is cached, a load failure only clears loading and shows no error.
        if (!PlaylistDetailViewModel.isCached(viewModel)) {
            viewModel.setErrorParams(code, false, true);
        }
    }

    @Override
    public void onSuccess(PlaylistDetailRespModel data) {
        PlaylistDetailViewModel.handlePlaylistDetailOf(viewModel, data, id);
        PlaylistDetailViewModel.getPlaylistDetailData(viewModel).postValue(data);
    }
}
