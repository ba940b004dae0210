package app.viewmodel3;

import android.os.Bundle;

import com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel;
import com.norretra.ios.view.ui.activity.MySubscriptionActivity;
import com.norretra.ios.view.ui.activity.SelectPlanActivity;

import app.callback.ResponseListener;

/**
 * Routes the subscription lookup. Any error opens plan selection and success opens the
 * subscription screen. Both paths hide the progress indicator first.
 */
final class SubscriptionCallback implements ResponseListener<SubscriptionsRespModel> {
    final AccountViewModel accountViewModel;

    SubscriptionCallback(AccountViewModel accountViewModel) {
        this.accountViewModel = accountViewModel;
    }

    @Override
    public void onError(int i) {
        accountViewModel.showProgress(false);
        Bundle extras = new Bundle();
        // Every error code takes this same path, with isCurrent set to false.
        extras.putBoolean("isCurrent", false);
        accountViewModel.openActivity(SelectPlanActivity.class, false, true, extras);
    }

    @Override
    public void onSuccess(SubscriptionsRespModel subscriptionsRespModel) {
        accountViewModel.showProgress(false);
        accountViewModel.openActivity(MySubscriptionActivity.class, false, true, null);
    }
}
