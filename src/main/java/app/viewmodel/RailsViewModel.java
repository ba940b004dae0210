/*
 * Loads one restricted rail for the screen. onStart reads RESTRICTED_TYPE from bundle, refreshRail
 * waits for connectivity, and loadRail picks one of four repository calls. RestrictedRailCallback
 * stores the Rail, posts its list and updates hasItems and hasMore, and its retry returns to
 * refreshRail. The screen observes railListEvent and closeEvent.
 */
package app.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.RailsReqModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;

import app.callback.RetryListener;

import java.util.List;
import java.util.Objects;

import app.logging.Logger;

public class RailsViewModel extends BaseViewModel {
    /**
     * Only ever set to true, in onStart for the songs type, so it then selects the music endpoints
     * for every later refresh.
     */
    public boolean isSongsOnly;
    /**
     * Set by RestrictedRailCallback. hasItems is only ever set to true, never back to false.
     */
    public ObservableField<Boolean> hasMore = new ObservableField<>(false);
    public ObservableField<Boolean> hasItems = new ObservableField<>(false);
    /**
     * Receives the list of each loaded rail through postRailList.
     */
    private final MutableLiveData<Event<List<ListRailsModel>>> railListEvent;
    /**
     * The last Rail received, stored by RestrictedRailCallback.
     */
    Rail rail;
    private final MutableLiveData<Event<Boolean>> closeEvent;

    public RailsViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
        railListEvent = new MutableLiveData<>();
        closeEvent = new MutableLiveData<>();
    }

    public void notifyClose() {
        closeEvent.setValue(new Event<>(true));
    }

    @Override
    public void onStart() {
        // bundle must contain RESTRICTED_TYPE; a missing value throws NullPointerException here.
        String restrictedType = bundle.getString("RESTRICTED_TYPE");
        Objects.requireNonNull(restrictedType);
        // only the "tv" and "songs" types load a rail
        switch (restrictedType) {
            case "tv":
                break;
            case "songs":
                isSongsOnly = true;
                break;
            default:
                // Any other type returns without loading, so hasItems and hasMore stay false.
                return;
        }
        refreshRail();
    }


    /**
     * Also used by RestrictedRailCallback as the retry action.
     */
    public void refreshRail() {
        checkConnectivity(this::loadRail);
    }

    /**
     * When offline, the offline screen opens and no request is sent.
     */
    private void loadRail(boolean networkAvailable) {
        if (networkAvailable) {
            try {
                RestrictedRailCallback callback = new RestrictedRailCallback(this);
                // Login state chooses between the registered and not-registered endpoints, and
                // isSongsOnly chooses music. Each request asks for 10 items, the same figure
                // RestrictedRailCallback uses for hasMore.
                if (userSessionManager.getIsLoggedIn()) {
                    if (isSongsOnly) {
                        disposables.add(repository.getPromotedMusic(new RailsReqModel(
                                0L, 0L, 10L, userSessionManager.getCurrentLanguage(), 0L, 0L), callback));
                    } else {
                        disposables.add(repository
                                .getPromoted(new RailsReqModel(0L, 0L, 10L, userSessionManager.getCurrentLanguage(), 0L, 0L), callback));
                    }
                } else {
                    if (isSongsOnly) {
                        disposables.add(repository.getPromotedMusicNotRegisteredUser(new RailsReqModel(
                                0L, 0L, 10L, userSessionManager.getCurrentLanguage(), 0L, 0L), callback));
                    } else {
                        disposables.add(repository
                                .getPromotedNotRegisteredUser(new RailsReqModel(
                                        0L, 0L, 10L, userSessionManager.getCurrentLanguage(), 0L, 0L), callback));
                    }
                }
            } catch (Exception e) {
                // An exception while starting the request is only logged, and no retry is
                // scheduled.
                Logger.logError(e);
            }
        } else {
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    /**
     * Unlike PromoCodeViewModel.handleError, this does not change the loading state.
     */
    void retryRailError(int errorCode, RetryListener retryListener) {
        handleError(errorCode, false, true, retryListener);
    }

    void postRailList(List<ListRailsModel> value) {
        railListEvent.setValue(new Event<>(value));
    }

    /**
     * Finishes the screen directly, without posting closeEvent.
     */
    public void onClose() {
        finish();
    }

    public LiveData<Event<Boolean>> getCloseEvent() {
        return closeEvent;
    }

    public LiveData<Event<List<ListRailsModel>>> getRailListEvent() {
        return railListEvent;
    }
}
