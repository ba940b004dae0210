package com.norretra.ios.view.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.norretra.ios.R;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;

import app.base.BaseActivity;
import app.binding.OtpVerifyBinding7;
import app.viewmodel.ProfilePinViewModel;

import java.util.Objects;

/**
 * PIN change screen with two OTP-style inputs, pinInput and newPassCodeInput, each with its own
 * eye toggle.
 */
public class ChangeMyPinActivity extends BaseActivity<ProfilePinViewModel, OtpVerifyBinding7> {

    /**
     * Each flag records which eye icon its field shows: false pairs with inactive_eye, true with
     * active_eye.
     */
    boolean pinVisible = false;
    boolean newPassCodeVisible = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_my_pin;
    }

    @Override
    protected Class<ProfilePinViewModel> getViewModelClass() {
        return ProfilePinViewModel.class;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbarAndListeners();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "change my pin");
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        // Reuses the profile menu but relabels the save action with the "change" string.
        binding.toolbar.getMenu().findItem(R.id.action_save).setTitle(getString(R.string.change));
        if (Helper.getIsTablet(this)) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem mi = menu.getItem(i);
                SpannableString mNewTitle = new SpannableString(menu.getItem(i).getTitle().toString());
                int end = mNewTitle.length();
                mNewTitle.setSpan(new RelativeSizeSpan(1.5f), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mi.setTitle(mNewTitle);
            }
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // Both inputs are copied into the form only when the action is tapped, so
            // onVerifyRequested sees the values entered at that moment.
            viewModel.form.pin.set(binding.pinInput.getOtp());
            viewModel.form.newPassCode.set(binding.newPassCodeInput.getOtp());
            viewModel.onVerifyRequested();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void initViews() {
        binding.c(viewModel);
    }


    private void setupToolbarAndListeners() {
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_auto_mirror);
        // Focus state is mirrored into the form so the bound layout can react to which field is
        // active.
        binding.pinInput.setOnFocusChangeListener(this::onNewPinFocusChanged);
        binding.newPassCodeInput.setOnFocusChangeListener(this::onConfirmPinFocusChanged);
        binding.pinInput.g();
        // getChangeEvent clears pinInput and getClearEvent clears newPassCodeInput; each event
        // touches only its own field.
        viewModel.getChangeEvent().observe(this, event -> onClearNewPinEvent(event));
        viewModel.getIntentEvent().observe(this, event -> onBroadcastEvent(event));
        viewModel.getClearEvent().observe(this, event -> onClearConfirmPinEvent(event));
        viewModel.getErrorEvent().observe(this, event -> onHideKeyboardEvent(event));
    }

    private void onHideKeyboardEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            Helper.hideSoftKeyboard(getActivity());
        }
    }

    /**
     * Takes a View so the layout can wire it as a click handler. requireNonNull throws if the
     * input returns a null OTP.
     */
    public void handleShowHideNewPassCode(View view) {
        if (!newPassCodeVisible) {
            newPassCodeVisible = true;
            binding.newPassCodeEye.setImageResource(R.drawable.active_eye);
            binding.newPassCodeInput.i(false, Objects.requireNonNull(binding.newPassCodeInput.getOtp()));
        } else {
            newPassCodeVisible = false;
            binding.newPassCodeEye.setImageResource(R.drawable.inactive_eye);
            binding.newPassCodeInput.i(true, Objects.requireNonNull(binding.newPassCodeInput.getOtp()));
        }
    }

    public void tvShowHide(View view) {

        if (!pinVisible) {
            pinVisible = true;
            binding.pinEye.setImageResource(R.drawable.active_eye);
            binding.pinInput.i(false, Objects.requireNonNull(binding.pinInput.getOtp()));
        } else {
            pinVisible = false;
            binding.pinEye.setImageResource(R.drawable.inactive_eye);
            binding.pinInput.i(true, Objects.requireNonNull(binding.pinInput.getOtp()));
        }

    }

    private void onClearConfirmPinEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            binding.newPassCodeInput.h();
        }
    }

    private void onBroadcastEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            // The event payload must be an Intent; any other type throws ClassCastException here.
            sendBroadcast((Intent) event.peekContent());
        }
    }

    private void onClearNewPinEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            binding.pinInput.h();
        }
    }

    private void onNewPinFocusChanged(View view, boolean b) {
        viewModel.form.pinFocused.set(b);
    }

    private void onConfirmPinFocusChanged(View view, boolean b) {
        viewModel.form.newPassCodeFocused.set(b);
    }
}
