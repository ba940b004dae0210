/*
 * Receives the result of one rails request made by RailsViewModel. On success it writes the
 * response as JSON into the cache, inserting or updating according to the view model's cacheExists
 * flag, and then publishes the response. On error it hands a retry of the same request to the view
 * model's error handling. Both paths clear loadingMore and requestPending, which lets loadMore run
 * again.
 */
package app.viewmodel3;

import com.norretra.ios.service.repository.model.GetAllRailsRsp;
import com.norretra.ios.service.room.roomModel.CachingModel;

import app.callback.ResponseListener;

import java.util.Date;

class RailsCallback implements ResponseListener<GetAllRailsRsp> {
    final RailsViewModel viewModel;
    final boolean showFetching;

    RailsCallback(RailsViewModel viewModel, boolean showFetching) {
        this.viewModel = viewModel;
        this.showFetching = showFetching;
    }

    private void retryRefresh(boolean isFetching) {
        viewModel.refreshRails(isFetching);
    }

    @Override
    public void onError(int code) {
        RailsViewModel.retryAfterError(viewModel, code, () -> retryRefresh(showFetching));
        RailsViewModel.setLoadingMore(viewModel, false);
        viewModel.requestPending = false;
    }

    @Override
    public void onSuccess(GetAllRailsRsp railsRsp) {
        // Uses the same key pair that loadCachedRails reads back.
        CachingModel cache = new CachingModel(13L, RailsViewModel.serializeRails(viewModel, railsRsp), new Date(), 13);
        if (!RailsViewModel.isCacheExists(viewModel))
            viewModel.cachingRepository.insert(cache);
        else
            viewModel.cachingRepository.updateCaching(RailsViewModel.serializeRails(viewModel, railsRsp), new Date(), 13L, 13);

        // Only a first-page refresh, where showFetching is true, raises the fetching flag.
        if (showFetching)
            RailsViewModel.getFetchingLiveData(viewModel).setValue(true);
        RailsViewModel.getRailsResponseLiveData(viewModel).setValue(railsRsp);
        RailsViewModel.setLoadingMore(viewModel, false);
        viewModel.requestPending = false;
    }
}
