package com.norretra.ios.view.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.norretra.ios.R;
import com.norretra.ios.utils.FireBaseEventUtils;

import app.base.BaseActivity;

import app.binding.ActivityGenderBinding;

import app.viewmodel.LoginViewModel2;

/**
 * Screen bound to a LoginViewModel2; its only behaviour here is back navigation and a "Gender"
 * screen event.
 */
public class GenderActivity extends BaseActivity<LoginViewModel2, ActivityGenderBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_gender;
    }

    @Override
    protected Class<LoginViewModel2> getViewModelClass() {
        return LoginViewModel2.class;
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, so a recreated activity, such as after rotation, reports the
        // screen again.
        FireBaseEventUtils.fireScreenEvent(getActivity(),"Gender");
    }

}
