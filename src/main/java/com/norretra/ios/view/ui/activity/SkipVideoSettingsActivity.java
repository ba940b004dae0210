/*
 * Settings screen for skipping video, bound to its view model. A tap on the row is forwarded to
 * the toggle switch, and each switch click briefly shows the whole root layout as pressed before
 * the toolbar's up button returns.
 */
package com.norretra.ios.view.ui.activity;

import android.os.Bundle;
import android.view.View;

import app.base.BaseActivity;
import app.binding.ActivitySkipVideoSettingsBinding;
import app.viewmodel.SkipVideoViewModel;

import com.norretra.ios.R;

import java.util.Objects;

import app.logging.Logger;

public class SkipVideoSettingsActivity extends BaseActivity<SkipVideoViewModel, ActivitySkipVideoSettingsBinding> {
    private void releasePressedState() {
        binding.rootLayout.setPressed(false);
    }

    /**
     * Sets the pressed state and posts its release 100 ms later on uiHandler, so the row flashes
     * even when the tap landed on the switch. The View argument is not read.
     */
    private void flashPressedState(View v) {
        binding.rootLayout.setPressed(true);
        uiHandler.postDelayed(this::releasePressedState, 100);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_skip_video_settings;
    }

    @Override
    protected Class<SkipVideoViewModel> getViewModelClass() {
        return SkipVideoViewModel.class;
    }

    @Override
    protected void initViews() {
        binding.setSettings(viewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
    }

    public void clickSkip(View v) {
        // performClick runs the switch's own click listener, so a tap on the row also triggers
        // flashPressedState.
        binding.toggleSwitch.performClick();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_auto_mirror);
        // The flash listener is installed here alongside the toolbar setup, which onCreate calls
        // once.
        binding.toggleSwitch.setOnClickListener(this::flashPressedState);
    }

    @Override
    public boolean onSupportNavigateUp() {
        Logger.log("onSupportNavigateUp: called.");
        onBackPressed();
        return true;
    }
}
