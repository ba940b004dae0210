/*
 * Shows the account settings screen: it binds AccountViewModel to the layout, shows a message for
 * each coded broadcast about contact or connection changes, and offers account deletion behind a
 * confirmation dialog. The broadcast receiver is registered on the host activity in setupViews and
 * unregistered in onDestroyView, so those two calls must stay paired. A deleteDialogPending flag
 * tracks whether the delete prompt is open, so a configuration change can rebuild it with freshly
 * resolved strings. Confirming the prompt opens CancelSubscriptionActivity with a DELETE_ACCOUNT
 * flag in its bundle.
 */
package app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.norretra.ios.R;
import com.norretra.ios.utils.DialogUtils;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.SnackS;
import com.norretra.ios.view.ui.activity.CancelSubscriptionActivity;

import app.callback.ChoiceListener;

import app.base.BaseFragment;

import app.binding.FragmentAccountBinding;

import app.viewmodel3.AccountViewModel;

public class AccountFragment extends BaseFragment<AccountViewModel, FragmentAccountBinding> {
    /**
     * True from the moment showDeleteDialog builds the prompt until the user presses either
     * button; onConfigurationChanged reads it to decide whether to rebuild the dialog.
     */
    private boolean deleteDialogPending = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account;
    }
    @Override
    protected Class<AccountViewModel> getViewModelClass() {
        return AccountViewModel.class;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The flag keeps this from touching the dialog that DialogUtils shares when the delete
        // prompt is not the one open. The dialog is dismissed and rebuilt so that its title,
        // message and buttons are resolved again for the new configuration, such as a new
        // orientation or locale.
        if (deleteDialogPending && DialogUtils.getShowNegativePositiveDialog() != null) {
            DialogUtils.getShowNegativePositiveDialog().dismiss();
            // showDeleteDialog sets the flag again, so it stays true while the rebuilt dialog is
            // visible.
            showDeleteDialog();
        }
    }

    /**
     * The integer extra SNACK_BAR_SUCSESS picks the message: 1 and 2 are success toasts, 3 is
     * email, 4 is phone, 5 is password changed, 7 is connected and 8 is disconnected. Any other
     * value, including the -1 default when the extra is absent, shows nothing.
     */
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getIntExtra("SNACK_BAR_SUCSESS", -1) == 1) {
                showActivityToast(R.string.whats_app_succses_deletion);
            } else if (intent.getIntExtra("SNACK_BAR_SUCSESS", -1) == 2) {
                showActivityToast(R.string.whats_app_succses);
            } else if (intent.getIntExtra("SNACK_BAR_SUCSESS", -1) == 3) {
                // For code 3 the boolean extra Intent_flag chooses the wording: true means the
                // email was added, and false or missing means it was changed.
                boolean isEmailChangeIntent = intent.getBooleanExtra("Intent_flag", false);
                if (isEmailChangeIntent)
                    showActivityToast(R.string.email_added_successfully);
                else
                    showActivityToast(R.string.email_changed_successfully);
            }else if (intent.getIntExtra("SNACK_BAR_SUCSESS", -1) == 5) {
                // Codes 5, 7 and 8 show SnackS bars on the host activity instead of
                // showActivityToast. Code 8 uses the information style and the others use the
                // success style.
                SnackS.snackSucsess(requireActivity(), R.string.password_changed_successfully, true);
            }
            else if (intent.getIntExtra("SNACK_BAR_SUCSESS", -1) == 8) {
                SnackS.snackInformation(requireActivity(), R.string.disconnect_sucsess, true);

            } else if (intent.getIntExtra("SNACK_BAR_SUCSESS", -1) == 7) {

                SnackS.snackSucsess(requireActivity(), R.string.connect_sucsess, true);
            } 
            else if (intent.getIntExtra("SNACK_BAR_SUCSESS", -1) == 4) {
                // Code 4 mirrors code 3 for the phone number and reads the same Intent_flag extra.
                boolean isEmailChangeIntent = intent.getBooleanExtra("Intent_flag", false);
                if (isEmailChangeIntent)
                    showActivityToast(R.string.phone_added_successfully);
                else
                    showActivityToast(R.string.phone_changed_successfully);
            }
            // This runs for every broadcast received, including codes that show no message, and
            // hands the whole intent to the view model.
            viewModel.applyContactInfo(intent);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver is registered on the activity, not the fragment, so without this call it
        // would keep receiving broadcasts after the view is gone.
        requireActivity().unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the contact info each time the screen returns to the foreground, for example
        // after coming back from an edit screen.
        viewModel.refreshContactInfo();
       
    }

    @Override
    protected void setupViews() {
        IntentFilter intentFilter = new IntentFilter("RECEIVER_UPDATE_EMAIL_PHONE");
        // From API 33 (TIRAMISU) a receiver registered at runtime must say whether it is exported.
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside the app, and
        // earlier versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(connectivityReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireActivity().registerReceiver(connectivityReceiver, intentFilter);
        }

        binding.setControlBarState(viewModel);

        FireBaseEventUtils.fireScreenEvent(getActivity(), "account settings");
        binding.overlayLayout.setOnClickListener(this::onDeleteClick);
    }

    private void onDeleteClick(View v) {
        showDeleteDialog();
    }

    private void showDeleteDialog() {
        // The remaining days choose the message: 0 or a negative value gives the plain question,
        // while 5 gives the variant with 5 formatted into it.
        long remainingDays = viewModel.getDaysRemaining();
        // Set before the dialog is shown, so a configuration change while it is visible rebuilds
        // it.
        deleteDialogPending = true;

        String title = getString(R.string.delete_account);

        String message = remainingDays <= 0
                ? getString(R.string.are_you_sure_you_want_to_delete_account)
                : getString(R.string.are_you_sure_you_want_to_delete_account_days, remainingDays);

        DialogUtils.showNegativePositiveDialog(requireContext(),
                title,
                message,
                getString(R.string.cancel),
                getString(R.string.delete),
                true, new ChoiceListener() {
                    @Override
                    public void no(View v) {
                        deleteDialogPending = false;
                    }

                    @Override
                    public void yes(View v) {
                        // Cleared before navigating, so a later configuration change does not
                        // reopen the prompt.
                        deleteDialogPending = false;
                        
                        Bundle bundle = new Bundle();
                        // This flag tells CancelSubscriptionActivity that the flow is for account
                        // deletion.
                        bundle.putBoolean("DELETE_ACCOUNT", true);
                        
                        onNavigate(CancelSubscriptionActivity.class, false, true, bundle);
                    }
                }, true);
    }

}
