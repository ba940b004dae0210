/*
 * Lets the user choose a new passcode after forgetting the old one. The avatar and name come from
 * the URL and NAME extras. Every edit in otpView copies the current digits into the form, and a
 * completed entry also submits. An Intent carried by the view model's intent event is sent both as
 * a local broadcast and as a normal broadcast. The back action finishes with RESULT_OK instead of
 * a cancel result.
 */
package com.norretra.ios.view.ui.activity;

import com.github.vkay94.dtpv.otptextview.OtpListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norretra.ios.R;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;

import app.base.BaseActivity;

import java.util.Objects;

import app.binding.ActivityResetPinBinding;

import app.viewmodel.ChangeForgottenPassCodeViewModel;

public class ResetPinActivity extends BaseActivity<ChangeForgottenPassCodeViewModel, ActivityResetPinBinding> {
    boolean otpVisible = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pin;
    }

    @Override
    protected Class<ChangeForgottenPassCodeViewModel> getViewModelClass() {
        return ChangeForgottenPassCodeViewModel.class;
    }

    public void onCLickSupport(View view) {
        onNavigate(ContactSupportActivity.class,false ,true ,null);
    }

    public void onClickBack(View view) {
        // Back reports RESULT_OK rather than a cancel, so the caller receives the same result code
        // as after a normal finish.
        setResult(RESULT_OK);
        finishWithOk();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPinInput();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "reset pin");
        viewModel.getIntentEvent().observe(this, this::handleResetEvent);
    }
    private void handleResetEvent(Event eventWrapper){
        if(eventWrapper.getContentIfNotHandled() != null){
            // The same Intent goes out twice: once through LocalBroadcastManager for receivers
            // registered in this process, and once through the system for receivers registered
            // with the context.
            LocalBroadcastManager.getInstance(this).sendBroadcast((Intent) eventWrapper.peekContent());
            sendBroadcast((Intent) eventWrapper.peekContent());
        }
    }

    private void setupPinInput() {
        Intent intent = getIntent();
        // The URL extra is passed through getImageWithSid before loading, with default_1_1 as the
        // placeholder image.
        Helper.LoadImage(binding.avatar, binding.avatarBackground, Helper.getImageWithSid(intent.getStringExtra("URL"),getBaseContext(), 0), R.drawable.default_1_1, 0, null);
        binding.nameText.setText(intent.getStringExtra("NAME"));
        binding.otpView.setOtpListener(new OtpListener() {
            @Override
            public void onOtpComplete(@NonNull String otp) {
                viewModel.form.code.set(otp);
                viewModel.submit();
                hideKeyboard();
            }

            @Override
            public void onOtpChanged() {
                // Copying every change keeps form.code equal to the digits on screen, even before
                // the entry is complete.
                viewModel.form.code.set(binding.otpView.getOtp());
            }
        });
        binding.otpView.g();
        viewModel.getSuccessEvent().observe(this, this::handleClearOtpEvent);
    }

    private void handleClearOtpEvent(Event eventWrapper) {
        if (eventWrapper.getContentIfNotHandled() != null) {
            binding.otpView.h();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideKeyboard();
    }

    @Override
    protected void initViews() {
        binding.setModel(viewModel);
    }
    /**
     * Same toggle as on the verification screen: the flag, the eyeIcon image and the flag passed
     * to otpView.i change together, and a null from getOtp makes requireNonNull throw.
     */
    public void tvShowHide(View view) {

        if (!otpVisible) {
            otpVisible = true;
            binding.eyeIcon.setImageResource(R.drawable.active_eye);
            binding.otpView.i(false, Objects.requireNonNull(binding.otpView.getOtp()));

        } else {
            otpVisible = false;
            binding.eyeIcon.setImageResource(R.drawable.inactive_eye);
            binding.otpView.i(true, Objects.requireNonNull(binding.otpView.getOtp()));
        }

    }
}
