/*
 * Completes a PagerViewModel.requestTicket call for the list item at index. Success clears loading
 * and reports that item as added or removed according to added. An error goes to handleRetryError
 * with a retry that sends requestTicket again with the same model, index and flag.
 */
package app.viewmodel;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.SelectSubscriptionRespModel;

import app.callback.ResponseListener;

class ListItemCallback implements ResponseListener<SelectSubscriptionRespModel> {
    final PagerViewModel viewModel;
    final int index;
    final ListRailsModel model;
    final boolean added;

    ListItemCallback(PagerViewModel viewModel, boolean added, int index, ListRailsModel model) {
        this.viewModel = viewModel;
        this.added = added;
        this.index = index;
        this.model = model;
    }

    @Override
    public void onError(int errorCode) {
        viewModel.handleRetryError(errorCode, this::retryItemUpdate);
    }

    private void retryItemUpdate() {
       viewModel.requestTicket(model, index, added);
    }

    @Override
    public void onSuccess(SelectSubscriptionRespModel res) {
        viewModel.setLoading(false);
        if (added)
            viewModel.onItemAdded(index);
        else
            viewModel.onItemRemoved(index);
    }
}
