/*
 * Handles the select-subscription reply. A failure retries the whole subscription flow. A success
 * marks the subscription selected, then opens the payment screen that matches the selected bank
 * type, passing the reply's id, amount and currency with the plan strings. A reply without an id
 * shows the receipt's plan text instead.
 */
package app.viewmodel;

import android.os.Bundle;

import com.norretra.ios.service.repository.model.resp.SelectSubscriptionRespModel;
import com.norretra.ios.view.ui.activity.CheckoutActivity;
import com.norretra.ios.view.ui.activity.PaymentActivity;
import com.norretra.ios.view.ui.activity.ZainCashActivity;

import app.callback.ResponseListener;

class SubscriptionCallback implements ResponseListener<SelectSubscriptionRespModel> {
    final SelectPaymentViewModel viewModel;

    SubscriptionCallback(SelectPaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private void retrySelection() {
        // Retrying through openSubscriptionFlow runs the bank-type-4 branch and the connectivity
        // check again.
        viewModel.openSubscriptionFlow();
    }

    @Override
    public void onError(int error) {
        viewModel.handleRetryError(error,this::retrySelection);
    }

    @Override
    public void onSuccess(SelectSubscriptionRespModel result) {
        // These three steps run before the id is checked, so they happen even when no screen opens
        // afterwards.
        viewModel.emitSuccessSignal();
        viewModel.userSessionManager.setIsSubscriptionSelected(true);
        viewModel.setLoading(false);

        // A null or empty id skips all navigation and publishes the receipt's plan text on the
        // message stream.
        if (result.getId() != null && !result.getId().isEmpty()) {

            Bundle bundle;
            if (viewModel.subscriptionState.getSelectedBankType() == 1L) {
                // Only bank type 1 stores the id as the checkout id, which the later payment check
                // sends.
                viewModel.setCheckoutId(result.getId());
                bundle = new Bundle();
                bundle.putString("ID", result.getId());
                bundle.putLong("BANK_TYPE", viewModel.subscriptionState.getSelectedBankType());
            } else if (viewModel.subscriptionState.getSelectedBankType() == 2L) {
                // Types 1 and 2 only start the bundle here and fall through to the shared tail
                // below, which opens PaymentActivity.
                bundle = new Bundle();
                bundle.putLong("BANK_TYPE", viewModel.subscriptionState.getSelectedBankType());
                bundle.putString("ID", result.getId());
            } else if (viewModel.subscriptionState.getSelectedBankType() == 3L) {
                // Types 3, 11 and 12 build their full bundle and return at once, opening the
                // ZainCash or Checkout screen.
                bundle = new Bundle();
                bundle.putLong("BANK_TYPE", viewModel.subscriptionState.getSelectedBankType());
                bundle.putString("ID", result.getId());
                bundle.putLong("PAYMENT_ID", viewModel.subscriptionState.getSelectedId());
                bundle.putString("Total",result.getAmount());
                bundle.putString("CURRENCY",result.getCurrency());
                bundle.putString("Plan",viewModel.plan);
                bundle.putString("Period",viewModel.period);
                bundle.putString("Price",viewModel.price);
                bundle.putString("Currency",viewModel.currency);
                viewModel.navigate(ZainCashActivity.class, false, true, bundle);
                return;

            } else if (viewModel.subscriptionState.getSelectedBankType() == 12L||viewModel.subscriptionState.getSelectedBankType()==11L) {
                bundle = new Bundle();
                bundle.putLong("BANK_TYPE", viewModel.subscriptionState.getSelectedBankType());
                bundle.putString("ID", result.getId());
                bundle.putLong("PAYMENT_ID", viewModel.subscriptionState.getSelectedId());
                bundle.putString("Total",result.getAmount());
                bundle.putString("CURRENCY",result.getCurrency());
                bundle.putString("Plan",viewModel.plan);
                bundle.putString("Period",viewModel.period);
                bundle.putString("Price",viewModel.price);
                bundle.putString("Currency",viewModel.currency);
                viewModel.navigate(CheckoutActivity.class, false, true, bundle);
                return;
            } else
                return;
            // Reached only for types 1 and 2. Example: type 2 with id "abc" gives BANK_TYPE 2 and
            // ID "abc", then the payment id, amount, currency and plan strings go to
            // PaymentActivity. Any other type, such as 4, returns above with no screen.
            bundle.putLong("PAYMENT_ID", viewModel.subscriptionState.getSelectedId());
            bundle.putString("Total",result.getAmount());
            bundle.putString("CURRENCY",result.getCurrency());
            bundle.putString("Plan",viewModel.plan);
            bundle.putString("Period",viewModel.period);
            bundle.putString("Price",viewModel.price);
            bundle.putString("Currency",viewModel.currency);
            viewModel.navigate(PaymentActivity.class, false, true, bundle);
        } else
            viewModel.emitError(result.getReceiptDetails().getPlan());

    }
}
