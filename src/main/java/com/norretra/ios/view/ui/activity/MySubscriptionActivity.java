/*
 * Shows the current subscription and drives three dialogs built once at creation: a cancel
 * confirmation, a renew confirmation and a full-screen renew result. Subscription data reaches
 * bindSubscription through a view-model event, and only the first entry of the list is shown.
 * viewModel.step records which dialog is on screen and is saved with the instance state so the
 * same dialog can be shown again after recreation; the dialog buttons and the cancel popup's
 * dismiss listener put it back to 0. The dialogs and resultView must exist before the observers or
 * state restoration call into them.
 */
package com.norretra.ios.view.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.SelectSubscriptionRespModel;
import com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;

import app.base.BaseActivity;

import app.binding.RenewSubDialogBinding;
import app.binding.ActivityMySubscriptionBinding;
import app.binding.PopupBinding;

import app.callback.ChoiceListener;

import app.rails.PlanDetailAdapter;

import app.ui2.DialogViewModel;
import app.ui2.PlanRenewViewModel;

import app.viewmodel3.SubscriptionViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MySubscriptionActivity extends BaseActivity<SubscriptionViewModel, ActivityMySubscriptionBinding> {


    /**
     * Asks whether to cancel; its buttons reach this activity's no and yes methods.
     */
    private Dialog cancelDialog;
    /**
     * Full-screen dialog holding the renew result view.
     */
    private Dialog renewDialog;
    /**
     * Asks whether to renew; its own listener starts a purchase on yes.
     */
    private Dialog confirmDialog;

    private DialogViewModel cancelPopup;
    private DialogViewModel renewPopup;

    /**
     * Backing list of planAdapter, refilled in place by bindSubscription.
     */
    public final List<String> planDetails = new ArrayList<>();
    public PlanDetailAdapter planAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_subscription;
    }

    @Override
    protected Class<SubscriptionViewModel> getViewModelClass() {
        return SubscriptionViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSubscriptionScreen();
    }


    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        viewModel.step = savedInstanceState.getInt("dialogShowType");
        if (viewModel.step == 1) {
            // The view argument is not read, so null is accepted.
            onClickCancel(null);
        } else if (viewModel.step == 2) {
            viewModel.resultView.setResult(false, "", "");
            showRenewDialog();
        } else if (viewModel.step == 3) {
            viewModel.selectedSubscription = (SelectSubscriptionRespModel) savedInstanceState.getSerializable("selectSubscriptionRespModel");
            viewModel.priceDescription = savedInstanceState.getString("tvTitle");
            viewModel.uiState.isActive.set(Boolean.FALSE);
            viewModel.userSessionManager.savePreInt(0, "CANCELLED");
            viewModel.resultView.setResult(true, viewModel.priceDescription, viewModel.selectedSubscription.getPriceDescription());
            showRenewDialog();
        } else if (viewModel.step == 4) {
            renewPlan(null);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The price text is stored with putSerializable yet read with getString; a String is
        // Serializable, so the value read back is still a String.
        outState.putInt("dialogShowType", viewModel.step);
        outState.putSerializable("selectSubscriptionRespModel", viewModel.selectedSubscription);
        outState.putSerializable("tvTitle", viewModel.priceDescription);
    }

    /**
     * Dialogs and resultView are created before the observers are registered because both event
     * handlers can call showRenewDialog, which needs renewDialog.
     */
    private void initSubscriptionScreen() {
        setupPopups();
        setupRenewDialog();
        observeRenewEvents();
        observeSubscriptionEvents();
        planAdapter = new PlanDetailAdapter(planDetails, this,true,null);
        binding.planDetailsList.setAdapter(planAdapter);
        FireBaseEventUtils.fireScreenEvent(getActivity(), "my Subscription");
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }

    /**
     * Only the first subscription is shown, so the list must hold at least one entry with non-null
     * subscription details. Example: period 1 and unit Month give the text /1 Month. The bill date
     * is replaced only when an end date exists; otherwise the earlier value stays.
     */
    public void bindSubscription(List<SubscriptionsRespModel> subscriptions) {
        viewModel.uiState.planName.set(subscriptions.get(0).getName());
        binding.priceText.setText(String.valueOf(subscriptions.get(0).getPrice()));
        binding.periodText.setText("/" + subscriptions.get(0).getPeriod() + " " + subscriptions.get(0).getPeriodUnitType());
        // Language values above 1 switch to the alternate layout block.
        if (LauncherActivity.currentLanguage > 1) {
            binding.defaultLanguageView.setVisibility(View.GONE);
            binding.otherLanguageView.setVisibility(View.VISIBLE);
        } else {
            binding.defaultLanguageView.setVisibility(View.VISIBLE);
            binding.otherLanguageView.setVisibility(View.GONE);
        }
        if (subscriptions.get(0).getEndDate() != null) {
            viewModel.uiState.billDate.set(Helper.getDateBill(subscriptions.get(0).getEndDate()));
        }
        planDetails.clear();
        planDetails.addAll(subscriptions.get(0).getSubscriptionDetails().getDetails());
        planAdapter.notifyDataSetChanged();
    }

    private void observeSubscriptionEvents() {
        viewModel.getSubscriptionsEvent().observe(this, event -> {
            handleSubscriptionsEvent(event);
        });
    }


    private void handleSubscriptionsEvent(Event event) {
        // Binding happens only when getContentIfNotHandled returns non-null; the list is then read
        // with peekContent and cast without a check.
        if (event.getContentIfNotHandled() != null) {
            bindSubscription((List<SubscriptionsRespModel>) event.peekContent());
        }
    }

    private void observeRenewEvents() {
        viewModel.getCloseEvent().observe(this, event -> {
            handleRenewEvent(event);
        });
    }

    private void handleRenewEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            showRenewDialog();
        }
    }

    private void showRenewDialog() {
        renewDialog.show();
    }

    private void setupRenewDialog() {
        // Each of the three result actions dismisses this dialog and sets step to 0 so it is not
        // shown again after recreation; the homepage action also opens LauncherActivity with the
        // closeExploreActvity flag.
        renewDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        viewModel.resultView = new PlanRenewViewModel(getContext()) {

            @Override
            protected void onCancel() {
                renewDialog.dismiss();
                viewModel.step = 0;
            }

            @Override
            protected void onDone() {
                renewDialog.dismiss();
                viewModel.step = 0;
            }

            @Override
            protected void onGoHomepage() {
                renewDialog.dismiss();
                viewModel.step = 0;
                Bundle bundle = new Bundle();
                bundle.putBoolean("closeExploreActvity", true);
                onNavigate(LauncherActivity.class, true, true, bundle);
            }
        };
        // Inflated with no parent and not attached, so setContentView below is what places the
        // view.
        RenewSubDialogBinding actionButtonsBinding = DataBindingUtil.inflate(LayoutInflater.from(ApplicationContext.getAppContext()), R.layout.renew_sub_dialog, null, false);
        actionButtonsBinding.setDetailState(viewModel.resultView);
        viewModel.resultView.addButton(actionButtonsBinding.footer);
        renewDialog.setContentView(actionButtonsBinding.getRoot());
    }

    public void back(View view) {
        finishActivity();
    }

    /**
     * Unlike edit, this always navigates, and it clears step first.
     */
    public void changePlan(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCurrent", true);
        viewModel.step = 0;
        onNavigate(SelectPlanActivity.class, false, true, bundle);
    }

    public void edit(View view) {
        // All three flags must be exactly Boolean.FALSE; a flag that is still null blocks
        // navigation just as true does.
        if (Boolean.FALSE.equals(viewModel.uiState.cancelled.get()) && Boolean.FALSE.equals(viewModel.uiState.expired.get()) && Boolean.FALSE.equals(viewModel.uiState.paused.get())) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isCurrent", true);
            onNavigate(SelectPlanActivity.class, false, false, bundle);
        }
    }

    void setupPopups() {
        // Both popups share the popup layout; their first title strings are replaced by
        // onClickCancel and renewPlan before each is shown. The cancel popup uses this activity as
        // its listener, while the renew popup gets its own, so its yes starts a purchase instead
        // of opening the cancel screen.
        cancelDialog = new Dialog(getContext(), R.style.Comfirmation_Dialog);
        cancelPopup = new DialogViewModel(this, getStringRes(R.string.are_you_sure_you_want_to_signout), getStringRes(R.string.no), getStringRes(R.string.yes), false);

        PopupBinding popupBinding = DataBindingUtil.inflate(LayoutInflater.from(ApplicationContext.getAppContext()), R.layout.popup, null, false);
        popupBinding.setViewModel(cancelPopup);
        cancelDialog.setContentView(popupBinding.getRoot());
        cancelDialog.setOnDismissListener(dialog -> onPopupDismissed(dialog));
        // requireNonNull fails fast if the dialog has no window; the transparent drawable removes
        // the default window background behind the popup layout.
        Objects.requireNonNull(cancelDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        confirmDialog = new Dialog(getContext(), R.style.Comfirmation_Dialog);
        ChoiceListener choiceListener = new ChoiceListener() {
            @Override
            public void no(View view) {
                confirmDialog.dismiss();
                viewModel.step = 0;
            }

            @Override
            public void yes(View view) {
                confirmDialog.dismiss();
                viewModel.step = 0;
                viewModel.purchaseSubscription();
            }
        };
        renewPopup = new DialogViewModel(choiceListener, getStringRes(R.string.are_you_sure_you_want_to_signout), getStringRes(R.string.no), getStringRes(R.string.yes), false);
        PopupBinding popupReBinding = DataBindingUtil.inflate(LayoutInflater.from(ApplicationContext.getAppContext()), R.layout.popup, null, false);
        popupReBinding.setViewModel(renewPopup);
        confirmDialog.setContentView(popupReBinding.getRoot());
        Objects.requireNonNull(confirmDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void no(View view) {
        cancelDialog.dismiss();
        viewModel.step = 0;
    }

    public void onClickCancel(View view) {
        // When viewModel.paidWithApple is true a separate dialog is shown instead of the cancel
        // popup. The title falls back to the bare cancel text when no subscriptions are loaded.
        if (!viewModel.paidWithApple) {
            cancelPopup.setTitle(getStringRes(R.string.cancel) + " " + (viewModel.subscriptions.size() > 0 ? viewModel.subscriptions.get(0).getName() : ""));
            cancelPopup.setButtons(getStringRes(R.string.cancel), getStringRes(R.string.yes));
            cancelPopup.setSubtitle(getStringRes(R.string.are_you_sure_you_want_to_cancel_subscription));
            cancelDialog.show();
            // Replaces the dismiss listener set in setupPopups; both only reset step.
            cancelDialog.setOnDismissListener(dialog -> onCancelDialogDismissed(dialog));
            // Set after show; the dismiss listener returns it to 0 when the popup goes away.
            viewModel.step = 1;
        } else {
            Methods.ShowDialogActivity(-6, this, null, null, 0);
        }
    }


    @Override
    public void yes(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("Plan", viewModel.subscriptions.get(0).getName());
        bundle.putString("Price", viewModel.subscriptions.get(0).getPrice() + "");
        bundle.putString("Currency", viewModel.subscriptions.get(0).getCurrency());
        viewModel.step = 0;
        cancelDialog.dismiss();
        onNavigate(CancelSubscriptionActivity.class, false, true, bundle);
    }

    private void onCancelDialogDismissed(DialogInterface dialog) {
        viewModel.step = 0;
    }

    public void renewPlan(View view) {
        // Step 4 lets the confirmation reappear after recreation. Unlike onClickCancel there is no
        // empty-list check, so at least one subscription must be loaded.
        viewModel.step = 4;
        renewPopup.setTitle(getStringRes(R.string.renew) + " " + viewModel.subscriptions.get(0).getName());
        renewPopup.setButtons(getStringRes(R.string.cancel), getStringRes(R.string.ok));
        // The plan name in the message comes from uiState, which bindSubscription filled.
        renewPopup.setSubtitle(getActivity().getString(R.string.renew_plan_msg, viewModel.uiState.planName.get()));
        confirmDialog.show();
    }

    /**
     * First dismiss listener of the cancel popup; onClickCancel swaps in onCancelDialogDismissed,
     * which does the same.
     */
    private void onPopupDismissed(DialogInterface dialog) {
        viewModel.step = 0;
    }

}
