/*
 * Lists subscription plans in a swipeable pager and lets the user inspect or pick one. Plan lists
 * arrive as events from the view model's live data and are copied into the activity's plans list,
 * which the pager adapter is built over. The shared subscriptionsState holds the selected page,
 * the current plan's index and the selected/highlighted flags, and the page listener, the adapter
 * callbacks and updatePlans all read and write it. onCreate reads the intent first and then builds
 * the adapter before observing events, because updatePlans calls notifyDataSetChanged on
 * planAdapter. Choosing a plan goes to checkout, and a position callback opens the disclaimers
 * screen with plan fields in a Bundle.
 */
package com.norretra.ios.view.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseWebViewActivity;
import app.binding.PopupBinding;
import app.binding.ActivitySelectPlanBinding;
import app.callback.FinishListener;
import app.callback.PositionListener;
import app.logging.Logger;
import app.rails.PlanPagerAdapter;
import app.ui2.DialogViewModel;
import app.viewmodel.SubscriptionsViewModel;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectPlanActivity extends BaseWebViewActivity<SubscriptionsViewModel, ActivitySelectPlanBinding> implements FinishListener, PositionListener {
    /**
     * Created once in setupAdapter over the plans list below; updatePlans refreshes it with
     * notifyDataSetChanged.
     */
    public PlanPagerAdapter planAdapter;
    /**
     * Final and only changed in place, so the list object given to the adapter in setupAdapter is
     * the one later updates fill.
     */
    public final List<SubscriptionsRespModel> plans = new ArrayList<>();
private Dialog popupDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_plan;
    }

    @Override
    protected Class<SubscriptionsViewModel> getViewModelClass() {
        return SubscriptionsViewModel.class;
    }

    /**
     * Looks up the plan at selectedPosition; if the position is unset or outside the list, the
     * exception is logged and null comes back.
     */
    public SubscriptionsRespModel getCurrentPlan() {
        try {
            //noinspection ConstantConditions
            return plans.get(viewModel.subscriptionsState.selectedPosition.get());
        } catch (Exception e) {
            Logger.LOGG(e);
        }
        return null;
    }

    /**
     * Same lookup as getCurrentPlan, but 0L is the result when no plan can be read, so callers get
     * a number rather than null.
     */
    public long getCurrentPlanId() {
        try {
            return plans.get(viewModel.subscriptionsState.selectedPosition.get()).getId();
        } catch (Exception e) {
            Logger.LOGG(e);
        }
        return 0L;
    }

    /**
     * The adapter starts marked with currentPlanId, so the user's existing plan can be shown as
     * current before any page is chosen.
     */
    public void setupAdapter(Context context) {
        planAdapter = new PlanPagerAdapter(context, plans, this, this);
        planAdapter.setSelectedId(viewModel.subscriptionsState.currentPlanId);
        binding.pager.setAdapter(planAdapter);
    }

    public void scrollToPosition(int position) {
        // Passing false jumps straight to the page without the smooth scroll animation.
        binding.pager.setCurrentItem(position, false);
    }

    private void scrollToEnd(List<SubscriptionsRespModel> plans) {
        scrollToPosition(plans.size());
    }

    private void hideLoading() {
        viewModel.subscriptionsState.loading.set(false);
    }

    /**
     * A missing "isCurrent" extra reads as false, which turns useLegacyFlow on; with no extras at
     * all the flag keeps whatever value the view model gave it.
     */
    public void initFromIntent() {
        if (getIntentExtras() != null) {
            viewModel.useLegacyFlow = !getIntentExtras().getBoolean("isCurrent");
        }
    }

    private void observeEvents() {
        viewModel.getSubscriptionsLiveData().observe(this, this::handlePlansEvent);
    }

    private void handlePlansEvent(Event eventResponse) {
        // The list is applied only when getContentIfNotHandled yields content; peekContent then
        // supplies the payload that is cast to the plan list.
        if (eventResponse.getContentIfNotHandled() != null) {
            updatePlans((List<SubscriptionsRespModel>) eventResponse.peekContent());
        }
    }

    /**
     * Replaces the shown plans, finds where the user's current plan sits, picks the starting page,
     * sets the current-plan flags and refreshes the pager, then clears the loading flag after a
     * delay.
     */
    public void updatePlans(List<SubscriptionsRespModel> plans) {
        viewModel.subscriptionsState.incrementLoadCount();
        if (viewModel.subscriptionsState.loadCount > 1) {
            Collections.reverse(plans);
            this.plans.addAll(plans);
            new Handler(Looper.getMainLooper()).postDelayed(() -> scrollToEnd(plans), 200);
        }
        this.plans.clear();
        this.plans.addAll(plans);

        if (viewModel.subscriptionsState.currentPlanId == this.plans.get(0).getId()) {
            viewModel.subscriptionsState.currentPlanSelected.set(true);
            viewModel.subscriptionsState.currentPlanHighlighted.set(true);
        }

        // Scans for currentPlanId and stops at the first match, e.g. ids [5, 9, 12] with current
        // id 9 give currentPlanIndex 1; with no match the old index stays.
        for (int i = 0; i < plans.size(); i++) {
            if (plans.get(i).getId() == viewModel.subscriptionsState.currentPlanId) {
                viewModel.subscriptionsState.currentPlanIndex = i;
                break;
            }
        }

        // A positive preselected id selects its page, e.g. id 12 in [5, 9, 12] gives position 2;
        // if that id is absent, selectedPosition keeps its previous value.
        if (viewModel.subscriptionsState.preselectedPlanId > 0) {
            for (int i = 0; i < this.plans.size(); i++) {
                if (this.plans.get(i).getId() == viewModel.subscriptionsState.preselectedPlanId) {
                    viewModel.subscriptionsState.selectedPosition.set(i);
                    break;
                }
            }
        } else {
            viewModel.subscriptionsState.selectedPosition.set(0);
        }

        // The first page is shown initially, so when the current plan is first its flags are set
        // just as onPageSelected would set them for page 0.
        if (viewModel.subscriptionsState.currentPlanIndex == 0) {
            viewModel.subscriptionsState.currentPlanHighlighted.set(true);
            viewModel.subscriptionsState.currentPlanSelected.set(true);
        }
        planAdapter.notifyDataSetChanged();

        // The loading indicator stays up for 500 ms more on the main thread, giving the pager time
        // to draw the new pages.
        new Handler(Looper.getMainLooper()).postDelayed(this::hideLoading, 500);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onMessage(int position) {
        viewModel.subscriptionsState.currentPlanSelected.set(false);
        planAdapter.updateSelection(position, viewModel.subscriptionsState.currentPlanIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent is read before setupViews so useLegacyFlow is set before the adapter and
        // observers start working.
        initFromIntent();
        setupViews();

        FireBaseEventUtils.fireScreenEvent(getActivity(), "select plan");
    }

    private void setupViews() {
        setupAdapter(getContext());
        observeEvents();

        // The dialog cannot be closed by back or an outside touch; yes() is what dismisses it.
        popupDialog = new Dialog(getContext(), R.style.Comfirmation_Dialog);
        popupDialog.setCancelable(false);
        // The message text is fixed here with the end date saved in preferences at creation time,
        // so later changes to that preference do not reach this dialog.
        DialogViewModel dialogViewModel = new DialogViewModel(this, getStringRes(R.string.change_plan_succeded) + " " + viewModel.userSessionManager.getPref("SUBSCRIPTION_END_DATE"), getStringRes(R.string.no), getStringRes(R.string.yes), false);
        PopupBinding binding
                = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.popup, null, false);
        binding.setViewModel(dialogViewModel);
        popupDialog.setContentView(binding.getRoot());
        // A transparent window background lets only the popup layout's own shape show.
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                viewModel.subscriptionsState.selectedPosition.set(i);
             if(i== viewModel.subscriptionsState.currentPlanIndex){
                 viewModel.subscriptionsState.currentPlanSelected.set(true);
                 viewModel.subscriptionsState.currentPlanHighlighted.set(true);
             }else {
                 if(!viewModel.subscriptionsState.keepHighlight.get()){
                     viewModel.subscriptionsState.currentPlanHighlighted.set(false);
                 }
                 viewModel.subscriptionsState.currentPlanSelected.set(false);
             }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Margin, scale and alpha effects make neighbouring pages show smaller and faded beside
        // the centred one.
        this.binding.pager.setMargin(R.dimen.enchanted_view_pager_select_plan_margin);
        this.binding.pager.useScale();
        this.binding.pager.useAlpha();
    }

    @Override
    protected void initViews() {
        binding.setViewPagerModel(viewModel);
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

    public void selectPlan(View view) {
        // The size check keeps an empty list from reaching the index lookups; the id, promo flag,
        // priority and plan all come from the selected page, along with the user's current
        // subscription id.
        if (plans.size() > 0) {
            proceedToCheckout((int) getCurrentPlanId(),  plans.get(viewModel.subscriptionsState.selectedPosition.get()).getHasPromocode(), plans.get(viewModel.subscriptionsState.selectedPosition.get()).getPriorityOrder(), viewModel.currentSubscriptionId,getCurrentPlan(),3);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the screen started with request code 202 comes back with RESULT_OK, this screen
        // finishes too.
        if (requestCode == 202 && resultCode == RESULT_OK) {
            finishActivity();
        }
    }

    @Override
    public void onPositionChanged(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("getDisclaimer", plans.get(position).getDisclaimer());
        bundle.putString("getName", plans.get(position).getName());
        bundle.putString("getPrice", String.valueOf(plans.get(position).getPrice()));
        bundle.putString("getPeriod", "/" + plans.get(position).getPeriod() + " " + plans.get(position).getPeriodUnitType());
        bundle.putLong("getLabelIndicatorId", plans.get(position).getLabelIndicatorId());
        //noinspection ConstantConditions
        bundle.putLong("getId", getCurrentPlanId());
        //noinspection ConstantConditions
        bundle.putBoolean("HasPromocode", plans.get(viewModel.subscriptionsState.selectedPosition.get()).getHasPromocode());
        //noinspection ConstantConditions
        bundle.putInt("PriorityOrder", plans.get(viewModel.subscriptionsState.selectedPosition.get()).getPriorityOrder());
        bundle.putSerializable("getCurrentPlan",getCurrentPlan());

        onNavigate(DisclaimersActivity.class, false, false, bundle);

    }

    @Override
    public void yes(View v) {
        popupDialog.dismiss();
    }
}
