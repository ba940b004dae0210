/*
 * Handles the promoted-rail response for PromoViewModel. On success it stores the rail, posts true
 * on the error event and publishes the rail's list. On failure it passes the status to
 * handleLoadError with an action that requests again and posts false on the error event.
 */
package app.viewmodel3;

import com.norretra.ios.service.repository.model.resp.Rail;

import app.callback.ResponseListener;
import app.logging.Logger;

class PromoCallback implements ResponseListener<Rail> {

    final PromoViewModel viewModel;

    PromoCallback(PromoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private void reloadPromoted() {
        viewModel.requestPromoted();
        viewModel.postError(false);
    }

    @Override
    public void onError(int status) {
        // A NullPointerException raised while handling the error is logged and not rethrown.
        try {
            viewModel.handleLoadError(status, () -> reloadPromoted());
        } catch (NullPointerException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onSuccess(Rail rail) {
        viewModel.setSelectedRail(rail);
        viewModel.postError(true);
        viewModel.postRailList(rail.getList());
        // Example: a total of 10 sets isChecked to true, and a total of 9 sets it to false.
        if (rail.getTotal() > 9) {
            viewModel.viewState.isChecked.set(true);
        } else {
            viewModel.viewState.isChecked.set(false);
        }
    }
}
