/*
 * Shows an error screen, keeps a running error count in PlaybackPrefs under ERROR_NUMBER, and
 * reports each error through LogoutViewModel. onCreate raises the count for intent codes 300 to
 * 399. When the count reaches exactly 3, it switches the button and message to the close-app text.
 * clickClose then either resets the count, logs out and restarts the process, or retries through
 * Helper.callback and goes back.
 */
package com.norretra.ios.view.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.BlackScreenActivity;
import com.norretra.ios.exoPlayer.utils.ProcessPhoenix;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;

import app.playback.PlaybackPrefs;

import app.base.BaseActivity;

import java.util.Objects;

import app.binding.ActivityErrorHandlerBinding;

import app.viewmodel.LogoutViewModel;

public class ErrorHandlerActivity extends BaseActivity<LogoutViewModel, ActivityErrorHandlerBinding> {
    /**
     * Holds the stored error count after this error, not the code from the intent.
     */
    private int errorCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_handler;
    }

    @Override
    protected Class<LogoutViewModel> getViewModelClass() {
        return LogoutViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();

        FireBaseEventUtils.fireScreenEvent(getActivity(), "Error Handler");

        // only errors in the 300-399 range increase the stored error count
        if(Objects.requireNonNull(getIntent().getExtras()).getInt("errorCode")>299 && getIntent().getExtras().getInt("errorCode") < 400){
            errorCode = PlaybackPrefs.getInt("ERROR_NUMBER",0) + 1;
        } else {
            errorCode = PlaybackPrefs.getInt("ERROR_NUMBER",0);

        }
        // For example, a stored count of 2 with intent code 350 gives 3 and the close-app text.
        // Code 500 keeps the count at 2 and the normal text.
        if(errorCode == 3){
            binding.confirmButton.setText(R.string.close_error);
            binding.messageText.setText(R.string.close_app_desc);
        }
        PlaybackPrefs.putInt("ERROR_NUMBER", errorCode);
        viewModel.reportUnhandledError(Objects.requireNonNull(getIntent().getExtras()).getInt("errorCode"), getIntent().getExtras().getString("errorDescription"));
    }


    /**
     * Restarts the app process through ProcessPhoenix, opening BlackScreenActivity with the exit
     * extra set.
     */
    private void restartApp() {
        Intent intent = new Intent(getContext(), BlackScreenActivity.class);
        intent.putExtra("exit", true);
        ProcessPhoenix.triggerRebirth(getContext(), intent);
    }

    public void clickClose(View v) {
        // In close mode the count goes back to 0, and logout is requested only for a logged-in
        // user. All activities in the task are then finished, and the restart is posted 100 ms
        // later on the main looper.
        if(errorCode == 3){
            PlaybackPrefs.putInt("ERROR_NUMBER", 0);
            if(viewModel.userSessionManager.getIsLoggedIn())
                viewModel.requestLogout();
            finishAffinity();
            finishActivity();
            new Handler(Looper.getMainLooper()).postDelayed(()->{
                restartApp();
            },100);
        } else if(Helper.callback != null){
            Helper.callback.retry();;
            onBackPressed();
        } else
            onBackPressed();
    }

    @Override
    protected void initViews() {
        binding.setModel(viewModel);
    }
}
