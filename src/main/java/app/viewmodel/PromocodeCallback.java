/*
 * Result of the bank type 4 promo code check. Success clears loading and opens the next screen
 * with the code attached. An error retries through continuePayment(true), which repeats the check.
 */
package app.viewmodel;

import app.callback.ResponseListener;

class PromocodeCallback implements ResponseListener<Object> {
    final PromoCodeViewModel viewModel;

    PromocodeCallback(PromoCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(int errorCode) {
        viewModel.handleError(errorCode, this::retryPromo);
    }

    private void retryPromo() {
        viewModel.continuePayment(true);
    }

    @Override
    public void onSuccess(Object o) {
        viewModel.setLoading(false);
        viewModel.openAsiaHawalaActivity(true);
    }
}
