/*
 * Handles the result of the password-reset code check. A failure flags the error, offers a retry
 * and clears the entered code. A success opens the new-password screen with the data it needs and
 * closes this one. Unlike the email and phone callbacks, it logs no settings event.
 */
package app.viewmodel;

import android.os.Bundle;

import app.callback.ResponseListener;

import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.NewPasswordActivity;

class ForgotPasswordCallback implements ResponseListener<Object> {

    final AccountVerificationViewModel viewModel;

    ForgotPasswordCallback(AccountVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(int statusCode) {
        viewModel.errorEvent.setValue(new Event<>(true));
        // Retry runs prepareForgotPasswordCode, which only rechecks connectivity before resending
        // the code check.
        viewModel.showError(statusCode, this::retry);
        viewModel.state.showError();
        viewModel.state.clearCode();
    }

    @Override
    public void onSuccess(Object data) {
        viewModel.setLoading(false);
        // The code is read here, before finish, and forwarded together with the account ID.
        var resetIntent = new Bundle();
        resetIntent.putString("PHONE", viewModel.bundle.getString("PHONE"));
        resetIntent.putString("CODE", Methods.checkAndReturn(Methods.nf, viewModel.state.getCode()));
        resetIntent.putLong("ACCOUNT_ID", viewModel.bundle.getLong("ACCOUNT_ID"));
        // RESET true, together with PHONE, CODE and ACCOUNT_ID, is what the next screen receives.
        // The same ACCOUNT_ID is used by both reset requests in the view model.
        resetIntent.putBoolean("RESET", true);
        viewModel.navigate(NewPasswordActivity.class, true,true, resetIntent);
        viewModel.finish();
    }

    private void retry() {
        viewModel.prepareForgotPasswordCode();
    }


}
