/*
 * Shows the phone-change form. The country picker is preset from LauncherActivity.countryNameCode
 * and its dial code is passed to the view model. The retry event hides the keyboard, and the
 * phone-text event switches codeEditText between locale and left-to-right direction. The typed
 * number is saved under the "phone" key and restored, after which the direction is applied again
 * for the restored text.
 */
package com.norretra.ios.view.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;

import com.norretra.ios.R;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;

import app.base.BaseActivity;
import app.binding.ActivityChangePhoneNumberBinding;
import app.viewmodel.ChangePhoneViewModel;

import java.util.Objects;

public class ChangePhoneNumberActivity extends BaseActivity<ChangePhoneViewModel, ActivityChangePhoneNumberBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone_number;
    }

    @Override
    protected Class<ChangePhoneViewModel> getViewModelClass() {
        return ChangePhoneViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupCountryPicker();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "change phone number");
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        return true;
    }


    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // If the bundle has no "phone" entry, getString yields null and requireNonNull on the next
        // line throws.
        viewModel.form.phoneNumber.set(savedInstanceState.getString("phone"));
        applyPhoneTextDirection(Objects.requireNonNull(viewModel.form.phoneNumber.get()));
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under "phone", the key read back in onRestoreInstanceState.
        outState.putString("phone", viewModel.form.phoneNumber.get());
    }

    @Override
    protected void initViews() {
        binding.setFormModel(viewModel);
    }

    private void onHideKeyboardEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            Helper.hideSoftKeyboard(getActivity());
        }
    }

    private void setupCountryPicker() {
        // The country is set before getSelectedCountryCode is read, so the view model receives
        // that country's dial code.
        binding.countryCodePicker.setCountryForNameCode(LauncherActivity.countryNameCode);
        viewModel.setPhoneNumber(binding.countryCodePicker.getSelectedCountryCode());
        // The width is 130 dp converted to pixels for the screen density, for example 390 px at
        // density 3.
        viewModel.countryPickerWidth.set((int) Helper.dpToPx(getContext(), 130f));
        // The selected-country text is forced left-to-right so the dial code keeps its order in
        // right-to-left locales.
        binding.countryCodePicker.getTextView_selectedCountry().setTextDirection(View.TEXT_DIRECTION_LTR);
        binding.countryCodePicker.getTextView_selectedCountry().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        viewModel.getRetryLiveData().observe(this, this::onHideKeyboardEvent);
        viewModel.getPhoneTextEvent().observe(this, this::handlePhoneDirectionEvent);
    }

    private void handlePhoneDirectionEvent(Event<String> event) {
        if (event.getContentIfNotHandled() != null)
            applyPhoneTextDirection(event.peekContent());
    }

    // An empty field follows the locale direction; typed digits are shown left-to-right.
    private void applyPhoneTextDirection(String event1) {
        // For example, an empty number restores locale direction, while "5551234" is shown
        // left-to-right even under a right-to-left locale.
        if (event1.isEmpty()) {
            binding.codeEditText.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
            binding.codeEditText.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        } else {
            binding.codeEditText.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            binding.codeEditText.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
    }

}
