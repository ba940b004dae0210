/*
 * Receives the answer to a live-stream details request for LiveStreamViewModel. Results go into
 * the view model's LiveData, and errors become navigation or a retryable error prompt. The stream
 * id is kept so a retry requests the same stream.
 */
package app.viewmodel;

import android.os.Bundle;

import com.norretra.ios.service.repository.model.req.GetLiveStreamDetailsResp;
import com.norretra.ios.view.ui.activity.RestrictedContentActivity;

import java.net.HttpURLConnection;

import app.callback.ResponseListener;

class LiveStreamDetailsCallback implements ResponseListener<GetLiveStreamDetailsResp> {

    final long liveStreamId;
    final LiveStreamViewModel viewModel;

    LiveStreamDetailsCallback(LiveStreamViewModel viewModel, long liveStreamId) {
        this.viewModel = viewModel;
        this.liveStreamId = liveStreamId;
    }

    private void reloadLiveStream(long liveStreamId) {
        viewModel.loadLiveStreamDetails(liveStreamId);
    }

    @Override
    public void onError(int errorCode) {
        // 404 opens the not-found page. For both 404 and 497, showFullText is cleared after
        // navigating, at the end of the method.
        if (errorCode == HttpURLConnection.HTTP_NOT_FOUND) {
            viewModel.openNotFoundPage();
        } else if (errorCode == 497) {
            // 497 means the content is restricted
            Bundle bundle = new Bundle();
            bundle.putString("RESTRICTED_TYPE", "other");
            viewModel.navigate(RestrictedContentActivity.class, false,false, bundle);
        } else {
            viewModel.viewState.showFullText.set(false);
            viewModel.showError(errorCode, () -> reloadLiveStream(liveStreamId));
            // The return skips the shared showFullText reset below, which this branch has already
            // done before showing the error.
            return;
        }

        viewModel.viewState.showFullText.set(false);
    }

    @Override
    public void onSuccess(GetLiveStreamDetailsResp data) {
        viewModel.liveStreamDetails.setValue(data);

        // An absent or empty plan list leaves subscriptions unchanged, so observers keep any
        // earlier list.
        if (data.getPlans() != null && data.getPlans().size() != 0) {
            viewModel.subscriptions.setValue(data.getPlans());
        }
    }
}
