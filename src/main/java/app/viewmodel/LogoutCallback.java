/*
 * Handles the server reply to logout, which MusicDetailViewModel.logout sends after it has already
 * cleared the local session. Both outcomes stop loading and record the result through trackLogout,
 * with the error code as text on failure.
 */
package app.viewmodel;

import com.norretra.ios.view.ui.activity.MainActivity;

import app.callback.ResponseListener;
import app.config2.DownloadUtil;

class LogoutCallback implements ResponseListener<Object> {
    final MusicDetailViewModel viewModel;

    LogoutCallback(MusicDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(int errorCode) {
        this.viewModel.setLoading(false);
        this.viewModel.trackLogout(String.valueOf(errorCode));
        this.viewModel.handleError(errorCode, false, true);
    }

    @Override
    public void onSuccess(Object response) {
        // On success the player gets action 13 and cellular data is turned off. Every stored
        // download is then removed, and MainActivity opens before this screen finishes.
        viewModel.sendPlayerAction(13, 0);
        viewModel.userSessionManager.setCellularDataEnabled(false);
        this.viewModel.setLoading(false);
        this.viewModel.trackLogout("Successful");
        DownloadUtil.getInstance().getDownloadRepository().removeAll();
        this.viewModel.navigate(MainActivity.class, true, true, null);
        this.viewModel.finish();
    }
}
