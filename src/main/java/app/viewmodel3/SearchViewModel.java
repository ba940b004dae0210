/*
 * Runs a search screen whose results can be added to the playlist named in the bundle. Typed text
 * is debounced for one second before reloadSearch clears the list and requests the first page;
 * SearchCallback merges results into items, updates the observable flags and posts control, paging
 * and adapter events. onAddToPlaylist sends one item and remembers its id so that item is not sent
 * again right away. onStart must run before any search because it creates the observable fields,
 * and the view must call the lazy LiveData getters before the post methods write to them.
 */
package app.viewmodel3;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.analytics.AudioPlayer;
import app.base.BaseViewModel;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.manager.NavigationBridge;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.QuickSearchReqModel;
import com.norretra.ios.service.repository.model.req.ReqAddToPlaylist;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.QuickSearchRespModel;
import com.norretra.ios.service.repository.model.resp.RespAddItem;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.EventThreeParameter;
import com.norretra.ios.utils.EventTwoParameter;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import java.util.List;

public class SearchViewModel extends BaseViewModel {
    /**
     * Id of the last item added successfully; only one id is kept, so adding A, B and then A again
     * sends A a second time.
     */
    private long lastAddedId;
    private long playlistId;
    /**
     * Reset to 0 by each new search and advanced by loadNextPage.
     */
    private int pageOffset = 0;
    private String searchText;
    /**
     * Replaced with a new Handler on each scheduled search; removeCallbacks runs on the previous
     * one, which still holds the pending runnable.
     */
    private Handler handler;

    public long pageSize;

    public ObservableField<Boolean> showResults;
    public List<ListRailsModel> items;
    public ObservableField<String> playlistName;
    public ObservableField<Boolean> loading;
    public ObservableField<Boolean> noResults;
    /** The same fields under the names the search screen's layout reads them by. */
    public ObservableField<Boolean> loadingVisible, placeholderVisible, resultsVisible;
    public ObservableField<String> query;

    private MutableLiveData<EventThreeParameter<Boolean, Boolean, Boolean>> controlState;
    private Runnable pendingSearch;
    /**
     * Becomes true once the reported total is no greater than the loaded item count; loadNextPage
     * fetches only while it is false.
     */
    private boolean moreAvailable = true;
    private final MutableLiveData<Event<Boolean>> clearEvent = new MutableLiveData<>();

    private MutableLiveData<EventTwoParameter<Boolean, Boolean>> twoParamState;

    private MutableLiveData<Integer> pageEvent;

    private MutableLiveData<Boolean> loadingState;

    public SearchViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /** The search screen's back and cancel buttons. */
    public void onBackBtnClicked() {
        openSearchSettings();
    }

    public void openSearchSettings() {
        postTrue();
        NavigationBridge.getInstance().
                openSearchPlaylistSection(false, null, 0L, null);
    }

    public void onAddToPlaylist(ListRailsModel item) {
        postTrue();
        // Repeating the same item only shows the already-added message. The id is set in the
        // callback, so a second tap before the first request finishes still sends it.
        if (lastAddedId != item.getId()) {
            checkConnectivity(hasInternet -> addToPlaylist(item, hasInternet));
        } else {
            setMessage(ApplicationContext.getAppContext().getString(R.string.song_already_added));
        }
    }

    private void addToPlaylist(ListRailsModel item, boolean hasInternet) {
        if (hasInternet) {
            setLoading(true);
            ResponseListener<RespAddItem> callback = new AddToPlaylistCallback(this, item);

            disposables.add(repository.addItemToPlayList(
                    new ReqAddToPlaylist(playlistId, item.getId(), 0L, sessionManager.getCurrentLanguage()), callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class,
                    false,
                    true, null);
            // After opening OfflineModeActivity this screen finishes.
            finish();
        }
    }

    public LiveData<EventThreeParameter<Boolean, Boolean, Boolean>> getControlState() {
        // Created on first read; postControlState writes to this field directly, so this getter
        // must run before any search starts.
        if (controlState == null) controlState = new MutableLiveData<>();
        return controlState;
    }

    public LiveData<Event<Boolean>> getClearEvent() {
        return clearEvent;
    }

    public LiveData<EventTwoParameter<Boolean, Boolean>> getTwoParamState() {
        if (twoParamState == null) twoParamState = new MutableLiveData<>();
        return twoParamState;
    }

    public LiveData<Integer> getPageEvent() {
        if (pageEvent == null) pageEvent = new MutableLiveData<>();
        return pageEvent;
    }

    public LiveData<Boolean> getLoadingState() {
        if (loadingState == null) loadingState = new MutableLiveData<>();
        return loadingState;
    }

    /**
     * Unlike reloadSearch, this leaves items in place and sets loadingState to false; pageSize is
     * fixed at 10 per request.
     */
    public void startNewSearch(String query) {
        showResults.set(false);
        postTwoParamState(true, true);
        postControlState(true, false, false);
        loadingState.setValue(false);

        moreAvailable = true;
        this.searchText = query;
        pageOffset = 0;
        pageSize = 10;
        searchQuery(pageOffset, pageSize, query);
    }

    /**
     * Fetches only while moreAvailable is false, advancing the offset by searchType (offset 0 and
     * searchType 10 give 10). Otherwise it posts (false, true, false) to controlState and sends
     * nothing.
     */
    public void loadNextPage(int searchType) {
        if (!moreAvailable) {
            postControlState(true, false, false);
            pageOffset = pageOffset + searchType;
            searchQuery(pageOffset, pageSize, searchText);
        } else postControlState(false, true, false);
    }

    public void onQueryTextChanged(
            CharSequence s,
            int start,
            int before,
            int count) {
        // Empty text cancels any pending search and emits clearEvent; items are not cleared here.
        if (s.length() == 0) {
            searchText = "";
            if (pendingSearch != null) handler.removeCallbacks(pendingSearch);
            clearEvent.setValue(new Event<>(true));
        } else {
            searchText = s.toString();
            if (pendingSearch != null) handler.removeCallbacks(pendingSearch);
            // One or two characters only cancel the pending search: "ab" sends nothing, while
            // "abc" schedules reloadSearch.
            if (searchText.length() > 2) {
                // Search only after the text has stayed unchanged for one second
                handler = new Handler(Looper.getMainLooper());
                pendingSearch = this::reloadSearch;
                handler.postDelayed(pendingSearch, 1000);
            }
        }
    }

    @Override
    public void onStart() {
        // The fields are created here, not at declaration, so anything that touches them before
        // onStart sees null. The aliases are assigned after creation and would no longer match if
        // a field were replaced later.
        noResults = new ObservableField<>(false);
        playlistName = new ObservableField<>();
        loading = new ObservableField<>(false);
        showResults = new ObservableField<>(false);
        loadingVisible = loading;
        placeholderVisible = noResults;
        resultsVisible = showResults;
        query = playlistName;
        // Without a bundle, playlistId stays 0 and playlistName holds no value.
        if (bundle != null) {
            setPlaylistInfo(bundle.getString("NAME"),
                    bundle.getLong("ID"));
        }
    }

    // Appends the new results, dropping those whose id is already in the list
    private void mergeItems(List<ListRailsModel> searchList) {
        // searchList itself is modified. For each existing item only the first matching new item
        // is removed before the inner loop breaks. Example: items with ids 1, 2 and new ids 2, 3
        // leave only 3 to append, giving 1, 2, 3. Null input adds nothing.
        if (searchList != null) {
            for (int j = 0; j < items.size(); j++) {
                for (int i = 0; i < searchList.size(); i++) {
                    if (items.get(j).getId() ==
                            searchList.get(i).getId()) {
                        searchList.remove(i);
                        break;
                    }
                }
            }

            items.addAll(searchList);
        }
    }

    public void onResultsLoaded(List<ListRailsModel> models) {
        mergeItems(models);
        AudioPlayer.getInstance().setLastPlayback(0L, 21);
        postTwoParamState(true, false);
    }

    public void setPlaylistInfo(String name, long id) {
        this.playlistId = id;
        playlistName.set(name);
    }

    private void searchQuery(long retryOffset, long retryLimit, String query) {
        loading.set(true);
        // The request is built before the connectivity check; a retry rebuilds it from the same
        // offset, limit and query.
        QuickSearchReqModel request = new QuickSearchReqModel(query, retryOffset, retryLimit, sessionManager.getCurrentLanguage(), 10L);
        checkConnectivity(hasInternet -> searchRemote(request, retryOffset, retryLimit, query, hasInternet));
    }


    private void searchRemote(QuickSearchReqModel request, long retryOffset, long retryLimit, String query, boolean hasInternet) {
        if (hasInternet) {
            // The callback keeps the request for logging the search term, and the offset, limit
            // and query for a retry.
            ResponseListener<List<QuickSearchRespModel>> responseHandler = new SearchCallback(this, request, retryOffset, retryLimit, query);

            disposables.add(repository.quickSearch(request, responseHandler));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class,
                    false,
                    true, null);
            finish();
        }
    }


    // Handles the search response; on error offers a retry of the same page
    private static class SearchCallback implements ResponseListener<List<QuickSearchRespModel>> {
        final SearchViewModel outer;
        final QuickSearchReqModel request;
        final long retryOffset;
        final long retryLimit;
        final String query;

        SearchCallback(SearchViewModel outer, QuickSearchReqModel request, long retryOffset, long retryLimit, String query) {
            this.outer = outer;
            this.request = request;
            this.retryOffset = retryOffset;
            this.retryLimit = retryLimit;
            this.query = query;
        }

        private void retrySearch(long retryOffset, long retryLimit, String query) {
            outer.searchQuery(retryOffset, retryLimit, query);
        }

        private void saveSearchTerm(QuickSearchReqModel request) {
            // Logged as a "search" event on every success, including empty results.
            Bundle bundle = new Bundle();
            bundle.putString("search_term", request.getPattern());
            outer.postFirebaseEvent(bundle, "search");
        }

        @Override
        public void onError(int resCode) {
            // An error only turns off the loading flag; items and the visibility flags keep their
            // previous values.
            outer.loading.set(false);
            outer.retryAfterError(resCode,
                    () -> retrySearch(retryOffset, retryLimit, query));
        }

        @Override
        public void onSuccess(List<QuickSearchRespModel> responseBody) {
            outer.loading.set(false);
            saveSearchTerm(request);

            // Only the first response element is used, for both its list and its total. Example:
            // total 25 with 10 loaded sets moreAvailable false, so loadNextPage will fetch; total
            // 8 with 8 loaded sets it true.
            if (responseBody.size() > 0) {
                outer.noResults.set(false);
                outer.showResults.set(true);
                outer.onResultsLoaded(responseBody.get(0).getList());
                outer.moreAvailable = responseBody.get(0).getTotal() <= outer.items.size();
                outer.postTwoParamState(false, outer.moreAvailable);
                // The first page posts (true, false) after the (false, moreAvailable) post; later
                // pages post pageOffset minus 1 to pageEvent, so offset 10 gives 9.
                if (outer.pageOffset == 0) {
                    outer.postTwoParamState(true, false);
                } else {
                    outer.postPageIndex(outer.pageOffset - 1);
                }
            } else {
                // An empty response clears earlier results even on a later page and shows the
                // no-results placeholder.
                outer.items.clear();
                outer.showResults.set(false);
                outer.postTwoParamState(true, true);
                outer.noResults.set(true);
            }

            // Posted in both branches, after the results are handled.
            outer.postControlState(false, true, true);
        }
    }

    private void retryAfterError(int resCode, RetryListener retryListener) {
        handleError(resCode, false, true, retryListener);
    }

    /**
     * Runs from the debounce timer on the main looper. It clears items first so the merge starts
     * empty, and sets loadingState true, unlike startNewSearch.
     */
    private void reloadSearch() {
        items.clear();
        postTwoParamState(true, true);
        postControlState(true, false, false);
        loadingState.setValue(true);

        moreAvailable = true;
        pageOffset = 0;
        pageSize = 10;

        showResults.set(false);

        searchQuery(pageOffset, pageSize, searchText);
    }

    // Reports the added item; on error offers a retry of the same item
    private static class AddToPlaylistCallback implements ResponseListener<RespAddItem> {
        final SearchViewModel outer;
        final ListRailsModel item;

        AddToPlaylistCallback(SearchViewModel outer, ListRailsModel item) {
            this.outer = outer;
            this.item = item;
        }

        private void retryAddToPlaylist(ListRailsModel item) {
            // A retry re-enters onAddToPlaylist, so the last-added check and the connectivity
            // check run again.
            outer.onAddToPlaylist(item);
        }

        @Override
        public void onError(int resCode) {
            outer.loading.set(false);
            outer.setLoading(false);
            outer.retryAfterError(resCode,
                    () -> retryAddToPlaylist(item));
        }

        @Override
        public void onSuccess(RespAddItem responseBody) {
            outer.setLoading(false);
            NavigationBridge.getInstance().refreshMyPlaylist();
            outer.setMessage(ApplicationContext.getAppContext().getString(R.string.song_added_playlist));
            // Set only on success, which arms the duplicate check in onAddToPlaylist.
            outer.lastAddedId = item.getId();
        }
    }

    private void postControlState(boolean loadMore, boolean error, boolean useCaseBToggle) {
        // controlState must already exist through getControlState, and the same holds for
        // pageEvent and twoParamState below.
        controlState.setValue(new EventThreeParameter<>(loadMore, error, useCaseBToggle));
    }

    private void postPageIndex(int index) {
        pageEvent.setValue(index);
    }

    private void postTwoParamState(boolean notifyAdapter, boolean notifySearch) {
        twoParamState.setValue(new EventTwoParameter<>(notifyAdapter, notifySearch));
    }

}
