/*
 * Shows an account-creation error with a view model that carries no logic, and logs a screen event
 * on creation. The user can either open contact support, which replaces this screen, or close it
 * as a back press would.
 */
package com.norretra.ios.view.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.norretra.ios.R;
import com.norretra.ios.utils.FireBaseEventUtils;

import app.base.BaseActivity;

import app.binding.ActivityErrorCreateAccountBinding;

import app.viewmodel.NoOpViewModel;

public class ErrorCreateAccountActivity extends BaseActivity<NoOpViewModel, ActivityErrorCreateAccountBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_create_account;
    }

    @Override
    protected Class<NoOpViewModel> getViewModelClass() {
        return NoOpViewModel.class;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();

        FireBaseEventUtils.fireScreenEvent(getActivity(), "Error Create Account");
    }


    public void clickSupport(View v) {
        onNavigate(ContactSupportActivity.class, false, false, null);
        // Finishing after navigating means back from the support screen does not return to this
        // error.
        finish();
    }

    public void clickClose(View v) {
        onBackPressed();
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }
}
