/*
 * Loads paged rail content for a view-all screen and exposes it through bound visibility fields
 * and LiveData. refreshRail() or loadRail() check connectivity, then fetchRail() sends either a
 * promotions request or a category request with a RailCallback, which calls back into postRail(),
 * notifyComplete() and showRetryDialog(). The page index and the has-more flag are only stored
 * here; the screen moves them through the setters. When offline, loading is switched off and the
 * offline activity opens instead of a request.
 */
package app.viewmodel3;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import app.callback.ResponseListener;
import app.callback.RetryListener;

import app.manager.NavigationBridge;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.GetViewAllReqModel;
import com.norretra.ios.service.repository.model.req.RailsReqModel;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

public class ViewAllRailViewModel extends BaseViewModel {


    /**
     * Zero until onStart() or a first-time refresh reads Helper.getPaginationSize().
     */
    private int paginationSize;
    private int pageIndex = 0;
    /**
     * Starts true and changes only through setHasMore().
     */
    private boolean hasMore = true;
    public final ObservableInt emptyVisibility = new ObservableInt(View.GONE);
    public final ObservableInt progressVisibility = new ObservableInt(View.GONE);
    public final ObservableInt contentVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableField<String> titleText = new ObservableField<>("");
    /** The name the view-all layout binds its list's visibility by. */
    public final ObservableInt visibility = contentVisibility;

    private final MutableLiveData<Event<Rail>> railEvent = new MutableLiveData<>();
    /**
     * Set when a load starts and cleared by RailCallback on either outcome; isFetching() exposes
     * it.
     */
    boolean fetching = false;

    private final MutableLiveData<Event<Boolean>> completeEvent = new MutableLiveData<>();
    public ViewAllRailViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository,userSessionManager,cachingRepository);
    }

    /**
     * Package-private for RailCallback; like postRail(), it uses setValue and therefore needs the
     * main thread.
     */
    void notifyComplete() {
        completeEvent.setValue(new Event<>(true));
    }
    /**
     * Switches the loading state off before handleError shows the dialog; the listener repeats the
     * failed request.
     */
    void showRetryDialog(int errorCode, RetryListener retryListener){
        setLoading(false);
        handleError(errorCode, false, true, retryListener);
    }

    private void fetchRail(long page,
                           long paginationSize,
                           long categoryId,
                           long catRelationTypeId,
                           String martianCategoryId,
                           long userLanguageId,
                           boolean isNetworkAvailable) {
        if (isNetworkAvailable) {
            fetching = true;
            ResponseListener<Rail> callback = new RailCallback(this,
                    page, paginationSize, categoryId, catRelationTypeId, martianCategoryId, userLanguageId);

            // railCatId picks the endpoint: exactly "promotions" sends a promoted-rail request
            // that ignores categoryId and catRelationTypeId, and any other value sends a category
            // request. equals() is called on the string, so it must not be null.
            if (martianCategoryId.equals("promotions")) {
                disposables.add(
                        repository.getPromoted(
                        new RailsReqModel(
                                0L,
                                page,
                                paginationSize,
                                userLanguageId,
                                0L,
                                0L
                        ), callback));
            } else {
                disposables.add(
                        repository.getViewAll(
                        new GetViewAllReqModel(page,
                                paginationSize,
                                categoryId,
                                catRelationTypeId,
                                userLanguageId), callback));
            }
        } else {
            // No callback exists on this branch, so loading is stopped here and the offline screen
            // opens.
            setLoading(false);
            navigate(OfflineModeActivity.class,
                    true,
                    true,
                    null);
        }

    }

    void postRail(Rail rail) {
        railEvent.setValue(new Event<>(rail));
    }


    public void goBack() {
        NavigationBridge.getInstance().onArtistBackPress();
    }

    /**
     * A first-time call hides the content, shows progress, and restarts at page 0 with a freshly
     * read page size. If setPageIndex(3) was called earlier, firstTime true requests page 0, while
     * false requests page 3.
     */
    public void refreshRail(long categoryId, int catRelationTypeId, String martianCategoryId, boolean firstTime) {
        if (firstTime) {
            contentVisibility.set(View.GONE);
            progressVisibility.set(View.VISIBLE);

            pageIndex = 0;
            paginationSize = Helper.getPaginationSize();

        }
        // The language id is read from the session at call time rather than stored.
        loadRail(
                pageIndex, paginationSize, categoryId,
                catRelationTypeId, martianCategoryId,
                userSessionManager.getCurrentLanguage());
    }

    public LiveData<Event<Boolean>> getCompleteEvent() {
        return completeEvent;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public LiveData<Event<Rail>> getRailEvent() {
        return railEvent;
    }

    /**
     * Public so that RailCallback's retry can repeat a request with its captured arguments.
     * fetching is set before the connectivity check, so the load already counts as in progress
     * while the check runs.
     */
    public void loadRail(long page,
                         long paginationSize,
                         long categoryId,
                         long catRelationTypeId,
                         String railCatId,
                         long userLanguageId) {
        fetching = true;
        checkConnectivity(isNetworkAvailable -> fetchRail(
                    page, paginationSize, categoryId, catRelationTypeId, railCatId, userLanguageId, isNetworkAvailable));
    }

    public boolean isFetching() {
        return fetching;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setProgressVisibility(int visibility) {
        progressVisibility.set(visibility);
    }

    public void setContentVisibility(int visibility) {
        contentVisibility.set(visibility);
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setEmptyVisibility(int visibility) {
        emptyVisibility.set(visibility);
    }

    public void setTitleText(String titleText) {
        this.titleText.set(titleText);
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Reads the page size at start, so a refresh that is not first-time still sends a non-zero
     * size after this.
     */
    @Override
    public void onStart() {
        this.paginationSize = Helper.getPaginationSize();
    }
}
