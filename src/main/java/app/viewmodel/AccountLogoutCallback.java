/*
 * Finishes a logout once the server answers the request sent by LogoutViewModel.handleLogout,
 * which has already reset the local session. Success tidies the player, the cellular setting and
 * the downloads, and failure reports the error code.
 */
package app.viewmodel;

import app.callback.ResponseListener;
import app.config2.DownloadUtil;

class AccountLogoutCallback implements ResponseListener<Object> {

    final LogoutViewModel viewModel;

    AccountLogoutCallback(LogoutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object response) {

        viewModel.sendPlayerAction(13, 0);

        viewModel.userSessionManager.setCellularDataEnabled(false);
        viewModel.setLoading(false);

        viewModel.logLogoutEvent("Successful");

        DownloadUtil.getInstance().getDownloadRepository().removeAll();
    }

    @Override
    public void onError(int error) {

        viewModel.setLoading(false);

        viewModel.logLogoutEvent(String.valueOf(error));
        // The numeric code is logged as the result text, so an error of 500 is sent as "500"
        // before the error parameters are set.
        viewModel.setErrorParams(error, false, true);
    }
}
