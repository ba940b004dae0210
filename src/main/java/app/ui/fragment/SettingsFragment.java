/*
 * Shows the account settings screen bound to an AccountSettingsViewModel and sends a "settings"
 * screen event each time onViewReady runs.
 */
package app.ui.fragment;

import com.norretra.ios.R;
import com.norretra.ios.utils.FireBaseEventUtils;

import app.base.BaseFragment;

import app.binding.FragmentSettingsBinding;

import app.viewmodel3.AccountSettingsViewModel;

public class SettingsFragment extends BaseFragment<AccountSettingsViewModel, FragmentSettingsBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    protected Class<AccountSettingsViewModel> getViewModelClass() {
        return AccountSettingsViewModel.class;
    }


    @Override
    protected void setupViews() {
        // The layout's bindings read their state and actions from the view model through this
        // variable.
        binding.setViewModel(viewModel);

    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "settings");

    }

}
