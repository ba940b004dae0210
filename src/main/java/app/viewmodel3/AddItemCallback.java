/*
 * Reports the outcome of adding the selected song to a playlist back to PlaylistDetailViewModel.
 * On success it posts dialog event 7 with the stored index and the new total, then hides the sheet
 * and loading. On failure it clears the same UI and offers a retry that repeats the add through
 * onItemRemove.
 */
package app.viewmodel3;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.RespAddItem;

import app.callback.ResponseListener;

class AddItemCallback implements ResponseListener<RespAddItem> {
    /**
     * The position handed to onItemRemove; it only travels back in events and retries, because the
     * request itself uses selectedIndex.
     */
    final int index;
    final PlaylistDetailViewModel viewModel;

    AddItemCallback(PlaylistDetailViewModel viewModel, int index) {
        this.viewModel = viewModel;
        this.index = index;
    }

    private void retry(int position) {
        viewModel.onItemRemove(position);
    }

    @Override
    public void onError(int code) {
        viewModel.setBottomSheetVisible(false);
        PlaylistDetailViewModel.postDialogEventBoolOf(viewModel, 2, false);
        viewModel.setLoading(false);
        PlaylistDetailViewModel.showRetryErrorOf(viewModel, code, () -> retry(index));
    }

    @Override
    public void onSuccess(RespAddItem data) {
        PlaylistDetailViewModel.postDialogEventWithIdOf(viewModel, index, data.getTotal());
        viewModel.setBottomSheetVisible(false);

        viewModel.setLoading(false);
        viewModel.setMessage(ApplicationContext.getAppContext().getString(R.string.song_added_playlist));
    }
}
