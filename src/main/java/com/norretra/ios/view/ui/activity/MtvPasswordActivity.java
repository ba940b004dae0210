/*
 * Password screen whose layout is bound to AuthViewModel as inputModel. onCreate starts observing
 * the view model's auth events, and each event not yet handled opens a dialog through
 * Methods.ShowDialogActivity. Back presses are passed to viewModel.openMain rather than closing
 * the screen.
 */
package com.norretra.ios.view.ui.activity;

import android.os.Bundle;
import android.view.Menu;

import androidx.annotation.NonNull;

import com.norretra.ios.R;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Methods;

import app.base.BaseActivity;
import app.binding.ActivityMtvPasswordBinding;
import app.viewmodel.AuthViewModel;

public class MtvPasswordActivity extends BaseActivity<AuthViewModel, ActivityMtvPasswordBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_mtv_password;
    }

    @Override
    protected Class<AuthViewModel> getViewModelClass() {
        return AuthViewModel.class;
    }

    private void handleAuthEvent(Event event) {
        // Only events whose content has not yet been taken open the dialog.
        if (event.getContentIfNotHandled() != null) {
            Methods.ShowDialogActivity(0, this, null, null, 0);
        }
    }

    private void observeAuthEvent(){
        viewModel.getAuthEvent().observe(this, event -> {
            handleAuthEvent(event);
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back does not finish this screen directly; the
        // view model's openMain decides where to go.
        viewModel.openMain();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        observeAuthEvent();
    }


    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        binding.setInputModel(viewModel);
    }
}
