/*
 * Handles the answer to the user-subscription load. Success goes to applySubscription, and
 * response code 471 opens SelectPlanActivity with isCurrent false and closes the screen. Any other
 * error goes to retryLoad.
 */
package app.viewmodel3;

import android.os.Bundle;

import com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel;
import com.norretra.ios.view.ui.activity.SelectPlanActivity;

import app.callback.ResponseListener;

class SubscriptionsCallback implements ResponseListener<SubscriptionsRespModel> {
    final SubscriptionViewModel viewModel;

    SubscriptionsCallback(SubscriptionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private void refresh() {
        viewModel.refreshSubscription();
    }

    @Override
    public void onError(int responseCode) {
        if (responseCode == 471) {
            Bundle option = new Bundle();
            option.putBoolean("isCurrent", false);
            viewModel.navigate(SelectPlanActivity.class, false, true, option);
            viewModel.finish();
        } else {
            // refresh is the retry hook, so a retry repeats the connectivity check and the whole
            // load.
            viewModel.retryLoad(responseCode, this::refresh);
        }
    }

    @Override
    public void onSuccess(SubscriptionsRespModel result) {
        viewModel.applySubscription(result);
    }
}
