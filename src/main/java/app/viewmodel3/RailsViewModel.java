/*
 * Loads rails for a screen page by page and shows a cached copy first. onStart reads the last
 * cached response and publishes its rails, then calls refreshRails(true). refreshRails checks
 * connectivity and, on a new thread, requests offset 0 with page size 9, passing a RailsCallback.
 * The callback writes back through the package-level static accessors. loadMore moves the offset
 * forward by 9 and requests the next page, but does nothing while loadingMore or requestPending is
 * set.
 */
package app.viewmodel3;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.GetAllRailsRsp;
import com.norretra.ios.service.repository.model.req.RailsReqModel;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.callback.NetworkErrorHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import app.base.BaseViewModel;

import java.lang.reflect.Type;
import java.util.List;

import app.logging.Logger;

import app.onboarding.QueueState;

public class RailsViewModel extends BaseViewModel {

    private boolean loadingMore = false;
    private MutableLiveData<GetAllRailsRsp> railsResponse;
    private MutableLiveData<List<Rail>> rails;
    public QueueState filterState;
    /**
     * Package-private so RailsCallback can clear it; it is set to true just before a request is
     * sent.
     */
    boolean requestPending = false;
    /**
     * Becomes true only after a cached row has been read. It decides whether RailsCallback inserts
     * or updates the cache row.
     */
    private boolean cacheExists = false;
    private MutableLiveData<Boolean> fetching;
    /**
     * pageSize stays 0 until refreshRails(true) sets it to 9, and loadMore relies on onStart
     * having done so.
     */
    private int offset = 0, pageSize;

    public RailsViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    // Accessors used by RailsCallback
    static MutableLiveData<Boolean> getFetchingLiveData(RailsViewModel viewModel) {
        return viewModel.fetching;
    }

    static boolean isCacheExists(RailsViewModel viewModel) {
        return viewModel.cacheExists;
    }

    static MutableLiveData<GetAllRailsRsp> getRailsResponseLiveData(RailsViewModel viewModel) {
        return viewModel.railsResponse;
    }

    static void setLoadingMore(RailsViewModel viewModel, boolean loadingMore) {
        viewModel.loadingMore = loadingMore;
    }

    static String serializeRails(RailsViewModel viewModel, GetAllRailsRsp resp) {
        return viewModel.toJson(resp);
    }

    static void retryAfterError(RailsViewModel viewModel, int code, NetworkErrorHolder holder) {
        viewModel.handleError(code, holder);
    }

    /**
     * Created lazily. RailsCallback writes to the field directly, so this getter must have run
     * before a response arrives.
     */
    public LiveData<GetAllRailsRsp> getRailsResponse() {
        if (railsResponse == null)
            railsResponse = new MutableLiveData<>();
        return railsResponse;
    }

    private String toJson(GetAllRailsRsp resp) {
        Gson gson = new Gson();
        return gson.toJson(resp);
    }

    /**
     * Reads on the io scheduler and delivers on the main thread, where setValue is allowed. It
     * relies on getFetchingStatus and getRails having created their LiveData first. Errors are
     * dropped, which leaves cacheExists false.
     */
    public void loadCachedRails() {
        disposables.add(getCachingSingle(13L, 13)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CachingModel>() {
                    @Override
                    public void onSuccess(@NonNull CachingModel cachingModel) {
                        cacheExists = true;
                        Gson gson = new Gson();
                        Type listType = new TypeToken<GetAllRailsRsp>() {
                        }.getType();
                        GetAllRailsRsp resp = gson.fromJson(cachingModel.getModelValue(), listType);
                        fetching.setValue(true);
                        rails.setValue(resp.getRails());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                }));
    }

    // Requests the current page when online, otherwise opens the offline screen
    private void loadRails(boolean checkNetwork, boolean isFetching) {
        try {
            if (checkNetwork) {
                // Set before the call so loadMore ignores scroll events until RailsCallback clears
                // it.
                requestPending = true;
                RailsCallback cb = new RailsCallback(this, isFetching);
                // The page position comes from the fields. The first refresh asks for offset 0 and
                // size 9; after one loadMore it asks for offset 9 and size 9.
                RailsReqModel req = new RailsReqModel(2L, offset, pageSize, userSessionManager.getCurrentLanguage(), 3L, 0L);
                disposables.add(repository.getRails(req, cb));
            } else {
                setLoading(false);
                navigate(OfflineModeActivity.class, false, true, null);
                finish();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private void loadRailsAsync(boolean isFetching, boolean checkNetwork) {
        new Thread(() -> loadRails(checkNetwork, isFetching)).start();
    }

    public LiveData<Boolean> getFetchingStatus() {
        if (fetching == null)
            fetching = new MutableLiveData<>();
        return fetching;
    }

    public LiveData<List<Rail>> getRails() {
        if (rails == null)
            rails = new MutableLiveData<>();
        return rails;
    }

    private void handleError(int code, NetworkErrorHolder holder) {
        setLoading(false);
        handleError(code, false, true, holder);
    }


    /**
     * Passing true starts over at the first page. Passing false keeps the offset that loadMore
     * just moved forward and reuses pageSize.
     */
    public void refreshRails(boolean isFetching) {
        if (isFetching) {
            offset = 0;
            pageSize = 9;
        }
        checkConnectivity(checkNetwork -> loadRailsAsync(isFetching, checkNetwork));
    }

    /**
     * Example: with offset 9 and no request pending, a call with railSize 5 sets loadingMore,
     * changes offset to 18 and requests that page. filterState must already exist, so onStart has
     * to run first.
     */
    public void loadMore(int railSize) {
        if (filterState.isActive || loadingMore || requestPending || railSize <= 0)
            return;
        loadingMore = true;
        offset += 9;
        if (railSize > 0)
            refreshRails(false);
    }

    public void setFilterVisible(boolean visible) {
        filterState.isReady.set(visible);
    }

    public void setFilterEnabled(boolean enabled) {
        filterState.isActive = enabled;
    }

    /**
     * filterState is created once and kept across later starts. The cached rails go to rails,
     * while the network response goes to railsResponse.
     */
    @Override
    public void onStart() {
        if (filterState == null)
            filterState = new QueueState();
        loadCachedRails();
        refreshRails(true);
    }

}
