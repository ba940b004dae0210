/*
 * Runs the forgot-password screen, where the user enters a phone number through a country picker
 * or enters an email. setupCountryPicker seeds the picker from LauncherActivity.countryNameCode
 * and passes the selected dial code to the view model. It also gives the view model two
 * density-scaled pixel sizes. Message events from the view model then drive the input field's text
 * direction and its email icon.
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

import app.binding.ActivityForgotPasswordBinding;

import app.viewmodel.ForgotPasswordViewModel;

public class ForgotPasswordActivity extends BaseActivity<ForgotPasswordViewModel, ActivityForgotPasswordBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected Class<ForgotPasswordViewModel> getViewModelClass() {
        return ForgotPasswordViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupCountryPicker();

        FireBaseEventUtils.fireScreenEvent(getActivity(),"forget password");

        // Observation is tied to this activity's lifecycle, so updates stop when the screen is
        // destroyed.
        viewModel.getMessages().observe(this, this::onEmailEvent);
    }
    /**
     * Empty text uses the locale's direction; any text forces LTR. The email drawable is added
     * only when isPhoneContact is exactly FALSE, so null adds nothing. AVATAR_VER picks the side.
     */
    private void updateTextDirection(String s) {
        if (s.isEmpty()) {
            binding.editText.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
            binding.editText.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        } else {
            binding.editText.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            binding.editText.setTextDirection(View.TEXT_DIRECTION_LTR);
            if (Boolean.FALSE.equals(viewModel.formState.isPhoneContact.get())) {
                if (LauncherActivity.AVATAR_VER > 1) {
                    // add drawable to right side
                    binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.email_et, 0);
                } else {
                    // add drawable to start
                    binding.editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.email_et, 0, 0, 0);
                }
            }
        }
    }

    private void onEmailEvent(Event<String> event) {
        // A non-null result from getContentIfNotHandled gates the update, and peekContent then
        // supplies the string to apply.
        if (event.getContentIfNotHandled() != null) {
            updateTextDirection(event.peekContent());
        }
    }

    private void setupCountryPicker() {
        binding.countryPicker.setCountryForNameCode(LauncherActivity.countryNameCode);
        // The picker's code is passed to the view model right after the country is set, so the
        // phone field starts with the launch country's code without the user picking one.
        viewModel.setPhone(binding.countryPicker.getSelectedCountryCode());
        // Forced to left-to-right so the country text and dial code are not mirrored in
        // right-to-left locales.
        binding.countryPicker.getTextView_selectedCountry().setTextDirection(View.TEXT_DIRECTION_LTR);
        binding.countryPicker.getTextView_selectedCountry().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        // Converts 130 dp and 10 dp to pixels for the current screen density before storing them.
        viewModel.resendTimeout.set((int) Helper.dpToPx(getContext(), 130f));
        viewModel.codeLength.set((int) Helper.dpToPx(getContext(), 10f));
    }

    public void onCLickSupport(View view) {
        // Opens contact support without finishing this screen, so back returns here.
        onNavigate(ContactSupportActivity.class, false, true, null);
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        // Returns true without inflating anything, so the options menu has no items.
        return true;
    }

    @Override
    protected void initViews() {
        binding.setPhone(viewModel);
    }
}
