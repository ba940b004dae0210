/*
 * Both callbacks leave the same end state: loading turned off, a true finish event posted, the
 * store's error shown and the store reset through ProfileSelectionViewModel's static helper. They
 * differ in where the dialog's code and data come from.
 */
package app.viewmodel;

import com.norretra.ios.service.repository.model.resp.BlockedResponse;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.utils.Event;

import app.callback.BlockedListener;

/**
 * Handles a blocked or failed profile selection: passes the response to
 * the viewModel, hides the loading state and resets the entered code.
 */
class SelectProfileBlockedCallback implements BlockedListener {

    final ProfileSelectionViewModel viewModel;
    final MyProfilesRespModel profile;

    SelectProfileBlockedCallback(ProfileSelectionViewModel viewModel, MyProfilesRespModel profile) {
        this.viewModel = viewModel;
        this.profile = profile;
    }

    @Override
    public void onBlocked(final BlockedResponse data) {
        // On a block response, the dialog gets the response's own code together with the response
        // itself.
        viewModel.showDialogCode(data.getResponseCode(), data, profile, 1);
        viewModel.setLoading(false);
        ProfileSelectionViewModel.finishEventOf(viewModel).setValue(new Event<>(true));
        viewModel.profileStore.showError();
        ProfileSelectionViewModel.resetProfileStore(viewModel);
    }

    @Override
    public void onBlockFailed(final int code) {
        ProfileSelectionViewModel.finishEventOf(viewModel).setValue(new Event<>(true));
        // With no response available, the failure code is shown alongside the view model's
        // passcodeState. Here the finish event is posted before the dialog, unlike in onBlocked.
        viewModel.showDialogCode(code, viewModel.passcodeState, profile, 1);
        viewModel.setLoading(false);
        viewModel.profileStore.showError();
        ProfileSelectionViewModel.resetProfileStore(viewModel);
    }
}
