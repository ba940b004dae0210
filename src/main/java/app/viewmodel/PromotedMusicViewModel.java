package app.viewmodel;

import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.RailsReqModel;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;
import app.callback.ResponseListener;
import app.callback.RetryListener;

/**
 * Loads pages of a promoted rail by choosing one of four repository calls from login state and
 * musicMode, then sends each page to the view through railEvent and a refresh event. Responses
 * arrive through RailCallback, which clears the loading flag and on failure calls retryWithLogin
 * with a retry of the same page. page and firstPageLoaded are advanced from outside through their
 * setters; onStart sets paginationSize, which refresh(false) reuses.
 */
public class PromotedMusicViewModel extends BaseViewModel {

    /**
     * Zero-based position sent with each request; refresh(true) resets it and setPage moves it.
     */
    private int page = 0;
    /**
     * Starts true and changes only through setFirstPageLoaded.
     */
    private boolean firstPageLoaded = true;
    private int paginationSize;
    /**
     * Selects the music endpoints over the general promoted ones.
     */
    public boolean musicMode;

    //binding fields
    public final ObservableInt loadingVisibility = new ObservableInt(View.GONE);
    public final ObservableInt errorVisibility = new ObservableInt(View.GONE);
    public final ObservableInt contentVisibility = new ObservableInt(View.VISIBLE);


    private final MutableLiveData<Event<Rail>> railEvent = new MutableLiveData<>();

    /**
     * Package-visible so RailCallback can clear it when a response arrives.
     */
    boolean loading = false;

    private final MutableLiveData<Event<Boolean>> refreshEvent = new MutableLiveData<>();


    public PromotedMusicViewModel(Repository repository, UserSessionManager sessionManager , CachingRepository cachingRepository) {
        super(repository,sessionManager,cachingRepository);
    }

    public void onBackPressed()
    {
        finish();
    }


    void emitRefresh() {
        refreshEvent.setValue(new Event<>(true));
    }

    void retryWithLogin(int code, RetryListener retry) {
        setLoading(false);
        handleError(code, false, true, retry);
    }

    public void refresh(boolean handlePagination) {
        // A full refresh restarts at page 0, reads the page size again and switches the visibility
        // fields before loading.
        if (handlePagination) {
            contentVisibility.set(View.GONE);
            errorVisibility.set(View.VISIBLE);
            page = 0;
            paginationSize = Helper.getPaginationSize();
        }

        // Without a reset this reloads the current page with the page size already held.
        loadRail(page, paginationSize);
    }


    public LiveData<Event<Boolean>> getRefreshEvent() {
        return refreshEvent;
    }

    public int getPage() {
        return page;
    }

    public LiveData<Event<Rail>> getRailEvent() {
        return railEvent;
    }


    public void loadRail(long position, long paginationSize) {
        // Set before the connectivity check so isLoading reports true while the check is still
        // pending.
        loading = true;

        checkConnectivity(connected -> {
            if (connected) {

                loading = true;

                // The callback keeps this position and page size, so a retry asks for the same
                // page.
                ResponseListener<Rail> callback = new RailCallback(this,position, paginationSize);


                // All four calls get the same request shape and differ only in endpoint, chosen by
                // login state and then musicMode.
                if(userSessionManager.getIsLoggedIn())
                {
                    if(musicMode)
                        disposables.add(repository.getPromotedMusic(new RailsReqModel(0,  position,paginationSize, userSessionManager.getCurrentLanguage(),0,0)
                                , callback));

                    else
                        disposables.add(repository.getPromoted(new RailsReqModel(0,  position,paginationSize, userSessionManager.getCurrentLanguage(),0,0)
                                , callback));
                }

                else
                {
                    if(musicMode)
                        disposables.add(repository.getPromotedMusicNotRegisteredUser(new RailsReqModel(0,  position,paginationSize, userSessionManager.getCurrentLanguage(),0,0)
                                , callback));

                    else
                        disposables.add(repository.getPromotedNotRegisteredUser(new RailsReqModel(0,  position,paginationSize, userSessionManager.getCurrentLanguage(),0,0)
                                , callback));
                }




            } else {

                // With no connection, no request is made and the offline screen opens.
                setLoading(false);
                navigate(OfflineModeActivity.class, true, true, null);
            }

        });

    }

    void postRailEvent(Rail style) {
        railEvent.setValue(new Event<>(style));
    }


    public boolean isLoading() {
        return loading;
    }

    public boolean isFirstPageLoaded() {
        return firstPageLoaded;
    }

    public void setLoadingVisibility(int visibility) {
        errorVisibility.set(visibility);
    }

    public void setContentVisibility(int visibility) {
        contentVisibility.set(visibility);
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setErrorVisibility(int visibility) {
        loadingVisibility.set(visibility);
    }

    public void setFirstPageLoaded(boolean firstPageLoaded) {
        this.firstPageLoaded = firstPageLoaded;
    }


    @Override
    public void onStart() {
       // Gives refresh(false) and loadRail a page size before any full refresh runs.
       paginationSize= Helper.getPaginationSize();
    }

}
