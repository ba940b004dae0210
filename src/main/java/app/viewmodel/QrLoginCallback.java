/*
 * Handles the result of a QR-code login for SignUpViewModel: success posts TRUE to resultLiveData,
 * while failure posts FALSE, clears the stored QR data and shows an error with a retry.
 */
package app.viewmodel;

import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.QrCodeData;

import app.callback.ResponseListener;

/** Callback for the QR code device login. */
class QrLoginCallback implements ResponseListener<Object> {

    final SignUpViewModel authViewModel;
    final QrCodeData qrCodeData;

    QrLoginCallback(SignUpViewModel parent) {
        this.authViewModel = parent;
        // The QR data is captured at construction so retry can restore it after onError clears it.
        this.qrCodeData = parent.userSessionManager.getQrCodeData();
    }

    @Override
    public void onError(int errorCode) {
        authViewModel.resultLiveData.setValue(new Event<>(Boolean.FALSE));
        authViewModel.userSessionManager.saveQrCodeData(null);
        authViewModel.showErrorClearSession(errorCode, this::retry);
    }

    @Override
    public void onSuccess(Object response) {
        authViewModel.resultLiveData.setValue(new Event<>(Boolean.TRUE));
    }

    /** Local retry — re-requests network before reissuing the QR login. */
    private void retry() {
        // Restored before requestQrLogin so the reissued login finds the data again.
        authViewModel.userSessionManager.saveQrCodeData(qrCodeData);
        authViewModel.requestQrLogin();
    }
}
