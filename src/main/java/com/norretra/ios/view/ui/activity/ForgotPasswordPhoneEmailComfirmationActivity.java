/*
 * Runs the code-entry step of password recovery, taking a one-time code typed into the OTP view or
 * read from an SMS through the SMS Retriever API. onCreate registers the SMS receiver and starts
 * the retriever before super.onCreate, then sets up the OTP view and the view-model observers. A
 * retrieved message goes to the view model's setCode after one second, while a fully typed code
 * goes to resendVerification. The receiver is unregistered in onDestroy. The entered code, the
 * timer and the visibility flag are saved and restored when the activity is recreated.
 */
package com.norretra.ios.view.ui.activity;

import com.github.vkay94.dtpv.otptextview.OtpListener;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.norretra.ios.MySMSBroadcastReceiver;
import com.norretra.ios.R;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;

import app.base.BaseActivity;

import java.util.Objects;

import app.binding.ActivityForgotPasswordPhoneEmailComfirmationBinding;

import app.logging.Logger;

import app.viewmodel.AccountVerificationViewModel;

public class ForgotPasswordPhoneEmailComfirmationActivity extends BaseActivity<AccountVerificationViewModel, ActivityForgotPasswordPhoneEmailComfirmationBinding> {

    /**
     * Whether the code is shown in plain text; tvShowHide flips it, and it is saved under the key
     * "show".
     */
    boolean isOtpVisible = false;

    private void sendSmsIntent(Event<Intent> event) {
        // A non-null result from getContentIfNotHandled gates the broadcast of the Intent carried
        // by the event.
        if (event.getContentIfNotHandled() != null) {
            sendBroadcast(event.peekContent());
        }
    }

    /**
     * Starting the retriever is only logged, whether it succeeds or fails; the code can still come
     * from the receiver or from typing.
     */
    private static void onSmsClientSuccess(Void aVoid) {
        Logger.log("OnSuccessListener");
    }

    private static void onSmsClientFailure(Exception e) {
        Logger.log("OnFailureListener");
    }

    //sms retrieval
    private MySMSBroadcastReceiver smsReceiver;
    private void registerSmsReceiver() {
        smsReceiver = new MySMSBroadcastReceiver();
        smsReceiver.listener = new MySMSBroadcastReceiver.SmsRetrieverListener() {
            @Override
            public void onSuccess(String message) {
                // The retrieved message is submitted through uiHandler after a 1000 ms delay.
                uiHandler.postDelayed(() -> submit(message), 1000);
            }

            @Override
            public void onTimeout() {
                Logger.log("failed Retrieve SMS TIMEOUT");
            }

            private void submit(String message) {
                // Inside the anonymous listener, this refers to the listener, so the enclosing
                // activity is named explicitly.
                ForgotPasswordPhoneEmailComfirmationActivity.this.submitOtp(message);
            }
        };
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);

        // Only senders holding SmsRetriever.SEND_PERMISSION can reach this receiver. Android 13
        // and later require an explicit export flag, and RECEIVER_EXPORTED lets the Play services
        // broadcast arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED);
        } else {
            this.registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        }
    }

    private void startSmsRetriever() {
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(ForgotPasswordPhoneEmailComfirmationActivity::onSmsClientSuccess);
        task.addOnFailureListener(ForgotPasswordPhoneEmailComfirmationActivity::onSmsClientFailure);
    }

    private void setupSmsRetrieval() {
        // The receiver is registered before the retriever starts, so a message arriving quickly
        // still finds a listener.
        registerSmsReceiver();
        startSmsRetriever();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password_phone_email_comfirmation;
    }

    @Override
    protected Class<AccountVerificationViewModel> getViewModelClass() {
        return AccountVerificationViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, and neither step touches binding or viewModel.
        setupSmsRetrieval();
        super.onCreate(savedInstanceState);
        initOtpScreen();
    }

    private void clearOtpOnEvent(Event<Boolean> event) {
        if(event.getContentIfNotHandled()!=null) {
            // Runs when the view model's error event has unhandled content.
            binding.otpView.h();
        }
    }

    private void observeSmsEvents() {
        viewModel.getIntentEvent().observe(this, this::sendSmsIntent);
    }


    private void initOtpScreen() {
        setupOtpView();
        observeSmsEvents();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "forget password phone email");
    }

    private void setupOtpView() {

        // Padding values are in pixels: tablets get 120 at the top in portrait and 20 in
        // landscape, while phones keep the layout's padding.
        if (Helper.getIsTablet(this)) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                binding.progressLayout.setPadding(0,120,0,0);
            }
            else {
                binding.progressLayout.setPadding(0,20,0,0);

            }

        }
        binding.otpView.setOtpListener(new OtpListener() {
            @Override
            public void onOtpComplete(@NonNull String s) {
                // A complete code is sent to the view model's resendVerification, and the keyboard
                // is hidden.
                viewModel.resendVerification(s);
                hideKeyboard();
            }

            @Override
            public void onClear() {
            }
        });

        binding.otpView.g();
        viewModel.getErrorEvent().observe(this, this::clearOtpOnEvent);

    }

    private void submitOtp(String code) {
        // Receives the string delivered by the SMS receiver's onSuccess.
        viewModel.setCode(code);
    }


    public void onClickBack(View v) {
        onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }
    @Override
    protected void onDestroy() {
        // Removes the receiver registered in onCreate, before the superclass teardown.
        unregisterReceiver(smsReceiver);
        super.onDestroy();
        hideKeyboard();
    }
    @Override
    protected void onStop() {
        super.onStop();
        hideKeyboard();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when the view model and its state exist. The keys pin, timer, otp and show
        // are read back in onRestoreInstanceState.
        if (viewModel != null && viewModel.state != null) {
            outState.putString("pin", viewModel.state.code.get());
            outState.putInt("timer", viewModel.state.secondsRemaining);
            outState.putString("otp", binding.otpView.getOtp());
            outState.putBoolean("show", isOtpVisible);
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (viewModel != null && viewModel.state!=null) {
            viewModel.state.code.set(savedInstanceState.getString("pin"));
            viewModel.state.secondsRemaining = savedInstanceState.getInt("timer");
            // requireNonNull rejects a bundle with no "otp" entry, so this relies on
            // onSaveInstanceState having written it.
            binding.otpView.setOTP(Objects.requireNonNull(savedInstanceState.getString("otp")));
            // isOtpVisible starts false after recreation, so one tvShowHide call brings back the
            // visible state.
            if (savedInstanceState.getBoolean("show"))
                tvShowHide(null);
        }
    }

    /**
     * Flips visibility and swaps the eye icon. The current code is passed to otpView.i with false
     * when showing and with true when hiding.
     */
    public void tvShowHide(View view) {
        if (!isOtpVisible) {
            isOtpVisible = true;
            binding.logoImage.setImageResource(R.drawable.active_eye);
            binding.otpView.i(false,Objects.requireNonNull(binding.otpView.getOtp()) );
        } else {
            isOtpVisible = false;
            binding.logoImage.setImageResource(R.drawable.inactive_eye);
            binding.otpView.i(true,Objects.requireNonNull(binding.otpView.getOtp()) );
        }
    }
}
