/*
 * Collects card details through an embedded PaymentForm, sends the resulting token to the view
 * model for a payment check, and shows a full-screen success dialog when the view model posts a
 * result event or when a launched activity returns RESULT_OK. onCreate switches the locale to
 * English before building the form and the dialog, and both the success path and onDestroy switch
 * it back to Arabic or English according to LauncherActivity.currentLanguage. The dialog, its
 * BillPaymentViewModel handler and flags on the view model (pendingResult, paymentCompleted,
 * paymentStatus) are shared between the payment callbacks and the exit path. Leaving after success
 * either finishes with RESULT_OK for a concert or navigates to LauncherActivity with
 * closeExploreActvity set.
 */
package com.norretra.ios.view.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.checkout.android_sdk.PaymentForm;
import com.checkout.android_sdk.Response.CardTokenisationFail;
import com.checkout.android_sdk.Response.CardTokenisationResponse;
import com.checkout.android_sdk.Utils.Environment;
import com.checkout.android_sdk.network.NetworkError;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.CheckPaymentRspModel;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;

import app.base.BaseActivity;

import app.binding.BankSuccessDialogBinding;
import app.binding.ActivityCheckoutBinding;

import app.viewmodel.CheckoutViewModel;

import app.ui2.BillPaymentViewModel;

public class CheckoutActivity extends BaseActivity<CheckoutViewModel, ActivityCheckoutBinding> {

    /**
     * Same view as binding.paymentForm, kept in a field so the token and back callbacks can clear
     * the entered card data.
     */
    private PaymentForm paymentForm;
    /**
     * Built once in setupSuccessDialog, shown by showPaymentSuccess, and dismissed without its
     * listener in onDestroy.
     */
    private Dialog dialog;
    private BillPaymentViewModel successHandler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkout;
    }

    @Override
    protected Class<CheckoutViewModel> getViewModelClass(){
        return CheckoutViewModel.class;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // English applies while the form and dialog are built; showPaymentSuccess and onDestroy
        // restore the user's language.
        Helper.setLanguage(this,"en");
        setupPaymentForm();
        // The dialog and successHandler must exist before any result event reaches
        // showPaymentSuccess, so this runs before observePaymentResult.
        setupSuccessDialog();
        observePaymentResult();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before dismissing so that onDialogDismissed does not navigate to
        // LauncherActivity while this activity is being destroyed.
        if(dialog != null){
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        super.onDestroy();
        // currentLanguage above 1 selects Arabic and anything else English, e.g. 2 gives "ar" and
        // 1 gives "en".
        Helper.setLanguage(this, LauncherActivity.currentLanguage>1?"ar":"en");
    }

    private void observePaymentResult(){
        viewModel.getPaymentResultEvent().observe(this, event -> {
            onPaymentEvent(event);
        });
    }

    private void onPaymentEvent(Event event){
        // A null from getContentIfNotHandled stops here; otherwise the content is read again with
        // peekContent and cast to CheckPaymentRspModel.
        if(event.getContentIfNotHandled() == null){
            return;
        }
        showPaymentSuccess((CheckPaymentRspModel) event.peekContent());
    }

    public void showPaymentSuccess(CheckPaymentRspModel result){
        // The ticket refresh runs only for a concert purchase whose friendId is 0.
        if(viewModel.isConcert && viewModel.friendId == 0){
            Helper.refreshHasTicket(viewModel.concertModel.getId(), this);
        }
        Helper. setLanguage(this, LauncherActivity.currentLanguage>1?"ar":"en");
        viewModel.pendingResult = result;
        // A null result, as passed from onActivityResult, falls back to viewModel.plan; concert
        // purchases get an empty fee note.
        successHandler.setResult(true, result==null?viewModel.plan: result.getPlan()
                                ,getStringRes(R.string.your_payment_has_been_processed_successfully)
                                ,viewModel.isConcert?"":getStringRes(R.string.membership_fees_are_billed)
                                ,viewModel.userSessionManager.getIsPaidWithApple(),viewModel.isConcert, viewModel.concertModel ,getStringRes(R.string.show_bill));
        // paymentCompleted is set only after the dialog has been shown.
        dialog.show();
        viewModel.paymentCompleted = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the launched activity counts as a successful payment with no response
        // model; RESULT_CANCELED shows the same code_423 error as a tokenisation failure, and
        // other codes are ignored.
        if(resultCode == Activity.RESULT_OK) {
            showPaymentSuccess(null);
        }
        else if(resultCode == Activity.RESULT_CANCELED){
            showErrorSnackRes(R.string.code_423);
        }
    }

    private void setupPaymentForm(){
        PaymentForm.PaymentFormCallback callback = new PaymentForm.PaymentFormCallback() {

            @Override
            public void onFormSubmit() {
                // Loading stays on after a token is generated; only the error, back and network
                // callbacks turn it off here.
                setLoading(true);
            }

            @Override
            public void onTokenGenerated(CardTokenisationResponse response) {
                // The form is cleared before the token is read, so card fields do not remain
                // filled after submission.
                paymentForm.clearForm();
                String token = response.getToken();
                if (!token.isEmpty()) {
                    // The outcome of checkPayment arrives later through getPaymentResultEvent and
                    // onPaymentEvent.
                    viewModel.checkPayment(token);
                } else {
                    Toast.makeText(getApplicationContext(), "No text to be copied", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(CardTokenisationFail error) {
                setLoading(false);
                showErrorSnackRes(R.string.code_423);
            }

            @Override
            public void onBackPressed() {
                setLoading(false);
                paymentForm.clearForm();
                finishActivity();
            }

            @Override
            public void onNetworkError(NetworkError error) {
                setLoading(false);
                showErrorSnackRes(R.string.network_error);
            }
        };

        (this.paymentForm = binding.paymentForm).setFormListener(callback).setEnvironment(Environment.LIVE)
                .setKey("pk_YOUR_PUBLIC_KEY");
    }

    @Override
    protected void initViews() {
        binding.setPayment(viewModel);
    }

    /**
     * Shared by both dialog buttons and the concert branch of onDialogDismissed; non-concert
     * purchases reset paymentStatus to 0 after requesting navigation to LauncherActivity.
     */
    private void exitAfterPayment(){
        if(viewModel.isConcert){
            setResult(RESULT_OK);
            finishWithOk();
        }
        else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("closeExploreActvity", true);
            onNavigate(LauncherActivity.class, true, true,bundle);
            viewModel.paymentStatus = 0;
        }
    }

    private void setupSuccessDialog(){
        // Theme_Black_NoTitleBar makes the dialog full screen without a title bar.
        dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar);
        // Cancel and done both lead to the same exit.
        successHandler = new BillPaymentViewModel(getContext()){
            @Override
            protected void onCancel() {
                CheckoutActivity.this.exitAfterPayment();
            }

            @Override
            protected void onDone() {
                CheckoutActivity.this.exitAfterPayment();
            }
        };

        final BankSuccessDialogBinding successBinding = DataBindingUtil
                .inflate(LayoutInflater.from(ApplicationContext.getAppContext()), R.layout.bank_success_dialog, null, false);
        successBinding.setViewModel(successHandler);
        successHandler.addButton(successBinding.buttonContainer);
        dialog.setContentView(successBinding.getRoot());
        dialog.setOnDismissListener(this::onDialogDismissed);

        // errorText carries the purchase summary: concert name and price with a dollar sign, or
        // the plan built from the intent extras.
        if(viewModel.isConcert){
            binding.errorText.setText(String.format("%s: $%s", viewModel.concertModel.getName(), viewModel.concertModel.getPrice()));
        }
        else {
            final String amount = getIntentExtras().getString("Total");
            String currency = getIntentExtras().getString("CURRENCY");
            // Only "USD" is replaced by a symbol; any other currency code is shown as given.
            if(currency.equals("USD")){
                currency = "$";
            }
            String plan = getIntentExtras().getString("Plan", "");
            String period = getIntentExtras().getString("Period", "");
            // Language 1 puts the symbol before the amount, e.g. "Gold: $10/month"; any other
            // language puts it after, giving "Gold: 10$/month".
            if (viewModel.userSessionManager.getCurrentLanguage() == 1L) {
                binding.errorText.setText(plan+": "+currency + amount+"/"+period);
            } else {
                binding.errorText.setText(plan+": "+ amount + currency+"/"+period);
            }
        }
    }

    /**
     * Any dismissal other than the one in onDestroy, such as the back key, exits the same way as
     * exitAfterPayment.
     */
    private void onDialogDismissed(DialogInterface dialog){
        if(viewModel.isConcert){
            exitAfterPayment();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("closeExploreActvity", true);
        onNavigate(LauncherActivity.class, true, true,bundle);
        viewModel.paymentStatus = 0;
    }


}
