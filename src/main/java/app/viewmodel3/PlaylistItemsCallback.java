package app.viewmodel3;

import com.norretra.ios.service.repository.model.resp.PlaylistDetailRespModel;

import app.callback.ResponseListener;

class PlaylistItemsCallback implements ResponseListener<PlaylistDetailRespModel> {
    final long id;
    final PlaylistViewModel2 viewModel;

    PlaylistItemsCallback(PlaylistViewModel2 viewModel, long id) {
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public void onError(int code) {
        viewModel.setLoading(false);
        // The error message is hidden when a cached copy of this playlist exists.
        if (!PlaylistViewModel2.isCached(viewModel)) {
            viewModel.showMessage(code, false, true);
        }
    }

    @Override
    public void onSuccess(PlaylistDetailRespModel data) {
        PlaylistViewModel2.handlePlaylistDetailOf(viewModel, data, id);
        // Published to both detail LiveData. handlePlaylistDetail also posts to the other one from
        // its worker thread.
        PlaylistViewModel2.getPlaylistDetailData(viewModel).postValue(data);
    }
}
