/*
 * Handles the ticket-purchase reply in the same way as the subscription reply: it marks the
 * purchase selected and chooses the payment screen by bank type. For types 3, 11 and 12 it also
 * copies the concert fields into the bundle when a concert is being bought, and opens the screen
 * with paymentRequestCode. Types 1 and 2 open PaymentActivity without concert data or a request
 * code.
 */
package app.viewmodel;

import android.os.Bundle;

import com.norretra.ios.service.repository.model.resp.SelectSubscriptionRespModel;
import com.norretra.ios.view.ui.activity.CheckoutActivity;
import com.norretra.ios.view.ui.activity.PaymentActivity;
import com.norretra.ios.view.ui.activity.ZainCashActivity;

import app.callback.ResponseListener;

class TicketCallback implements ResponseListener<SelectSubscriptionRespModel> {
    final SelectPaymentViewModel viewModel;

    TicketCallback(SelectPaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private void retryTicket() {
        viewModel.openSubscriptionFlow();
    }

    @Override
    public void onError(int error) {
        viewModel.handleRetryError(error, this::retryTicket);

    }

    @Override
    public void onSuccess(SelectSubscriptionRespModel result) {

        // The success signal, selection flag and loading stop come first, whatever the reply's id
        // or bank type.
        viewModel.emitSuccessSignal();

        viewModel.userSessionManager.setIsSubscriptionSelected(true);
        viewModel.setLoading(false);

        // A null or empty id shows the receipt's plan text and opens no screen.
        if (result.getId() != null && !result.getId().isEmpty()) {

            Bundle bundle;
            if (viewModel.subscriptionState.getSelectedBankType() == 1L) {
                // Only type 1 records the id as the checkout id for a later payment check.
                viewModel.setCheckoutId(result.getId());
                bundle = new Bundle();
                bundle.putString("ID", result.getId());
                bundle.putLong("BANK_TYPE", viewModel.subscriptionState.getSelectedBankType());
            } else if (viewModel.subscriptionState.getSelectedBankType() == 2L) {
                // Types 1 and 2 continue to the shared tail below, which opens PaymentActivity.
                bundle = new Bundle();
                bundle.putLong("BANK_TYPE", viewModel.subscriptionState.getSelectedBankType());
                bundle.putString("ID", result.getId());
            } else if (viewModel.subscriptionState.getSelectedBankType() == 3L) {
                bundle = new Bundle();
                // The concert fields go in first, and only when isConcert is set; otherwise the
                // bundle matches the subscription one.
                viewModel.saveConcertState(bundle);
                bundle.putLong("BANK_TYPE", viewModel.subscriptionState.getSelectedBankType());
                bundle.putString("ID", result.getId());
                bundle.putLong("PAYMENT_ID", viewModel.subscriptionState.getSelectedId());
                bundle.putString("Total", result.getAmount());
                bundle.putString("CURRENCY", result.getCurrency());
                bundle.putString("Plan", viewModel.plan);
                bundle.putString("Period", viewModel.period);
                bundle.putString("Price", viewModel.price);
                bundle.putString("Currency", viewModel.currency);
                // Unlike the subscription flow, this screen is opened with paymentRequestCode.
                viewModel.navigate(ZainCashActivity.class, false, true, bundle,viewModel.paymentRequestCode);
                return;

            } else if (viewModel.subscriptionState.getSelectedBankType() == 12L
                    || viewModel.subscriptionState.getSelectedBankType() == 11L) {
                bundle = new Bundle();
                // Same concert handling as type 3, followed by the Checkout screen with
                // paymentRequestCode.
                viewModel.saveConcertState(bundle);
                bundle.putLong("BANK_TYPE", viewModel.subscriptionState.getSelectedBankType());
                bundle.putString("ID", result.getId());
                bundle.putLong("PAYMENT_ID", viewModel.subscriptionState.getSelectedId());

                bundle.putString("Total",result.getAmount());
                bundle.putString("CURRENCY",result.getCurrency());
                bundle.putString("Plan",viewModel.plan);
                bundle.putString("Period",viewModel.period);
                bundle.putString("Price",viewModel.price);
                bundle.putString("Currency",viewModel.currency);
                viewModel.navigate(CheckoutActivity.class, false, true, bundle,viewModel.paymentRequestCode);
                return;
            } else
                return;
            // Reached only for types 1 and 2. For example, type 1 with id "t7" has already stored
            // "t7" as the checkout id and now opens PaymentActivity with it. Types outside 1, 2,
            // 3, 11 and 12 return above without navigating.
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
