package app.viewmodel3;

import app.callback.ResponseListener;

/** Handles playlist deletion responses and schedules the retry path for recoverable failures. */
class PlaylistDeleteCallback implements ResponseListener<Object> {
    final PlaylistViewModel viewModel;

    PlaylistDeleteCallback(PlaylistViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** Retry delete using the currently selected playlist. */
    private void retryDelete() {
        viewModel.deleteSelectedPlaylist();
    }

    @Override
    public void onError(int errorResId) {
        viewModel.setLoading(false);
        // Set true on failure as well as success, so it marks that the request ended, not that it
        // worked.
        viewModel.deleteStatusData.setValue(true);
        viewModel.showErrorWithRetry(errorResId,
                this::retryDelete);
    }

    @Override
    public void onSuccess(Object response) {
        viewModel.setLoading(false);
        viewModel.deleteStatusData.setValue(true);
        // Passes the row position saved when the action started.
        viewModel.positionData.setValue(viewModel.savedPosition);
    }
}
