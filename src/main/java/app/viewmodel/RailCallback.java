/*
 * Handles one rail page response for PromotedMusicViewModel and keeps the request's position and
 * page size so a retry reloads the same page. Success posts the rail and then clears loading and
 * emits a refresh; failure resets the visibility fields, clears loading, emits a refresh and
 * passes the code to retryWithLogin.
 */
package app.viewmodel;

import android.view.View;

import com.norretra.ios.service.repository.model.resp.Rail;

import app.callback.ResponseListener;

class RailCallback implements ResponseListener<Rail>
{
    final PromotedMusicViewModel viewModel;
    /**
     * start is the page position and end is the page size given to loadRail, so loadRail(2, 20)
     * stores 2 and 20, and a retry calls loadRail(2, 20) again.
     */
    final long start, end;

    RailCallback(PromotedMusicViewModel viewModel, long start, long end) {
        this.viewModel = viewModel;
        this.start = start;
        this.end = end;
    }

    private void reload(long start, long end)
    {
        viewModel.loadRail(start, end);
    }

    @Override
    public void onError(int code) {
        // The content view is restored before error handling so the screen is not left in its
        // loading layout.
        viewModel.setLoadingVisibility(View.GONE);
        viewModel.setErrorVisibility(View.GONE);
        viewModel.setContentVisibility( View.VISIBLE);
        viewModel.loading = false;
        viewModel.emitRefresh();

        viewModel.retryWithLogin(code, () -> reload(start, end));
    }

    @Override
    public void onSuccess(Rail style)
    {
        // The rail is posted before loading is cleared and the refresh is emitted, so observers
        // reacting to the refresh already have the data.
        viewModel.postRailEvent(style);
        viewModel.loading = false;
        viewModel.emitRefresh();
    }
}
