/*
 * Handles the result of the email-change verification request started by
 * AccountVerificationViewModel. A failure flags the error, offers a retry and clears the entered
 * code. A success saves the new email, notifies the screen through an intent, logs the event and
 * closes the screen.
 */
package app.viewmodel;

import android.content.Intent;

import app.callback.ResponseListener;

import com.norretra.ios.utils.Event;

class ChangeEmailCallback implements ResponseListener<Object> {

    final AccountVerificationViewModel viewModel;

    ChangeEmailCallback(AccountVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(int statusCode) {
        // errorEvent is set before showError, so observers hear of the failure before the error
        // handling runs.
        viewModel.errorEvent.setValue(new Event<>(true));
        viewModel.showError(statusCode, this::retry);
        viewModel.state.showError();
        viewModel.state.clearCode();

        // The status code itself is logged as the result text.
        viewModel.logUserSettingsEvent("Change e-mail",String.valueOf(statusCode));
    }

    @Override
    public void onSuccess(Object data) {
        var email = viewModel.bundle.getString("EMAIL");
        viewModel.setLoading(false);

        // The session email is updated before the intent is posted, so the next onStart sees an
        // existing address.
        viewModel.userSessionManager.setEmail(email);
        Intent snakeBerIntents = new Intent("RECEIVER_UPDATE_EMAIL_PHONE");
        snakeBerIntents.putExtra("EMAIL", viewModel.bundle.getString("EMAIL"));
        snakeBerIntents.putExtra("SNACK_BAR_SUCSESS", 3);
        snakeBerIntents.putExtra("Intent_flag",viewModel.emailNeedsAdd);
        viewModel.postIntent(snakeBerIntents);
        viewModel.logUserSettingsEvent("Change e-mail","Successful");


        viewModel.finish();
    }

    /**
     * Retry re-enters through prepareEmailVerification, so it stores the token again and rechecks
     * connectivity.
     */
    private void retry() {
        viewModel.prepareEmailVerification();
    }
}
