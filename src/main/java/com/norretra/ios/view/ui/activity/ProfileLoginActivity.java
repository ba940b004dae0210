/*
 * Profile passcode entry screen. It shows the profile image and name taken from intent extras, and
 * sends a completed OTP to PasscodeViewModel.verifyPasscode. The profile passed as the
 * serializable extra "profile" is handed to the view model. A receiver registered in onCreate and
 * unregistered in onDestroy shows a success snackbar for local SNACK_BAR_RECIVER broadcasts. The
 * eye icon toggles otpVisible.
 */
package com.norretra.ios.view.ui.activity;

import com.github.vkay94.dtpv.otptextview.OtpListener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.SnackS;

import app.base.BaseActivity;
import app.binding.ActivityProfileLoginBinding;
import app.viewmodel.PasscodeViewModel;

import java.util.Objects;

public class ProfileLoginActivity extends BaseActivity<PasscodeViewModel, ActivityProfileLoginBinding> {
    /**
     * Starts false, so the first tap on the eye shows the active icon.
     */
    boolean otpVisible =false;

    private final BroadcastReceiver snackReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Defaults to -1 when the extra is absent, so only an explicit 1 shows the snackbar;
            // any other value is ignored.
            int snackStatus= intent.getIntExtra("SNACK_BAR_SUCSESS", -1);
            if (snackStatus==1) {
                SnackS.snackSucsess(ProfileLoginActivity.this, R.string.passcode_sucsess, false);
            }
        }
    };

    private void clearOtpOnEvent(Event event) {
        // Acts only when getContentIfNotHandled yields content, so a delivery it returns null for
        // does nothing.
        if(event.getContentIfNotHandled()!=null){
            binding.otpInput.h();
        }
    }

    private void hideKeyboardOnEvent(Event event) {
        if(event.getContentIfNotHandled()!=null){
            // Profile-selected events only hide the keyboard; no navigation happens here.
            Helper.hideSoftKeyboard(getActivity());
        }
    }

    private void setupView(){
        Intent intent=getIntent();

        // The image URL comes from the "URL" extra, with default_1_1 as the fallback drawable.
        Helper.LoadImage(
                binding.progressBar,
                binding.logoView,
                Helper.getImageWithSid(intent.getStringExtra("URL"), getBaseContext(), 0),
                R.drawable.default_1_1,0,null
        );

        // The profile name from the "NAME" extra is written to the view called timerText.
        binding.timerText.setText(intent.getStringExtra("NAME"));

        binding.otpInput.setOtpListener(new OtpListener() {

            @Override
            public void onOtpComplete(@NonNull String otp) {
                // The completed code goes to verifyPasscode, and the keyboard is hidden because no
                // more input is expected.
                viewModel.verifyPasscode(otp);
                hideKeyboard();
            }

            @Override
            public void onClear() {

            }

        });

        binding.otpInput.g();

        viewModel.getPasscodeChangedEvent().observe(this,event -> {this.clearOtpOnEvent(event);});

        // getSerializableExtra returns null when "profile" is absent, and the cast passes that
        // null through to setProfiles.
        viewModel.setProfiles((MyProfilesRespModel) getIntent().getSerializableExtra("profile"));

        viewModel.getProfileSelectedEvent().observe(this,event -> {this.hideKeyboardOnEvent(event);});
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile_login;

    }


    @Override
    protected Class<PasscodeViewModel> getViewModelClass() {
        return PasscodeViewModel.class;
    }

    public void onCLickSupport(View v) {
        onNavigate(ContactSupportActivity.class, false, true, null);
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupView();

        FireBaseEventUtils.fireScreenEvent(getActivity(),"profile login");

        IntentFilter filter=new IntentFilter("SNACK_BAR_RECIVER");

        // RECEIVER_NOT_EXPORTED exists from API 33. On those devices the receiver is registered so
        // that only broadcasts from this app reach it, and older devices use the two-argument
        // form.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(snackReceiver,filter,Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(snackReceiver,filter);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate; each created instance registers exactly once.
        unregisterReceiver(snackReceiver);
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
        binding.setOtpModel(viewModel);
    }
    public void tvShowHide(View view) {
        // The flag and the icon flip together. The input is passed false when switching to visible
        // and true when switching back, along with its current OTP; requireNonNull throws if
        // getOtp returns null.
        if (!otpVisible) {
            otpVisible = true;
            binding.iconView.setImageResource(R.drawable.active_eye);
            binding.otpInput.i(false, Objects.requireNonNull(binding.otpInput.getOtp()));
        }else {
            otpVisible = false;
            binding.iconView.setImageResource(R.drawable.inactive_eye);
            binding.otpInput.i(true,Objects.requireNonNull(binding.otpInput.getOtp()));
        }

    }

}
