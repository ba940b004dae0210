/*
 * Shows the outcome of a scratch-card payment in a full-screen dialog and leads the user on to
 * LauncherActivity once the payment is verified. onCreate builds the dialogs first and then
 * subscribes to two view-model event streams. A progress event carrying true or false fills the
 * result dialog with a success or failure result and shows it, while a success event shows a
 * notice that a subscription is already active. The view model's paymentState records which result
 * is on screen, so the dialog can be shown again after the activity is recreated, and the cancel,
 * done and dismiss handlers reset it to 0.
 */
package com.norretra.ios.view.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.CheckPaymentRspModel;
import com.norretra.ios.utils.DialogUtils;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;

import app.base.BaseActivity;

import app.binding.ActivityScratchCardBinding;
import app.binding.PaymentScratchDialogBinding;
import app.binding.PopupBinding;

import app.ui2.DialogViewModel;
import app.ui2.ScratchCardResultViewModel;

import app.viewmodel.ScratchCardPaymentViewModel;

import java.util.Objects;

public class ScratchCardActivity extends BaseActivity<ScratchCardPaymentViewModel, ActivityScratchCardBinding> {

    /**
     * Holds the content of the scratch result dialog; its overridden onCancel and onDone decide
     * whether closing the dialog leaves the screen.
     */
    public ScratchCardResultViewModel scratchResultDialog;
    public Dialog scratchDialog;
    @Override
    public int getLayoutId() {
        return R.layout.activity_scratch_card;
    }

    @Override
    protected void initViews() {
        binding.setModel(viewModel);
    }

    @Override
    protected Class<ScratchCardPaymentViewModel> getViewModelClass() {
        return ScratchCardPaymentViewModel.class;
    }

    /**
     * setupDialogs runs before anything else because the observer callbacks and
     * onRestoreInstanceState both use the dialogs it creates.
     */
    private void initScratchCardScreen() {
        setupDialogs();
        observeScratchResults();
        observeSubscriptionActiveEvents();
        setSupportActionBar(binding.toolbar);
        // setSupportActionBar has just installed the toolbar, so requireNonNull only guards
        // against that call having had no effect.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_auto_mirror);

    }

    public void cancel(View view){
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScratchCardScreen();
        FireBaseEventUtils.fireScreenEvent(getActivity(),"scratch card");
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // paymentState is saved under the key "dialogShowType", and the payment result is saved as
        // a Serializable so that the success text can be rebuilt on restore.
        outState.putInt("dialogShowType", viewModel.paymentState);
        outState.putSerializable("checkPaymentRspModel", viewModel.paymentResult);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt yields 0 when the key is missing, which falls through to the early return and
        // shows no dialog.
        viewModel.paymentState = savedInstanceState.getInt("dialogShowType");
        // 1 restores the success result, 2 the failure result
        if (viewModel.paymentState == 1) {
            viewModel.paymentResult = (CheckPaymentRspModel) savedInstanceState.getSerializable("checkPaymentRspModel");
            viewModel.isPaymentVerified = true;
            // Relies on the restored paymentResult being non-null, since its plan is read straight
            // away.
            scratchResultDialog.setResult(true, viewModel.paymentResult.getPlan(), viewModel.userSessionManager.getIsPaidWithApple());
        } else if (viewModel.paymentState == 2) {
            scratchResultDialog.setResult(false, "", false);
        } else {
            // State 0 means no result dialog was showing, so there is nothing to reshow.
            return;
        }
        scratchDialog.show();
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

    private void observeSubscriptionActiveEvents() {
        viewModel.getSuccessEvents().observe(this, event -> onSubscriptionActiveEvent(event));
    }

    private void showActiveSubscriptionDialog() {
        DialogUtils.showInformativeDialog(this, "",
                String.format(getString(R.string.you_have_active_subscription), viewModel.userSessionManager.getPref("SUBSCRIPTION_END_DATE")),
                getString(R.string.ok), false, null);
    }

    private void onSubscriptionActiveEvent(Event event) {
        // The dialog is shown only when getContentIfNotHandled returns content.
        if (event.getContentIfNotHandled() != null) {
            showActiveSubscriptionDialog();
        }
    }

    private void observeScratchResults() {
        viewModel.getProgressEvents().observe(this, event -> onScratchResultEvent(event));
    }

    Dialog paymentDialog ;
    DialogViewModel confirmationDialog;
    private void setupDialogs(){
        paymentDialog = new Dialog(getContext(), R.style.Comfirmation_Dialog);
        paymentDialog.setCancelable(false);
        confirmationDialog = new DialogViewModel(this,
                getStringRes(R.string.payment_succeded),
                getStringRes(R.string.no),
                getStringRes(R.string.yes),
                false);
        PopupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.popup, null, false);
        binding.setViewModel(confirmationDialog);
        paymentDialog.setContentView(binding.getRoot());
        paymentDialog.setCancelable(false);

        // A black no-title theme makes the result dialog cover the whole screen.
        scratchDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar);
        // Both overrides behave the same way: a verified payment navigates to LauncherActivity
        // with closeExploreActvity set, and an unverified one just dismisses the dialog. Both
        // reset paymentState to 0 so that a later state save does not bring the dialog back.
        scratchResultDialog = new ScratchCardResultViewModel(getContext()){
            @Override
            public void onCancel() {
                if (viewModel.isPaymentVerified){
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("closeExploreActvity", true);
                    onNavigate(LauncherActivity.class, true, true, bundle);
                }
                else{
                    scratchDialog.dismiss();
                }
                viewModel.paymentState = 0;
            }

            @Override
            protected void onDone() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("closeExploreActvity", true);
                if (viewModel.isPaymentVerified){
                    onNavigate(LauncherActivity.class, true, true, bundle);
                }
                else{
                    scratchDialog.dismiss();
                }
                viewModel.paymentState = 0;
            }
        };
        PaymentScratchDialogBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(ApplicationContext.getAppContext()), R.layout.payment_scratch_dialog, null, false);
        dialogBinding.setItemModel(scratchResultDialog);

        // The dialog's buttons are added into the inflated layout's container after the model has
        // been bound to it.
        scratchResultDialog.addButton(dialogBinding.container);

        scratchDialog.setContentView(dialogBinding.getRoot());
        // Every dismissal, including those made by onCancel and onDone, goes through
        // onScratchDialogDismissed.
        scratchDialog.setOnDismissListener(dialogInterface -> onScratchDialogDismissed(dialogInterface));
        scratchDialog.setCancelable(false);
    }

    private void onScratchDialogDismissed(DialogInterface dialogInterface) {
        // Clearing paymentState here keeps a dialog that was closed from being reshown by
        // onRestoreInstanceState.
        viewModel.paymentState = 0;
        if (viewModel.isPaymentVerified){
            Bundle bundle = new Bundle();
            bundle.putBoolean("closeExploreActvity", true);
            onNavigate(LauncherActivity.class, true, true, bundle);
        } else{
            scratchDialog.dismiss();
        }
    }

    private void onScratchResultEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            // The payload is a boolean: true means success, and that branch reads
            // viewModel.paymentResult, so the result must be set before the event is posted.
            if (((boolean) event.peekContent())){
                scratchResultDialog.setResult(true, viewModel.paymentResult.getPlan(), viewModel.userSessionManager.getIsPaidWithApple());
            }else {
                scratchResultDialog.setResult(false, "", false);
            }
            scratchDialog.show();
        }
    }
}
