/*
 * Shows the new-password screen bound to AccountSetupViewModel and reacts to its close event by
 * opening a dialog through Methods.ShowDialogActivity. Back presses go to goToLoginOrSignup
 * instead of the default back handling. Destroying the screen logs the user out of Facebook unless
 * the view model's isReset flag is set.
 */
package com.norretra.ios.view.ui.activity;

import android.os.Bundle;
import android.view.Menu;

import androidx.annotation.NonNull;

import com.facebook.login.LoginManager;
import com.norretra.ios.R;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Methods;

import app.base.BaseActivity;

import app.binding.ActivityNewPasswordBinding;

import app.viewmodel.AccountSetupViewModel;

public class NewPasswordActivity extends BaseActivity<AccountSetupViewModel, ActivityNewPasswordBinding> {

    /**
     * Opens the dialog once per close event; the Boolean value is not read.
     */
    private void onPasswordResetEvent(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            Methods.ShowDialogActivity(0, this, null, null, 0);
        }
    }

    private void observeViewModel() {
        viewModel.getCloseEvent().observe(this, this::onPasswordResetEvent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_password;
    }

    @Override
    protected Class<AccountSetupViewModel> getViewModelClass() {
        return AccountSetupViewModel.class;
    }

    /**
     * Replaces default back handling without calling super, so back does not simply finish this
     * screen.
     */
    @Override
    public void onBackPressed() {
        viewModel.goToLoginOrSignup();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        observeViewModel();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "new password");
    }

    /**
     * Returns true without inflating a menu, so the options menu has no items.
     */
    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        return true;
    }

    @Override
    protected void onDestroy() {
        if (!viewModel.isReset) {
            LoginManager.getInstance().logOut();
        }
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }
}
