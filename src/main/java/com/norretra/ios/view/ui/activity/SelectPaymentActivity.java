/*
 * Lists the saved payment methods and drives either a concert-ticket purchase or a subscribe,
 * upgrade or downgrade through them. setupViews subscribes to five view-model streams, copies the
 * intent extras into the view model, and binds the adapter to the view model's paymentsList.
 * Tapping a row calls onIndexSelected, which selects a ticket or opens a confirmation dialog whose
 * yes button calls the matching view-model action. Later events refresh the list and selection,
 * show alerts or a change-plan popup, or open the bank success dialog that leads to
 * LauncherActivity. Redirects arriving through onNewIntent refresh the payment status, and
 * confirmationPending lets an open confirmation be rebuilt after a configuration change.
 */
package com.norretra.ios.view.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.PaymentsRespModel;
import com.norretra.ios.utils.DialogUtils;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;

import app.callback.ChoiceListener;
import app.callback.IndexListener;

import app.base.BaseActivity;

import app.binding.BankSuccessDialogBinding;
import app.binding.ActivitySelectPaymentBinding;
import app.binding.PopupBinding;

import app.rails.PaymentsAdapter;

import app.viewmodel.SelectPaymentViewModel;

import app.ui2.BillPaymentViewModel;
import app.ui2.DialogViewModel;

import java.util.List;
import java.util.Objects;

public class SelectPaymentActivity extends BaseActivity<SelectPaymentViewModel, ActivitySelectPaymentBinding> implements IndexListener {

    /**
     * The adapter is built on the same paymentsList instance that updatePaymentMethods fills in
     * place, so notifyDataSetChanged is all it needs to redraw.
     */
    public PaymentsAdapter paymentMethodsAdapter;
    /**
     * Stays true while a confirmation dialog awaits an answer; each button clears it, and
     * onConfigurationChanged reads it to decide whether to rebuild the dialog.
     */
    private boolean confirmationPending = false;

    /**
     * The branch is chosen from view-model flags: isAwaitingResult (read from the "DOWNGRADE"
     * extra) takes the downgrade path, then isUpgrade, and otherwise a plain subscription. Each
     * branch sets a title, a message formatted with viewModel.plan, the labels and a listener
     * whose yes button calls a different view-model action.
     */
    private void showSubscriptionConfirmation() {
        String confirmationMsg;
        String formattedMsg;
        String cancelLabel;
        String yesLabel;
        ChoiceListener listener;
        if (viewModel.isAwaitingResult) {
            // Methods 3 and 4, or a changed payment method type, change the plan without asking
            if (viewModel.subscriptionState.getSelectedId() == 4L || viewModel.subscriptionState.getSelectedId() == 3L
                    || viewModel.subscriptionState.getSelectedBankType() != viewModel.userSessionManager.getPrefLong("PAYMENT_METHOD_TYPE")) {
                // This path shows no dialog and leaves confirmationPending false, so a
                // configuration change will not bring up a confirmation for it.
                viewModel.changePlan(true);
                return;
            }
            // The flag is set before the dialog appears, so a rotation while it is open rebuilds
            // it.
            confirmationPending = true;
            confirmationMsg = getString(R.string.Downgrade_subscription);
            // The downgrade message takes both the new plan and the stored subscription end date.
            formattedMsg = String.format(getString(R.string.downgrade_confirmation), viewModel.plan,
                    viewModel.userSessionManager.getPref("SUBSCRIPTION_END_DATE"));
            cancelLabel = getString(R.string.cancel);
            yesLabel = getStringRes(R.string.yes);
            listener = new ChoiceListener() {
                @Override
                public void no(View view) {
                    confirmationPending = false;
                }

                @Override
                public void yes(View v) {
                    confirmationPending = false;
                    viewModel.onDowngradeSubscription();
                }
            };
        } else {
            // Both the upgrade and the subscribe paths always ask for confirmation, so the flag is
            // set once for both.
            confirmationPending = true;
            if (viewModel.isUpgrade) {
                confirmationMsg = getString(R.string.Upgrade_subscription);
                formattedMsg = String.format(getString(R.string.upgrade_confirmation), viewModel.plan);
                cancelLabel = getString(R.string.cancel);
                yesLabel = getStringRes(R.string.yes);
                listener = new ChoiceListener() {
                    @Override
                    public void no(View view) {
                        confirmationPending = false;
                    }

                    @Override
                    public void yes(View v) {
                        confirmationPending = false;
                        viewModel.onUpgradeSubscription();
                    }
                };
            } else {
                confirmationMsg = getString(R.string.Subscription_confirmation_now);
                formattedMsg = String.format(getString(R.string.subscribe_now_confirmation), viewModel.plan);
                cancelLabel = getString(R.string.cancel);
                yesLabel = getStringRes(R.string.yes);
                listener =new ChoiceListener() {
                    @Override
                    public void no(View view) {
                        confirmationPending = false;
                    }

                    @Override
                    public void yes(View v) {
                        confirmationPending = false;
                        viewModel.onCheckoutClicked();
                    }
                };
            }
        }
        // Every branch that reaches this point has set all five values, so the one call here
        // serves all three confirmation kinds.
        DialogUtils.showNegativePositiveDialog(this,confirmationMsg, formattedMsg, cancelLabel, yesLabel,false, listener, false);
    }

    @Override
    public void onIndexSelected(int pos) {
        // The position is stored first because both the ticket action and the confirmation path
        // read the selected row from subscriptionState.
        viewModel.subscriptionState.selectedPosition.set(pos);
        if (viewModel.isConcert) {
            viewModel.onSelectTicket();
        } else {
            showSubscriptionConfirmation();
        }
    }

    /**
     * Both buttons do the same thing: dismiss, finish, and also finishWithOk when the "FROM" extra
     * equals 3. The message joins the success text with the stored subscription end date.
     */
    private void showChangePlanSucceeded() {
        final Dialog confirmationDialog = new Dialog(getContext(), R.style.Comfirmation_Dialog);
        confirmationDialog.setCancelable(false);
        DialogViewModel confirmationDialogModel = new DialogViewModel(new ChoiceListener() {
            @Override
            public void no(View v) {
                confirmationDialog.dismiss();
                finishActivity();
                // getInt returns 0 when "FROM" is absent, so in that case only finishActivity
                // runs.
                if (getIntentExtras().getInt("FROM") == 3) {
                    finishWithOk();
                }
            }

            @Override
            public void yes(View v) {
                confirmationDialog.dismiss();
                finishActivity();
                if (getIntentExtras().getInt("FROM") == 3) {
                    finishWithOk();
                }
            }
        }, getStringRes(R.string.change_plan_succeded) + " " + viewModel.userSessionManager.getPref("SUBSCRIPTION_END_DATE"),
                getStringRes(R.string.no),
                getStringRes(R.string.yes),
                false);
        PopupBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.popup, null, false);
        dialogBinding.setViewModel(confirmationDialogModel);
        confirmationDialog.setContentView(dialogBinding.getRoot());
        // The transparent window background leaves only the popup layout visible.
        Objects.requireNonNull(confirmationDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmationDialog.show();
    }



    private void onAlreadyHavePlanEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            // The stored language is applied before getString resolves the alert text.
            applyLanguage();
            // A true payload picks the "make change" wording; either wording is followed by the
            // subscription end date.
            showAlert(getString((boolean) event.peekContent() ? R.string.already_have_plan_make_change : R.string.already_have_plan) + " " + viewModel.userSessionManager.getPref("SUBSCRIPTION_END_DATE"));
        }
    }

    private void onLanguageChangeEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            applyLanguage();
        }
    }

    private void onChangePlanEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            showChangePlanSucceeded();
        }
    }

    private void onPaymentProcessedEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            showBankSuccess((String) event.peekContent());
        }
    }

    private void onPaymentMethodsEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            // The payload is cast unchecked to a list of payment methods and passed on as it is,
            // including null.
            updatePaymentMethods((List<PaymentsRespModel>) event.peekContent());
        }
    }

    private void onBankSuccessDismissed(Bundle bundle, DialogInterface dialogInterface) {
        onNavigate(LauncherActivity.class, true, true, bundle);
    }

    private void observeAlreadyHavePlan() {
        viewModel.getProgressState().observe(this, (event) -> onAlreadyHavePlanEvent(event));
    }


    private void observeChangePlanEvents() {
        viewModel.getDialogState().observe(this, event -> onChangePlanEvent(event));
    }

    private void observeLanguageChange() {
        viewModel.getSuccessState().observe(this, (event) -> onLanguageChangeEvent(event));
    }

    private void showAlert(String msg) {
        DialogUtils.showInformativeDialog(this, "", msg, getString(R.string.ok), false, null);
    }

    private void applyLanguage() {
        // A language code above 1 selects "ar" and any other value selects "en"; for example 2
        // gives "ar", and 1 or 0 give "en".
        Helper.setLanguage(getContext(), (viewModel.userSessionManager.getCurrentLanguage() > 1) ? "ar" : "en");
    }

    public BillPaymentViewModel bankSuccessView;
    public Dialog bankSuccessDialog;

    /**
     * The observers are registered before the extras are read, and setupRecycler runs before the
     * dialogs are built. The adapter must exist before a payment-methods event calls
     * notifyDataSetChanged on it.
     */
    private void setupViews() {
        observeAlreadyHavePlan();
        observeLanguageChange();
        observeChangePlanEvents();
        observePaymentProcessed();
        observePaymentMethods();
        viewModel.isConcert = getIntentExtras().getBoolean("IS_CONCERT", false);

        if (viewModel.isConcert) {
            // For a concert purchase, the concert arrives as a Serializable extra, and FRIEND_ID
            // defaults to 0 when it is absent.
            viewModel.concert = (ListRailsModel) getIntentExtras().getSerializable("INTENT_CONCERT");
            viewModel.friendId = getIntentExtras().getLong("FRIEND_ID", 0);
        } else {
            // SUBSCRIPTION_ID has no explicit default, so getLong yields 0 when it is missing.
            viewModel.subscriptionId = getIntentExtras().getLong("SUBSCRIPTION_ID");
            viewModel.promoRequested = getIntentExtras().getBoolean("HAS_PROMO", false);
            viewModel.isUpgrade = getIntentExtras().getBoolean("UPGRADE", false);
            // The "DOWNGRADE" extra is stored in isAwaitingResult, which is what sends
            // showSubscriptionConfirmation down its downgrade branch.
            viewModel.isAwaitingResult = getIntentExtras().getBoolean("DOWNGRADE", false);
        }
        setupRecycler();


        bankSuccessDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar);
        // Both cancel and done leave for LauncherActivity with closeExploreActvity set, whatever
        // the result.
        bankSuccessView = new BillPaymentViewModel(getContext()){
            @Override
            protected void onCancel() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("closeExploreActvity", true);
                onNavigate(LauncherActivity.class, true, true, bundle);
            }

            @Override
            protected void onDone() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("closeExploreActvity", true);
                onNavigate(LauncherActivity.class, true, true, bundle);
            }
        };
        BankSuccessDialogBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(ApplicationContext.getAppContext()), R.layout.bank_success_dialog, null, false);
        dialogBinding.setViewModel(bankSuccessView);
        bankSuccessView.addButton(dialogBinding.buttonContainer);
        bankSuccessDialog.setContentView(dialogBinding.getRoot());
        // This bundle is captured by the dismiss listener, so any dismissal of the bank success
        // dialog also navigates to LauncherActivity.
        Bundle bundle = new Bundle();
        bundle.putBoolean("closeExploreActvity", true);
        bankSuccessDialog.setOnDismissListener(dialogInterface -> onBankSuccessDismissed(bundle, dialogInterface));
    }

    private void observePaymentProcessed() {
        viewModel.getErrorMessage().observe(this, event -> onPaymentProcessedEvent(event));
    }

    private void showBankSuccess(String message) {
        // The event's message is passed to setResult together with the fixed success strings, the
        // paid-with-Apple flag and the concert details.
        bankSuccessView.setResult(true, message, getStringRes(R.string.your_payment_has_been_processed_successfully), getStringRes(R.string.membership_fees_are_billed),
                viewModel.userSessionManager.getIsPaidWithApple(), viewModel.isConcert, viewModel.concert, getStringRes(R.string.show_bill));
        bankSuccessDialog.show();
    }

    private void observePaymentMethods() {
        viewModel.getPaymentsList().observe(this, event -> onPaymentMethodsEvent(event));
    }

    /**
     * Refills the shared list in place and then picks a row. When selectedPaymentId is above 0,
     * the row with that id is selected; otherwise row 0 is. For example, with ids [5, 9] and a
     * stored id of 9, position 1 is selected, and with a stored id of 7 no row matches, so the
     * fallback selects 0.
     */
    public void updatePaymentMethods(List<PaymentsRespModel> paymentsList) {
        // The previous selection is cleared before the rows change, so no stale position survives
        // the refill.
        viewModel.subscriptionState.clearSelection();
        viewModel.subscriptionState.paymentsList.clear();
        // A null list leaves paymentsList empty rather than failing.
        if (paymentsList != null) {
            viewModel.subscriptionState.paymentsList.addAll(paymentsList);
        }
        boolean paymentSelected = false;
        // If no entry matches the stored id, the fallback below selects position 0.
        if (viewModel.subscriptionState.selectedPaymentId > 0) {
            for (int i = 0; i < viewModel.subscriptionState.paymentsList.size(); i++) {
                if (viewModel.subscriptionState.paymentsList.get(i).getId() == viewModel.subscriptionState.selectedPaymentId) {
                    viewModel.subscriptionState.selectedPosition.set(i);
                    // hasSavedCard is true only when the row's card number is non-empty and saved
                    // cards are enabled.
                    viewModel.subscriptionState.hasSavedCard.set(!viewModel.subscriptionState.paymentsList.get(i).getCreditCardNumber().isEmpty() && viewModel.subscriptionState.savedCardsEnabled);
                    paymentSelected = true;
                    break;
                }
            }
        } else {
            // Position 0 is set even when the list is empty; hasSavedCard is only updated when a
            // row exists.
            viewModel.subscriptionState.selectedPosition.set(0);
            if (paymentsList != null && viewModel.subscriptionState.paymentsList.size() > 0) {
                viewModel.subscriptionState.hasSavedCard.set(!viewModel.subscriptionState.paymentsList.get(0).getCreditCardNumber().isEmpty() && viewModel.subscriptionState.savedCardsEnabled);
                paymentSelected = true;
            }
        }
        // No stored payment matched: fall back to the first payment method
        if (paymentsList != null && !paymentSelected && !viewModel.subscriptionState.paymentsList.isEmpty()) {
            viewModel.subscriptionState.selectedPosition.set(0);
            viewModel.subscriptionState.hasSavedCard.set(!viewModel.subscriptionState.paymentsList.get(0).getCreditCardNumber().isEmpty() && viewModel.subscriptionState.savedCardsEnabled);
        }
        // The adapter shares paymentsList, so this redraws the refilled rows and the new
        // selection.
        paymentMethodsAdapter.notifyDataSetChanged();

    }

    public void setupRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        paymentMethodsAdapter = new PaymentsAdapter(viewModel.subscriptionState.paymentsList, this);
        binding.recyclerView.setAdapter(paymentMethodsAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        FireBaseEventUtils.fireScreenEvent(getActivity(),"select payment");

    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_payment;
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected Class<SelectPaymentViewModel> getViewModelClass() {
        return SelectPaymentViewModel.class;
    }

    /**
     * Returns true when the intent's scheme matches any of the three callback schemes. A null
     * scheme makes every equals call false, so the method returns false.
     */
    protected boolean isCallbackIntent(Intent intent) {
        final String callbackScheme = intent.getScheme();
        // Redirect after checkout UI flow
        if (getString(R.string.checkout_ui_callback_scheme).equals(callbackScheme)) {
            return true;
        }
        // Redirect after Payment Button flow
        if (getString(R.string.payment_button_callback_scheme).equals(callbackScheme)) {
            return true;
        }
        // Redirect user to the merchant after custom UI flow
        return getString(R.string.custom_ui_callback_scheme).equals(callbackScheme);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the redirect rather than the intent that
        // first started the activity.
        setIntent(intent);

        if (isCallbackIntent(intent)) {
            // A payment redirect returned here: refresh the payment status
            viewModel.refreshPaymentStatus();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns RESULT_OK passes OK on to the caller and finishes; all other
        // results are ignored.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finishWithOk();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The dialog that DialogUtils tracks is dismissed on every configuration change, but it is
        // rebuilt only when confirmationPending shows an unanswered confirmation. The rebuild
        // re-runs the flag checks against the current selection.
        if(DialogUtils.getShowNegativePositiveDialog()!= null){
            DialogUtils.getShowNegativePositiveDialog().dismiss();
            if(confirmationPending){
                showSubscriptionConfirmation();
            }

        }

    }
}
