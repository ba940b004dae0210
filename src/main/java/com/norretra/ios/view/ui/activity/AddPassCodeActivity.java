package com.norretra.ios.view.ui.activity;

import com.github.vkay94.dtpv.otptextview.OtpListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.norretra.ios.R;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;

import app.base.BaseActivity;
import app.binding.ActivityAddPasscodeBinding;
import app.viewmodel.ChangePinViewModel;

import java.util.Objects;

/**
 * Asks for a new profile PIN. Opened with the profile's picture (URL) and NAME, the old PIN (OLD)
 * and IS_NEW_PROFILE: for a profile being created the view model hands the PIN back to the
 * caller (result 203, RESULT_PASSCODE_CODE); otherwise it changes the PIN on the server.
 */
public class AddPassCodeActivity extends BaseActivity<ChangePinViewModel, ActivityAddPasscodeBinding> {

    private boolean otpVisible = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_passcode;
    }

    @Override
    protected Class<ChangePinViewModel> getViewModelClass() {
        return ChangePinViewModel.class;
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "add passcode");
    }

    private void setupView() {
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_auto_mirror);

        Intent intent = getIntent();
        Helper.LoadImage(binding.progress, binding.logo,
                Helper.getImageWithSid(intent.getStringExtra("URL"), getBaseContext(), 0),
                R.drawable.default_1_1, 0, null);
        binding.timerText.setText(intent.getStringExtra("NAME"));

        // A complete PIN is submitted at once.
        binding.otpInput.setOtpListener(new OtpListener() {
            @Override
            public void onOtpComplete(@NonNull String otp) {
                viewModel.state.code.set(otp);
                viewModel.submitPin();
                hideKeyboard();
            }
        });
        binding.otpInput.g();
        viewModel.getResultLiveData().observe(this, this::clearOtpOnEvent);
    }

    /** A refused PIN is cleared so a new one can be typed. */
    private void clearOtpOnEvent(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            binding.otpInput.h();
        }
    }

    /** The eye next to the PIN shows or hides its digits. */
    public void tvShowHide(View view) {
        otpVisible = !otpVisible;
        binding.backIcon.setImageResource(otpVisible ? R.drawable.active_eye : R.drawable.inactive_eye);
        binding.otpInput.i(!otpVisible, Objects.requireNonNull(binding.otpInput.getOtp()));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
