/*
 * Delivers the payment-method list reply to the view model. A success publishes the list, and an
 * error opens a retry prompt that fetches it again, repeating the connectivity check.
 */
package app.viewmodel;

import com.norretra.ios.service.repository.model.resp.PaymentsRespModel;

import app.callback.ResponseListener;

import java.util.List;

class PaymentsCallback implements ResponseListener<List<PaymentsRespModel>> {

    final SelectPaymentViewModel viewModel;

    PaymentsCallback(SelectPaymentViewModel viewModel) {

        this.viewModel = viewModel;
    }

    private void retry() {
        viewModel.fetchPayments();
    }

    @Override
    public void onError(int error) {
        viewModel.handleRetryError(error, this::retry);
    }

    @Override
    public void onSuccess(List<PaymentsRespModel> result) {
        viewModel.emitPaymentsList(result);
    }
}
