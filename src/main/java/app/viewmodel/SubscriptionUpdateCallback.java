/*
 * Response listener for PagerViewModel.setLiked. An error goes to handleRetryError with a retry
 * that calls setLiked again with the same subscriptionId and flag, and success takes no action.
 */
package app.viewmodel;

import app.callback.ResponseListener;

class SubscriptionUpdateCallback implements ResponseListener<Object> {
    final PagerViewModel viewModel;
    final long subscriptionId;
    final boolean subscribe;

    SubscriptionUpdateCallback(PagerViewModel viewModel, long subscriptionId, boolean subscribe) {
        this.viewModel = viewModel;
        this.subscriptionId = subscriptionId;
        this.subscribe = subscribe;
    }

    @Override
    public void onError(int errorCode) {
        viewModel.handleRetryError(errorCode, this::retryAction);
    }

    private void retryAction() {
        viewModel.setLiked(subscriptionId, subscribe);
    }

    @Override
    public void onSuccess(Object i) {
    }
}
