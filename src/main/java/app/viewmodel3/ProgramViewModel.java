/*
 * Drives a program details screen built on EPG rails. setRails stores the rails, category and
 * selected program id in the RailsScreenViewModel state, saves the rails to the session and
 * requests details. ProgramDetailsCallback turns the response into channel rows through
 * updateRails and posts it, or opens a not-found screen on 404. loadProgram republishes the stored
 * rails and reports an unwatchable selected item. The LiveData fields are created only by their
 * getters and are written directly, so the screen must observe them before data arrives.
 */
package app.viewmodel3;

import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.GetLiveStreamDetailsResp;
import com.norretra.ios.service.repository.model.req.ProgramReqModel;
import com.norretra.ios.service.repository.model.req.RemindMeReqModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.EventThreeParameter;
import com.norretra.ios.utils.EventTwoParameter;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;

import app.base.BaseViewModel;
import app.callback.NetworkErrorHolder;
import app.callback.ResponseListener;
import app.epg.EpgTimelineBuilder;
import app.manager.NavigationBridge;
import app.model.AdvertisementConfig;
import app.onboarding.RailsScreenViewModel;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProgramViewModel extends BaseViewModel {
    public final ObservableField<Boolean> loading = new ObservableField<>(Boolean.FALSE);
    /**
     * Screen state shared with ProgramDetailsCallback, which reads timestamp and writes
     * showFullText.
     */
    public RailsScreenViewModel state;
    /**
     * Carries the rails, start time and selected program id as one event; written by postRails.
     */
    private MutableLiveData<EventThreeParameter<List<ListRailsModel>, Long, Long>> railsData;
    /**
     * Receives the channel row chosen by updateRails.
     */
    private MutableLiveData<List<AdvertisementConfig>> channelsData;
    private MutableLiveData<EventTwoParameter<Long, Boolean>> watchStatusData;
    private MutableLiveData<GetLiveStreamDetailsResp> liveStreamDetailsData;
    /**
     * Receives the selected rail when applyProgramState finds it can't be watched.
     */
    private MutableLiveData<ListRailsModel> unavailableItemData;
    /** The coming programs (ids) whose reminder was set from this screen. */
    private final Set<Long> reminders = new HashSet<>();

    public ProgramViewModel(Repository repository,
                            UserSessionManager userSessionManager,
                            CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
        // state has no initializer, so it is created here on construction.
        if (state == null) {
            state = new RailsScreenViewModel();
        }
    }

    // Accessors used by the details callback
    static MutableLiveData<GetLiveStreamDetailsResp> getLiveStreamDetailsData(ProgramViewModel programViewModel) {
        return programViewModel.liveStreamDetailsData;
    }

    /**
     * Forwards the callback's arguments unchanged to the private updateRails.
     */
    static void publishRails(ProgramViewModel programViewModel, List<ListRailsModel> rails, long startMillis, long selectedItem) {
        programViewModel.updateRails(rails, startMillis, selectedItem);
    }

    static void delegateError(ProgramViewModel programViewModel, int code, NetworkErrorHolder retry) {
        programViewModel.handleError(code, retry);
    }

    static void showNotFound(ProgramViewModel programViewModel) {
        programViewModel.openNotFound();
    }


    public void goBack() {
        NavigationBridge.getInstance().onArtistBackPress();
    }


    /**
     * Opens the program guide with true, where goBack only performs a back step.
     */
    public void exitWithRefresh() {
        NavigationBridge.getInstance().openProgramGuide(true);
    }

    public void setIndex(int newItemCount) {
        this.state.itemCount = newItemCount;
    }

    public void resetState() {
        state.toggleExpanded();
    }

    public LiveData<GetLiveStreamDetailsResp> getDetailsData() {
        if (liveStreamDetailsData == null) {
            liveStreamDetailsData = new MutableLiveData<>();
        }
        return liveStreamDetailsData;
    }

    /**
     * Returned as a long; ProgramDetailsCallback passes it into publishRails in the startMillis
     * position.
     */
    public long getLanguage() {
        return userSessionManager.getCurrentLanguage();
    }

    /**
     * The request uses today's date in Helper's API format, the current language and the program
     * id, and the call is registered in disposables; the callback keeps the id for a retry.
     */
    private void loadDetails(long id, boolean online) {
        ProgramDetailsCallback callback = new ProgramDetailsCallback(this, id);
        ProgramReqModel req = new ProgramReqModel(
                Helper.getDateAPIFormat(new Date(System.currentTimeMillis())),
                userSessionManager.getCurrentLanguage(),
                id
        );
        disposables.add(repository.getLiveStreamDetails(req, callback));
    }

    public void requestDetails(long id) {
        checkConnectivity(flag -> loadDetails(id, flag));
    }

    public LiveData<EventThreeParameter<List<ListRailsModel>, Long, Long>> getRailsData() {
        if (railsData == null) {
            railsData = new MutableLiveData<>();
        }
        return railsData;
    }

    public LiveData<List<AdvertisementConfig>> getChannelsData() {
        if (channelsData == null) {
            channelsData = new MutableLiveData<>();
        }
        return channelsData;
    }

    public LiveData<EventTwoParameter<Long, Boolean>> getWatchStatusData() {
        if (watchStatusData == null) {
            watchStatusData = new MutableLiveData<>();
        }
        return watchStatusData;
    }

    public LiveData<ListRailsModel> getUnavailableData() {
        if (unavailableItemData == null) {
            unavailableItemData = new MutableLiveData<>();
        }
        return unavailableItemData;
    }

    private void updateRails(List<ListRailsModel> rails, long startMillis, long selectedItem) {
        // Serialising the rails to JSON and back gives EpgTimelineBuilder a deep copy, so the
        // builder never receives the caller's list or state.rails.
        List<ListRailsModel> first = new Gson().fromJson(
                new Gson().toJson(rails),
                new TypeToken<List<ListRailsModel>>() {
                }.getType()
        );
        List timeline = new EpgTimelineBuilder(false, first, startMillis, true).getProgramRows();
        // The row at the selected item's index is cast and posted; channelsData must exist from
        // getChannelsData. Example: rail ids 5, 8, 12 with selectedItem 8 pick row 1.
        channelsData.setValue((List<AdvertisementConfig>) timeline.get(findRailIndex(selectedItem, rails)));
    }

    public void setAutoPlay(boolean autoPlay) {
        state.hasError.set(autoPlay);
    }

    public void setMuted(boolean muted) {
        state.visible.set(muted);
    }

    public void loadProgram() {
        checkConnectivity(this::applyProgramState);
    }

    /**
     * Linear search for the first rail whose id matches; an unknown id or an empty list yields 0,
     * so the first row is used.
     */
    private int findRailIndex(long itemId, List<ListRailsModel> rails) {
        for (int i = 0; i < rails.size(); i++) {
            if (rails.get(i).getId() == itemId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Copies the details into state, putting the default thumbnail into state.rating and
     * collapsing the full text; applyProgramState and postWatchStatusFromDetails read the
     * selectedRail set here.
     */
    public void bindDetails(GetLiveStreamDetailsResp detailsResp) {
        state.selectedRail = detailsResp.getDetails();
        state.showFullText.set(Boolean.FALSE);
        state.title.set(detailsResp.getDetails().getName());
        state.setDescription(detailsResp.getDetails().getDescription());
        state.rating.set(detailsResp.getDetails().getDefaultThumbnail());
    }

    public void setBusy(boolean busy) {
        state.enabled.set(busy);
    }

    private void handleError(int code, NetworkErrorHolder retry) {
        handleError(code, false, true, retry);
    }

    @Override
    public void onStart() {

    }

    public void setProgress(int newProgress, int newPosition) {
        this.state.pageIndex.set(newProgress);
        this.state.position.set(newPosition);
    }

    private void postRails(List<ListRailsModel> rails, long startMillis, long selectedId) {
        railsData.setValue(new EventThreeParameter<>(rails, startMillis, selectedId));
    }

    private void postWatchStatus(Long value, boolean isPlayable) {
        watchStatusData.setValue(new EventTwoParameter<>(value, isPlayable));
    }

    private void openNotFound() {
        Bundle extras = new Bundle();
        extras.putBoolean("is404", true);
        navigate(OfflineModeActivity.class, false, true, extras);
    }

    /**
     * Republishes the stored rails, start time and selected id, then checks the selected rail;
     * selectedRail must have been set by bindDetails.
     */
    private void applyProgramState(boolean newAutoPlay) {
        postRails(
                this.state.rails,
                this.state.startMillis.get(),
                this.state.timestamp
        );

        // Only item types 6 and 9 are checked for watch permission here; other types are not
        // reported unavailable.
        if ((this.state.selectedRail.getItemType() == 6) ||
                (this.state.selectedRail.getItemType() == 9)) {
            if (!this.state.selectedRail.getCanWatch()) {
                postTrue();
                // unavailableItemData must exist from getUnavailableData before this posts.
                unavailableItemData.setValue(this.state.selectedRail);
            }
        }
    }

    /**
     * startMillis set here is the value applyProgramState republishes.
     */
    public void bindState(boolean newEnabled, String newSubtitle, String newDescription, String newSummary, String newGenre, Long newStartMillis) {
        this.state.enabled.set(newEnabled);
        this.state.subtitle.set(newSubtitle);
        this.state.description.set(newDescription);
        this.state.setSummary(newSummary);
        this.state.genre.set(newGenre);
        this.state.startMillis.set(newStartMillis);
    }

    /**
     * Uses the same type 6 or 9 test as applyProgramState for the flag: a rail of type 9 posts
     * (id, true), one of type 3 posts (id, false).
     */
    public void postWatchStatusFromDetails() {
        postWatchStatus(
                state.selectedRail.getId(),
                ((this.state.selectedRail.getItemType() == 6) ||
                        (this.state.selectedRail.getItemType() == 9))
        );
    }

    /**
     * Sets the reminder of a coming program, or removes it when it is set (AddRemoveReminder; the
     * program id goes where the request takes a video's id, as the player's continue-watching call
     * does for live programs). The user is told which; an error offers a retry.
     */
    public void toggleReminder(AdvertisementConfig program) {
        // The start time serves as the program's key, both in reminders and in the request.
        long programId = program.getStartTime();
        // The direction is fixed before the connectivity check; reminders starts empty for each
        // view model, so the first toggle of a program here requests adding it.
        boolean remove = reminders.contains(programId);
        checkConnectivity(online -> {
            // Offline, the toggle is dropped with no message and no change to reminders.
            if (!online) return;
            disposables.add(repository.addRemoveReminderSoon(
                    new RemindMeReqModel(remove, 0L, userSessionManager.getCurrentLanguage(), programId, 0L),
                    new ResponseListener<Object>() {
                        @Override
                        public void onSuccess(Object response) {
                            // The set changes only after success, so a failed call leaves it as it
                            // was and the retry from onError recomputes the same direction.
                            if (remove) reminders.remove(programId);
                            else reminders.add(programId);
                            setMessage(ApplicationContext.getAppContext().getString(
                                    remove ? R.string.reminder_off_desc_tablet : R.string.reminder_set_desc_tablet));
                        }

                        @Override
                        public void onError(int code) {
                            handleError(code, () -> toggleReminder(program));
                        }
                    }));
        });
    }

    /**
     * State is stored before requestDetails because the details callback reads state.timestamp to
     * choose the selected rail.
     */
    public void setRails(int categoryId, List<ListRailsModel> rails, long programId) {
        this.state.selectedIndex = categoryId;
        this.state.rails = rails;
        this.state.timestamp = programId;
        userSessionManager.saveListChannels(rails);
        requestDetails(programId);
    }
}
