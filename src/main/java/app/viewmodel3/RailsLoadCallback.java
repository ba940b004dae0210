/*
 * Receives a rails response for a BrowseViewModel request and keeps the request's reset flag,
 * append flag and type so a failure can rerun the same request. Both outcomes clear loadingMore
 * and requesting and post true on the empty-state LiveData.
 */
package app.viewmodel3;

import com.norretra.ios.service.repository.model.GetAllRailsRsp;

import app.callback.ResponseListener;

class RailsLoadCallback implements ResponseListener<GetAllRailsRsp> {

    final boolean reset;
    final boolean updateOffset;
    final int type;
    final BrowseViewModel viewModel;

    RailsLoadCallback(BrowseViewModel viewModel, boolean reset, boolean updateOffset, int type) {
        this.viewModel = viewModel;
        this.reset = reset;
        this.updateOffset = updateOffset;
        this.type = type;
    }

    @Override
    public void onSuccess(GetAllRailsRsp result) {
        // A non-reset response is stored only when pageOffset is nonzero, e.g. 9 after loadMore; a
        // non-reset response at offset 0 is not stored.
        if (reset || viewModel.pageOffset != 0) {
            viewModel.storeRails(result, reset);
        }
        viewModel.loadingMore = false;
        viewModel.requesting = false;
        viewModel.getEmptyStateData().setValue(true);
        // After an append, pageOffset becomes the last index of railsList, e.g. 15 rails give 14.
        if (updateOffset) {
            viewModel.pageOffset = viewModel.getRailsList().size() - 1;
        }
    }

    @Override
    public void onError(int status) {
        // The retry action reruns reloadRails with the same type and flags.
        viewModel.retryWithAction(status, () -> viewModel.reloadRails(type, reset, updateOffset));
        viewModel.getLoading().setValue(true);
        viewModel.loadingMore = false;
        viewModel.requesting = false;
        viewModel.getEmptyStateData().setValue(true);
    }
}
