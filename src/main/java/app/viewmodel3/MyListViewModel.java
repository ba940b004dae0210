/*
 * Loads the user's saved list and adds items to it. reload captures page and section, checks
 * connectivity and requests the list. MyListRailCallback clears loading, delivers the Rail or
 * routes the error with reload as the retry, and then fires the load-finished event on both paths.
 * addItemToMyList runs through toggleMyListItem, which records a favourite event and sends the add
 * request; MyListItemCallback then emits the item's position or retries the add. onStart must run
 * before the spinner and error setters are used.
 */
package app.viewmodel3;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.MyListAddReqModel;
import com.norretra.ios.service.repository.model.req.MyListGetItemsReqModel;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.callback.RetryListener;

import app.base.BaseViewModel;

import app.manager.NavigationBridge;

import app.onboarding.ButtonStateModel;

public class MyListViewModel extends BaseViewModel {

    private final int initialPage = 0;
    private boolean loading = false;
    /**
     * Starts at initialPage (0) and changes only through setPage. The request uses the value that
     * reload captured.
     */
    private int page = initialPage;
    /**
     * Sent as the request's section id. It defaults to 0 until setSectionIndex is called.
     */
    private int sectionIndex;

    private final MutableLiveData<Event<Boolean>> loadingEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Rail>> railEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Integer>> positionEvent = new MutableLiveData<>();

    /**
     * Created by onStart if still null, so a model assigned from outside before onStart is kept.
     * setSpinnerVisible and setErrorVisible throw NullPointerException if viewState is still null.
     */
    public ButtonStateModel viewState;

    public MyListViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * These package-level static hooks let MyListRailCallback and MyListItemCallback reach this
     * class's private state and methods.
     */
    static void applyLoading(MyListViewModel viewModel, boolean loading) {
        viewModel.loading = loading;
    }

    static void finishLoad(MyListViewModel viewModel) {
        viewModel.postLoadFinished();
    }

    static void deliverRail(MyListViewModel viewModel, Rail rail) {
        viewModel.postRail(rail);
    }

    static void deliverPosition(MyListViewModel viewModel, int position) {
        viewModel.postPosition(position);
    }

    public int getPage() {
        return page;
    }

    public boolean getLoading() {
        return loading;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /** A page of the list arrived (not the screen's progress event). */
    public LiveData<Event<Boolean>> getLoadFinishedEvent() {
        return loadingEvent;
    }

    private void postLoadFinished() {
        // The payload is always TRUE, so the event itself is the signal. It follows both a
        // delivered rail and an error.
        loadingEvent.setValue(new Event<>(Boolean.TRUE));
    }

    private void postRail(Rail rail) {
        railEvent.setValue(new Event<>(rail));
    }

    public LiveData<Event<Rail>> getRailEvent() {
        return railEvent;
    }

    public LiveData<Event<Integer>> getPositionEvent() {
        return positionEvent;
    }

    private void fetchMyList(int page, int sectionId, boolean isConnected) {
        if (isConnected) {
            MyListRailCallback responseListener = new MyListRailCallback(this);

            // The second request argument is fixed at 0. Page and section come from the values
            // reload captured.
            disposables.add(repository.getMyList(new MyListGetItemsReqModel(userSessionManager.getCurrentLanguage(), 0, page, sectionId), responseListener));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    public void reload() {
        loading = true;
        // page and section are taken when the reload is requested
        int page = this.page;
        int sectionIndex = this.sectionIndex;
        // Example: with page 2, calling reload and then setPage(3) before connectivity answers
        // still requests page 2.
        checkConnectivity(isConnected -> {
            fetchMyList(page, sectionIndex, isConnected);
        });
    }

    public void addItemToMyList(long itemId, int itemType, int position, String itemTitle) {
        checkConnectivity(isConnected -> {
            toggleMyListItem(position, itemId, itemType, itemTitle, isConnected);
        });
    }

    private void postPosition(int position) {
        positionEvent.setValue(new Event<>(position));
    }

    private void toggleMyListItem(int position, long itemId, int itemType, String itemTitle, boolean isConnected) {
        if (isConnected) {
            MyListItemCallback responseListener = new MyListItemCallback(this, position, itemId, itemType, itemTitle);

            // Type 2 puts the id in the second slot of the add request and tags the event SERIE.
            // Every other type puts the id in the first slot and tags the event MOVIE.
            if(itemType == 2){
                // The favourite event is recorded with status false before the request is sent,
                // whatever its outcome.
                trackFavourite("SERIE",itemTitle,itemId+"",false);
                disposables.add(repository.myListAdd(new MyListAddReqModel(0L, itemId, 0L, true, userSessionManager.getCurrentLanguage()), responseListener));
            }
            else
            {
                trackFavourite("MOVIE",itemTitle,itemId+"",false);
                disposables.add(repository.myListAdd(new MyListAddReqModel(itemId, 0L, 0L, true, userSessionManager.getCurrentLanguage()), responseListener));
            }

        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    public void trackScreenView() {
        NavigationBridge.getInstance().onArtistBackPress();
    }

    /**
     * Builds a bundle with the content type, title, id and an action text chosen by status, and
     * posts it under the event name favourite.
     */
    public void trackFavourite(String contentType, String itemTitle, String itemId, boolean status) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", contentType);
        bundle.putString("item_title", itemTitle);
        bundle.putString("item_id", itemId);
        bundle.putString("action", status ? "add to My Velvio" : "remove from My Velvio");
        postFirebaseEvent(bundle, "favourite");
    }

    public void retryAfterError(int errorCode, RetryListener retryListener) {
        handleError(errorCode, false, true, retryListener);
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    @Override
    public void onStart() {
        // Repeated onStart calls keep the same model.
        if (viewState == null) {
            viewState = new ButtonStateModel();
        }
    }

    /**
     * The spinner maps to the model's selected flag, and the error view maps to its enabled flag.
     */
    public void setSpinnerVisible(boolean visible) {
        viewState.selected.set(visible);
    }

    public void setErrorVisible(boolean visible) {
        viewState.enabled.set(visible);
    }
}
