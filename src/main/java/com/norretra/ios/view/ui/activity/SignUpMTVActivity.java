/*
 * Sign-up form screen that binds its view model to the layout, offers a back handler, and
 * reapplies the app language whenever the configuration changes.
 */
package com.norretra.ios.view.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.base.BaseActivity;
import app.binding.ActivitySignUpMtvBinding;
import app.viewmodel.MtvSignUpViewModel;

import com.norretra.ios.R;
import com.norretra.ios.utils.Helper;

public class SignUpMTVActivity extends BaseActivity<MtvSignUpViewModel, ActivitySignUpMtvBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_up_mtv;
    }

    @Override
    protected Class<MtvSignUpViewModel> getViewModelClass() {
        return MtvSignUpViewModel.class;
    }

    /**
     * Takes a View so it can serve as a click handler. It does the same as the system back press.
     */
    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A languageId above 1 selects "ar" and anything else selects "en". For example, 2 gives
        // "ar" and 1 or 0 gives "en".
        Helper.setLanguage(this, LauncherActivity.languageId >1 ? "ar":"en");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
        binding.setFormModel(viewModel);
    }
}
