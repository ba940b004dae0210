/*
 * Runs a payment page in a WebView and turns its completion into a success dialog. setupPayment
 * writes the page address into the view model's statusText, built from the configured HTML URL,
 * the ID extra and the language number, and exposes PaymentJsInterface to the page as ANDROID_APP.
 * When the page calls onDone, the value goes on the UI thread to verifyPayment, and the resulting
 * payment message event fills and shows the dialog. The dialog model's onCancel and onDone both
 * call finishPayment, while dismissing the dialog goes to LauncherActivity.
 */
package com.norretra.ios.view.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.JavascriptInterface;

import androidx.databinding.DataBindingUtil;

import app.base.BaseActivity;
import app.binding.BankSuccessDialogBinding;
import app.binding.ActivityZainCashBinding;
import app.ui2.BillPaymentViewModel;
import app.viewmodel.PaymentViewModel;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;

import java.util.Objects;

public class ZainCashActivity extends BaseActivity<PaymentViewModel, ActivityZainCashBinding> {

    /**
     * A full-screen dialog built once in setupPayment and reused for every payment result.
     */
    private Dialog dialog;
    private BillPaymentViewModel paymentDialog;

    private void finishPayment() {
        // Concert purchases return to the caller with RESULT_OK; any other purchase restarts at
        // LauncherActivity with closeExploreActvity set.
        if (viewModel.isConcert) {
            setResult(RESULT_OK);
            finishWithOk();
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("closeExploreActvity", true);
            onNavigate(LauncherActivity.class, true, true, bundle);
        }
    }

    private void onLanguageEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            applyLanguage();
        }
    }

    private void onPaymentEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            showPaymentResult((String) event.peekContent());
            // Only a concert bought without a friend (friendId 0) refreshes the ticket state for
            // that concert's ID.
            if (viewModel.isConcert && viewModel.friendId == 0L) {
                Helper.refreshHasTicket(viewModel.concertModel.getId(), this);
            }
        }
    }

    private void onDialogDismissed(Bundle bundle, DialogInterface dialogInterface) {
        // Navigates to LauncherActivity on every dismissal, without the isConcert check that
        // finishPayment makes.
        onNavigate(LauncherActivity.class, true, true, bundle);
    }

    public class PaymentJsInterface {
        @JavascriptInterface
        public void onDone(String SIFaturah) {
            // WebView calls methods marked @JavascriptInterface off the main thread, so the work
            // is posted to the UI thread before it touches the view model.
            runOnUiThread(() -> processPayment(SIFaturah));
        }

        private void processPayment(String SIFaturah) {
            viewModel.verifyPayment(SIFaturah);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zain_cash;
    }

    private void observeLanguage() {
        viewModel.getSuccessEvent().observe(this, this::onLanguageEvent);
    }

    private void observePayment() {
        viewModel.getPaymentMessageEvent().observe(this, this::onPaymentEvent);
    }

    @Override
    protected Class<PaymentViewModel> getViewModelClass() {
        return PaymentViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyLanguage();
        setupPayment();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "zain cash");

    }

    private void applyLanguage() {
        String code;
        // Language numbers above 1 select Arabic and the rest English: 2 gives "ar", while 1 or 0
        // give "en".
        if (viewModel.userSessionManager.getCurrentLanguage() > 1L) {
            code = "ar";
        } else {
            code = "en";
        }
        Helper.setLanguage(getContext(), code);
    }

    private void setupPayment() {
        observeLanguage();
        observePayment();
        viewModel.upgrade = getIntentExtras().getBoolean("UPGRADE");
        try {
            // For example, ID extra "42" and language 2 give the configured URL followed by
            // ?id=42&language=2. Missing configuration throws inside this chain; the exception is
            // printed and statusText keeps its previous value.
            viewModel.statusText.set(viewModel.userSessionManager.getGlobalConfigPaymentDetails().getZainCash().getHtmlUrl()
                    + "?id=" + getIntentExtras().getString("ID") + "&language=" + viewModel.userSessionManager.getCurrentLanguage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar);
        paymentDialog = new BillPaymentViewModel(getContext()) {
            @Override
            protected void onCancel() {
                suspensionScreen(ZainCashActivity.this);
            }

            @Override
            protected void onDone() {
                suspensionScreen(ZainCashActivity.this);
            }
        };
        BankSuccessDialogBinding successBinding =
                DataBindingUtil.inflate(LayoutInflater.from(ApplicationContext.getAppContext()), R.layout.bank_success_dialog, null, false);
        successBinding.setViewModel(paymentDialog);
        paymentDialog.addButton(successBinding.buttonContainer);
        dialog.setContentView(successBinding.getRoot());
        Bundle bundle = new Bundle();
        bundle.putBoolean("closeExploreActvity", true);
        // The bundle is built once here and reused on every dismissal.
        dialog.setOnDismissListener(dialogInterface -> onDialogDismissed(bundle, dialogInterface));
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_auto_mirror);
        binding.webView.setBackgroundColor(Color.BLACK);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // ANDROID_APP is the name the page's script uses to reach onDone.
        binding.webView.addJavascriptInterface(new PaymentJsInterface(), "ANDROID_APP");
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void showPaymentResult(String message) {
        // For concerts the message and the billing note are passed as empty strings; otherwise the
        // event's message and the membership billing note are shown.
        paymentDialog.setResult(true, viewModel.isConcert ? "" : message, getStringRes(R.string.your_payment_has_been_processed_successfully),
                !viewModel.isConcert ? getStringRes(R.string.membership_fees_are_billed) : ""
                , viewModel.userSessionManager.getIsPaidWithApple(), viewModel.isConcert, viewModel.concertModel, getStringRes(R.string.show_bill));
        dialog.show();
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }

    /**
     * Static entry point used by the anonymous dialog model; it forwards to the given activity's
     * finishPayment.
     */
    static void suspensionScreen(ZainCashActivity zainCashActivity) {
        zainCashActivity.finishPayment();
    }
}
