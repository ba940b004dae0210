/*
 * Hosts a payment page in a WebView and shows a full-screen success dialog when payment completes.
 * setupView builds the page URL from intent extras and view-model values, exposes
 * PaymentJsInterface to the page as ANDROID_APP, and prepares the dialog with its
 * BillPaymentViewModel. The page's success callbacks call requestPayment, and the payment-result
 * live data then fills and shows the dialog. Dialog state lives in the view model, and
 * paymentStatus and paymentResult are also saved in the instance bundle so the dialog can be shown
 * again after recreation.
 */
package com.norretra.ios.view.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.CheckPaymentRspModel;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;

import app.base.BaseActivity;
import app.binding.BankSuccessDialogBinding;
import app.binding.ActivityPaymentBinding;
import app.ui2.BillPaymentViewModel;
import app.viewmodel.BankPaymentViewModel;

import java.util.Objects;

public class PaymentActivity extends BaseActivity<BankPaymentViewModel, ActivityPaymentBinding> {
    /**
     * Built once in setupView. onDestroy clears its dismiss listener before dismissing it.
     */
    private Dialog paymentDialog;
    /**
     * Backs the dialog's layout; setResult must fill it before each paymentDialog.show.
     */
    private BillPaymentViewModel bankSuccessDialog;
    public class PaymentJsInterface {

        @JavascriptInterface
        public void onPaymentError(String s) {
            viewModel.startPayment(s);
        }

        @JavascriptInterface
        public void onPaymentSuccess(String s) {
            PaymentJsInterface jsInterface=PaymentJsInterface.this;
            runOnUiThread(()->{
                jsInterface.submitPaymentWithToken(s);
            });
        }

        @JavascriptInterface
        public void onPaymentSuccess(String s, String s1) {
            PaymentJsInterface jsInterface=PaymentJsInterface.this;
            runOnUiThread(()->{
                jsInterface.submitPaymentWithIds(s,s1);
            });
        }

        @JavascriptInterface
        public void onPaymentCancel() {
            finishActivity();
        }

        private void  submitPaymentWithToken(String s){
            // Token path: the order and profile ids are empty strings and the token is the third
            // argument. submitPaymentWithIds below is the mirror case, with the ids filled in and
            // the token empty.
            viewModel.requestPayment("","",s);
        }

        private void  submitPaymentWithIds(String orderId,String profileId){
            viewModel.requestPayment(orderId,profileId,"");
        }
    }

    private void clearOnPaymentEvent(Event event){
        // Reapplies the locale from the view model's language id whenever a success event carries
        // unhandled content.
        if(event.getContentIfNotHandled()!=null){
            applyLanguage();
        }
    }

    private void onPaymentResultEvent(Event event){
        if(event.getContentIfNotHandled()!=null){
            // Payment-result events are expected to carry a CheckPaymentRspModel; any other
            // content type would fail this cast.
            showPaymentSuccessDialog((CheckPaymentRspModel) event.peekContent());
        }
    }

    /**
     * Any dismissal returns to LauncherActivity with closeExploreActvity set. It also resets
     * paymentStatus to 0, so a later state restore, which shows the dialog only at 1, does not
     * show it again.
     */
    private void onSuccessDialogDismissed(DialogInterface d){
        Bundle bundle = new Bundle();
        bundle.putBoolean("closeExploreActvity", true);
        onNavigate(LauncherActivity.class, true, true, bundle);
        viewModel.paymentStatus=0;
    }

    private void observeLanguage(){
        viewModel.getSuccessEvents().observe(this,event -> {this.clearOnPaymentEvent(event);});
    }

    private void observePaymentResult(){
        viewModel.getPaymentResultEvents().observe(this,event -> {this.onPaymentResultEvent(event);});
    }

    private void applyLanguage(){
        // Ids above 1 select Arabic and the rest select English; for example, 2 gives "ar" and 1
        // gives "en".
        Helper.setLanguage(getContext(), viewModel.getLanguageId()>1?"ar":"en");
    }

    private void setupView(){
        observeLanguage();
        observePaymentResult();

        setSupportActionBar(binding.toolbar);
        // requireNonNull throws if the theme supplied no action bar. The calls that follow rely on
        // it being present.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_auto_mirror);
        binding.webView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // The name "ANDROID_APP" is the global object through which the page reaches the
        // callbacks. JavaScript must be enabled for it to work.
        binding.webView.addJavascriptInterface(new PaymentJsInterface(), "ANDROID_APP");

        // Missing extras default to 0 here. Total and currency have no default, so a missing one
        // appears as "null" in the URL.
        viewModel.bankType = getIntentExtras().getLong("BANK_TYPE", 0L);
        viewModel.planId = getIntentExtras().getLong("PAYMENT_ID", 0L);
        String total = getIntentExtras().getString("Total");
        String currency = getIntentExtras().getString("CURRENCY");
        // Only plan and period go through Uri.encode; for example, a plan of "Gold Plan" becomes
        // "Gold%20Plan".
        String plan = getIntentExtras().getString("Plan", "");
        String period= getIntentExtras().getString("Period", "");
        // For example, a session of "abc", language 2, price "10" and currency "USD" give
        // "<paymentUrl>?session=abc&language=2&price=10&currency=USD&plan=&period=" when plan and
        // period are absent.
        String url = String.format(
                "%s?session=%s&language=%s&price=%s&currency=%s&plan=%s&period=%s",viewModel.getPaymentUrl(),getIntentExtras().getString("ID"),viewModel.getLanguageId(),total,currency,Uri.encode(plan),Uri.encode(period)
        );
        try {
            viewModel.paymentText.set(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        paymentDialog=new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar);

        // onCancel and onDone do the same as onSuccessDialogDismissed: they go to LauncherActivity
        // and reset paymentStatus.
        bankSuccessDialog=new BillPaymentViewModel(getContext()){
            @Override
            protected void onCancel() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("closeExploreActvity", true);
                onNavigate(LauncherActivity.class, true, true, bundle);
                viewModel.paymentStatus=0;
            }

            @Override
            protected void onDone() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("closeExploreActvity", true);
                onNavigate(LauncherActivity.class, true, true, bundle);
                viewModel.paymentStatus=0;
            }
        };
        // Inflated with no parent because the root becomes the dialog's whole content view.
        BankSuccessDialogBinding bankBinding=DataBindingUtil.inflate(
                LayoutInflater.from(ApplicationContext.getAppContext()),
                com.norretra.ios.R.layout.bank_success_dialog,
                null,
                false
        );

        bankBinding.setViewModel(bankSuccessDialog);

        bankSuccessDialog.addButton(bankBinding.buttonContainer);

        paymentDialog.setContentView(bankBinding.getRoot());

        // Set after the content, so every dismissal, including the back key, runs the navigation.
        paymentDialog.setOnDismissListener(this::onSuccessDialogDismissed);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;

    }

    @Override
    protected Class<BankPaymentViewModel> getViewModelClass() {
        return BankPaymentViewModel.class;
    }

    public void showPendingPaymentResult(){
            // hasPaid is only set by showPaymentSuccessDialog. Here the dialog is reshown with
            // lastResult; that call sets the flag to true, and the line after resets it, so it
            // ends false while the dialog is showing.
            if(viewModel.hasPaid){
                paymentDialog.dismiss();
                showPaymentSuccessDialog(viewModel.lastResult);
                viewModel.hasPaid=false;
            }
    }

    public void showPaymentSuccessDialog(CheckPaymentRspModel paymentRspModel){
            // Stores the result so showPendingPaymentResult can show the same data again.
            viewModel.lastResult=paymentRspModel;
            bankSuccessDialog.setResult(
                    true,
                    paymentRspModel.getPlan(),
                    getStringRes(R.string.your_payment_has_been_processed_successfully),
                    getStringRes(R.string.membership_fees_are_billed),
                    viewModel.userSessionManager.getIsPaidWithApple(),
                    false,
                    null,
                    getStringRes(R.string.show_bill)
            );
            paymentDialog.show();
            viewModel.hasPaid=true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Throwaway WebView created before the layout is set up
        new WebView(this);
        super.onCreate(savedInstanceState);

        // Must run before showPendingPaymentResult, which uses the paymentDialog and
        // bankSuccessDialog that setupView creates.
        setupView();
        showPendingPaymentResult();
        FireBaseEventUtils.fireScreenEvent(getActivity(),"payment");
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt yields 0 when the key is absent, so the dialog is reshown only if 1 was saved.
        viewModel.paymentStatus=savedInstanceState.getInt("dialogShowType");
        viewModel.paymentResult=(CheckPaymentRspModel)savedInstanceState.getSerializable("checkPaymentRspModel");
        if(viewModel.paymentStatus==1) {
            // Rebuilds the dialog from paymentResult, the value saved in the bundle, not from
            // lastResult.
            bankSuccessDialog.setResult(
                    true,
                    viewModel.paymentResult.getPlan(),
                    getStringRes(R.string.your_payment_has_been_processed_successfully),
                    getStringRes(R.string.membership_fees_are_billed),
                    viewModel.userSessionManager.getIsPaidWithApple(),
                    false,
                    null,
                    getStringRes(R.string.show_bill)
            );
            paymentDialog.show();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("dialogShowType",viewModel.paymentStatus);
        outState.putSerializable("checkPaymentRspModel",viewModel.paymentResult);
    }

    @Override
    protected void onDestroy() {
        if(paymentDialog!=null){
            // The listener is removed first so that dismissing on teardown does not trigger the
            // navigation to LauncherActivity.
            paymentDialog.setOnDismissListener(null);
            paymentDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void initViews() {
        binding.setWebModel(viewModel);
    }

}
