/*
 * Binds the password-change form to ChangePasswordViewModel and logs a screen event on creation.
 * Every Intent the view model posts through its intent event is sent as a broadcast once.
 * onCreateOptionsMenu inflates nothing, so the toolbar shows no actions.
 */
package com.norretra.ios.view.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.annotation.NonNull;

import com.norretra.ios.R;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;

import app.base.BaseActivity;
import app.binding.ActivityChangePasswordBinding;
import app.viewmodel.ChangePasswordViewModel;

public class ChangePasswordActivity extends BaseActivity<ChangePasswordViewModel, ActivityChangePasswordBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected Class<ChangePasswordViewModel> getViewModelClass() {
        return ChangePasswordViewModel.class;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FireBaseEventUtils.fireScreenEvent(getActivity(), "change password");
        viewModel.getIntentEvent().observe(this, event -> onPasswordBroadcastEvent(event));
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        return true;
    }


    @Override
    protected void initViews() {
        binding.setModel(viewModel);
    }

    private void onPasswordBroadcastEvent(Event event) {
        // The payload must be an Intent, and it is broadcast only when getContentIfNotHandled
        // first returns non-null.
        if (event.getContentIfNotHandled() != null) {
            sendBroadcast((Intent) event.peekContent());
        }
    }
}
