/*
 * Response listener for a PagerViewModel.setReminder request. An error is handed to
 * handleRetryError with a retry that calls setReminder again for the same item and flag. Success
 * reports the flag through notifyFlagChanged.
 */
package app.viewmodel;

import app.callback.ResponseListener;

class FlagSetCallback implements ResponseListener<Object> {
    final PagerViewModel viewModel;
    final long itemId;
    final boolean subscribe;

    /**
     * The arguments are ordered subscribe then itemId.
     */
    FlagSetCallback(PagerViewModel viewModel, boolean subscribe, long itemId) {
        this.viewModel = viewModel;
        this.subscribe = subscribe;
        this.itemId = itemId;
    }

    @Override
    public void onError(int errorCode) {
        viewModel.handleRetryError(errorCode, this::retryRemoval);
    }

    private void retryRemoval() {
       viewModel.setReminder(itemId, subscribe);
    }

    @Override
    public void onSuccess(Object response) {
        viewModel.notifyFlagChanged(subscribe);
    }
}
