/*
 * Completes RailsViewModel's restricted rail request. Success stores the rail, posts its list,
 * sets hasItems if the list is non-empty, and sets hasMore when the total exceeds 10; for example,
 * a total of 25 gives true. Errors retry through refreshRail.
 */
package app.viewmodel;

import com.norretra.ios.service.repository.model.resp.Rail;

import app.callback.ResponseListener;

import app.logging.Logger;

class RestrictedRailCallback implements ResponseListener<Rail> {
    final RailsViewModel viewModel;

    RestrictedRailCallback(RailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(int errorCode) {
        // A NullPointerException raised while handling the error is logged as a warning and not
        // rethrown.
        try {
            viewModel.retryRailError(errorCode, this::retryLoad);
        } catch (NullPointerException e) {
            Logger.logWarning(e);
        }
    }

    private void retryLoad() {
        viewModel.refreshRail();
    }

    @Override
    public void onSuccess(Rail rail) {
        viewModel.rail = rail;
        viewModel.postRailList(rail.getList());
        if (rail.getList().size() > 0) {
            viewModel.hasItems.set(true);
        }
        viewModel.hasMore.set(rail.getTotal() > 10);
    }
}
