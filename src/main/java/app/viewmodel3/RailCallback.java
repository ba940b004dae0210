/*
 * Receives one page of a rail for ViewAllRailViewModel and keeps every request argument, so a
 * failed page can be requested again unchanged. Success posts the rail, clears the fetching flag
 * and signals completion. Failure restores the content view, clears fetching, signals completion
 * and shows a retry dialog.
 */
package app.viewmodel3;

import android.view.View;

import app.callback.ResponseListener;

import com.norretra.ios.service.repository.model.resp.Rail;

class RailCallback implements ResponseListener<Rail> {

    final ViewAllRailViewModel viewModel;

    /**
     * Copies of the request arguments. The retry uses these rather than the view model's current
     * page, so a later page change does not alter what is retried.
     */
    final long pageIndex,
            paginationSize, categoryId,
            catRelationTypeId;
    final String railCatId;
    final long userLanguageId;

    RailCallback(ViewAllRailViewModel viewModel,
                 long pageIndex,
                 long paginationSize,
                 long categoryId,
                 long catRelationTypeId,
                 String martianCategoryId,
                 long userLanguageId) {

        this.viewModel = viewModel;
        this.pageIndex = pageIndex;
        this.paginationSize = paginationSize;
        this.categoryId = categoryId;
        this.catRelationTypeId = catRelationTypeId;
        this.railCatId = martianCategoryId;
        this.userLanguageId = userLanguageId;
    }

    private void retryRailLoad(long page, long paginationSize, long categoryId,
                               long catRelationTypeId, String railCatId, long userLanguageId) {
        viewModel.loadRail(page, paginationSize, categoryId, catRelationTypeId, railCatId, userLanguageId);
    }

    @Override
    public void onError(int errorCode) {
        viewModel.setProgressVisibility(View.GONE);
        viewModel.setEmptyVisibility(View.GONE);

        viewModel.setContentVisibility(View.VISIBLE);
        // Cleared before completion is signalled, so a completion observer that checks
        // isFetching() sees false.
        viewModel.fetching = false;
        viewModel.notifyComplete();
        viewModel.showRetryDialog(errorCode, () -> {
            // The retry goes through loadRail(), which sets fetching again and repeats the
            // connectivity check.
            retryRailLoad(pageIndex, paginationSize, categoryId, catRelationTypeId, railCatId, userLanguageId);
        });
    }

    @Override
    public void onSuccess(Rail rail) {
        // postRail() and notifyComplete() call LiveData.setValue, so this response must arrive on
        // the main thread.
        viewModel.postRail(rail);
        viewModel.fetching = false;
        viewModel.notifyComplete();
    }
}
