package com.norretra.ios.view.ui.activity;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.github.vkay94.dtpv.otptextview.OtpListener;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.norretra.ios.MySMSBroadcastReceiver;
import com.norretra.ios.R;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;

import java.util.Objects;

import app.base.BaseActivity;
import app.binding.ActivityAccountComfirmationBinding;
import app.logging.Logger;
import app.viewmodel.VerifyCodeViewModel;

/**
 * Confirms a new or unverified account with the code the server sent. A complete code typed into
 * otpField, or read from the SMS by the SMS Retriever, goes to the view model; a refused code
 * clears the field. Opened after sign-up (IS_LOGIN false) and after logging in to an unverified account
 * (IS_LOGIN true).
 */
public class AccountConfirmationActivity extends BaseActivity<VerifyCodeViewModel, ActivityAccountComfirmationBinding> {

    boolean isOtpVisible = false;
    private MySMSBroadcastReceiver smsReceiver;

    private void registerSmsReceiver() {
        smsReceiver = new MySMSBroadcastReceiver();
        smsReceiver.listener = new MySMSBroadcastReceiver.SmsRetrieverListener() {
            @Override
            public void onSuccess(String code) {
                uiHandler.postDelayed(() -> submitSmsCode(code), 1000);
            }

            @Override
            public void onTimeout() {
                Logger.log("failed Retrieve SMS TIMEOUT");
            }
        };
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED);
        } else {
            registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        }
    }

    /** A code read from the SMS fills the field and is submitted as if typed. */
    private void submitSmsCode(String code) {
        binding.otpField.setOTP(code);
        viewModel.submitCode(code);
    }

    private void clearOtpOnEvent(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            binding.otpField.h();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_comfirmation;
    }

    @Override
    protected Class<VerifyCodeViewModel> getViewModelClass() {
        return VerifyCodeViewModel.class;
    }

    @Override
    protected void initViews() {
        binding.setOtpModel(viewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        registerSmsReceiver();
        super.onCreate(savedInstanceState);
        binding.otpField.setOtpListener(new OtpListener() {
            @Override
            public void onOtpComplete(@NonNull String otp) {
                viewModel.submitCode(otp);
                hideKeyboard();
            }
        });
        binding.otpField.g();
        viewModel.getResult().observe(this, this::clearOtpOnEvent);
        SmsRetriever.getClient(this).startSmsRetriever()
                .addOnFailureListener(e -> Logger.log("OnFailureListener"));
        FireBaseEventUtils.fireScreenEvent(getActivity(), "verification code");
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(smsReceiver);
        super.onDestroy();
    }

    /**
     * Flips isOtpVisible and the eye icon, showing the digits or hiding them as dots.
     */
    public void tvShowHide(View view) {
        isOtpVisible = !isOtpVisible;
        binding.otpImage.setImageResource(isOtpVisible ? R.drawable.active_eye : R.drawable.inactive_eye);
        binding.otpField.i(!isOtpVisible, Objects.requireNonNull(binding.otpField.getOtp()));
    }
}
