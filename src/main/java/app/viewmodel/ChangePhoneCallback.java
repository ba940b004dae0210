/*
 * Handles the result of the phone-change verification request. A failure flags the error, offers a
 * retry and clears the code. A success stores the new phone and username, posts an update intent
 * for the screen, passes control to checkWhatsAppNumber and then logs success.
 */
package app.viewmodel;

import android.content.Intent;

import app.callback.ResponseListener;

import com.norretra.ios.utils.Event;

class ChangePhoneCallback implements ResponseListener<Object> {

    final AccountVerificationViewModel viewModel;

    ChangePhoneCallback(AccountVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(int statusCode) {
        // Failure handling matches the email callback, and the numeric status is logged under
        // "Change phone".
        viewModel.errorEvent.setValue(new Event<>(true));
        viewModel.showError(statusCode, this::retry);
        viewModel.state.showError();
        viewModel.state.clearCode();

        viewModel.logUserSettingsEvent("Change phone",String.valueOf(statusCode));
    }

    @Override
    public void onSuccess(Object data) {
        var phone = viewModel.bundle.getString("PHONE");
        viewModel.setLoading(false);

        // Only the stored pref gets a plus sign: PHONE "4412345" is saved as "+4412345", while the
        // username and intent extra keep "4412345". The non-empty pref makes the next onStart
        // choose the change-number text.
        viewModel.userSessionManager.savePre("+"+phone, "phone");
        viewModel.userSessionManager.setUsername(viewModel.bundle.getString("PHONE"));
        Intent snakeBerIntents = new Intent("RECEIVER_UPDATE_EMAIL_PHONE");
        snakeBerIntents.putExtra("PHONE", viewModel.bundle.getString("PHONE"));
        snakeBerIntents.putExtra("SNACK_BAR_SUCSESS", 4);
        snakeBerIntents.putExtra("Intent_flag",viewModel.phoneNeedsAdd);
        viewModel.postIntent(snakeBerIntents);
        // There is no direct finish here; checkWhatsAppNumber closes the screen after the
        // optional WhatsApp launch.
        viewModel.checkWhatsAppNumber();
        viewModel.logUserSettingsEvent("Change phone","Successful");

    }

    /**
     * Retry goes back through preparePhoneVerification, which stores the token again and rechecks
     * connectivity.
     */
    private void retry() {
        viewModel.preparePhoneVerification();
    }
}
