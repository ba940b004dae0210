/*
 * Handles the selectSubscription response for PromoCodeViewModel. On success it posts close, marks
 * the subscription as selected in the session and clears loading, then branches. An empty response
 * id posts the receipt plan. Otherwise the id, amount and currency are stored on the view model,
 * and either the server message is shown (promo path) or a payment screen is opened by bankType.
 * Errors retry through continuePayment with the same showToast.
 */
package app.viewmodel;

import android.os.Bundle;

import com.norretra.ios.service.repository.model.resp.SelectSubscriptionRespModel;
import com.norretra.ios.view.ui.activity.CheckoutActivity;
import com.norretra.ios.view.ui.activity.PaymentActivity;
import com.norretra.ios.view.ui.activity.ZainCashActivity;

import app.base.BaseViewModel;

import app.callback.ResponseListener;

class PromoSubscriptionCallback implements ResponseListener<SelectSubscriptionRespModel> {
    final PromoCodeViewModel viewModel;
    /**
     * True when the request carried a promo code; on success it chooses the message over
     * navigation.
     */
    final boolean showToast;

    PromoSubscriptionCallback(PromoCodeViewModel viewModel, boolean showToast) {
        this.viewModel = viewModel;
        this.showToast = showToast;
    }

    @Override
    public void onError(int errorCode) {
        viewModel.handleError(errorCode, this::retrySubscription);
    }

    private void retrySubscription() {
        viewModel.continuePayment(showToast);
    }

    @Override
    public void onSuccess(SelectSubscriptionRespModel res) {
        viewModel.postClose();
        viewModel.userSessionManager.setIsSubscriptionSelected(true);
        viewModel.setLoading(false);
        // res.getId() must be non-null here, since isEmpty is called on it. Example: an id of ""
        // skips all navigation and only posts the receipt plan.
        if (res.getId().isEmpty()) {
            viewModel.postPlan(res.getReceiptDetails().getPlan());
        } else {
            viewModel.id = res.getId();
            viewModel.total = res.getAmount();
            viewModel.currency = res.getCurrency();
            if (showToast) {
                viewModel.postToast(res.getMsg());
            } else {
                // bank types 1 and 2 open the payment screen, 3 opens Zain Cash, 11 and 12 open checkout
                Bundle extras;
                BaseViewModel vm;
                // Bank type 1 records the id as paymentRef, which a later checkPayment sends. Bank
                // type 2 sends the same extras but leaves paymentRef unchanged.
                if (viewModel.bankType == 1L) {
                    viewModel.paymentRef = res.getId();
                    extras = new Bundle();
                    extras.putString("ID", res.getId());
                    extras.putString("Plan", viewModel.plan);
                    extras.putString("Period", viewModel.period);
                    extras.putString("Total", viewModel.total);
                    extras.putString("CURRENCY", viewModel.currency);
                    extras.putLong("BANK_TYPE", viewModel.bankType);
                    extras.putLong("PAYMENT_ID", viewModel.paymentId);
                    vm = viewModel;
                    vm.navigate(PaymentActivity.class, false, true, extras);
                } else if (viewModel.bankType == 2L) {
                    extras = new Bundle();
                    extras.putString("ID", res.getId());
                    extras.putString("Plan", viewModel.plan);
                    extras.putString("Period", viewModel.period);
                    extras.putString("Total", viewModel.total);
                    extras.putString("CURRENCY", viewModel.currency);
                    extras.putLong("BANK_TYPE", viewModel.bankType);
                    extras.putLong("PAYMENT_ID", viewModel.paymentId);
                    vm = viewModel;
                    vm.navigate(PaymentActivity.class, false, true, extras);
                } else if (viewModel.bankType == 3L) {
                    extras = new Bundle();
                    extras.putString("ID", res.getId());
                    extras.putString("Plan", viewModel.plan);
                    extras.putString("Period", viewModel.period);
                    vm = viewModel;
                    vm.navigate(ZainCashActivity.class, false, true, extras);
                } else if (viewModel.bankType == 12L || viewModel.bankType == 11L) {
                    viewModel.paymentRef = res.getId();
                    extras = new Bundle();
                    extras.putString("ID", res.getId());
                    extras.putString("Plan", viewModel.plan);
                    extras.putString("Period", viewModel.period);
                    extras.putString("Total", viewModel.total);
                    extras.putString("CURRENCY", viewModel.currency);
                    extras.putLong("BANK_TYPE", viewModel.bankType);
                    extras.putLong("PAYMENT_ID", viewModel.paymentId);
                    vm = viewModel;
                    vm.navigate(CheckoutActivity.class, false, true, extras);
                }
            }
        }
    }
}
