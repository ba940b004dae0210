/*
 * Shows the user's profiles in a scaling carousel and records which one is centred as the
 * selection. Profile lists arrive through view-model live data and refill the profiles list, which
 * the carousel adapter is built over. As scrolling settles, the centred item is drawn at full
 * opacity and its neighbours at half. The observed selected-profile id decides whether a new list
 * resets the selection to the first item, and the view model's isProfileSelected decides where the
 * back button goes.
 */
package com.norretra.ios.view.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.binding.ActivitySelectProfileBinding;
import app.rails.ProfileSelectAdapter;
import app.viewmodel.ProfileSelectViewModel;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

public class SelectProfileActivity extends BaseActivity<ProfileSelectViewModel, ActivitySelectProfileBinding> {
    private final List<MyProfilesRespModel> profiles = new ArrayList<>();
    private ProfileSelectAdapter profileAdapter;
    /**
     * Fed by the view model's selected-profile observer; a value of zero or less means no profile
     * is chosen yet.
     */
    private long selectedProfileId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_profile;
    }

    @Override
    protected Class<ProfileSelectViewModel> getViewModelClass() {
        return ProfileSelectViewModel.class;
    }

    /**
     * The carousel starts on position 0, so only item 1 needs dimming, and only when there are at
     * least two profiles; a view that is not laid out yet is skipped.
     */
    private void dimSecondItem() {
        if (profiles.size() - 1 > 0) {
            //noinspection ConstantConditions
            if (binding.carousel.getLayoutManager().findViewByPosition(1) != null)
                //noinspection ConstantConditions
                binding.carousel.getLayoutManager().findViewByPosition(1).setAlpha(0.5f);
        }
    }

    private void setSelectedProfileId(Long profileId) {
        selectedProfileId = profileId;
    }

    private void setItemAlpha(int position, float alpha) {
        //noinspection ConstantConditions
        View view = binding.carousel.getLayoutManager().findViewByPosition(position);
        if (view != null)
            view.setAlpha(alpha);
    }

    public void updateProfiles(List<MyProfilesRespModel> profilesList) {
        // Setting the adapter again rebuilds the item views, so the dimming is posted to run after
        // the next layout, when findViewByPosition can return item 1. This happens only once
        // setupRecycler has created the adapter.
        viewModel.closeDialog();

        profiles.clear();
        profiles.addAll(profilesList);
        // With no profile chosen yet, the selection falls back to the first item.
        if (selectedProfileId <= 0) {
            viewModel.setSelectedPosition(0);
        }
        if (profileAdapter != null) {
            binding.carousel.setAdapter(profileAdapter);
            binding.carousel.post(this::dimSecondItem);
        }
    }

    private void setupRecycler() {
        profileAdapter = new ProfileSelectAdapter(this, profiles);
        binding.carousel.setAdapter(profileAdapter);
        // Items scale from 0.8 at the sides to 1 at the centre, pivoting on their middle.
        binding.carousel.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build());
        binding.carousel.setOffscreenItems(4);
        binding.carousel.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>() {
            @Override
            public void onScrollStart(@NonNull RecyclerView.ViewHolder itemHolder, int adapterPosition) {

            }

            @Override
            public void onScrollEnd(@NonNull RecyclerView.ViewHolder itemHolder, int adapterPosition) {
                // The settled position decides the selection, also when the carousel snaps back.
                viewModel.setSelectedPosition(adapterPosition);
                // Bounds checks keep the edges in range: settling on 0 of 3 profiles dims only
                // item 1, and settling on 2 dims only item 1.
                setItemAlpha(adapterPosition, 1f);

                if (adapterPosition > 0)
                    setItemAlpha(adapterPosition - 1, 0.5f);
                if (adapterPosition < profiles.size() - 1)
                    setItemAlpha(adapterPosition + 1, 0.5f);
            }

            @Override
            public void onScroll(float currentItemOffset, int adapterPosition, int newCurrent, @Nullable RecyclerView.ViewHolder currentHolder, @Nullable RecyclerView.ViewHolder newCurrentHolder) {
                // Selection also follows newCurrent mid-scroll, so it changes as soon as a new
                // item takes the centre, before the scroll ends.
                viewModel.setSelectedPosition(newCurrent);
            }
        });

        viewModel.setSearchQuery(getString(R.string.select_profile));
    }

    private void bindObservers() {
        // Both observers are tied to this activity's lifecycle, so they stop receiving when it is
        // destroyed.
        Observer<List<MyProfilesRespModel>> myWatchListObserver = this::updateProfiles;
        Observer<Long> currentProfileObserver = this::setSelectedProfileId;

        viewModel.observeProfiles().observe(this, myWatchListObserver);
        viewModel.getSelectedProfileId().observe(this, currentProfileObserver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Observers are bound before the adapter exists; a list that arrives first only fills
        // profiles, and the adapter built in setupRecycler then shows it.
        bindObservers();
        setupRecycler();

        FireBaseEventUtils.fireScreenEvent(getActivity(), "select profile");
    }

    @Override
    protected void initViews() {
        binding.setItem(viewModel);
    }

    public void onCLickSupport(View v) {
        onNavigate(ContactSupportActivity.class, false, true, null);
    }

    public void onClickBack(View v) {
        // With a profile selected, back simply returns; otherwise MainActivity is opened with
        // GOTOLOGIN set to true.
        if (viewModel.isProfileSelected()) {
            onBackPressed();
        } else {
            Bundle args = new Bundle();
            args.putBoolean("GOTOLOGIN", true);
            onNavigate(MainActivity.class, true, true, args);
        }
    }
}
