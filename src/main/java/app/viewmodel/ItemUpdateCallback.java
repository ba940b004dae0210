/*
 * Response listener for PagerViewModel.setDisliked. An error goes to handleRetryError with a retry
 * that calls setDisliked again with the captured item id and flag, and success takes no action.
 */
package app.viewmodel;

import app.callback.ResponseListener;

class ItemUpdateCallback implements ResponseListener<Object> {
    final PagerViewModel viewModel;
    final long itemId;
    final boolean subscribe;

    ItemUpdateCallback(PagerViewModel viewModel, long itemId, boolean subscribe) {
        this.viewModel = viewModel;
        this.itemId = itemId;
        this.subscribe = subscribe;
    }

    @Override
    public void onError(int errorCode) {
        viewModel.handleRetryError(errorCode, this::retryOperation);
    }

    private void retryOperation() {
        viewModel.setDisliked(itemId, subscribe);
    }

    @Override
    public void onSuccess(Object response) {
    }
}
