/*
 * Shows the activity_mtv_login screen with back and contact-support actions. It keeps a static
 * flag telling whether the screen is started and sends a player action when created.
 */
package com.norretra.ios.view.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;

import app.base.BaseActivity;

import app.binding.ActivityMtvLoginBinding;

import app.viewmodel.MtvLoginViewModel;

public class LoginMtvActivity extends BaseActivity<MtvLoginViewModel, ActivityMtvLoginBinding> {

    /**
     * Static and shared across the process: true from onStart until onStop, so other code can
     * check whether this screen is started.
     */
    public static boolean isActive;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mtv_login;
    }

    @Override
    protected Class<MtvLoginViewModel> getViewModelClass() {
        return MtvLoginViewModel.class;
    }

    @Override
    protected void initViews() {
        binding.setModel(viewModel);
    }

    public void onCLickSupport(View view) {
        onNavigate(ContactSupportActivity.class,false,true,null);
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sends player action 13 with progress 0 through NewPlayerActivity, using this activity as
        // the context.
        NewPlayerActivity.sendPlayerActionWithProgress(LoginMtvActivity.this, 13, 0);
    }

    @Override
    protected void onStart() {
        // The flag is set before super.onStart, and onStop clears it before super.onStop.
        isActive = true;
        super.onStart();
    }

    @Override
    protected void onStop() {
        isActive = false;
        super.onStop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
