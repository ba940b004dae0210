/*
 * Verifies the code sent for a passcode reset. Before the base setup it registers a broadcast
 * receiver for the SMS Retriever API and starts the retriever; a code read from an incoming SMS
 * reaches the view model's setCode one second later. A code typed into otpView is stored in the
 * form and checked through verifyPassCodeInput. The CHANNEL extra chooses which instruction text
 * is shown. The typed code and the countdown value survive recreation through the saved state, and
 * the receiver is unregistered in onDestroy.
 */
package com.norretra.ios.view.ui.activity;

import com.github.vkay94.dtpv.otptextview.OtpListener;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.norretra.ios.MySMSBroadcastReceiver;
import com.norretra.ios.R;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;

import app.base.BaseActivity;

import java.util.Objects;

import app.binding.ActivityResetPasscodeVerificationBinding;

import app.logging.Logger;

import app.viewmodel.ResetPasscodeViewModel;

public class ResetPasscodeVerificationActivity extends BaseActivity<ResetPasscodeViewModel, ActivityResetPasscodeVerificationBinding> {

    /**
     * Tracks the state shown by the eye icon; tvShowHide flips it and the icon together.
     */
    boolean otpVisible = false;
    /**
     * Created and registered in onCreate and unregistered in onDestroy, so each instance has
     * exactly one registration to undo.
     */
    private MySMSBroadcastReceiver smsReceiver;
    /**
     * Both retriever callbacks only log; a failed start is not retried and the user can still type
     * the code.
     */
    private static void onSmsRetrieverSuccess(Void unused) {
        Logger.log("OnSuccessListener");

    }
    private static void onSmsRetrieverFailure(Exception e) {
        Logger.log("OnFailureListener");

    }
    private void registerSmsReceiver() {
        smsReceiver = new MySMSBroadcastReceiver();
        smsReceiver.listener = new MySMSBroadcastReceiver.SmsRetrieverListener() {


            @Override
            public void onTimeout() {
                Logger.log("failed Retrieve SMS TIMEOUT");

            }

            private void deliverOtp(String otp) {
                requestPinVerification(otp);
            }

            @Override
            public void onSuccess(String otp) {

                // Hand the code over after a short delay.
                uiHandler.postDelayed(() -> deliverOtp(otp), 1000L);
            }
        };


        // SEND_PERMISSION means only senders holding that permission can deliver this broadcast to
        // the receiver.
        IntentFilter sms = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);

        // The overload with flags exists from API 33; RECEIVER_EXPORTED is needed because the SMS
        // broadcast comes from Google Play services, outside this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(smsReceiver, sms, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);

        } else {
            registerReceiver(smsReceiver, sms, SmsRetriever.SEND_PERMISSION, null);

        }


    }

    private void startSmsRetriever() {
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(result -> {
            onSmsRetrieverSuccess(result);

             });
        task.addOnFailureListener(e -> onSmsRetrieverFailure(e));
    }

    /**
     * The receiver is registered before the retriever starts, so it is already listening when a
     * matching message arrives.
     */
    private void startSmsListening() {
        registerSmsReceiver();
        startSmsRetriever();

    }

    private void setupOtpInput() {
        // Channels 0, 1 and 2 pick the email, SMS or WhatsApp message; a missing extra reads as 0
        // and shows the email text, and any other number leaves the message unchanged.
        int channel = getIntentExtras().getInt("CHANNEL");


        if(channel == 0){
            viewModel.message.set(getString(R.string.email_message_pin));

        }
        else if(channel == 1){
            viewModel.message.set(getString(R.string.sms_message_pin));
        }

        else if(channel == 2){
            viewModel.message.set(getString(R.string.whatsapp_message_pin));
        }

        binding.otpView.setOtpListener(new OtpListener() {
            @Override
            public void onOtpComplete(@NonNull String otp) {
                // The completed code is stored in the form before verifyPassCodeInput runs, so the
                // check reads the digits just entered.
                viewModel.form.code.set(otp);
                viewModel.verifyPassCodeInput();
                hideKeyboard();
            }

            @Override
            public void onOtpChanged() {

            }
        });

        binding.otpView.g();
        viewModel.getResultEvent().observe(this, this::handleClearOtpEvent);


    }

    private void handleClearOtpEvent(Event eventWrapper) {
        if (eventWrapper.getContentIfNotHandled() != null) {
            binding.otpView.h();

        }
    }

    private void requestPinVerification(@NonNull String otp) {
        viewModel.setCode(otp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_passcode_verification;
    }

    @Override
    protected Class<ResetPasscodeViewModel> getViewModelClass() {
        return ResetPasscodeViewModel.class;
    }

    /**
     * When a screen launched from here returns RESULT_OK, this screen also finishes with OK, so
     * the result passes back up the chain.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finishWithOk();
        }
    }

    public void onCLickSupport(View view) {


        onNavigate(ContactSupportActivity.class,false ,true ,null);
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Listening starts before super.onCreate and does not touch the view model at that point;
        // viewModel is used only when a message arrives and the delayed delivery runs.
        startSmsListening();
        super.onCreate(savedInstanceState);
        setupOtpInput();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "reset passcode verification");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate of this same instance.
        unregisterReceiver(smsReceiver);
        hideKeyboard();

    }



    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Both checks guard against a view model or form that is not set; the "pin" and "timer"
        // keys match the ones written in onSaveInstanceState.
        if (viewModel != null) {
            if (viewModel.form != null) {
                viewModel.form.code.set(savedInstanceState.getString("pin"));
                viewModel.form.secondsRemaining = savedInstanceState.getInt("timer");
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewModel != null) {
            if (viewModel.form != null) {
                outState.putString("pin", viewModel.form.code.get());
                outState.putInt("timer", viewModel.form.secondsRemaining);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideKeyboard();

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void initViews() {
        binding.setOtp(viewModel);
    }

    /**
     * Each tap flips otpVisible, swaps the eye icon and calls otpView.i with the opposite flag and
     * the current code; requireNonNull throws if getOtp returns null.
     */
    public void tvShowHide(View view) {

        if (!otpVisible) {
            otpVisible = true;
            binding.icon.setImageResource(R.drawable.active_eye);
            binding.otpView.i(false, Objects.requireNonNull(binding.otpView.getOtp()));
        } else {
            otpVisible = false;
            binding.icon.setImageResource(R.drawable.inactive_eye);
            binding.otpView.i(true, Objects.requireNonNull(binding.otpView.getOtp()));

        }

    }


}
