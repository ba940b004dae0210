/*
 * Binds the email-change form to ChangeEmailViewModel, logs a screen event on creation, and uses
 * the view model's email event to set the text and layout direction of emailInput.
 */
package com.norretra.ios.view.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;

import com.norretra.ios.R;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;

import app.base.BaseActivity;
import app.binding.ActivityChangeEmailBinding;
import app.viewmodel.ChangeEmailViewModel;

/**
 * Email-change screen backed by ChangeEmailViewModel; the layout gets the view model in
 * initViews.
 */
public class ChangeEmailActivity extends BaseActivity<ChangeEmailViewModel, ActivityChangeEmailBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_email;
    }

    @Override
    protected Class<ChangeEmailViewModel> getViewModelClass() {
        return ChangeEmailViewModel.class;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FireBaseEventUtils.fireScreenEvent(getActivity(), "change email");
        // The observer is tied to this activity's lifecycle, so it stops receiving email events
        // once the activity is destroyed.
        viewModel.getEmailEvent().observe(this, this::handleEmailDirectionEvent);
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        // Returning true without inflating anything leaves the options menu empty.
        return true;
    }


    @Override
    protected void initViews() {
        binding.setLoginModel(viewModel);
    }

    private void handleEmailDirectionEvent(Event<String> event) {
        // Only a non-null result from getContentIfNotHandled passes. The string is then read again
        // with peekContent and handed on.
        if (event.getContentIfNotHandled() != null)
            applyEmailTextDirection(event.peekContent());
    }


    // An empty field follows the locale direction; typed text is shown left-to-right.
    private void applyEmailTextDirection(String event1) {
        if (event1.isEmpty()) {
            binding.emailInput.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
            binding.emailInput.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        } else {
            binding.emailInput.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            binding.emailInput.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
    }
}
