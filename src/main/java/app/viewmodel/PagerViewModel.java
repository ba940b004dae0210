package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.GetFreePassReqModel;
import com.norretra.ios.service.repository.model.req.GetViewAllReqModel;
import com.norretra.ios.service.repository.model.req.LikeUnlikeReqModel;
import com.norretra.ios.service.repository.model.req.RemindMeReqModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.OnRailRowClick;
import com.norretra.ios.view.ui.activity.MainActivity;

import android.os.Bundle;

import java.util.List;

import app.base.BaseViewModel;
import app.callback.RetryListener;

/**
 * The concert pager (ConcertDetailsActivity): the concerts of the rail the user came from
 * (OnRailRowClick's rail id, item type and tab; id -1 is the attended-concerts history), reloaded
 * in place; likes, dislikes and reminders of a concert; the free pass of a free concert; playing a
 * concert the user may watch. A guest (user id -1) is sent to log in instead.
 */
public class PagerViewModel extends BaseViewModel {

    private final MutableLiveData<Event<Rail>> railReplaceEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Rail>> moreRailsEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> reminderEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Integer>> ticketGrantedEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Integer>> ticketMarkedEvent = new MutableLiveData<>();
    /** Opened from a link: the single concert given is shown as it is, nothing is reloaded. */
    private boolean deepLink;
    private int page;

    public PagerViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    @Override
    public void onStart() {
    }

    public void setDeepLink(boolean deepLink) {
        this.deepLink = deepLink;
    }

    /** The account id, or -1 for a guest. */
    public long getUserId() {
        return userSessionManager.getIsLoggedIn() ? userSessionManager.getAccountID() : -1L;
    }

    public int getPage() {
        return page;
    }

    /** First: the list replaces the shown one (the current concert kept); otherwise it is appended. */
    public void loadRails(boolean first, int page) {
        if (!deepLink) {
            loadRailWithFlag(first, page);
        }
    }

    void loadRailWithFlag(boolean replace, int page) {
        this.page = page;
        checkConnectivity(connected -> {
            if (!connected) {
                return;
            }
            setLoading(true);
            RailLoadCallback callback = new RailLoadCallback(this, replace, page);
            GetViewAllReqModel request = new GetViewAllReqModel(page, 1000L, OnRailRowClick.getId(), 23L,
                    userSessionManager.getCurrentLanguage(), OnRailRowClick.getTabType());
            if (OnRailRowClick.getId() == -1L) {
                disposables.add(repository.getAttendedConcerts(request, callback));
            } else {
                disposables.add(repository.getViewAll(request, callback));
            }
        });
    }

    void handleRetryError(int errorCode, RetryListener retryListener) {
        handleError(errorCode, false, true, retryListener);
    }

    /** The replacing list (RailLoadCallback sets it). */
    MutableLiveData<Event<Rail>> getRailLiveData() {
        return railReplaceEvent;
    }

    /** An appended page. */
    void postRail(Rail rail) {
        moreRailsEvent.setValue(new Event<>(rail));
    }

    public LiveData<Event<Rail>> getRailReplaceEvent() {
        return railReplaceEvent;
    }

    public LiveData<Event<Rail>> getMoreRailsEvent() {
        return moreRailsEvent;
    }

    public LiveData<Event<Boolean>> getReminderEvent() {
        return reminderEvent;
    }

    public LiveData<Event<Integer>> getTicketGrantedEvent() {
        return ticketGrantedEvent;
    }

    public LiveData<Event<Integer>> getTicketMarkedEvent() {
        return ticketMarkedEvent;
    }

    /**
     * Asks for the free pass of a free concert. Granted (the user tapped to watch): the page is
     * marked and the dialog offered; otherwise the concert is only marked as having a ticket.
     */
    public void requestTicket(ListRailsModel concert, int index, boolean granted) {
        checkConnectivity(connected -> {
            if (connected) {
                setLoading(true);
                disposables.add(repository.getFreePass(new GetFreePassReqModel(concert.getId(),
                        userSessionManager.getCurrentLanguage()), new ListItemCallback(this, granted, index, concert)));
            }
        });
    }

    void onItemAdded(int index) {
        ticketGrantedEvent.setValue(new Event<>(index));
    }

    void onItemRemoved(int index) {
        ticketMarkedEvent.setValue(new Event<>(index));
    }

    public void setLiked(long concertId, boolean liked) {
        checkConnectivity(connected -> {
            if (connected) {
                disposables.add(repository.likeUnlikeMusic(new LikeUnlikeReqModel(concertId, 0L, 0L, 0L, false, !liked, 0L,
                        userSessionManager.getCurrentLanguage()), new SubscriptionUpdateCallback(this, concertId, liked)));
            }
        });
    }

    public void setDisliked(long concertId, boolean disliked) {
        checkConnectivity(connected -> {
            if (connected) {
                disposables.add(repository.likeUnlikeMusic(new LikeUnlikeReqModel(concertId, 0L, 0L, 0L, true, !disliked, 0L,
                        userSessionManager.getCurrentLanguage()), new ItemUpdateCallback(this, concertId, disliked)));
            }
        });
    }

    public void setReminder(long concertId, boolean on) {
        checkConnectivity(connected -> {
            if (connected) {
                disposables.add(repository.addRemoveReminder(new RemindMeReqModel(!on, concertId,
                        userSessionManager.getCurrentLanguage(), 0L, 0L), new FlagSetCallback(this, on, concertId)));
            }
        });
    }

    void notifyFlagChanged(boolean on) {
        reminderEvent.setValue(new Event<>(on));
    }

    /** A guest who wants to watch or buy is sent to log in. */
    public void handleGuestSelection(int index, List<ListRailsModel> concerts) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("GOTOLOGIN", true);
        navigate(MainActivity.class, false, true, bundle);
    }

    /**
     * Plays the concert in the player's concert mode (type 12), which comes back to this pager
     * when the concert ends or is left, and offers its rating.
     */
    public void openConcert(ListRailsModel concert) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("TYPE", 12L);
        bundle.putSerializable("INTENT_CONCERT_3D_LIVE", concert);
        bundle.putBoolean("INTENT_IS_DEEP_LINK", deepLink);
        navigate(NewPlayerActivity.class, false, false, bundle);
    }
}
