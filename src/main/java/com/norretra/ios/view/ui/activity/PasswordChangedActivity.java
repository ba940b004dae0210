/*
 * Confirmation screen after a password change. Both Done and the back key go to MainActivity with
 * GOTOLOGIN set to true, and the support link opens ContactSupportActivity.
 */
package com.norretra.ios.view.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.norretra.ios.R;

import app.base.BaseActivity;
import app.binding.ActivityPasswordChangedBinding;
import app.viewmodel.EmptyViewModel;

public class PasswordChangedActivity extends BaseActivity<EmptyViewModel, ActivityPasswordChangedBinding> {

    public void Done(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("GOTOLOGIN", true);
        onNavigate(MainActivity.class,true,false,bundle);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_password_changed;
    }


    @Override
    protected Class<EmptyViewModel> getViewModelClass() {
        return EmptyViewModel.class;
    }

    @Override
    public void onBackPressed() {
        // Back does not simply pop this screen. It takes the same route as Done, which is why Done
        // is called with a null view.
        Done(null);
    }
    public void onCLickSupport(View v) {
        onNavigate(ContactSupportActivity.class, false, true, null);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }
}
