/*
 * Receives the result of the subscription request sent by PhoneSubscriptionViewModel, publishing
 * success and logging a payment event in both outcomes.
 */
package app.viewmodel;

import com.norretra.ios.service.repository.model.resp.SelectSubscriptionRespModel;
import com.norretra.ios.utils.Event;

import app.callback.ResponseListener;

class SelectSubscriptionCallback implements ResponseListener<SelectSubscriptionRespModel> {
    final PhoneSubscriptionViewModel viewModel;

    SelectSubscriptionCallback(PhoneSubscriptionViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SelectSubscriptionRespModel result) {
        viewModel.setLoading(false);
        viewModel.getSuccessLiveData().setValue(new Event<>(true));
        viewModel.trackPayment(viewModel.isUpgrade() ? "upgrade" : "first", "Successful");
    }

    @Override
    public void onError(int code) {
        // handleRequestError hides the loading view; the retry reruns validateAndSubscribe, so the
        // phone number is checked again before the request is sent.
        viewModel.handleRequestError(code, this::submitAgain);
        // The error code becomes the result text, so code 500 is logged as "500".
        viewModel.trackPayment(viewModel.isUpgrade() ? "upgrade" : "first", "" + code);
    }

    private void submitAgain()
    {
        viewModel.validateAndSubscribe();
    }
}
