/*
 * Screen for entering a profile passcode. It has a toolbar with a back arrow and shows the profile
 * image and name from intent extras. The OTP input's completed value is written into the view
 * model's passcodeState.code and submitted, and the save menu item also calls submit. Results from
 * observeResult are routed to clearOtpOnEvent, and the eye icon toggles otpVisible.
 */
package com.norretra.ios.view.ui.activity;

import com.github.vkay94.dtpv.otptextview.OtpListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.norretra.ios.R;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;

import app.base.BaseActivity;
import app.binding.ActivityProfilePinBinding;
import app.viewmodel.ProfilePasscodeViewModel;

import java.util.Objects;

public class ProfilePinActivity extends BaseActivity<ProfilePasscodeViewModel, ActivityProfilePinBinding> {

    /**
     * Starts false, so the first tap on the eye shows the active icon.
     */
    private boolean otpVisible=false;
    private void clearOtpOnEvent(Event event){
        // Acts only when getContentIfNotHandled yields content, so a delivery it returns null for
        // leaves the input as is.
        if(event.getContentIfNotHandled()!=null){
            binding.otpInput.h();
        }
    }

    private void setupView(){
        setSupportActionBar(binding.toolbar);
        // requireNonNull throws if the theme supplied no action bar. The calls that follow assume
        // it exists.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_auto_mirror);

        Intent intent = getIntent();

        // The image URL comes from the "URL" extra, with default_1_1 as the fallback drawable.
        Helper.LoadImage(
                binding.profileImage,
                binding.logoView,
                Helper.getImageWithSid(
                        intent.getStringExtra("URL"), getBaseContext(), 0),
                R.drawable.default_1_1,0,null
        );

        // The name shown comes from the "NAME" extra of the starting intent.
        binding.nameText.setText(intent.getStringExtra("NAME"));

        binding.otpInput.setOtpListener(new OtpListener() {

            @Override
            public void onOtpComplete(@NonNull final String otp) {
                // The pin is written before submit. The save menu item calls submit without this
                // step, so that path submits whatever passcodeState.code already holds.
                viewModel.passcodeState.code.set(otp);
                viewModel.submit();
                hideKeyboard();
            }

            @Override
            public void onClear() {

            }

        });

        binding.otpInput.g();

        // Every result event from the view model passes through clearOtpOnEvent.
        viewModel.observeResult().observe(this,event -> {this.clearOtpOnEvent(event);});

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile_pin;

    }

    @Override
    protected Class<ProfilePasscodeViewModel> getViewModelClass() {
        return ProfilePasscodeViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupView();
        FireBaseEventUtils.fireScreenEvent(getActivity(),"profile pin ");
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        // Inflating menu_profile provides the action_save item that onOptionsItemSelected checks
        // for.
        getMenuInflater().inflate(R.menu.menu_profile,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Save calls submit without first writing the input's text, then still returns whatever
        // the superclass returns for the item.
        if(item.getItemId()==R.id.action_save) viewModel.submit();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hiding the keyboard when the screen leaves the foreground keeps it from staying over the
        // next screen.
        hideKeyboard();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }

    public void tvShowHide(View view) {
        // The flag and the eye icon flip together. The input is passed false when switching to
        // visible and true when switching back, along with its current OTP; requireNonNull throws
        // if getOtp returns null.
        if (!otpVisible) {
            otpVisible = true;
            binding.eyeIcon.setImageResource(R.drawable.active_eye);
            binding.otpInput.i(false, Objects.requireNonNull(binding.otpInput.getOtp()));
        }else {
            otpVisible = false;
            binding.eyeIcon.setImageResource(R.drawable.inactive_eye);
            binding.otpInput.i(true,Objects.requireNonNull(binding.otpInput.getOtp()));
        }

    }

}
