/*
 * Drives a paged concert rail screen. reload checks connectivity, and fetchViewAll builds one
 * request and sends it to either the attended-concerts call or the view-all call. A
 * ViewAllRailCallback then swaps the two observable visibilities, clears isLoading, and either
 * pushes the Rail through railEvent or hands the error to the base error handler with reload as
 * the retry. Like and unlike follow the same connectivity-then-request path through their own
 * callbacks. Set item id, view type and page number before calling reload, because the request
 * reads them when it is sent.
 */
package app.viewmodel3;

import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.GetViewAllReqModel;
import com.norretra.ios.service.repository.model.req.LikeUnlikeReqModel;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.callback.RetryListener;

import app.base.BaseViewModel;
import app.manager.NavigationBridge;

public class ConcertRailViewModel extends BaseViewModel {

    /**
     * Sent with every request. Nothing here advances it, so the caller must move it with
     * setPageNumber before asking for the next page.
     */
    private int pageNumber = 0;
    /**
     * Chooses the endpoint and is also sent as the request's item id: -1 goes to
     * getAttendedConcerts, any other value goes to getViewAll. It is 0 until setItemId is called.
     */
    private long itemId;
    private boolean hasMore = true;
    /**
     * Set by reload and fetchViewAll and cleared only by ViewAllRailCallback, so after the offline
     * branch it stays true.
     */
    private boolean isLoading = false;
    private int sectionId;
    private int viewType;
    /**
     * The screen starts with loading shown and content hidden. showContent and the rail callback
     * swap the two.
     */
    public final ObservableInt contentVisibility = new ObservableInt(View.GONE);
    public final ObservableInt loadingVisibility = new ObservableInt(View.VISIBLE);

    // LiveData for Rail response
    private final MutableLiveData<Event<Rail>> railEvent = new MutableLiveData<>();

    public ConcertRailViewModel(
            Repository repository,
            UserSessionManager userSessionManager,
            CachingRepository cachingRepository
    ) {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * These package-level static hooks let the callback classes reach this class's private state
     * and methods.
     */
    static void setLoadingState(ConcertRailViewModel viewModel, boolean isLoading) {
        viewModel.isLoading = isLoading;
    }

    static void retryWithAction(ConcertRailViewModel viewModel, int errorCode, RetryListener retryListener) {
        viewModel.loadWithRetry(errorCode, retryListener);
    }

    static void deliverRail(ConcertRailViewModel viewModel, Rail rail) {
        viewModel.postRail(rail);
    }

    @Override
    public void onStart() {
    }

    /**
     * Shows content before the fetch finishes. If the fetch fails, ViewAllRailCallback hides the
     * content again and shows the loading view.
     */
    public void showContent() {
        loadingVisibility.set(View.GONE);
        contentVisibility.set(View.VISIBLE);
        reload();
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public long getItemId() {
        return itemId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public int getViewType() {
        return viewType;
    }

    public LiveData<Event<Rail>> getRailEvent() {
        return railEvent;
    }

    private void postRail(Rail rail) {
        // LiveData.setValue must run on the main thread, so the repository has to deliver its
        // result there. Each result gets a new Event wrapper.
        railEvent.setValue(new Event<>(rail));
    }

    public void reload() {
        isLoading = true;
        // The connectivity answer decides whether a request goes out or the offline screen opens.
        checkConnectivity(this::fetchViewAll);
    }

    private void fetchViewAll(boolean isConnected) {
        if (isConnected) {
            isLoading = true;

            ViewAllRailCallback responseListener = new ViewAllRailCallback(this);

            // Example: setItemId(-1) followed by reload sends the attended-concerts request, while
            // setItemId(42) sends the view-all request with 42 as its id. Both branches use the
            // same request model and the same callback.
            if(getItemId() == -1L){
                disposables.add(
                        repository.getAttendedConcerts(
                                new GetViewAllReqModel(
                                        pageNumber,
                                        1000L,
                                        getItemId(),
                                        23L,
                                        userSessionManager.getCurrentLanguage(),
                                        viewType
                                ),
                                responseListener
                        )
                );
            }else {
                disposables.add(
                        repository.getViewAll(
                                new GetViewAllReqModel(
                                        pageNumber,
                                        1000L,
                                        getItemId(),
                                        23L,
                                        userSessionManager.getCurrentLanguage(),
                                        viewType
                                ),
                                responseListener
                        )
                );
            }
        } else {
            // With no connection nothing is sent, and the screen navigates to the offline activity
            // instead.
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    /**
     * likeItem and unlikeItem differ only in the fifth request argument (true here, false for
     * unlike) and in the callback type. Both send the negation of the caller's flag as the sixth
     * argument.
     */
    public void likeItem(long id, boolean isLike) {
        checkConnectivity(isConnected -> likeMusic(id, isLike, isConnected));
    }

    public void unlikeItem(long id, boolean isLike) {
        checkConnectivity(isConnected -> unlikeMusic(id, isLike, isConnected));
    }

    private void likeMusic(long id, boolean isLike, boolean isConnected) {
        if (isConnected) {
            LikeUnlikeReqModel likeReq = new LikeUnlikeReqModel(
                    id, 0L, 0L, 0L,
                    true, !isLike, 0L,
                    userSessionManager.getCurrentLanguage()
            );

            LikeCallback responseListener = new LikeCallback(this, id, isLike);

            disposables.add(repository.likeUnlikeMusic(likeReq, responseListener));
        } else {
            // When offline, the offline screen opens and this screen is also left through the home
            // navigator, whereas fetchViewAll only navigates.
            navigate(OfflineModeActivity.class, false, true, null);
            onBackPress();
        }
    }

    private void unlikeMusic(long id, boolean isUnlike, boolean isConnected) {
        if (isConnected) {
            LikeUnlikeReqModel unlikeReq = new LikeUnlikeReqModel(
                    id, 0L, 0L, 0L,
                    false, !isUnlike, 0L,
                    userSessionManager.getCurrentLanguage()
            );

            UnlikeCallback responseListener = new UnlikeCallback(this, id, isUnlike);

            disposables.add(repository.likeUnlikeMusic(unlikeReq, responseListener));
        } else {
            navigate(OfflineModeActivity.class, false, true, null);
            onBackPress();
        }
    }

    /**
     * Passes the retry listener to the base error handler. The callbacks use it to rerun reload,
     * likeItem or unlikeItem with their original arguments.
     */
    private void loadWithRetry(int errorCode, RetryListener retryListener) {
        handleError(errorCode, false, true, retryListener);
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public void setContentVisibility(int visibility) {
        contentVisibility.set(visibility);
    }

    public void setLoadingVisibility(int visibility) {
        loadingVisibility.set(visibility);
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /** Leaves the screen, as the other pushed screens do, through the home navigator. */
    void onBackPress() {
        NavigationBridge.getInstance().onArtistBackPress();
    }
}
