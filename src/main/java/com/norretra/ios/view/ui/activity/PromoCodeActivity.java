/*
 * Runs the confirmation and success steps of a subscription payment. setupView copies the plan and
 * payment details from the intent extras into the view model, builds a reusable success dialog,
 * and subscribes to three view-model events: the close event re-applies the app language, the
 * toast event opens a confirmation popup, and the plan event fills and shows the success dialog.
 * Confirming the popup in yes routes by bankType to a payment screen. onNewIntent catches the
 * payment pages' callback schemes and asks the view model to check the payment. Cancelling,
 * finishing or dismissing the success dialog all lead to LauncherActivity with the
 * closeExploreActvity flag set.
 */
package com.norretra.ios.view.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;

import app.base.BaseActivity;

import app.binding.BankSuccessDialogBinding;
import app.binding.PopupBinding;
import app.binding.ActivityPromoCodeBinding;

import app.viewmodel.PromoCodeViewModel;

import app.ui2.BillPaymentViewModel;
import app.ui2.DialogViewModel;

import java.util.Objects;

public class PromoCodeActivity extends BaseActivity<PromoCodeViewModel, ActivityPromoCodeBinding> {
    /**
     * The confirmation popup currently shown, or null; showConfirmation replaces it and yes clears
     * it, and reshowConfirmation rebuilds only while it is non-null.
     */
    Dialog progressDialog2;
    DialogViewModel confirmationPopup;
    private Dialog successDialog;
    private BillPaymentViewModel bankSuccessDialog;
    /**
     * Text of the last confirmation popup, kept so reshowConfirmation can rebuild the same popup.
     */
    public String message;


    /**
     * Picks the language from the stored session value: any value above 1 selects "ar" and
     * everything else selects "en", e.g. 2 gives "ar" and 1 gives "en".
     */
    private void handleSubmitEvent(Event eventWrapper) {
        if (eventWrapper.getContentIfNotHandled() != null) {
            Helper.setLanguage(getContext(), viewModel.userSessionManager.getCurrentLanguage() > 1 ? "ar" : "en");
        }
    }

    private void handleConfirmationEvent(Event eventWrapper) {
        if (eventWrapper.getContentIfNotHandled() != null) {
            // Acts only when getContentIfNotHandled returns non-null; peekContent then reads that
            // payload, which must be a String or the cast throws.
            showConfirmation((String) eventWrapper.peekContent());
        }
    }

    private void handleSuccessEvent(Event eventWrapper) {
        if (eventWrapper.getContentIfNotHandled() != null) {
            showSuccess((String) eventWrapper.peekContent());
        }
    }

    private void observeLanguage() {
        viewModel.getCloseEvent().observe(this, this::handleSubmitEvent);
    }

    private void observeConfirmation() {
        viewModel.getToastEvent().observe(this, this::handleConfirmationEvent);
    }

    private void observeSuccess() {
        viewModel.getPlanEvent().observe(this, this::handleSuccessEvent);
    }

    private void setupView() {
        observeConfirmation();
        observeLanguage();
        observeSuccess();
        setSupportActionBar(binding.toolbar);
        // setSupportActionBar on the line above installs the toolbar, so the action bar is present
        // here; requireNonNull fails fast if it is not.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_auto_mirror);

        // Missing keys fall back to the Bundle defaults, 0 for getLong and null for getString; a
        // bankType of 0 matches no branch in yes, so confirming would only close the popup.
        viewModel.subscriptionId = getIntentExtras().getLong("SUBSCRIPTION_ID");
        viewModel.paymentId = getIntentExtras().getLong("PAYMENT_ID");
        viewModel.plan = getIntentExtras().getString("Plan");
        viewModel.period = getIntentExtras().getString("Period");
        viewModel.paymentId = getIntentExtras().getLong("PAYMENT_ID");
        viewModel.bankType = getIntentExtras().getLong("BANK_TYPE");



        // Built once with a full-screen theme that has no title bar; showSuccess only refills and
        // shows this same instance.
        successDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar);
        // Both buttons of the success content leave for LauncherActivity with the same
        // closeExploreActvity flag as the dismiss listener below.
        bankSuccessDialog = new BillPaymentViewModel(getContext()) {
            @Override
            protected void onCancel() {

                Bundle bundle = new Bundle();
                bundle.putBoolean("closeExploreActvity", true);
                PromoCodeActivity.this.onNavigate(LauncherActivity.class, true, true, bundle);
            }

            @Override
            protected void onDone() {

                Bundle bundle = new Bundle();
                bundle.putBoolean("closeExploreActvity", true);
                PromoCodeActivity.this.onNavigate(LauncherActivity.class, true, true, bundle);
            }

        };
        BankSuccessDialogBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(ApplicationContext.getAppContext()), R.layout.bank_success_dialog, null, false);
        dialogBinding.setViewModel(bankSuccessDialog);
        bankSuccessDialog.addButton(dialogBinding.buttonContainer);
        successDialog.setContentView(dialogBinding.getRoot());
        // This bundle is captured by the dismiss listener, so every way of closing the success
        // dialog, including the back key, navigates to the launcher.
        Bundle bundle = new Bundle();
        bundle.putBoolean("closeExploreActvity", true);

        successDialog.setOnDismissListener((dialog) -> {
            onNavigate(LauncherActivity.class, true, true, bundle);
        });
    }

    /**
     * Dismisses any earlier popup before building a new one so only one confirmation is on screen;
     * it is not cancelable, so it closes only through code such as yes or onDestroy.
     */
    private void showConfirmation(String message) {
        this.message = message;
        if (progressDialog2 != null) {
            progressDialog2.dismiss();
        }
        progressDialog2 = new Dialog(getContext(), R.style.Comfirmation_Dialog);
        progressDialog2.setCancelable(false);
        confirmationPopup = new DialogViewModel(this, message, getStringRes(R.string.no), getStringRes(R.string.ok), false);

        PopupBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.popup, null, false);
        dialogBinding.setViewModel(this.confirmationPopup);
        progressDialog2.setContentView(dialogBinding.getRoot());
        // The transparent window background lets only the popup layout's own shape show instead of
        // the default dialog frame.
        Objects.requireNonNull(progressDialog2.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog2.show();

    }

    /**
     * Relies on successDialog and bankSuccessDialog already built in setupView; the plan event is
     * observed in that same method, so this runs only after setup.
     */
    private void showSuccess(String message) {
        bankSuccessDialog.setResult(true, message, getStringRes(R.string.your_payment_has_been_processed_successfully), getStringRes(R.string.membership_fees_are_billed), viewModel.userSessionManager.getIsPaidWithApple(), false, null, getStringRes(R.string.show_bill));
        successDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_promo_code;
    }

    @Override
    protected Class<PromoCodeViewModel> getViewModelClass() {
        return PromoCodeViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden whenever this screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setupView();
        reshowConfirmation();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "promo code");
    }

    @Override
    protected void onDestroy() {
        // Dismissing here stops the popup's window from outliving the destroyed activity.
        if (progressDialog2 != null) {
            progressDialog2.dismiss();
        }
        super.onDestroy();
    }


    /**
     * Does nothing when no popup exists; otherwise shows a fresh popup with the stored message,
     * which replaces and dismisses the old one.
     */
    public void reshowConfirmation() {
        if (progressDialog2 != null) {
            showConfirmation(message);
        }
    }

    public void applyPromoCodeCallback() {
        // Asks the view model to check the payment once a payment page has returned to the app.
        viewModel.checkPayment("", "");
    }


    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {

        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes getIntent return the callback intent from now on; intents whose scheme
        // is not a payment callback are ignored.
        super.onNewIntent(intent);
        setIntent(intent);

        if (!isPaymentCallback(intent)) {
            return;
        }
        applyPromoCodeCallback();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void initViews() {
        binding.setModel(viewModel);
    }

    // The payment pages return to the app through one of these callback schemes.
    protected boolean isPaymentCallback(Intent intent) {
        String scheme = intent.getScheme();

        // The resource string is the receiver of equals, so an intent with no scheme (null) simply
        // yields false rather than throwing.
        return getString(R.string.checkout_ui_callback_scheme).equals(scheme) || getString(R.string.payment_button_callback_scheme).equals(scheme) || getString(R.string.custom_ui_callback_scheme).equals(scheme);
    }

    public void Skip(View view) {

        // The stored preference counts as enabled only when it equals exactly 1.
        boolean enableVPN = viewModel.userSessionManager.getPrefInt("KEY_ENABLE_VPN") == 1;

        // With a VPN detected the user gets a long toast and the screen closes without continuing
        // the payment.
        if (Helper.isAnyVpnConnected(enableVPN)) {
            Toast.makeText(getContext(), R.string.please_turn_off_vpn_so_you_can_use_this_app, Toast.LENGTH_LONG).show();
            finishActivity();
            return;
        }
        viewModel.continuePayment(false);

    }

    @Override
    public void yes(View view) {
        // Nulling the field after dismissing keeps reshowConfirmation from bringing the popup
        // back.
        progressDialog2.dismiss();
        progressDialog2 = null;


        // Bank types 1 and 2 open PaymentActivity and 11 or 12 open CheckoutActivity, each with
        // the full set of ID, plan, period, bank type, total, currency and payment id; types 1, 11
        // and 12 also record id as paymentRef. Type 3 opens ZainCashActivity with only ID, Plan
        // and Period, and any other value opens nothing.
        if (viewModel.bankType == 1) {
            viewModel.paymentRef = viewModel.id;

            Bundle bundle = new Bundle();
            bundle.putString("ID", viewModel.id);
            bundle.putString("Plan",viewModel.plan);
            bundle.putString("Period",viewModel.period );
            bundle.putLong("BANK_TYPE",viewModel.bankType);
            bundle.putString("Total", viewModel.total);
            bundle.putString("CURRENCY", viewModel.currency);
            bundle.putLong("PAYMENT_ID", viewModel.paymentId);

           onNavigate(PaymentActivity.class,false ,true , bundle );

        } else if (viewModel.bankType == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("ID", viewModel.id);
            bundle.putString("Plan",viewModel.plan);
            bundle.putString("Period",viewModel.period );
            bundle.putLong("BANK_TYPE",viewModel.bankType);
            bundle.putString("Total", viewModel.total);
            bundle.putString("CURRENCY", viewModel.currency);
            bundle.putLong("PAYMENT_ID", viewModel.paymentId);
            onNavigate(PaymentActivity.class,false,true , bundle);
        } else if (viewModel.bankType == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("ID", viewModel.id);

            bundle.putString("Plan",viewModel.plan);

            bundle.putString("Period",viewModel.period );
            onNavigate(ZainCashActivity.class, false ,true ,bundle);
        } else if (viewModel.bankType == 12 || viewModel.bankType == 11) {
            viewModel.paymentRef = viewModel.id;
           Bundle bundle = new Bundle();
            bundle.putString("ID", viewModel.id);

            bundle.putString("Plan",viewModel.plan);
            bundle.putString("Period",viewModel.period);

            bundle.putLong("BANK_TYPE",viewModel.bankType);
            bundle.putString("Total", viewModel.total);
            bundle.putString("CURRENCY", viewModel.currency);
            bundle.putLong("PAYMENT_ID", viewModel.paymentId);
            onNavigate(CheckoutActivity.class,false ,true ,bundle);
        }
    }

    @Override
    public void no(View view) {

    }
}
