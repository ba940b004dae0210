/*
 * Ends a view-all request for BrowseViewModel: both outcomes clear fetching, success publishes the
 * rail as the selected rail, and failure passes the status to retryWithAction with an action that
 * calls loadViewAll again for the same id.
 */
package app.viewmodel3;

import com.norretra.ios.service.repository.model.resp.Rail;

import app.callback.ResponseListener;

class ViewAllCallback implements ResponseListener<Rail> {

    final long id;
    final BrowseViewModel viewModel;

    ViewAllCallback(BrowseViewModel viewModel, long id) {
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public void onSuccess(Rail rail) {
        viewModel.setFetching(false);
        viewModel.getSelectedRail().setValue(rail);
    }

    @Override
    public void onError(int status) {
        viewModel.setFetching(false);
        viewModel.retryWithAction(status, () -> viewModel.loadViewAll(id));
    }
}
