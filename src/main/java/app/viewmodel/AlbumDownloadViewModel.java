/*
 * Backs an album's download screen. playAlbum must run first: it creates the state form that later
 * callbacks write to, loads the album's cached episodes for the current profile, and registers a
 * download-queue listener that reloads them. The buttons and checkboxes push one-shot Event values
 * into separate LiveData streams for the screen to observe. Download rights come from stored
 * preferences, and onStart turns the stored labels into ids. onCleared removes the queue listener
 * again.
 */
package app.viewmodel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.callback.DownloadQueueListener;
import app.config2.DownloadUtil;
import app.onboarding.ChoiceFormModel;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Converters;
import com.norretra.ios.utils.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlbumDownloadViewModel extends BaseViewModel {

    private DownloadQueueListener playerListener;
    private final MutableLiveData<Event<Boolean>> playEvents = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> removeEvents = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> downloadEvents = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> deleteEvents = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> downloadDialogEvents = new MutableLiveData<>();
    private final MutableLiveData<Event<List<CachingEpisodeDownloadModel>>> episodesEvents = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> selectAllEvents = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> deselectAllEvents = new MutableLiveData<>();


    /**
     * Null until playAlbum builds it, so loadAlbumEpisodes results, isSelectAll, setAllSelected
     * and setDeleteVisible all need playAlbum to have run first.
     */
    public ChoiceFormModel state;
    /**
     * Zero until playAlbum stores the album it was given.
     */
    private long albumId;


    /**
     * Null until parseLabels runs from onStart, so getLabelIds can return null before that.
     */
    private ArrayList<Long> labelIds;
    public final ObservableField<Boolean> canDownload = new ObservableField<>(false);

    public final ObservableField<Boolean> allSelected = new ObservableField<>(false);
    /**
     * Called from handleInternetResult only when a connection is present.
     */
    private void postNoInternet() {
        downloadDialogEvents.setValue(new Event<>(true));
    }

    public AlbumDownloadViewModel(Repository repository,
                         UserSessionManager userSessionManager,CachingRepository cachingRepository) {
        super(repository,userSessionManager,cachingRepository);

    }

    private void postEpisodes(List<CachingEpisodeDownloadModel> episodeList) {
        episodesEvents.setValue(new Event<>(episodeList));
    }

    /**
     * Only a reported value of 0 triggers a reload of the album's episodes; any other value is
     * ignored.
     */
    private void onAlbumRetry(long albumId, int maxDuration) {
        if (maxDuration==0){
            loadAlbumEpisodes(albumId);
        }
    }
    /**
     * A connection opens the download dialog; no connection shows the no-internet error text
     * instead.
     */
    private void handleInternetResult(boolean isInternet) {
        if (isInternet) {
            postNoInternet();
        } else {
            setErrorParams(R.string.dont_have_internet, false, false);
        }
    }

    public void loadAlbumEpisodes(long albumId) {
        // With no disposables container the query is skipped entirely and no episodes event is
        // posted.
        if (disposables != null) {
            disposables.add(
                    cachingRepository.findAllMusicForAlbumPlayList(albumId,userSessionManager.getProfile().getId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableSingleObserver<List<CachingEpisodeDownloadModel>>() {
                                @Override
                                public void onSuccess(@NonNull List<CachingEpisodeDownloadModel> rails) {
                                    // Both branches post a list, so observers always receive one,
                                    // empty or not; only the isError flag differs between them.
                                    if (rails.size()>0) {
                                        postEpisodes(rails);
                                        state.isError.set(true);
                                    }
                                    else {
                                        postEpisodes(new ArrayList<>());
                                        state.isError.set(false);
                                    }
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    // A failed query posts no list and only clears the flag.
                                    state.isError.set(false);
                                }
                            }));
        }
    }

    public LiveData<Event<Boolean>> getPlayEvents() {
        return playEvents;
    }
    public LiveData<Event<List<CachingEpisodeDownloadModel>>> getEpisodeList() {
        return episodesEvents;
    }

    public LiveData<Event<Boolean>> getDeselectAllEvents() {
        return deselectAllEvents;
    }

    public LiveData<Event<Boolean>> getRemoveEvents() {
        return removeEvents;
    }

    public LiveData<Event<Boolean>> getDownloadEvents() {
        return downloadEvents;
    }

    public void postPlayEvent() {
        playEvents.setValue(new Event<>(true));
    }
    public boolean canDownloadNow() {
        boolean canDownload = false;
        // The stored end time is multiplied by 1000, so it is read as seconds and passed on as
        // milliseconds.
        Date subscriptionExpiryDate = Converters.fromTimestamp(userSessionManager.getPrefLong("SUBSCRIPTION_END_DATE_TIME_STAMP") * 1000L);
        // Both conditions must hold: the CAN_DOWNLOAD preference must be exactly 1 and the end
        // time must lie after the current moment.
        if (userSessionManager.getPrefInt("CAN_DOWNLOAD") == 1 && subscriptionExpiryDate.after(new Date())) {
            canDownload = true;
            return canDownload;
        }
        return canDownload;
    }

    public void postDownloadEvent() {
        downloadEvents.setValue(new Event<>(true));
    }

    public void playAlbum(String albumIsPlayed, long albumId) {
        state = new ChoiceFormModel();
        state.email.set(albumIsPlayed);

        // The query receives the albumId argument directly, so the field being set on the next
        // line does not affect it.
        loadAlbumEpisodes(albumId);
        this.albumId = albumId;
        // swap the previous listener for one bound to this album
        DownloadUtil.getInstance().getDownloadRepository().removeQueueListener(playerListener);
        // The lambda captures this call's albumId, so a queue report of 0 reloads this album even
        // if the field changes later.
        playerListener = maxDuration -> onAlbumRetry(albumId, maxDuration);
        DownloadUtil.getInstance().getDownloadRepository().addQueueListener(playerListener);
    }

    public ArrayList<Long> getLabelIds() {
        return labelIds;
    }

    public long getAlbumId() {
        return albumId;
    }

    public LiveData<Event<Boolean>> getDeleteEvents() {
        return deleteEvents;
    }

    public LiveData<Event<Boolean>> getSelectAllEvents() {
        return selectAllEvents;
    }
    public LiveData<Event<Boolean>> getDownloadDialogEvents() {
        return downloadDialogEvents;
    }
    public boolean canDownloadFree() {
        boolean canDownload = false;
        // Only the value 1 allows a free download; any other stored value gives false.
        if (userSessionManager.getPrefInt("CAN_DOWNLOAD_FREE") == 1) {
            canDownload = true;
        }
        return canDownload;
    }
    public void isSelectAll(View view) {
        // The bound view must be an AppCompatCheckBox, otherwise the cast throws a
        // ClassCastException.
        AppCompatCheckBox mImageView = (AppCompatCheckBox) view;
        if (mImageView.isChecked()) {
            state.isLoading.set(true);
            selectAllEvents.setValue(new Event<>(true));
        } else {
            state.isLoading.set(false);
            deselectAllEvents.setValue(new Event<>(true));
        }
    }

    public void postRemoveEvent(){
        removeEvents.setValue(new Event<>(true));
    }
    public void postDeleteEvent(){
        deleteEvents.setValue(new Event<>(true));
    }



    public void setCanDownload(boolean canDownload) {
        this.canDownload.set(canDownload);
    }

    public void requestInternetCheck(){
        checkConnectivity(isInternetConnection -> handleInternetResult(isInternetConnection));
    }




    public void setAllSelected(boolean allSelected) {
        // Writes state.isLoading, the same flag isSelectAll toggles, rather than the allSelected
        // field.
        this.state.isLoading.set(allSelected);
    }

    public void setDeleteVisible(Boolean isLoading) {
        this.state.isSubmitEnabled.set(isLoading);

    }

    // collects every number in the stored labels preference as a label id
    void parseLabels() {

        String myKey = "LABELS";
        String json = userSessionManager.getPref(myKey);

        // Every run of digits becomes one id, whatever the stored format is; for example
        // "[12,305]" yields 12 and 305.
        Matcher m = Pattern.compile("\\d+").matcher(json);
        labelIds = new ArrayList<>();
        while (m.find()) {
            // A digit run too long for a long makes parseLong throw a NumberFormatException.
            labelIds.add(Long.parseLong(m.group()));
        }

    }
    @Override
    public void onStart() {
        parseLabels();
    }

    @Override
    protected void onCleared() {
        // Without this step the download repository would keep the lambda, and with it this view
        // model, after the screen is gone.
        DownloadUtil.getInstance().getDownloadRepository().removeQueueListener(playerListener);
        super.onCleared();
    }
}
