/*
 * Keeps the arguments of one add-to-list call so the response can use them. Success emits the
 * stored position through the view model's position event. An error passes the base handler a
 * retry that repeats the same add, including the connectivity check.
 */
package app.viewmodel3;

import app.callback.ResponseListener;

class MyListItemCallback implements ResponseListener<Object> {
    final MyListViewModel viewModel;
    final int position;
    final long itemId;
    final int type;
    final String title;

    MyListItemCallback(MyListViewModel viewModel, int position, long itemId, int type, String title) {
        this.viewModel = viewModel;
        this.position = position;
        this.itemId = itemId;
        this.type = type;
        this.title = title;
    }

    /**
     * addItemToMyList takes id, type, position, title, which is a different order from this
     * constructor, so the arguments are reordered here.
     */
    private void retryAddToMyList(long itemId, int type, int position, String title) {
        viewModel.addItemToMyList(itemId, type, position, title);
    }

    @Override
    public void onError(int errorCode) {
        viewModel.retryAfterError(errorCode, () -> retryAddToMyList(itemId, type, position, title));
    }

    @Override
    public void onSuccess(Object response) {
        MyListViewModel.deliverPosition(viewModel, position);
    }
}
