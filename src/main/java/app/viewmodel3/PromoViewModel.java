/*
 * Loads the promoted rail for a shows screen. onStart creates the ToggleState once, exposes it
 * under both field names and calls requestPromoted. requestPromoted checks connectivity, then
 * either asks the repository with a PromoCallback or posts an error and opens the offline screen.
 * Results reach the view as Event-wrapped values on the error, rails and close LiveData.
 * enableFlag relies on onStart having run, since viewState is null until then.
 */
package app.viewmodel3;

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
import app.callback.NetworkErrorHolder;
import app.logging.Logger;
import app.onboarding.ToggleState;

import java.util.List;

public class PromoViewModel extends BaseViewModel {

    private final MutableLiveData<Event<Boolean>> errorEvent = new MutableLiveData<>();
    private Rail selectedRail;
    private final MutableLiveData<Event<List<ListRailsModel>>> railsEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> closeEvent = new MutableLiveData<>();
    public ToggleState viewState;
    /** The same state under the name the shows layout (fragment_show) binds. */
    public ToggleState toggleState;

    public PromoViewModel(Repository repo, UserSessionManager sess, CachingRepository cache) {
        super(repo, sess, cache);
    }

    void setSelectedRail(Rail rail) {
        selectedRail = rail;
    }

    private void loadPromoted(boolean connected) {
        if (connected) {
            try {
                PromoCallback callback = new PromoCallback(this);
                // An exception while starting the request is only logged; no error event is posted
                // in that case.
                repository.getPromoted(new RailsReqModel(0L, 0L, 10L, userSessionManager.getCurrentLanguage(), 0L, 0L), callback);
            } catch (Exception e) {
                Logger.logException(e);
            }
        } else {
            // Offline: true is posted on the error event before the offline screen opens.
            postError(true);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    public void postClose() {
        closeEvent.setValue(new Event<>(true));
    }

    /** The promotions row's "view all" (its click in fragment_show). */
    public void onNoSearchClick() {
        postClose();
    }

    void postError(Boolean error) {
        errorEvent.setValue(new Event<>(error));
    }

    void postRailList(List<ListRailsModel> rails) {
        railsEvent.setValue(new Event<>(rails));
    }

    /**
     * The holder lets the error handling rerun the request; true is posted on the error event
     * afterwards.
     */
    void handleLoadError(int status, NetworkErrorHolder holder) {
        handleError(status, false, true, holder);
        postError(true);
    }

    /**
     * Reads a long from the session preferences under the key as spelled.
     */
    public long getExclusiveRailId() {
        return userSessionManager.getPrefLong("EXLUSICE_RAIL_ID");
    }

    public LiveData<Event<Boolean>> getCloseEvent() {
        return closeEvent;
    }

    public void requestPromoted() {
        checkConnectivity(connected -> loadPromoted(connected));
    }

    public Rail getSelectedRail() {
        return selectedRail;
    }

    public LiveData<Event<Boolean>> getErrorEvent() { return errorEvent; }

    public LiveData<Event<List<ListRailsModel>>> getPromotedRailsEvent() {
        return railsEvent;
    }

    public void enableFlag() {
        viewState.isEnabled.set(true);
    }

    @Override
    public void onStart() {
        // An existing state is kept across restarts so bound values persist; toggleState then
        // points to the same object.
        if (viewState == null) {
            viewState = new ToggleState();
        }
        toggleState = viewState;
        requestPromoted();
    }
}
