/*
 * Runs the download settings screen: it shows the total downloaded size and the free internal
 * storage, lets the user allow downloads over mobile data, and lets them delete all downloads.
 * Turning the switch on opens a confirmation dialog whose buttons store the choice in the view
 * model and resume or stop the repository's downloads; turning it off stores false directly. The
 * isDismiss flag is shared between setMobileDataAllowed, the dialog buttons and onDialogDismissed,
 * so that the switch is reset only when the dialog is dismissed by something other than a button
 * or this class's own dismiss calls. Delete requests arrive as view-model events and open a
 * confirmation that DeleteDownloadsListener answers.
 */
package app.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.DialogModel;
import com.norretra.ios.utils.ConnectionDetector;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.binding.PopupBinding;
import app.binding.FragmentDownloadSettingsBinding;
import app.callback.ChoiceListener;
import app.config2.DownloadUtil;
import app.ui2.DialogViewModel;
import app.viewmodel3.DownloadSettingsViewModel;

import java.util.Objects;

public class DownloadSettingsFragment extends BaseFragment<DownloadSettingsViewModel, FragmentDownloadSettingsBinding> {
    /**
     * Mobile-data confirmation. A new Dialog replaces it each time setMobileDataAllowed(true)
     * runs, and onConfigurationChanged reads it to rebuild an open one.
     */
    public Dialog confirmDialog2;
    private final ConnectionDetector connectionDetector = new ConnectionDetector(ApplicationContext.getInstance());
    /**
     * Stops the dialog from opening for a checked event that arrives before enableToggle runs, 200
     * ms after onViewReady. onSwitchToggled clears the flag after its first event, so at most one
     * event is skipped.
     */
    private boolean toggleFirstTime = true;
    /**
     * True means the next dismissal did not come from a button or from this class's own dismiss,
     * so onDialogDismissed must restore the switch. The buttons and setMobileDataAllowed set it to
     * false before dismissing.
     */
    boolean isDismiss = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_download_settings;
    }

    @Override
    protected Class<DownloadSettingsViewModel> getViewModelClass() {
        return DownloadSettingsViewModel.class;
    }

    @Override
    protected void setupViews() {
        binding.setSettingsModel(viewModel);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "download settings");
        observeDeleteEvents();
        // The search-query field is given the free internal storage, formatted by
        // Helper.formatSize with a divisor of 1024.
        viewModel.setSearchQuery(Helper.formatSize(getActivity(), Helper.getAvailableInternalMemorySize(), 1024));
        String size = getDownloadSizeText();
        // getDownloadSizeText returns an empty string when nothing is downloaded. Either an empty
        // string or "0" leaves the message blank and downloads disabled.
        if (!size.equals("0") && !size.equals("")) {
            viewModel.setMessage(size);
            viewModel.setDownloadsEnabled(true);
        } else {
            viewModel.setMessage("");
            viewModel.setDownloadsEnabled(false);
        }
        Helper.setLanguage(LauncherActivity.languageId > 1 ? requireActivity() : requireActivity(), LauncherActivity.languageId > 1 ? "ar" : "en");
        binding.toggleSwitch.setOnCheckedChangeListener(this::onSwitchToggled);
        // After 200 ms the first-event guard is lifted, so later checks open the confirmation.
        new Handler(Looper.getMainLooper()).postDelayed(this::enableToggle, 200);
        //for making entire screen clickable
        binding.rowLayout.setOnClickListener(this::clickSwitch);
        // Tapping the switch itself shows the row as pressed for 100 ms, so it gives the same
        // feedback as tapping the row.
        binding.toggleSwitch.setOnClickListener(this::pressDown);
    }

    private void pressDown(View view) {
        binding.rowLayout.setPressed(true);
        uiHandler.postDelayed(this::releasePressed, 100);
    }

    private void releasePressed() {
        binding.rowLayout.setPressed(false);
    }

    private void clickSwitch(View view) {
        // performClick toggles the switch and fires its checked-change listener, just as tapping
        // it would.
        binding.toggleSwitch.performClick();
    }

    private void enableToggle() {
        toggleFirstTime = false;
    }

    private void onSwitchToggled(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // Checking the switch opens the confirmation unless it is the guarded first event.
            // Unchecking always stores false and may stop downloads.
            if (!toggleFirstTime) setMobileDataAllowed(true);
        } else {
            setMobileDataAllowed(false);
        }
        toggleFirstTime = false;
    }

    private void observeDeleteEvents() {
        DownloadSettingsViewModel model = viewModel;
        model.getRefreshEvent().observe(this, this::onDeleteRequested);
    }

    private void onDeleteRequested(Event params) {
        // Only a non-null result from getContentIfNotHandled opens the delete confirmation.
        if (params.getContentIfNotHandled() != null) {
            clearDownloads();
        }
    }

    public void setMobileDataAllowed(boolean allowMobile) {//for permission on settings screen
        // An open dialog is closed first, with isDismiss set to false so that its dismissal does
        // not reset the switch. If no dialog is showing, the flag is set back to true.
        if (confirmDialog2 != null) {
            if (confirmDialog2.isShowing()) {
                isDismiss = false;
                confirmDialog2.dismiss();
            } else isDismiss = true;
        }
        if (allowMobile) {
            Helper.setLanguage(LauncherActivity.languageId > 1 ? requireActivity() : requireActivity(), LauncherActivity.languageId > 1 ? "ar" : "en");
            confirmDialog2 = new Dialog(requireContext(),
                    R.style.Comfirmation_Dialog);
            PopupBinding confirmationDialogBinding = DataBindingUtil.inflate(LayoutInflater
                    .from(getContext()), R.layout.popup, null, false);
            // On tablets the string's line breaks become the platform line separator. On phones
            // they are removed, so the text runs on one line.
            String prevLine = Helper.getIsTablet(requireActivity()) ? getResources().getString(R.string.confirm_using_moblie_data).replaceAll("\n", System.getProperty("line.separator")) : getResources().getString(R.string.confirm_using_moblie_data).replaceAll("\n", "");
            confirmationDialogBinding.setViewModel(new DialogViewModel(new ChoiceListener() {
                @Override
                public void no(View v) {
                    // Cancel stores false, stops downloads only when on mobile data, and unchecks
                    // the switch. If the switch was checked, that setChecked fires
                    // onSwitchToggled, which runs the disallow branch of this method again.
                    confirmDialog2.dismiss();
                    isDismiss = false;
                    viewModel.setCellularDataEnabled(false);
                    if (connectionDetector.is3gConnected()) DownloadUtil.getInstance().getDownloadRepository().stopAllDownloads();
                    binding.toggleSwitch.setChecked(false);
                }

                @Override
                public void yes(View v) {
                    // Confirm stores true and asks the repository to resume all downloads. The
                    // switch stays checked.
                    isDismiss = false;
                    confirmDialog2.dismiss();
                    viewModel.setCellularDataEnabled(true);
                    DownloadUtil.getInstance().getDownloadRepository().resumeAllDownloads();
                }
            }, getString(R.string.download_settings),
                    prevLine, getResources().getString(R.string.cancel), getResources().getString(R.string.yes),
                    false));//if clicking on the mobile data the dialog will shows
            confirmDialog2.setOnDismissListener(this::onDialogDismissed);
            confirmDialog2.setContentView(confirmationDialogBinding.getRoot());
            // A transparent window background means only the inflated popup layout is visible.
            // requireNonNull throws if the dialog has no window.
            Objects.requireNonNull(confirmDialog2.getWindow()).setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            confirmDialog2.show();
        } else {
            if (connectionDetector.is3gConnected())//when mobile data is disallowed while on mobile data, all downloads stop
                DownloadUtil.getInstance().getDownloadRepository().stopAllDownloads();//for stopping all the downloading
            viewModel.setCellularDataEnabled(false);
        }
    }

    public void clearDownloads() {
        // runOnUiThread runs showDeleteConfirm at once when called on the UI thread, and otherwise
        // queues it there.
        requireActivity().runOnUiThread(this::showDeleteConfirm);
    }

    private void showDeleteConfirm() {
        // The listener gets this fragment so that its answer can reach viewModel,
        // setProgressVisible and updateActivity.
        showPopupOnActivity(new DeleteDownloadsListener(this), new DialogModel(getString(R.string.cancel), getString(R.string.delete),
                getString(R.string.caution), getString(R.string.confirm_msg_delete_downloads)), true);
    }

    private void onDialogDismissed(DialogInterface dialog) {
        if (isDismiss) {
            // Restores the switch to the stored setting. For example, with cellular off, checking
            // the switch opens the dialog; dismissing it without a button unchecks the switch
            // here, and onSwitchToggled then runs setMobileDataAllowed(false).
            binding.toggleSwitch.setChecked(viewModel.isCellularDataEnabled());
        }
        // Reset so that the next dismissal restores the switch by default.
        isDismiss = true;
    }

    public String getDownloadSizeText() {
        long byteSize = DownloadUtil.getInstance().getDownloadRepository().getTotalDownloadedSize();
        // A zero or negative total gives an empty string instead of a formatted size.
        if (byteSize > 0) {
            return Helper.formatSize(requireContext(), byteSize, 1024);
        }
        return "";
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {//to re-create the open dialog after a configuration change
        super.onConfigurationChanged(newConfig);
        // An open confirmation is rebuilt for the new configuration from the switch's current
        // state. The old dialog is dismissed inside setMobileDataAllowed without resetting the
        // switch.
        if (confirmDialog2 != null && confirmDialog2.isShowing()) setMobileDataAllowed(binding.toggleSwitch.isChecked());
        if (Helper.isOnline()) {
            Dialog popup = ((BaseActivity) requireActivity()).getPopupDialog();
            // Whether the delete popup was open is read before updateActivity runs, and the delete
            // confirmation is shown again afterwards.
            boolean deleteShown = popup != null && popup.isShowing();
            updateActivity();
            if (deleteShown) clearDownloads();
        }
    }
}
