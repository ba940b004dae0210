/*
 * Handles the response to one unlike request. Success does nothing. An error gives the base error
 * handler a retry that calls unlikeItem again with the same id and flag, and each retry creates a
 * new callback.
 */
package app.viewmodel3;

import app.callback.ResponseListener;

class UnlikeCallback implements ResponseListener<Object> {
    final ConcertRailViewModel viewModel;
    final long itemId;
    final boolean liked;

    UnlikeCallback(ConcertRailViewModel viewModel, long itemId, boolean liked) {
        this.viewModel = viewModel;
        this.itemId = itemId;
        this.liked = liked;
    }

    private void retryUnlike(long itemId, boolean liked) {
        viewModel.unlikeItem(itemId, liked);
    }

    @Override
    public void onError(int errorCode) {
        ConcertRailViewModel.retryWithAction(viewModel, errorCode, () -> retryUnlike(itemId, liked));
    }

    @Override
    public void onSuccess(Object response) {
    }
}
