/*
 * Ends the subscription check started by AccountViewModel: both outcomes clear loading, then
 * success opens the current subscription screen and failure opens plan selection.
 */
package app.viewmodel3;

import android.os.Bundle;

import com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel;
import com.norretra.ios.view.ui.activity.MySubscriptionActivity;
import com.norretra.ios.view.ui.activity.SelectPlanActivity;

import app.callback.ResponseListener;

final class SubscriptionCallback implements ResponseListener<SubscriptionsRespModel> {
    final AccountViewModel accountViewModel;

    SubscriptionCallback(AccountViewModel accountViewModel) {
        this.accountViewModel = accountViewModel;
    }

    @Override
    public void onError(int i) {
        accountViewModel.setLoading(false);
        Bundle extras = new Bundle();
        extras.putBoolean("isCurrent", false);
        accountViewModel.navigate(SelectPlanActivity.class, false, true, extras);
    }

    @Override
    public void onSuccess(SubscriptionsRespModel subscriptionsRespModel) {
        // The response body is not read; success alone decides which screen opens.
        accountViewModel.setLoading(false);
        accountViewModel.navigate(MySubscriptionActivity.class, false, true, null);
    }
}
