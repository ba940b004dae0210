/*
 * Receives the MTV login result for a MtvLoginViewModel. Errors go to handleError with a retry.
 * Success enables notifications, posts a login event with method MTV and hands the response to
 * handleLoginResponse.
 */
package app.viewmodel;

import android.os.Bundle;

import com.norretra.ios.service.repository.model.resp.LoginRespModel;

import app.callback.ResponseListener;

class LoginCallback implements ResponseListener<LoginRespModel> {
    final MtvLoginViewModel viewModel;
    final String email;
    final String password;

    LoginCallback(MtvLoginViewModel viewModel, String email, String password) {
        this.viewModel = viewModel;
        this.email = email;
        this.password = password;
    }

    /**
     * Repeats the whole prepareLogin path, device token lookup included, with the credentials
     * captured at construction.
     */
    private void retryLogin(String email, String password) {

        viewModel.prepareLogin(email, password);
    }

    @Override
    public void onError(int statusCode) {

        viewModel.handleError(statusCode, () -> retryLogin(email, password));
    }

    @Override
    public void onSuccess(LoginRespModel response) {

        viewModel.userSessionManager.setNotificationEnabled(true);

        Bundle params = new Bundle();
        params.putString("method", "MTV");
        viewModel.postFirebaseEvent(params, "login");
        viewModel.handleLoginResponse(response);
    }
}
