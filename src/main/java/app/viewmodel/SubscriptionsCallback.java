/*
 * Receives the subscription list for a SubscriptionsViewModel. Errors go to handleError with a
 * retry that checks connectivity and fetches again. Success publishes the list, first narrowing it
 * when the limited-subscriptions flag is set.
 */
package app.viewmodel;

import com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel;
import com.norretra.ios.utils.Event;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import app.callback.ResponseListener;
import app.config.AppConstants;

import java.util.ArrayList;
import java.util.List;

class SubscriptionsCallback implements ResponseListener<List<SubscriptionsRespModel>> {
    final SubscriptionsViewModel viewModel;

    SubscriptionsCallback(SubscriptionsViewModel viewModel) {

        this.viewModel = viewModel;
    }

    private void retry() {

        viewModel.checkConnectionAndFetch();
    }

    @Override
    public void onError(int statusCode) {

        viewModel.handleError(statusCode, this::retry);
    }

    @Override
    public void onSuccess(List<SubscriptionsRespModel> response) {

        // In limited mode, only entries whose id equals tierTwo or tierOne are kept, in their
        // original order; for example, ids [x, tierOne, y] give [tierOne]. An empty result is
        // still published.
        if (LauncherActivity.showLimitedSubscriptions) {
            List<SubscriptionsRespModel> filteredList = new ArrayList<>();
            for (SubscriptionsRespModel model : response) {
                if (model.getId().equals(AppConstants.tierTwo) || model.getId().equals(AppConstants.tierOne)) {
                    filteredList.add(model);
                }
            }
            viewModel.subscriptionsLiveData.setValue(new Event<>(filteredList));
        } else {
            viewModel.subscriptionsLiveData.setValue(new Event<>(response));
        }
    }
}
