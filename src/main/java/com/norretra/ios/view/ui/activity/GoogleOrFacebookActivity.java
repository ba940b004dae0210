/*
 * Shows the activity_google_or_facebook screen with back and contact-support actions. On create it
 * stores whether the device is a tablet in the view model's isFormValid flag and reports the
 * screen name.
 */
package com.norretra.ios.view.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.norretra.ios.R;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;

import app.base.BaseActivity;

import app.binding.ActivityGoogleOrFacebookBinding;

import app.viewmodel.NewPasswordViewModel;

public class GoogleOrFacebookActivity extends BaseActivity<NewPasswordViewModel, ActivityGoogleOrFacebookBinding> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_google_or_facebook;
    }

    @Override
    protected Class<NewPasswordViewModel> getViewModelClass() {
        return NewPasswordViewModel.class;
    }

    public void clickBack(View view) {
        onBackPressed();
    }

    public void clickSupport(View view) {
        // Opens ContactSupportActivity with no extras bundle.
        onNavigate(ContactSupportActivity.class,false,true,null);
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Here isFormValid holds a device check rather than any form state: true on tablets and
        // false on phones, so layout bindings on that flag follow the device type.
        viewModel.isFormValid.set(Helper.getIsTablet(this));
        FireBaseEventUtils.fireScreenEvent(getActivity(),"Google Or Facebook Data View");
    }

}
