/*
 * Handles the upgrade reply sent through the change-subscription request. A success marks the
 * subscription selected, then opens the payment screen for the selected bank type with UPGRADE set
 * to true and the plan strings. A failure retries through onUpgradeSubscription, so the
 * bank-type-4 check and the connectivity check run again. A reply with no id shows the receipt's
 * plan text.
 */
package app.viewmodel;

import android.os.Bundle;

import com.norretra.ios.service.repository.model.resp.ChangeSubscriptionRespModel;
import com.norretra.ios.view.ui.activity.CheckoutActivity;
import com.norretra.ios.view.ui.activity.PaymentActivity;
import com.norretra.ios.view.ui.activity.ZainCashActivity;

import app.callback.ResponseListener;

class UpgradeCallback implements ResponseListener<ChangeSubscriptionRespModel> {
    final SelectPaymentViewModel viewModel;

    UpgradeCallback(SelectPaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private void retryUpgrade() {
        viewModel.onUpgradeSubscription();
    }

    @Override
    public void onError(int error) {
        viewModel.handleRetryError(error, this::retryUpgrade);

    }

    @Override
    public void onSuccess(ChangeSubscriptionRespModel result) {
        // These run before the id check, so they happen even when no screen follows.
        viewModel.emitSuccessSignal();
        viewModel.userSessionManager.setIsSubscriptionSelected(true);
        viewModel.setLoading(false);

        // A null or empty id causes no navigation; only the receipt's plan text goes on the
        // message stream.
        if (result.getId() != null && !result.getId().isEmpty()) {

            Bundle bundle;
            if (viewModel.subscriptionState.getSelectedBankType() == 1L) {
                // Type 1 alone stores the id as the checkout id, which the later payment check
                // sends.
                viewModel.setCheckoutId(result.getId());
                bundle = new Bundle();
                bundle.putString("ID", result.getId());
                bundle.putLong("BANK_TYPE", viewModel.subscriptionState.getSelectedBankType());
            } else if (viewModel.subscriptionState.getSelectedBankType() == 2L) {

                // Types 1 and 2 fall through to the shared tail below, which opens
                // PaymentActivity.
                bundle = new Bundle();
                bundle.putString("ID", result.getId());
                bundle.putLong("BANK_TYPE", viewModel.subscriptionState.getSelectedBankType());
            } else if (viewModel.subscriptionState.getSelectedBankType() == 3L) {
                bundle = new Bundle();
                // The ZainCash bundle here carries only the id, the upgrade flag and the plan
                // strings, without bank type, payment id or amounts.
                bundle.putString("ID", result.getId());
                bundle.putBoolean("UPGRADE",true);
                bundle.putString("Plan", viewModel.plan);
                bundle.putString("Period", viewModel.period);
                bundle.putString("Price", viewModel.price);
                bundle.putString("Currency", viewModel.currency);
                viewModel.navigate(ZainCashActivity.class, false, true, bundle);
                return;

            } else if (viewModel.subscriptionState.getSelectedBankType() == 12L||viewModel.subscriptionState.getSelectedBankType()==11L) {
                // Types 11 and 12 get the full bundle, including amount and currency, and open the
                // Checkout screen.
                bundle = new Bundle();
                bundle.putString("ID", result.getId());
                bundle.putLong("BANK_TYPE", viewModel.subscriptionState.getSelectedBankType());
                bundle.putLong("PAYMENT_ID", viewModel.subscriptionState.getSelectedId());
                bundle.putString("Total",result.getAmount());
                bundle.putString("CURRENCY",result.getCurrency());
                bundle.putBoolean("UPGRADE",true);
                bundle.putString("Plan",viewModel.plan);
                bundle.putString("Period",viewModel.period);
                bundle.putString("Price",viewModel.price);
                bundle.putString("Currency",viewModel.currency);
                viewModel.navigate(CheckoutActivity.class, false, true, bundle);
                return;
            } else
                return;
            // Reached only for types 1 and 2. For example, type 2 with id "u1" gives BANK_TYPE 2,
            // ID "u1", the selected payment id, amount, currency and UPGRADE true. Any other type
            // returns above without navigating.
            bundle.putLong("PAYMENT_ID", viewModel.subscriptionState.getSelectedId());
            bundle.putString("Total",result.getAmount());
            bundle.putString("CURRENCY",result.getCurrency());
             bundle.putBoolean("UPGRADE",true);
            bundle.putString("Plan",viewModel.plan);
            bundle.putString("Period",viewModel.period);
            bundle.putString("Price",viewModel.price);
            bundle.putString("Currency",viewModel.currency);
            viewModel.navigate(PaymentActivity.class, false, true, bundle);
        } else
            viewModel.emitError(result.getReceiptDetails().getPlan());
    }
}
