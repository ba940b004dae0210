/*
 * Loads the user's transaction list in one request and re-queries whenever the search text or date
 * range changes. Every request comes from buildRequest, which combines the current language, an
 * offset of 0, the limit set in onStart, the search text and two formatted date filters.
 * fetchTransactions sends the request and publishes the response through transactionsEvent. Three
 * bound flags drive the view: a loading indicator for first-page requests, and two empty states
 * that tell an empty history apart from an empty filtered result.
 */
package app.viewmodel;

import android.util.MutableBoolean;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.MyTransactionsReqModel;
import com.norretra.ios.service.repository.model.resp.MyTransactionsRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;

import app.base.BaseViewModel;
import app.callback.ResponseListener;
import app.callback.RetryListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TransactionHistoryViewModel extends BaseViewModel {

    /**
     * Reset to 0 by setDateRange and search before each of their requests.
     */
    public int page = 0;

    private boolean autoLoad = true;

    private boolean isLoading = false;

    private String searchQuery = "";
    public Date startDate;
    public Date endDate;
    private String startDateFilter = "";
    private String endDateFilter = "";
    public boolean expanded = false;

    public MutableBoolean sortAscending = new MutableBoolean(false);

    public MutableBoolean refreshing = new MutableBoolean(false);

    /**
     * Stays 0 until onStart sets 1000000, so a request built before onStart carries a limit of 0.
     */
    private int limit;

    private final MutableLiveData<Event<MyTransactionsRespModel>> transactionsEvent = new MutableLiveData<>();

    public final ObservableField<Boolean> loadingVisible = new ObservableField<>(true);
    public final ObservableField<Boolean> emptyVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> filteredEmptyVisible = new ObservableField<>(false);

    public TransactionHistoryViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    private void handleError(int code, RetryListener listener) {
        handleError(code, false, true, listener);
    }

    public void setDateRange(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        page = 0;

        // Writes the local time of startDate with its zone offset after the T, e.g.
        // T08:30:00+0200. A null date gives an empty string, which the empty-state checks treat as
        // no filter.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);

        startDateFilter = startDate == null ? "" : format.format(startDate);

        // The quoted 23:59:59 replaces the time of day, so the end filter covers the whole end day
        // whatever time endDate holds. The offset still comes from Z.
        SimpleDateFormat end = new SimpleDateFormat("yyyy-MM-dd'T'23:59:59Z", Locale.ENGLISH);
        endDateFilter = endDate == null ? "" : end.format(endDate);
        fetchTransactions(buildRequest());
    }

    public MyTransactionsReqModel buildRequest() {
        return new MyTransactionsReqModel(userSessionManager.getCurrentLanguage(), 0L, limit, searchQuery, startDateFilter, endDateFilter);
    }

    public void fetchTransactions(MyTransactionsReqModel model) {
        // Only a first-page request turns the loading indicator on, and onError leaves it as it
        // is.
        if (page == 0)
            loadingVisible.set(true);
        ResponseListener<MyTransactionsRespModel> callback = new ResponseListener<MyTransactionsRespModel>() {
            @Override
            public void onSuccess(MyTransactionsRespModel response) {
                isLoading = false;
                // The two flags are never both true. With no items on page 0, emptyVisible is set
                // when the query and both filters are empty, and filteredEmptyVisible when any of
                // them is set. For example, a search that matches nothing shows only the filtered
                // state.
                emptyVisible.set(response.getConcerts().size() == 0 && page == 0 && searchQuery.equals("") && startDateFilter.equals("") && endDateFilter.equals(""));
                filteredEmptyVisible.set(response.getConcerts().size() == 0 && page == 0 && (!searchQuery.equals("") || !startDateFilter.equals("") || !endDateFilter.equals("")));
                // The response is published before the loading indicator is hidden.
                transactionsEvent.setValue(new Event<>(response));
                loadingVisible.set(false);
            }

            @Override
            public void onError(int statusCode) {
                isLoading = false;
                // The retry resends the same request object, so it keeps the query and filters of
                // the failed attempt even if they have changed since.
                handleError(statusCode, () -> fetchTransactions(model));
            }
        };
        isLoading = true;
        disposables.add(repository.getMyTransactions(model, callback));
    }

    public LiveData<Event<MyTransactionsRespModel>> getTransactions() {
        return transactionsEvent;
    }

    @Override
    public void onStart() {
        // The limit is set before the first request is built, so the initial load carries it.
        limit = 1000000;
        fetchTransactions(buildRequest());
    }

    public void search(String data) {
        // Date filters are kept, so a search narrows the current range.
        page = 0;
        searchQuery = data;
        fetchTransactions(buildRequest());
    }

    public void setAutoLoad(boolean enabled) {
        autoLoad = enabled;
    }

}
