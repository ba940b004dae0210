/*
 * Collects a one-time code in an OTP input and submits it to the view model once the code is
 * complete. A verification-result event clears the input. Update events carry an Intent that is
 * sent both as a normal broadcast and through LocalBroadcastManager. The typed code and the eye
 * toggle state are saved and restored across recreation, and leaving without verification is
 * tracked on destroy.
 */
package com.norretra.ios.view.ui.activity;

import com.github.vkay94.dtpv.otptextview.OtpListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.base.BaseActivity;
import app.binding.ActivityWhtasAppComfirmationBinding;
import app.viewmodel.WhatsAppVerifyViewModel;

import com.norretra.ios.R;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;

import java.util.Objects;

public class WhatsAppConfirmationActivity extends BaseActivity<WhatsAppVerifyViewModel, ActivityWhtasAppComfirmationBinding> {
    /**
     * Eye toggle state; it is false on each new instance, and each tvShowHide call flips it.
     */
    boolean otpVisible = false;

    private void onBroadcastEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            // The same Intent goes out twice, as a normal broadcast and to local receivers in this
            // app, so receivers of either kind get it.
            sendBroadcast((Intent) event.peekContent());
            LocalBroadcastManager.getInstance(this).sendBroadcast((Intent) event.peekContent());
        }
    }

    private void onClearOtpEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            binding.otpInput.h();
        }
    }

    private void observeBroadcast() {
        viewModel.getUpdateEvents().observe(this, this::onBroadcastEvent);
    }

    private void setupOtp() {
        FireBaseEventUtils.fireScreenEvent(getActivity(), "WhatsApp confirmation");
        binding.otpInput.setOtpListener(new OtpListener() {
            @Override
            public void onInteraction() {

            }

            @Override
            public void onOtpComplete(@NonNull String s) {
                // This runs only when the listener reports the code complete, so partial input
                // never reaches the view model; the keyboard is hidden afterwards.
                viewModel.submitVerification(s);
                hideKeyboard();
            }
        });
        binding.otpInput.g();
        // Any verification-result event empties the input, whatever its content, so a new code can
        // be typed after a check.
        viewModel.getVerificationResult().observe(this, this::onClearOtpEvent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_whtas_app_comfirmation;
    }

    @Override
    protected Class<WhatsAppVerifyViewModel> getViewModelClass() {
        return WhatsAppVerifyViewModel.class;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupOtp();
        observeBroadcast();
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String otp = savedInstanceState.getString("otp");
        // A saved state without "otp" makes requireNonNull throw.
        binding.otpInput.setOTP(Objects.requireNonNull(otp));
        // Because otpVisible starts false on a new instance, a single tvShowHide call brings the
        // toggle back to the saved state.
        if (savedInstanceState.getBoolean("show")) {
            tvShowHide(null);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("otp", binding.otpInput.getOtp());
        outState.putBoolean("show", otpVisible);
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        // Returning true without inflating anything gives an empty options menu.
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void initViews() {
        binding.setModel(viewModel);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * view is unused, so code can call this with null, as onRestoreInstanceState does. Each call
     * flips otpVisible, swaps the eye icon, and passes the current code back to the input with the
     * opposite flag.
     */
    public void tvShowHide(View view) {

        if (!otpVisible) {
            otpVisible = true;
            binding.logoImage.setImageResource(R.drawable.active_eye);
            binding.otpInput.i(false, Objects.requireNonNull(binding.otpInput.getOtp()));
        } else {
            otpVisible = false;
            binding.logoImage.setImageResource(R.drawable.inactive_eye);
            binding.otpInput.i(true, Objects.requireNonNull(binding.otpInput.getOtp()));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onStop() {
        super.onStop();
        hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any destroy while verified is still false records "Not entered".
        if (!viewModel.verified)
            viewModel.trackVerificationResult("Not entered");
    }
}
