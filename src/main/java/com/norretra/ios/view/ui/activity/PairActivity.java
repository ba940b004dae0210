/*
 * Screen where the user enters a code in an OTP input and submits it to QrLoginViewModel once the
 * input reports it complete. The view model's success live data drives a result dialog whose
 * strings depend on the event's Boolean, and whose buttons finish the screen on success. Error
 * events are routed to clearOtpOnEvent. The observers are attached in onCreate, and destroying the
 * screen sends a swipe-refresh broadcast.
 */
package com.norretra.ios.view.ui.activity;

import com.github.vkay94.dtpv.otptextview.OtpListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;

import com.norretra.ios.R;
import com.norretra.ios.utils.DialogUtils;
import com.norretra.ios.utils.Event;

import app.base.BaseActivity;
import app.binding.ActivityPairBinding;
import app.viewmodel.QrLoginViewModel;

import java.util.Objects;

public class PairActivity extends BaseActivity<QrLoginViewModel, ActivityPairBinding> {
    private void clearOtpOnEvent(Event event) {
        // The input is only touched when getContentIfNotHandled yields content, so a delivery it
        // returns null for leaves the code as typed.
        if(event.getContentIfNotHandled()!=null){
            binding.otpInput.h();
        }
    }

    private void showResultDialog(Event event){
        // Gating on getContentIfNotHandled keeps one event from opening the dialog again;
        // peekContent is then read for the Boolean each string depends on.
        if(event.getContentIfNotHandled()!=null){
            // For example, true gives the success title with the action-completed message, and
            // false gives the unsuccessful title with the unable-to-complete message.
            DialogUtils.showInformativeDialog(
                    this,
                    getStringRes((Boolean)event.peekContent()?R.string.success:R.string.unsuccessful),
                    getStringRes((Boolean)event.peekContent()?R.string.action_completed:R.string.unable_to_complete),
                    getStringRes(R.string.ok),
                    false,
                    new DialogButtonListener(this,event)
            );
        }
    }

    private void observeResult(){
        // Registered with the activity as lifecycle owner, so events arrive only while the screen
        // is active and the observer goes away with it.
        viewModel.getSuccessLiveData().observe(this,event -> {this.showResultDialog(event);});
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pair;

    }

    @Override
    protected Class<QrLoginViewModel> getViewModelClass() {
         return QrLoginViewModel.class;
    }

    public void sendSwipeRefreshBroadcast() {
        // Called from onDestroy, so a receiver listening for this action is notified each time the
        // screen is torn down.
        sendBroadcast(new Intent("event_swipe_refresh_visible"));
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        observeResult();

        binding.otpInput.i(false,Objects.requireNonNull(binding.otpInput.getOtp()));

        binding.otpInput.setOtpListener(new OtpListener() {

            @Override
            public void onOtpComplete(@NonNull String otp) {
                // The completed code is the only path to submitCode. The keyboard is hidden right
                // after, because no more typing is expected.
                viewModel.submitCode(otp);
                hideKeyboard();
            }

            @Override
            public void onClear() {

            }

        });

        binding.otpInput.g();

        // Error events go to clearOtpOnEvent, which acts only on unhandled content.
        viewModel.getErrorLiveData().observe(this,event -> {this.clearOtpOnEvent(event);});
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        // Returns true without inflating anything, so the options menu has no items.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sendSwipeRefreshBroadcast();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hiding the keyboard when the screen leaves the foreground keeps it from lingering over
        // the next screen.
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

}
