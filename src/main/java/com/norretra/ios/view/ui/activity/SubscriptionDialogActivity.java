/*
 * Shows a rail item passed in the intent under "LIST_CHANNELS" as a subscription panel. It fills
 * view model fields that the layout binds. bindRail chooses the placeholder image, the title
 * source, the thumbnail, a selected flag and a width according to the item type. Editing is
 * enabled only for the master profile.
 */
package com.norretra.ios.view.ui.activity;

import android.os.Bundle;
import android.view.Menu;

import androidx.annotation.NonNull;

import app.base.BaseActivity;
import app.binding.ActivitySubscriptionDialogBinding;
import app.viewmodel.SubscriptionViewModel;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Helper;

import java.util.Objects;

public class SubscriptionDialogActivity extends BaseActivity<SubscriptionViewModel, ActivitySubscriptionDialogBinding> {
    ListRailsModel rail;

    private void setupContent() {
        // The extra must be present, because bindRail dereferences rail.
        rail = (ListRailsModel) getIntentExtras().getSerializable("LIST_CHANNELS");

        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_auto_mirror);
        bindRail();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscription_dialog;
    }

    @Override
    protected Class<SubscriptionViewModel> getViewModelClass() {
        return SubscriptionViewModel.class;
    }

    protected void bindRail() {
        // Three cases. Types 10 and above title the item with its singers. Types 6, 7 and 9 use
        // its name. Every other type, such as 8 or 0, uses the 9:16 placeholder and the default
        // thumbnail and sets visible.
        if (rail.getItemType() >= 10) {
            viewModel.setImageResId(R.drawable.default_1_1);


            viewModel.setPlanName(rail.getSingers());
            viewModel.setSelected(true);
            viewModel.setPriceText(Helper.getImageWithSid(rail.getThumbnail(), this, 25));
        }
        else if (rail.getItemType() == 6 || rail.getItemType() == 7 || rail.getItemType() == 9) {
            viewModel.setImageResId(R.drawable.default_1_1);

            viewModel.setSelected(true);
            viewModel.setPlanName(rail.getName());
            viewModel.setPriceText(Helper.getImageWithSid(rail.getThumbnail(), this, 25));
        } else{
            viewModel.setImageResId(R.drawable.default_9_16);
            viewModel.setPlanName(rail.getName());
            viewModel.setPriceText(Helper.getImageWithSid(rail.getDefaultThumbnail(), this, 25));
            viewModel.setVisible(true);
        }
        // The width is profile_width2 when selected and profile_width otherwise. The first two
        // branches always set selected, while the last branch keeps whatever the view model
        // already held.
        viewModel.setSelectedPosition(viewModel.isSelected() ? (int) getResources().getDimension(R.dimen.profile_width2) : (int) getResources().getDimension(R.dimen.profile_width));
        // The panel is enabled only when the session's profile is the master profile.
        viewModel.enabled.set(viewModel.userSessionManager.getIsMasterProfile());
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        // Returns true without inflating anything, so the options menu is shown with no items.
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void initViews() {
        binding.setToolbarState(viewModel);
    }
}
