/*
 * Shows a subscription plan's disclaimer built from intent extras (name, price, period, disclaimer
 * text, label indicator id). The user can subscribe, open the comparison screen, or close.
 * onCreate binds everything in bindDisclaimerView after super.onCreate, so the binding already
 * exists. The subscribe button forwards the plan id, promo-code flag, priority order, current
 * subscription and current plan to proceedToCheckout.
 */
package com.norretra.ios.view.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.LabelIndicatorsRespModel;
import com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;

import app.base.BaseWebViewActivity;

import app.binding.DisclaimerDialogBinding;

import app.viewmodel.FlagViewModel;

public class DisclaimersActivity extends BaseWebViewActivity<FlagViewModel, DisclaimerDialogBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.disclaimer_dialog;
    }

    @Override
    protected Class<FlagViewModel> getViewModelClass() {
        return FlagViewModel.class;
    }
    private void onClickContactSupport(View view) {
        // Opens BundleComparisonActivity and closes this dialog, so it does not stay behind the
        // comparison screen.
        onNavigate(BundleComparisonActivity.class, false, true, null);
        finishActivity();
    }
    private void onClickSubscribe(View view){
        // The "getId" extra is a long and is narrowed to int for the checkout call.
        proceedToCheckout((int) getIntentExtras().getLong("getId"), (getIntentExtras().getBoolean("HasPromocode")), getIntentExtras().getInt("PriorityOrder"),viewModel.preferences.getCurrentSubscription(), (SubscriptionsRespModel)getIntentExtras().getSerializable("getCurrentPlan"), 2);
    }

    private void onClickDismiss(View view){
        finishActivity();
    }
    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }
    private void bindDisclaimerView(){
        // The compare button appears only on tablets for the master profile. Otherwise it is
        // INVISIBLE, so it keeps its layout space.
        if (Helper.getIsTablet() && viewModel.preferences.getIsMasterProfile())
        binding.compareButton.setVisibility(View.VISIBLE);
        else binding.compareButton.setVisibility(View.INVISIBLE);

        binding.compareButton.setOnClickListener(this::onClickContactSupport);
        // The enabled flag is true only when the shown plan's id equals the current subscription
        // id, for example 7 and 7.
        viewModel.isEnabled.set(getIntentExtras().getLong("getId") == viewModel.preferences.getCurrentSubscription());
        binding.disclaimerText.setText(getIntentExtras().getString("getDisclaimer"));
        binding.nameText.setText(getIntentExtras().getString("getName"));
        binding.priceText.setText(getIntentExtras().getString("getPrice"));
        binding.periodText.setText(getIntentExtras().getString("getPeriod"));
        LabelIndicatorsRespModel labelIndicatorsRespModel = Helper.getLabelIndicator(getIntentExtras().getLong("getLabelIndicatorId"));
        // Language ids above 1 show the Arabic view and hide the English one; ids of 1 and below
        // do the reverse.
        if (LauncherActivity.languageId > 1L){
            binding.englishView.setVisibility(View.GONE);
            binding.arabicView.setVisibility(View.VISIBLE);

        } else {
            binding.englishView.setVisibility(View.VISIBLE);
            binding.arabicView.setVisibility(View.GONE);

        }
        // Without a matching label indicator the image is hidden but keeps its space.
        if (labelIndicatorsRespModel != null){
            binding.labelIndicatorImage.setVisibility(View.VISIBLE);
            Helper.LoadImage(null, binding.labelIndicatorImage, labelIndicatorsRespModel.getCircularThumbnail(), 0, 0, null);
        }else binding.labelIndicatorImage.setVisibility(View.INVISIBLE);
        binding.subscribeButton.setOnClickListener(this::onClickSubscribe);
        binding.closeButton.setOnClickListener(this::onClickDismiss);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         bindDisclaimerView();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "DisclaimersActivity");

    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
