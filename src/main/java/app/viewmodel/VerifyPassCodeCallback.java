/*
 * Handles the passcode verification response for ResetPasscodeViewModel. Success forwards the
 * profile details and the verified code to the PIN reset screen; failure shows the error, clears
 * the entry and offers a retry.
 */
package app.viewmodel;

import android.os.Bundle;

import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.ResetPinActivity;

import app.callback.ResponseListener;

class VerifyPassCodeCallback implements ResponseListener<Object>
{
    final ResetPasscodeViewModel viewModel;

    VerifyPassCodeCallback(ResetPasscodeViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object result)
    {
        viewModel.setLoading(false);
        // The code is read again from the form when the response arrives and is passed on under
        // VERIFICATION.
        String codeVerification = Methods.checkAndReturn(Methods.nf, viewModel.form.getCode());
        Bundle b = new Bundle();
        b.putLong("ID", viewModel.profileId);
        b.putString("NAME", viewModel.profileName);
        b.putString("URL", viewModel.profileUrl);
        b.putString("VERIFICATION", codeVerification);

        viewModel.navigate(ResetPinActivity.class, false, true, b, 110);
    }

    @Override
    public void onError(int code)
    {
        viewModel.getResultLiveData().setValue(new Event<>(true));
        viewModel.setLoading(false);
        // Retrying goes back through verifyPassCodeInput, so the form check and the connectivity
        // check run again.
        viewModel.handleRequestError(code, this::verifyAgain);
        viewModel.form.showError();
        viewModel.form.clearCode();
    }

    private void verifyAgain()
    {
        viewModel.verifyPassCodeInput();
    }
}
