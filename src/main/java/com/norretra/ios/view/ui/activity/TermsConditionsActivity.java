/*
 * Single screen that shows either the privacy policy or the terms and conditions, chosen by the
 * "PRIVACY" intent extra. It binds its view model to the layout, sets a toolbar with a back arrow
 * that returns, and logs a screen event when created.
 */
package com.norretra.ios.view.ui.activity;

import android.os.Bundle;
import android.view.Menu;

import androidx.annotation.NonNull;

import app.base.BaseActivity;
import app.binding.ActivityTermsConditionsBinding;
import app.viewmodel.PrivacyTermsViewModel;

import com.norretra.ios.R;
import com.norretra.ios.utils.FireBaseEventUtils;

import java.util.Objects;

public class TermsConditionsActivity extends BaseActivity<PrivacyTermsViewModel, ActivityTermsConditionsBinding> {


    private void setupTitleAndToolbar() {
        // A missing extra defaults to false, so the screen shows terms and conditions unless
        // PRIVACY is true.
        if (getIntentExtras().getBoolean("PRIVACY", false)) {
            binding.titleText.setText(R.string.s_privacy_policy);
        } else {
            binding.titleText.setText(R.string.terms_and_conditions);
        }
        setSupportActionBar(binding.toolbar);

        // The toolbar hides its own title because titleText, set above, carries the heading.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_auto_mirror);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_terms_conditions;
    }

    @Override
    protected Class<PrivacyTermsViewModel> getViewModelClass() {
        return PrivacyTermsViewModel.class;
    }

    @Override
    protected void initViews() {
        binding.setModel(viewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleAndToolbar();
        FireBaseEventUtils.fireScreenEvent(
                getActivity(),
                "term condition");
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        // Returns true without inflating anything, so the options menu is shown with no items.
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
