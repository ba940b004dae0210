/*
 * Handles a list page response for MyListViewModel. On both paths it clears loading first and
 * fires the load-finished event last. Success delivers the Rail in between, and an error hands
 * reload to the base handler as the retry, so a retry uses the page and section current at that
 * time.
 */
package app.viewmodel3;

import com.norretra.ios.service.repository.model.resp.Rail;

import app.callback.ResponseListener;

class MyListRailCallback implements ResponseListener<Rail> {
    final MyListViewModel viewModel;

    MyListRailCallback(MyListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private void reloadData() {
        viewModel.reload();
    }

    @Override
    public void onError(int errorCode) {
        MyListViewModel.applyLoading(viewModel, false);
        viewModel.retryAfterError(errorCode, () -> reloadData());
        MyListViewModel.finishLoad(viewModel);
    }

    @Override
    public void onSuccess(Rail response) {
        MyListViewModel.applyLoading(viewModel, false);
        MyListViewModel.deliverRail(viewModel, response);
        MyListViewModel.finishLoad(viewModel);
    }
}
