/*
 * Shows the profile screen bound to a ProfileViewModel and reloads the profile on every resume.
 * setupViews registers a receiver for the "RECEIVER_UPDATE_EMAIL_PHONE" broadcast on the hosting
 * activity, and onDestroyView unregisters it, so the two calls must stay paired for each view
 * lifetime. The receiver shows a passcode success toast only when the broadcast carries 6 under
 * its extra key. A configuration change reattaches the fragment so its view is built again.
 */
package app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;

import androidx.annotation.NonNull;

import com.norretra.ios.R;
import com.norretra.ios.utils.FireBaseEventUtils;

import app.base.BaseFragment;
import app.base2.FragmentNavigator;
import app.binding.FragmentMyProfileBinding;
import app.viewmodel3.ProfileViewModel;

public class MyProfileFragment extends BaseFragment<ProfileViewModel, FragmentMyProfileBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_profile;
    }

    @Override
    protected Class<ProfileViewModel> getViewModelClass() {
        return ProfileViewModel.class;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reattaching is what rebuilds the view after a rotation, so the layout matching the new
        // orientation is inflated.
        showChildFragment();

    }

    /** Builds this screen's view again (after a rotation, for the other orientation's layout). */
    private void showChildFragment() {
        FragmentNavigator.reattachFragment(getParentFragmentManager(), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This must balance the registration in setupViews, because Android throws
        // IllegalArgumentException when a receiver that is not registered is unregistered.
        requireActivity().unregisterReceiver(passcodeReceiver);

    }

    private final BroadcastReceiver passcodeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without this extra yields the default -1, which never matches, so no
            // toast appears.
            int receiveedValue = intent.getIntExtra("SNACK_BAR_SUCSESS", -1);
            if (receiveedValue == 6) {
                showActivityToast(R.string.passcode_sucsess);
            }

        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // The null guard skips the profile reload when the view model has not been created yet.
        if (viewModel != null) {
            viewModel.bindProfile();

        }
    }


    @Override
    protected void setupViews() {
        IntentFilter filter = new IntentFilter("RECEIVER_UPDATE_EMAIL_PHONE");
        // From Android 13 the flag-taking overload is used with RECEIVER_NOT_EXPORTED, so
        // broadcasts from other apps are not delivered; older versions have no such flag and use
        // the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(passcodeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireActivity().registerReceiver(passcodeReceiver, filter);
        }
        binding.setViewModel(viewModel);
        FireBaseEventUtils.fireScreenEvent(getActivity(), "my profile");
    }
}
