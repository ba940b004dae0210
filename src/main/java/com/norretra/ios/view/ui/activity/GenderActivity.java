/*
 * Shows the activity_gender screen with a NewLoginViewModel bound to its layout, and reports the
 * screen once when it is created.
 */
package com.norretra.ios.view.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.norretra.ios.R;
import com.norretra.ios.utils.FireBaseEventUtils;

import app.base.BaseActivity;

import app.binding.ActivityGenderBinding;

import app.viewmodel.NewLoginViewModel;

/**
 * Screen bound to a NewLoginViewModel; its only behaviour here is back navigation and a "Gender"
 * screen event.
 */
public class GenderActivity extends BaseActivity<NewLoginViewModel, ActivityGenderBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_gender;
    }

    @Override
    protected Class<NewLoginViewModel> getViewModelClass() {
        return NewLoginViewModel.class;
    }

    /**
     * Layout click handler, taking the View argument that data binding requires; it only defers to
     * the system back behaviour.
     */
    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void initViews() {
        // Binding the view model here gives the layout's expressions and click handlers their
        // data.
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the activity is fully created before getActivity() is
        // passed along with the screen name "Gender".
        FireBaseEventUtils.fireScreenEvent(getActivity(),"Gender");
    }

}
