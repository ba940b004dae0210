/*
 * Handles the reply to the plan-change request: it stops the loading state, then either hides
 * progress, offers a retry or triggers the dialog, and logs each outcome as a downgrade analytics
 * event.
 */
package app.viewmodel;

import com.norretra.ios.service.repository.model.resp.ChangeSubscriptionRespModel;

import app.callback.ResponseListener;

class ChangeSubscriptionCallback implements ResponseListener<ChangeSubscriptionRespModel> {
    final SelectPaymentViewModel viewModel;

    ChangeSubscriptionCallback(SelectPaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private void retryChange() {
        viewModel.onChangeSubscription();
    }

    @Override
    public void onError(int error) {
        viewModel.setLoading(false);
        // Error 488 only hides the progress indicator and offers no retry. Any other code opens
        // the retry prompt, which resends the change request. In every case the code is logged as
        // text.
        if (error == 488)
            viewModel.setProgressVisible(false);
        else {
            viewModel.handleRetryError(error, this::retryChange);

        }
        viewModel.trackDowngrade(error + "");

    }

    @Override
    public void onSuccess(ChangeSubscriptionRespModel result) {
        viewModel.emitSuccessSignal();
        viewModel.setLoading(false);
        viewModel.emitDialogShown();

        viewModel.trackDowngrade("Successful");

    }
}
