/*
 * Confirms either a subscription cancellation or, in delete-account mode, deletion of the account.
 * The view model's account-deleted event drives confirmCancellation. In delete mode it stops
 * playback, deletes the user's data and then logs out to the launcher. Otherwise it fills a
 * full-screen dialog with a message chosen by the stored payment method type and shows it.
 * dialogShowType records which message is showing so it can be saved and shown again after
 * recreation, and both dialog buttons clear it and return to the launcher.
 */
package com.norretra.ios.view.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;

import app.analytics.AudioPlayer;
import app.base.BaseActivity;
import app.binding.PaymentCancelDialogBinding;
import app.binding.ActivityCancelSubscriptionBinding;
import app.config2.DownloadUtil;
import app.ui2.ActionDialogBase;
import app.viewmodel.AccountViewModel;

public class CancelSubscriptionActivity extends BaseActivity<AccountViewModel, ActivityCancelSubscriptionBinding> {
    /**
     * 0 means no dialog, 1 the cancelled message, 2 the auto-renewal disabled message.
     */
    public int dialogShowType = 0;
    private Dialog cancelDialog;
    /**
     * Read from preferences in setupScreen and used only to choose the dialog message.
     */
    private long paymentMethodType;
    private ActionDialogBase actionDialog;
    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_subscription;
    }

    @Override
    protected Class<AccountViewModel> getViewModelClass() {
        return AccountViewModel.class;
    }

    public void onCLickSupport(View view) {
        onNavigate(ContactSupportActivity.class, false, true, null);
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupScreen();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "cancel subscription");
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        return true;

    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so setupDialogs has already built both dialog objects, which are
        // reused here with the same texts confirmCancellation sets.
        dialogShowType = savedInstanceState.getInt("dialogShowType");
        if (dialogShowType == 1) {
            actionDialog.setContent(getStringRes(R.string.your_subscription_canceled_successful), getStringRes(R.string.you_can_subscribe_anytime), getStringRes(R.string.home_page));
            cancelDialog.show();
        } else if (dialogShowType == 2) {
            actionDialog.setContent(getStringRes(R.string.auto_renewal_disabled_successfully), getStringRes(R.string.you_can_disable_auto_renewal), getStringRes(R.string.home_page));
            cancelDialog.show();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved before onDestroy dismisses the dialog, so the dismiss listener's reset to 0 does
        // not reach the saved value.
        outState.putInt("dialogShowType", dialogShowType);
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog does not outlive the activity window.
        if (cancelDialog != null && cancelDialog.isShowing()) {
            cancelDialog.dismiss();
        }
        super.onDestroy();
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

    private void handleCancelEvent(Event event) {
        // getContentIfNotHandled returns content only once, so a repeated delivery of the same
        // event, for example after recreation, does not confirm again.
        if (event.getContentIfNotHandled() != null) {
            confirmCancellation();
        }
    }

    /**
     * Clears the state whenever the dialog closes, so a later save does not reopen it.
     */
    private void onCancelDialogDismissed(DialogInterface dialogInterface) {
        dialogShowType = 0;
    }

    private void navigateToLauncher() {
        // Logs out before navigating; the extras ask the launcher to close the explore screen and
        // tell it the account was deleted.
        ApplicationContext.getInstance().logout();
        Bundle bundle = new Bundle();
        bundle.putBoolean("closeExploreActvity", true);
        bundle.putBoolean("ACCOUNT_DELETED", true);
        onNavigate(LauncherActivity.class, true, true, bundle);
    }


    private void observeAccountDeleted() {
        viewModel.getAccountDeletedEvent().observe(this, this::handleCancelEvent);
    }


    private void setupDialogs() {
        cancelDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        // Both buttons do the same thing: clear the dialog state and go to the launcher.
        actionDialog = new ActionDialogBase(getContext()) {
            @Override
            protected void onConfirm() {
                dialogShowType = 0;
                Bundle bundle = new Bundle();
                bundle.putBoolean("closeExploreActvity", true);
                onNavigate(LauncherActivity.class, true, true, bundle);
            }

            @Override
            protected void onCancel() {
                dialogShowType = 0;
                Bundle bundle = new Bundle();
                bundle.putBoolean("closeExploreActvity", true);
                onNavigate(LauncherActivity.class, true, true, bundle);
            }
        };
        // The action dialog serves as the layout's view model and gets its buttons added into the
        // layout's container before the view becomes the dialog content.
        PaymentCancelDialogBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(ApplicationContext.getAppContext()), R.layout.payment_cancel_dialog, null, false);
        dialogBinding.setViewModel(actionDialog);
        actionDialog.addButton(dialogBinding.container);
        cancelDialog.setOnDismissListener(this::onCancelDialogDismissed);
        cancelDialog.setContentView(dialogBinding.getRoot());
    }

    private void setupScreen() {
        paymentMethodType = viewModel.preferences.getPrefLong("PAYMENT_METHOD_TYPE");
        observeAccountDeleted();
        setupDialogs();
        // Delete mode reuses this screen with password wording on the hint, error and submit
        // texts.
        if (viewModel.deleteAccountMode) {
            binding.hintText.setText(R.string.enter_password);
            binding.errorText.setText(R.string.please_enter_your_password);
            binding.submitButton.setText(R.string.done);

        }
    }

    private void confirmCancellation() {
        if (viewModel.deleteAccountMode) {
            // Playback is paused and the player is sent an action before the data is deleted.
            // setLoading(true) shows progress, and navigateToLauncher runs as the deletion
            // callback.
            if (AudioPlayer.getInstance().isPlaying())
                AudioPlayer.getInstance().pausePlaybackNow();

            NewPlayerActivity.sendPlayerActionWithProgress(this, 13, 0);
            setLoading(true);
            DownloadUtil.getInstance().getDownloadRepository().deleteUserData(viewModel.getUserId(), this::navigateToLauncher);
        } else {
            // Payment types 3 and 5 show the cancelled message; any other value shows the
            // auto-renewal message.
            if (paymentMethodType == 3 || paymentMethodType == 5) {
                dialogShowType = 1;
                actionDialog.setContent(getStringRes(R.string.your_subscription_canceled_successful), getStringRes(R.string.you_can_subscribe_anytime), getStringRes(R.string.home_page));
            } else {
                dialogShowType = 2;
                actionDialog.setContent(getStringRes(R.string.auto_renewal_disabled_successfully), getStringRes(R.string.you_can_disable_auto_renewal), getStringRes(R.string.home_page));

            }
            cancelDialog.show();
        }

    }


}
