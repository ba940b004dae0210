/*
 * Drives a rail screen with an edit mode for removing checked continue-watching entries.
 * reloadRails and requestRails check connectivity, then fetch either promoted content or the
 * view-all list through the repository; RailLoadCallback publishes the Rail on railEvent or passes
 * the error code to handleError with a retry. removeItems splits the checked items by type into
 * one delete request, whose success raises the removed event. Observable fields drive the layout's
 * visibility and edit state, while LiveData events tell the view to refresh, expand, collapse or
 * take the loaded rail.
 */
package app.viewmodel3;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.manager.NavigationBridge;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.DeleteContinueWatchingModel;
import com.norretra.ios.service.repository.model.req.GetViewAllReqModel;
import com.norretra.ios.service.repository.model.req.RailsReqModel;
import com.norretra.ios.service.repository.model.req.ReqListOfItemsModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.BaseDisposableSingleObserver;
import com.norretra.ios.utils.Event;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import java.util.ArrayList;
import java.util.List;

public class RailViewModel extends BaseViewModel {
    public final ObservableInt errorVisibility = new ObservableInt(View.GONE);
    public final ObservableInt loadingVisibility = new ObservableInt(View.GONE);
    public final ObservableInt contentVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableField<String> title = new ObservableField<>("");
    private final MutableLiveData<Event<Rail>> railEvent = new MutableLiveData<>();
    public final ObservableField<Boolean> expanded = new ObservableField<>(false);
    private final MutableLiveData<Event<Boolean>> expandedEvent = new MutableLiveData<>();
    public final ObservableField<Boolean> selected = new ObservableField<>(false);

    private final MutableLiveData<Event<Boolean>> refreshEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> finishEvent = new MutableLiveData<>();
    // The names the editor's layout (fragment_delete_continue_watching) binds: the loader, the edit
    // mode, the list and the select-all box; its buttons select all, enter edit mode and go back
    // (which leaves edit mode, removing the checked items, first).
    public final ObservableInt count = loadingVisibility;
    /**
     * count, checked and panelVisibility are the same objects as loadingVisibility, expanded and
     * contentVisibility, not copies, so a write through either name updates both bindings.
     */
    public final ObservableField<Boolean> checked = expanded;
    public final ObservableInt panelVisibility = contentVisibility;

    /**
     * Backs the select-all box binding with the current selected flag.
     */
    public Boolean checkBoxChecked() {
        return isSelected();
    }

    public void onPanelClicked() {
        refresh();
    }

    /**
     * Clearing expanded first makes expand always take its branch, so the action button emits
     * expandedEvent(true) even when edit mode is already on.
     */
    public void onActionClicked() {
        expanded.set(false);
        expand();
    }

    public void onBackClicked() {
        collapse();
    }

    public RailViewModel(Repository repository1,
                          UserSessionManager userSessionManager,
                          CachingRepository cachingRepository) {
        super(repository1, userSessionManager, cachingRepository);
    }

    public Boolean isSelected() {
        return selected.get();
    }

    public MutableLiveData<Event<Boolean>> getRefreshEvent() {
        return refreshEvent;
    }

    public LiveData<Event<Boolean>> getExpandedEvent() {
        return expandedEvent;
    }

    /** The checked items are gone (removeItems succeeded); not the screen's finish event. */
    public LiveData<Event<Boolean>> getRemovedEvent() {
        return finishEvent;
    }

    public LiveData<Event<Rail>> getRailEvent() {
        return railEvent;
    }

    /**
     * In edit mode a back press only leaves it and emits expandedEvent(false); only outside edit
     * mode does the press reach NavigationBridge as real back navigation.
     */
    public void collapse() {
        if (expanded.get()) {
            expanded.set(false);
            expandedEvent.setValue(new Event<>(false));
        } else {
            NavigationBridge.getInstance().onArtistBackPress();
        }
    }

    /**
     * A fresh Event per call, so repeated refresh requests each reach the observer.
     */
    public void refresh() {
        refreshEvent.setValue(new Event<>(true));
    }

    public void expand() {
        if (!expanded.get()) {
            expanded.set(true);
            expandedEvent.setValue(new Event<>(true));
        }
    }

    /**
     * The loader replaces the content only when expand is true. Either way the request uses offset
     * 0 and limit 10000, so one call asks for up to ten thousand items instead of paging, in the
     * session's current language; railsType is widened from int to long.
     */
    public void reloadRails(long railsId, int railsType, String contentType, boolean expand) {
        if (expand)
            contentVisibility.set(View.GONE);

        if (expand)
            loadingVisibility.set(View.VISIBLE);
        requestRails(0L,
                10000L,
                railsId,
                railsType,
                contentType,
                sessionManager.getCurrentLanguage());
    }

    /**
     * Entry point for first loads and retries alike: the fetch runs only inside
     * checkConnectivity's callback, so every retry re-checks the network first.
     */
    public void requestRails(
            long retryOffset,
            long retryLimit,
            long railsId,
            long railsType,
            String contentType,
            long currentLanguage) {
        checkConnectivity(hasInternet -> fetchRails(retryOffset, retryLimit, railsId, railsType, contentType, currentLanguage, hasInternet));
    }

    /**
     * contentType must not be null, because equals is called on it.
     */
    private void fetchRails(long retryOffset, long retryLimit, long railsId, long railsType, String contentType, long currentLanguage, boolean hasInternet) {
        if (hasInternet) {
            ResponseListener<Rail> callback = new RailLoadCallback(this, retryOffset, retryLimit, railsId, railsType, contentType, currentLanguage);

            BaseDisposableSingleObserver<Rail> request;
            // Promotions ignore railsId and railsType: RailsReqModel gets fixed zeros besides
            // offset, limit and language, while the view-all request carries both ids.
            if (contentType.equals("promotions")) {
                request = repository.getPromoted(
                        new RailsReqModel(0L, retryOffset, retryLimit, currentLanguage, 0L, 0L), callback);
            } else {
                request = repository.getViewAll(
                        new GetViewAllReqModel(retryOffset, retryLimit, railsId, railsType, currentLanguage), callback);
            }
            disposables.add(request);
        } else {
            // With no network the loader stops and OfflineModeActivity opens; nothing is published
            // on railEvent.
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    // Publishes the loaded rail; on error offers a retry of the same request
    private static class RailLoadCallback implements ResponseListener<Rail> {
        final RailViewModel outer;
        /**
         * The request arguments are copied here so a retry replays exactly the same offset, limit,
         * rail, type, content type and language.
         */
        final long retryOffset, retryLimit, railsId, railsType, currentLanguage;
        final String contentType;

        RailLoadCallback(RailViewModel outer, long retryOffset, long retryLimit, long railsId, long railsType, String contentType, long currentLanguage) {
            this.outer = outer;
            this.retryOffset = retryOffset;
            this.retryLimit = retryLimit;
            this.railsId = railsId;
            this.railsType = railsType;
            this.contentType = contentType;
            this.currentLanguage = currentLanguage;
        }

        private void retryRails(long retryOffset, long retryLimit, long railsId, long railsType, String contentType, long currentLanguage) {
            outer.requestRails(retryOffset, retryLimit, railsId, railsType, contentType, currentLanguage);
        }

        @Override
        public void onError(int resCode) {
            // An error returns the screen to showing content with the loader and error view
            // hidden; the retry prompt comes from handleError, not from errorVisibility.
            outer.setLoadingVisibility(View.GONE);
            outer.setErrorVisibility(View.GONE);
            outer.setContentVisibility(View.VISIBLE);
            outer.dispatchRetry(resCode, () -> retryRails(retryOffset, retryLimit, railsId, railsType, contentType, currentLanguage));
        }

        @Override
        public void onSuccess(Rail response) {
            outer.postRail(response);
        }
    }

    /**
     * Shared by both callbacks: it stops the base loading state, then hands the code and retry
     * listener to handleError with the flags false and true.
     */
    private void dispatchRetry(int resCode, RetryListener retryListener) {
        setLoading(false);
        handleError(resCode, false, true, retryListener);
    }

    /**
     * The loader is shown before the connectivity check; effect is only carried through to the
     * callback and its retry.
     */
    public void removeItems(List<ListRailsModel> selectedItems, boolean effect) {
        contentVisibility.set(View.GONE);
        loadingVisibility.set(View.VISIBLE);

        checkConnectivity(hasInternet -> removeContinueWatching(selectedItems, effect, hasInternet));
    }

    private void removeContinueWatching(List<ListRailsModel> selectedItems, boolean effect, boolean hasInternet) {
        if (hasInternet) {
            List<ReqListOfItemsModel> songs = new ArrayList<>();
            List<ReqListOfItemsModel> episodes = new ArrayList<>();

            // Checked items are split by item type: type 1 goes into the first list
            for (int i = 0; i < selectedItems.size(); i++) {
                // Unchecked items are skipped whatever their type. Example: (type 1, checked),
                // (type 2, checked), (type 1, unchecked) put one entry in songs and one in
                // episodes. Elapsed time is truncated to int by intValue.
                if (selectedItems.get(i).getItemType() == 1 && selectedItems.get(i).isChecked()) {
                    songs.add(new ReqListOfItemsModel(selectedItems.get(i).getId(), selectedItems.get(i).getElapsedTime().intValue()));
                } else if (selectedItems.get(i).isChecked()) {
                    episodes.add(new ReqListOfItemsModel(selectedItems.get(i).getId(), selectedItems.get(i).getElapsedTime().intValue()));
                }
            }

            ResponseListener<Object> callback = new ContinueWatchingCallback(this, selectedItems, effect);
            // Both lists go in one request even if either is empty, together with false and the
            // static LauncherActivity.profileId read at send time.
            disposables.add(repository.deleteContinueWatchingModel(new DeleteContinueWatchingModel(songs, episodes, false, LauncherActivity.profileId), callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    // Signals completion of the removal; on error offers a retry of the same removal
    private static class ContinueWatchingCallback implements ResponseListener<Object> {
        final RailViewModel outer;
        final List<ListRailsModel> selectedItems;
        final boolean effect;

        ContinueWatchingCallback(RailViewModel outer, List<ListRailsModel> selectedItems, boolean effect) {
            this.outer = outer;
            this.selectedItems = selectedItems;
            this.effect = effect;
        }

        private void retryRemove(List<ListRailsModel> selectedItems, boolean effect) {
            // A retry goes back through removeItems, so the loader reappears and connectivity is
            // checked again for the same list.
            outer.removeItems(selectedItems, effect);
        }

        @Override
        public void onError(int resCode) {
            outer.setLoadingVisibility(View.GONE);
            outer.setErrorVisibility(View.GONE);
            outer.setContentVisibility(View.VISIBLE);
            outer.dispatchRetry(resCode, () -> retryRemove(selectedItems, effect));
        }

        @Override
        public void onSuccess(Object response) {
            // Success only raises finishEvent, seen by the view through getRemovedEvent;
            // selectedItems is not changed here.
            outer.postFinish();
        }
    }

    public void setLoadingVisibility(int loadingVisibility) {
        this.loadingVisibility.set(loadingVisibility);
    }

    public void setSelected(boolean selected) {
        this.selected.set(selected);
    }

    public void setContentVisibility(int contentVisibility) {
        this.contentVisibility.set(contentVisibility);
    }

    public void setErrorVisibility(int errorVisibility) {
        this.errorVisibility.set(errorVisibility);
    }

    @Override
    public void onStart() {
    }

    public void setTitle(String title1) {
        this.title.set(title1);
    }

    public void postFinish() {
        // setValue, not postValue, so under LiveData's rules this and the other event setters must
        // be called on the main thread.
        finishEvent.setValue(new Event<>(true));
    }

    private void postRail(Rail rail) {
        // Private, so rails are published only from RailLoadCallback.onSuccess.
        railEvent.setValue(new Event<>(rail));
    }

}
