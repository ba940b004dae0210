package app.viewmodel3;

import android.view.View;

import com.norretra.ios.service.repository.model.resp.Rail;

import app.callback.ResponseListener;

/**
 * Handles view-all rail responses. An error hides content and shows the loading view, success
 * shows content and hides the loading view, and both clear isLoading.
 */
class ViewAllRailCallback implements ResponseListener<Rail> {
    final ConcertRailViewModel viewModel;

    ViewAllRailCallback(ConcertRailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private void reloadData() {
        viewModel.reload();
    }

    @Override
    public void onError(int errorCode) {
        viewModel.setContentVisibility(View.GONE);
        viewModel.setLoadingVisibility(View.VISIBLE);
        ConcertRailViewModel.setLoadingState(viewModel, false);
        // The retry calls reload, which reads pageNumber, itemId and viewType as they are when the
        // retry runs.
        ConcertRailViewModel.retryWithAction(viewModel, errorCode, () -> reloadData());
    }

    @Override
    public void onSuccess(Rail response) {
        viewModel.setContentVisibility(View.VISIBLE);
        viewModel.setLoadingVisibility(View.GONE);
        ConcertRailViewModel.setLoadingState(viewModel, false);
        // The rail is posted only after the visibility and loading state have been set.
        ConcertRailViewModel.deliverRail(viewModel, response);
    }
}
