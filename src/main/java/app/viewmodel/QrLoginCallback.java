package app.viewmodel;

import com.norretra.ios.utils.Event;

import app.callback.ResponseListener;

/** Callback for the QR code device login. */
class QrLoginCallback implements ResponseListener<Object> {

    final AuthViewModel2 authViewModel;

    QrLoginCallback(AuthViewModel2 parent) {
        this.authViewModel = parent;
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
        authViewModel.requestQrLogin();
    }
}
