/*
 * Delivers a PagerViewModel rail load for index, and both outcomes clear loading first. On success
 * the rail goes to the rail LiveData as an Event when postEvent is true, and to postRail
 * otherwise. On error, loadRailWithFlag is retried with the same flag and index.
 */
package app.viewmodel;

import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.utils.Event;

import app.callback.ResponseListener;

class RailLoadCallback implements ResponseListener<Rail> {
    final PagerViewModel viewModel;
    final int index;
    final boolean postEvent;

    RailLoadCallback(PagerViewModel viewModel, boolean postEvent, int index) {
        this.viewModel = viewModel;
        this.postEvent = postEvent;
        this.index = index;
    }

    @Override
    public void onError(int errorCode) {
        viewModel.setLoading(false);
        viewModel.handleRetryError(errorCode, this::retryWithFlag);
    }

    private void retryWithFlag() {
        viewModel.loadRailWithFlag(postEvent, index);
    }

    @Override
    public void onSuccess(Rail rail) {
        viewModel.setLoading(false);
        if (postEvent) {
            viewModel.getRailLiveData().setValue(new Event<>(rail));
        } else {
            viewModel.postRail(rail);
        }
    }
}
