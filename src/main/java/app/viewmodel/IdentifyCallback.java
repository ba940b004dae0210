/*
 * Receives the identify result for ForgotPasswordViewModel and picks the next step. With exactly
 * one contact channel it requests the code directly, otherwise it opens the channel chooser, and
 * failures go through handleRetry, whose retry reruns the whole submitIdentify.
 */
package app.viewmodel;

import android.os.Bundle;

import com.norretra.ios.service.repository.model.resp.IdentifyRespModel;
import com.norretra.ios.view.ui.activity.ChooseCommunicationChannelActivity;

import app.callback.ResponseListener;

class IdentifyCallback implements ResponseListener<IdentifyRespModel> {

    final ForgotPasswordViewModel viewModel;

    IdentifyCallback(ForgotPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private void retryIdentify() {
        viewModel.submitIdentify();
    }

    @Override
    public void onSuccess(IdentifyRespModel result) {

        viewModel.setLoading(false);

        // Later flags win: sms gives 1, whatsapp 2, email 0 and none -1. For example, sms plus
        // email ends with channel 0 and a count of 2, so the chooser opens. Zero channels also
        // opens the chooser, since only a count of exactly one skips it.
        int channel;
        int numOfChannels = 0;

        if (result.isSms()) {
            channel = 1;
            numOfChannels++;
        } else {
            channel = -1;
        }

        if (result.isWhatsapp()) {
            numOfChannels++;
            channel = 2;
        }

        if (result.isEmail()) {
            numOfChannels++;
            channel = 0;
        }

        if (numOfChannels == 1) {

            viewModel.sendVerification(result, channel);
        } else {

            Bundle bundle = new Bundle();

            bundle.putString("PHONE", viewModel.formState.getFormattedContact());
            bundle.putBoolean("IS_PASSWORD", true);
            bundle.putSerializable("DATA", result);

            viewModel.navigate(ChooseCommunicationChannelActivity.class, false, false, bundle);
        }
    }

    @Override
    public void onError(int error) {

        viewModel.handleRetry(error, this::retryIdentify);
    }
}
