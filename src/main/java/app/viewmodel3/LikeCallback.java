/*
 * Handles the response to one like request. Success does nothing. An error gives the base error
 * handler a retry that calls likeItem again with the same id and flag, and each retry creates a
 * new callback.
 */
package app.viewmodel3;

import app.callback.ResponseListener;

class LikeCallback implements ResponseListener<Object> {
    final ConcertRailViewModel viewModel;
    final long itemId;
    final boolean liked;

    LikeCallback(ConcertRailViewModel viewModel, long itemId, boolean liked) {
        this.viewModel = viewModel;
        this.itemId = itemId;
        this.liked = liked;
    }

    private void retryLike(long itemId, boolean liked) {
        viewModel.likeItem(itemId, liked);
    }

    @Override
    public void onError(int errorCode) {
        ConcertRailViewModel.retryWithAction(viewModel, errorCode, () -> retryLike(itemId, liked));
    }

    @Override
    public void onSuccess(Object response) {
    }
}
