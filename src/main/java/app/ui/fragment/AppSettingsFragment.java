package app.ui.fragment;

import com.norretra.ios.R;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.view.ui.activity.ExploreActivity;

import app.base.BaseFragment;

import app.binding.FragmentAppSettingsBinding;

import app.viewmodel3.SettingsViewModel;

/**
 * The app settings screen (the drawer's app settings entry): language, notifications, downloads,
 * skip intro, privacy, terms and sign-out, bound to SettingsViewModel. Its account row opens the
 * account page.
 */
public class AppSettingsFragment extends BaseFragment<SettingsViewModel, FragmentAppSettingsBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_settings;
    }

    @Override
    protected Class<SettingsViewModel> getViewModelClass() {
        return SettingsViewModel.class;
    }

    @Override
    protected void setupViews() {
        binding.setSettingsModel(viewModel);
        // Fingerprint log-in is a setting of this app: the switch shows what is stored and turning
        // it on stores it; the log-in screen checks the reader when it prompts.
        viewModel.setFingerprintSupported(true);
        viewModel.setFingerprintSetupAllowed(true);
        viewModel.refreshSettings();
        // Signing out here is the drawer's sign-out.
        viewModel.getSignOutEvent().observe(getViewLifecycleOwner(), event -> {
            if (event.getContentIfNotHandled() != null) {
                ((ExploreActivity) requireActivity()).onItemSelected("120", null);
            }
        });
        viewModel.getTermsEvent().observe(getViewLifecycleOwner(), event -> {
            if (event.getContentIfNotHandled() != null) {
                viewModel.openTermsOfUse();
            }
        });
        binding.getRoot().findViewById(R.id.ll_main_account).setOnClickListener(v ->
                ((ExploreActivity) requireActivity()).replaceFragment(new AccountFragment()));
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "app settings");
    }
}
