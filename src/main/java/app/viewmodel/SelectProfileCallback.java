/*
 * Handles blocked outcomes of PasscodeViewModel's profile selection. Both cases show a dialog
 * through the view model with a code, the held profiles and the constant 1, then turn loading off;
 * the blocked case passes the server response, while the failure case passes the form state.
 */
package app.viewmodel;

import com.norretra.ios.service.repository.model.resp.BlockedResponse;

import app.callback.BlockedListener;

class SelectProfileCallback implements BlockedListener {

    final PasscodeViewModel passcodeViewModel;

    SelectProfileCallback(PasscodeViewModel passcodeViewModel) {
        this.passcodeViewModel = passcodeViewModel;
    }

    @Override
    public void onBlocked(BlockedResponse blockedResponse) {
        passcodeViewModel.showDialogCode(blockedResponse.getResponseCode(), blockedResponse, passcodeViewModel.profiles, 1);
        passcodeViewModel.setLoading(false);
    }

    @Override
    public void onBlockFailed(int code) {
        passcodeViewModel.showDialogCode(code, passcodeViewModel.formState, passcodeViewModel.profiles, 1);
        passcodeViewModel.setLoading(false);
    }

}
