/*
 * Loads paged lists of rails for a browse screen and exposes them through LiveData. onStart reads
 * the series from the arguments. loadSeries maps that series to a cache key, starts a network
 * request through requestRails and fetchRailsPage, and on a reset also reads the stored copy for
 * that key so cached rails can appear before the network answers. RailsLoadCallback and
 * ViewAllCallback report back through storeRails, retryWithAction and the loading, empty and
 * selected-rail LiveData. Most LiveData fields are created by their public getters, so those
 * getters must run before a response or cache read is handled.
 */
package app.viewmodel3;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.GetAllRailsRsp;
import com.norretra.ios.service.repository.model.req.GetViewAllReqModel;
import com.norretra.ios.service.repository.model.req.RailsReqModel;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;
import app.callback.NetworkErrorHolder;
import app.logging.Logger;
import app.manager.NavigationBridge;
import app.onboarding.BrowseViewState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BrowseViewModel extends BaseViewModel {

    /**
     * Counts cache reads that passed the checks in loadCachedRails; once it reaches 2, later
     * cached copies are ignored.
     */
    private int retryCount;
    /**
     * Set once a cached response with at least one rail is published; it stops later cache reads
     * from publishing and makes storeRails update the stored row instead of inserting one.
     */
    private boolean hasCachedData;
    /**
     * Series read from the "SERIE" argument, or 1 when there are no arguments; loadMore reloads
     * this series.
     */
    public int serie;
    private int seriesId;
    /**
     * Set per type by loadSeries and loadSeriesNoFetch and used as both key arguments for cache
     * reads and writes; for type 4 it is also sent as the last request field.
     */
    private int cacheKey;
    /**
     * True while a view-all request is outstanding; ViewAllCallback clears it through setFetching.
     */
    private boolean fetching;
    /**
     * Package-visible so RailsLoadCallback can clear it; while it is true, loadMore does nothing.
     */
    boolean requesting;
    /**
     * endIndex is the upper bound sent with each rails request, set by requestRails on a reset or
     * an append.
     */
    public int endIndex, loadReq, lastPosition;
    private MutableLiveData<Boolean> loading, emptyState, errorState;
    private List<Rail> railsList, pendingRails;
    private MutableLiveData<Integer> pageIndex, paginationState;
    /**
     * stopped becomes true on the first accepted loadMore and then keeps cache reads from
     * publishing; hasMore is cleared by every successful cache read, which loadMore requires;
     * loadingMore stays true until a RailsLoadCallback clears it.
     */
    public boolean stopped, hasMore, loadingMore;
    private MutableLiveData<List<Rail>> railsData;
    private MutableLiveData<Rail> selectedRail;
    private MutableLiveData<GetAllRailsRsp> railsResponse;
    public final BrowseViewState viewState;
    /**
     * Start position sent with each request: set to 0 by requestRails on a reset or append,
     * advanced by 9 in loadMore, and after an append set by RailsLoadCallback to the last index of
     * railsList.
     */
    public int pageOffset;

    /**
     * Of the LiveData fields, only selectedRail is created here; the others are created by their
     * public getters.
     */
    public BrowseViewModel(Repository repo, UserSessionManager session, CachingRepository cache) {
        super(repo, session, cache);
        selectedRail = new MutableLiveData<>();
        railsList = new ArrayList<>();
        pendingRails = new ArrayList<>();
        stopped = false;
        hasMore = true;
        loadingMore = false;
        loadReq = 0;
        pageOffset = 0;
        retryCount = 0;
        fetching = false;
        requesting = false;
        viewState = new BrowseViewState();
    }

    MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    MutableLiveData<Boolean> getEmptyStateData() {
        return emptyState;
    }

    List<Rail> getRailsList() {
        return railsList;
    }

    MutableLiveData<Rail> getSelectedRail() {
        return selectedRail;
    }

    void setFetching(boolean fetching) {
        this.fetching = fetching;
    }

    /**
     * The JSON written here is what loadCachedRails parses back into a GetAllRailsRsp.
     */
    private String serializeRails(GetAllRailsRsp rsp) {
        return new Gson().toJson(rsp);
    }

    // Publishes the cached rails for the key unless paging has started or the cache was already shown.
    private void loadCachedRails(int type) {
        // The key is passed as both arguments; the read runs on the IO scheduler and is observed
        // on the main thread, where LiveData.setValue may be called.
        disposables.add(getCachingSingle(type, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CachingModel>() {
                    @Override
                    public void onSuccess(@NonNull CachingModel caching) {
                        // Example: with retryCount 0 and nothing shown yet, the row is parsed and
                        // published. A cached response with no rails still increments retryCount
                        // without setting hasCachedData, so at most two reads are parsed.
                        if (!stopped && !hasCachedData && retryCount < 2) {
                            Gson gson = new Gson();
                            Type listType = new TypeToken<GetAllRailsRsp>() {
                            }.getType();
                            GetAllRailsRsp rsp = gson.fromJson(caching.getModelValue(), listType);
                            if (rsp.getRails().size() > 0) {
                                hasCachedData = true;
                                railsData.setValue(rsp.getRails());
                            }
                            retryCount++;
                        }
                        // Cleared on every successful read, even a skipped one, and this is what
                        // lets loadMore proceed.
                        hasMore = false;
                    }

                    // A failed cache read changes no state; only the network request updates the
                    // screen then.
                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                }));
    }

    /**
     * appendAtBottom takes precedence over reset and requests from 0 to the last index of
     * railsList, e.g. 15 rails give endIndex 14. A reset requests 0 to 20 for type 1 and 0 to 9
     * for other types. With neither flag set, the existing offset and bound are kept, which is how
     * loadMore's advanced offset reaches the request.
     */
    private void requestRails(int type, boolean reset, boolean appendAtBottom) {
        if (appendAtBottom) {
            pageOffset = 0;
            endIndex = railsList.size() - 1;
        } else if (reset) {
            pageOffset = 0;
            endIndex = type == 1 ? 20 : 9;
        }

        // An exception while starting the connectivity check is only logged, so no request starts
        // and no callback runs.
        try {
            checkConnectivity(connected -> fetchRailsPage(reset, appendAtBottom, type, connected));
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Endpoint by type: type 4 sends cacheKey in the last field and 0 as the type, type 20 uses
     * getRailsV2, and other types use getRails with the type. requesting stays set until the
     * callback clears it.
     */
    private void fetchRailsPage(boolean reset, boolean appendAtBottom, int type, boolean connected) {
        if (connected) {
            requesting = true;
            RailsLoadCallback callback = new RailsLoadCallback(this, reset, appendAtBottom, type);
            if (type == 4) {
                disposables.add(repository.getRails(new RailsReqModel(2, pageOffset, endIndex, userSessionManager.getCurrentLanguage(), 0L, (long) cacheKey), callback));
            } else {
                if (type == 20) {
                    disposables.add(repository.getRailsV2(new RailsReqModel(2, pageOffset, endIndex, userSessionManager.getCurrentLanguage(), type, 0L), callback));
                } else {
                    disposables.add(repository.getRails(new RailsReqModel(2, pageOffset, endIndex, userSessionManager.getCurrentLanguage(), type, 0L), callback));
                }
            }
        } else {
            // Offline: loading is turned off through the base class, true is posted on the loading
            // LiveData, and the screen moves to OfflineModeActivity and finishes.
            setLoading(false);
            loading.setValue(true);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    void reloadRails(int type, boolean reset, boolean appendAtBottom) {
        requestRails(type, reset, appendAtBottom);
    }

    /**
     * Passes the holder to handleError so the error handling can rerun the failed request.
     */
    void retryWithAction(int status, NetworkErrorHolder holder) {
        setLoading(false);
        handleError(status, false, true, holder);
    }

    /**
     * Requests one rail's full content by id; when offline it opens OfflineModeActivity without
     * finishing this screen.
     */
    private void fetchViewAll(long id, boolean connected) {
        if (connected) {
            fetching = true;
            ViewAllCallback callback = new ViewAllCallback(this, id);
            disposables.add(repository.getViewAll(new GetViewAllReqModel(0L, 10L, id, 23L, userSessionManager.getCurrentLanguage(), 0), callback));
        } else {
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    // Caches the first page, then publishes the response and the new list position.
    void storeRails(GetAllRailsRsp rsp, boolean reset) {
        // Only reset responses are written. The first write inserts a row under cacheKey, and once
        // a cached copy has been shown, that row is updated instead.
        if (reset) {
            Date today = new Date();
            String json = serializeRails(rsp);
            CachingModel caching = new CachingModel(cacheKey, json, today, cacheKey);
            if (!hasCachedData) {
                cachingRepository.insert(caching);
            } else {
                cachingRepository.updateCaching(serializeRails(rsp), new Date(), cacheKey, cacheKey);
            }
        }
        railsResponse.setValue(rsp);
        // A reset publishes position 0; otherwise pageOffset - 1 is published, e.g. 9 after one
        // loadMore becomes 8.
        if (reset) {
            paginationState.setValue(0);
            pageIndex.setValue(0);
        } else {
            paginationState.setValue(pageOffset - 1);
            pageIndex.setValue(pageOffset - 1);
        }
        loading.setValue(true);
    }

    /**
     * Delegates the back press to the NavigationBridge singleton and changes no state here.
     */
    public void releaseSession() {
        NavigationBridge.getInstance().onArtistBackPress();
    }

    /**
     * Clears the list objects in place, so lists handed in through setRailLists or restoreState
     * are emptied for their owners too.
     */
    public void clearRails() {
        railsList.clear();
        pendingRails.clear();
    }

    /**
     * Creates the LiveData on first call; later calls and the callbacks use that same instance.
     * The other lazy getters below follow the same pattern.
     */
    public LiveData<Boolean> getLoadingState() {
        if (loading == null) {
            loading = new MutableLiveData<>();
        }
        return loading;
    }

    public LiveData<Boolean> getErrorState() {
        if (errorState == null) {
            errorState = new MutableLiveData<>();
        }
        return errorState;
    }

    public LiveData<Boolean> getEmptyState() {
        if (emptyState == null) {
            emptyState = new MutableLiveData<>();
        }
        return emptyState;
    }

    public LiveData<List<Rail>> getRailsLiveData() {
        if (railsData == null) {
            railsData = new MutableLiveData<>();
        }
        return railsData;
    }

    public LiveData<Rail> getSelectedRailLive() {
        return selectedRail;
    }

    public LiveData<GetAllRailsRsp> getRailsResponseLive() {
        if (railsResponse == null) {
            railsResponse = new MutableLiveData<>();
        }
        return railsResponse;
    }

    /**
     * Arguments are read first so serie and seriesId are set before loadSeries picks the cache
     * key; onStart always performs a reset load.
     */
    @Override
    public void onStart() {
        readArguments(arguments);
        loadSeries(serie, true);
        viewState.serie.set(serie);
        // Only series 1 and 2 set isControlsShown to true.
        if (serie == 1 || serie == 2) {
            viewState.isControlsShown.set(true);
        } else {
            viewState.isControlsShown.set(false);
        }
    }

    /**
     * requesting is set before the switch, so loadMore stays blocked even for a type the switch
     * ignores. An unknown type sends no request and keeps the previous cacheKey, yet a reset still
     * reads the cache for it. Types 3 and 20 share key 7, and type 4 uses the "ID" argument.
     */
    public void loadSeries(int type, boolean reset) {
        requesting = true;
        switch (type) {
            case 0:
                cacheKey = 11;
                requestRails(type, reset, false);
                break;
            case 1:
                cacheKey = 6;
                requestRails(type, reset, false);
                break;
            case 2:
                cacheKey = 4;
                requestRails(type, reset, false);
                break;
            case 3:
                cacheKey = 7;
                requestRails(type, reset, false);
                break;
            case 4:
                cacheKey = seriesId;
                requestRails(type, reset, false);
                break;
            case 20:
                cacheKey = 7;
                requestRails(type, reset, false);
                break;
        }
        // The cache read starts after the network request is issued, and only for reset loads.
        if (reset) loadCachedRails(cacheKey);
    }

    /**
     * Same key mapping as loadSeries except that type 20 uses seriesId; unknown types return
     * without a request. requesting is set later by fetchRailsPage when connected.
     */
    public void loadSeriesNoFetch(int type, boolean reset, boolean appendAtBottom) {
        switch (type) {
            case 0:
                cacheKey = 11;
                break;
            case 1:
                cacheKey = 6;
                break;
            case 2:
                cacheKey = 4;
                break;
            case 3:
                cacheKey = 7;
                break;
            case 4:
                cacheKey = seriesId;
                break;
            case 20:
                cacheKey = seriesId;
                break;
            default:
                return;
        }
        requestRails(type, reset, appendAtBottom);
    }

    /**
     * Runs only after a cache read has cleared hasMore and while no page load or request is in
     * flight. The offset moves by 9, e.g. 0 to 9, and the next page of the current series is
     * requested, without a reset, only when pendingRails is non-empty.
     */
    public void loadMore() {
        if (!hasMore && !loadingMore && !requesting) {
            loadingMore = true;
            pageOffset += 9;
            if (pendingRails.size() > 0) loadSeries(serie, false);
            stopped = true;
        }
    }

    /**
     * fetching is set before the connectivity check, so it is true even when the device turns out
     * to be offline.
     */
    public void loadViewAll(long id) {
        fetching = true;
        checkConnectivity(connected -> fetchViewAll(id, connected));
    }

    /**
     * Keeps the caller's list objects rather than copies, so getRailsList and clearRails act on
     * them.
     */
    public void restoreState(List<Rail> paused, List<Rail> pending, boolean more) {
        railsList = paused;
        pendingRails = pending;
        hasMore = more;
    }

    /**
     * Bundle.getInt returns 0 for a missing key; without a bundle, serie becomes 1 and seriesId
     * keeps its current value.
     */
    public void readArguments(Bundle bundle) {
        if (bundle != null) {
            serie = bundle.getInt("SERIE");
            seriesId = bundle.getInt("ID");
        } else {
            serie = 1;
        }
    }

    public LiveData<Integer> getPaginationState() {
        if (paginationState == null) {
            paginationState = new MutableLiveData<>();
        }
        return paginationState;
    }

    public void setRailLists(List<Rail> pending, List<Rail> rails) {
        pendingRails = pending;
        railsList = rails;
    }

    public LiveData<Integer> getPageIndex() {
        if (pageIndex == null) {
            pageIndex = new MutableLiveData<>();
        }
        return pageIndex;
    }
}
