/*
 * Handles the result of a device-login request for QrLoginViewModel. An error emits true on
 * errorLiveData and false on successLiveData, then shows a retry that resubmits the same code.
 * Success only emits true on successLiveData.
 */
package app.viewmodel;

import com.norretra.ios.utils.Event;

import app.callback.ResponseListener;

class LoginDeviceCallback implements ResponseListener<Object> {
    final QrLoginViewModel viewModel;
    final CharSequence sequence;

    LoginDeviceCallback(QrLoginViewModel viewModel, CharSequence sequence) {
        this.viewModel = viewModel;
        this.sequence = sequence;
    }

    private void resubmit(CharSequence code) {
        viewModel.submitCode(code);
    }

    @Override
    public void onError(int errorResId) {
        viewModel.errorLiveData.setValue(new Event<>(true));
        viewModel.successLiveData.setValue(new Event<>(false));
        viewModel.retryRequest(errorResId, () -> resubmit(sequence));
    }

    @Override
    public void onSuccess(Object response) {
        viewModel.successLiveData.setValue(new Event<>(true));
    }
}
