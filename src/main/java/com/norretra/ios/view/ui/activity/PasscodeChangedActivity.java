package com.norretra.ios.view.ui.activity;

import android.os.Bundle;

import com.norretra.ios.R;

import app.base.BaseActivity;
import app.binding.ActivityPasscodeChangedBinding;
import app.viewmodel.PasscodeChangedViewModel;

/**
 * Has no logic of its own. Everything the screen shows comes from the PasscodeChangedViewModel bound
 * as the layout's item in initViews.
 */
public class PasscodeChangedActivity extends BaseActivity<PasscodeChangedViewModel, ActivityPasscodeChangedBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_passcode_changed;
    }


    @Override
    protected Class<PasscodeChangedViewModel> getViewModelClass() {
        return PasscodeChangedViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
        binding.setItem(viewModel);
    }

}
