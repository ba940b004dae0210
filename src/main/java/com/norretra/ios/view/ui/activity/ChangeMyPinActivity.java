/*
 * Collects a new PIN and its confirmation and hands both to ProfilePinViewModel when the save menu
 * item is tapped. In this class, form.code and form.confirmCode are set from the two inputs only
 * at that moment. View-model events clear either input, send an Intent as a broadcast, or hide the
 * keyboard on error. Focus on either input writes form.keyboardVisible. Two click handlers flip
 * the masking flag of one input each and swap its eye icon.
 */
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
import app.binding.ActivityChangeMyPinBinding;
import app.viewmodel.ProfilePinViewModel;

import java.util.Objects;

/**
 * PIN change screen with two OTP-style inputs, firstOtpInput and secondOtpInput, each with its own
 * eye toggle.
 */
public class ChangeMyPinActivity extends BaseActivity<ProfilePinViewModel, ActivityChangeMyPinBinding> {

    /**
     * Toggle state for firstOtpInput and leftIcon. Both flags start false, matching the inactive
     * eye.
     */
    boolean pinVisible = false;
    /**
     * Toggle state for secondOtpInput and rightIcon, kept separate so each input's eye works on
     * its own.
     */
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
        binding.otpToolbar.getMenu().findItem(R.id.action_save).setTitle(getString(R.string.change));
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
            // Both values are read right before onVerifyRequested, so the view model checks
            // exactly what is on screen at save time.
            viewModel.form.code.set(binding.firstOtpInput.getOtp());
            viewModel.form.confirmCode.set(binding.secondOtpInput.getOtp());
            viewModel.onVerifyRequested();
        }
        // Falls through to super for every item, including save.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void initViews() {
        binding.setOtpState(viewModel);
    }


    private void setupToolbarAndListeners() {
        setSupportActionBar(binding.otpToolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.otpToolbar.setNavigationIcon(R.drawable.ic_back_auto_mirror);
        binding.firstOtpInput.setOnFocusChangeListener(this::onNewPinFocusChanged);
        binding.secondOtpInput.setOnFocusChangeListener(this::onConfirmPinFocusChanged);
        binding.firstOtpInput.g();
        // getChangeEvent clears firstOtpInput and getClearEvent clears secondOtpInput; each event
        // touches only its own field.
        viewModel.getChangeEvent().observe(this, event -> onClearNewPinEvent(event));
        viewModel.getIntentEvent().observe(this, event -> onBroadcastEvent(event));
        viewModel.getClearEvent().observe(this, event -> onClearConfirmPinEvent(event));
        viewModel.getErrorEvent().observe(this, event -> onHideKeyboardEvent(event));
    }

    /**
     * Wired to the error event, so the keyboard is dismissed when the view model reports an error.
     */
    private void onHideKeyboardEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            Helper.hideSoftKeyboard(getActivity());
        }
    }

    /**
     * Flips newPassCodeVisible and the rightIcon drawable, then passes the negated flag and the
     * current OTP of secondOtpInput to i. requireNonNull throws if getOtp returns null.
     */
    public void handleShowHideNewPassCode(View view) {
        if (!newPassCodeVisible) {
            newPassCodeVisible = true;
            binding.rightIcon.setImageResource(R.drawable.active_eye);
            binding.secondOtpInput.i(false, Objects.requireNonNull(binding.secondOtpInput.getOtp()));
        } else {
            newPassCodeVisible = false;
            binding.rightIcon.setImageResource(R.drawable.inactive_eye);
            binding.secondOtpInput.i(true, Objects.requireNonNull(binding.secondOtpInput.getOtp()));
        }
    }

    /**
     * Same toggle as handleShowHideNewPassCode, but for firstOtpInput, pinVisible and leftIcon.
     */
    public void tvShowHide(View view) {

        if (!pinVisible) {
            pinVisible = true;
            binding.leftIcon.setImageResource(R.drawable.active_eye);
            binding.firstOtpInput.i(false, Objects.requireNonNull(binding.firstOtpInput.getOtp()));
        } else {
            pinVisible = false;
            binding.leftIcon.setImageResource(R.drawable.inactive_eye);
            binding.firstOtpInput.i(true, Objects.requireNonNull(binding.firstOtpInput.getOtp()));
        }

    }

    private void onClearConfirmPinEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            binding.secondOtpInput.h();
        }
    }

    /**
     * The event payload must be an Intent, since the cast throws ClassCastException for any other
     * type.
     */
    private void onBroadcastEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            sendBroadcast((Intent) event.peekContent());
        }
    }

    private void onClearNewPinEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            binding.firstOtpInput.h();
        }
    }

    /**
     * Both focus listeners write the same field, so keyboardVisible reflects whichever callback
     * ran last when focus moves between the inputs.
     */
    private void onNewPinFocusChanged(View view, boolean hasFocus) {
        viewModel.form.keyboardVisible.set(hasFocus);
    }

    private void onConfirmPinFocusChanged(View view, boolean hasFocus) {
        viewModel.form.keyboardVisible.set(hasFocus);
    }
}
