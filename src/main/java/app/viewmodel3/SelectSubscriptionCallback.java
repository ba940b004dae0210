/*
 * Applies the result of a subscription-selection request to SubscriptionViewModel: both paths stop
 * loading, fill resultView and publish a close event, then set step to 2 on failure or 3 on
 * success.
 */
package app.viewmodel3;

import com.norretra.ios.service.repository.model.resp.SelectSubscriptionRespModel;

import app.callback.ResponseListener;

class SelectSubscriptionCallback implements ResponseListener<SelectSubscriptionRespModel>{
    final SubscriptionViewModel viewModel;

    SelectSubscriptionCallback(SubscriptionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(int responseCode) {
        viewModel.setLoading(false);
        viewModel.resultView.setResult(false, "", "");
        viewModel.publishClose();
        viewModel.step = 2;
    }

    @Override
    public void onSuccess(SelectSubscriptionRespModel result) {
        viewModel.setLoading(false);
        viewModel.uiState.visible.set(false);
        // Stores 0 under CANCELLED, so the next onStart builds uiState as not cancelled.
        viewModel.userSessionManager.savePreInt(0, "CANCELLED");
        // Keeps the subtitle shown at selection time; resultView gets it along with the response's
        // price description.
        viewModel.priceDescription = viewModel.uiState.subtitle.get();
        viewModel.resultView.setResult(true, viewModel.uiState.subtitle.get(), result.getPriceDescription());
        viewModel.publishClose();
        viewModel.step = 3;
        viewModel.selectedSubscription = result;
    }
}
