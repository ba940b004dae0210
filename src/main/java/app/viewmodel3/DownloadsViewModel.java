/*
 * Loads the current profile's downloaded videos and music from CachingRepository on an IO thread
 * and publishes each list through LiveData on the main thread. Each loader records whether its
 * list is non-empty (hasVideos, hasMusic) and reads the other loader's flag to set the shared
 * ToggleStateModel flags and videoLoadingEvent. onStart registers reloadAll with the download
 * repository, and reloadAll posts refreshLists to the main looper to run both loaders again. The
 * video loader keeps its last published size in musicCount and the music loader keeps its size in
 * videoCount, with -1 meaning nothing has been published yet.
 */
package app.viewmodel3;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CachingModelWithEpisode;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import app.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.onboarding.ToggleStateModel;

import app.config2.DownloadUtil;

public class DownloadsViewModel extends BaseViewModel {
    public final List<ListRailsModel> rails;
    public final List<CachingModelWithEpisode> downloadedItems;
    final MutableLiveData<Event<Boolean>> showDownloadsEvent;
    public final ArrayList<CachingModelWithEpisode> videoItems;
    public final ArrayList<CachingModelWithEpisode> musicItems;
    final MutableLiveData<Event<Boolean>> showErrorEvent;
    final MutableLiveData<Event<Boolean>> showLoadingEvent;
    final MutableLiveData<Event<Boolean>> showEmptyEvent;
    final MutableLiveData<List<CachingModelWithEpisode>> videoListLiveData;
    final MutableLiveData<List<CachingModelWithEpisode>> musicListLiveData;
    final MutableLiveData<Event<Boolean>> selectAllEvent;
    final MutableLiveData<Event<Boolean>> refreshEvent;
    final MutableLiveData<Event<Boolean>> videoLoadingEvent;
    public final MutableLiveData<Boolean> railsVisible;
    public final ObservableField<Boolean> selectAllChecked;
    public final ObservableField<Boolean> downloadSelected;
    /**
     * Last published music list size, read and written only by the music loader; -1 means no list
     * has been published, so the next non-empty result is treated as a first load.
     */
    public int videoCount;
    /**
     * Last published video list size, read and written only by the video loader, with the same -1
     * convention.
     */
    public  int musicCount;
    /**
     * Set by the video loader and read by the music loader: with videos present, an empty music
     * result still leaves the screen in the loading, disabled state.
     */
    public boolean hasVideos;
    public boolean hasMusic;
    public final ToggleStateModel state;
    /**
     * The music app lists only music downloads: no video list and no tabs.
     */
    public boolean musicOnly = LauncherActivity.isMusicApp;

    public DownloadsViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
        rails = new ArrayList<>();
        downloadedItems = new ArrayList<>();
        showDownloadsEvent = new MutableLiveData<>();
        videoItems = new ArrayList<>();
        musicItems = new ArrayList<>();
        showErrorEvent = new MutableLiveData<>();
        showLoadingEvent = new MutableLiveData<>();
        showEmptyEvent = new MutableLiveData<>();
        videoListLiveData = new MutableLiveData<>();
        musicListLiveData = new MutableLiveData<>();
        selectAllEvent = new MutableLiveData<>();
        refreshEvent = new MutableLiveData<>();
        videoLoadingEvent = new MutableLiveData<>();
        railsVisible = new MutableLiveData<>(true);
        selectAllChecked = new ObservableField<>(false);
        downloadSelected = new ObservableField<>(false);
        videoCount = -1;
        musicCount = -1;
        hasVideos = false;
        hasMusic = false;
        state = new ToggleStateModel();
    }

    /**
     * Uses setValue, so it must run on the main thread; checkConnectivity's callback reaches it
     * through onConnectionChecked.
     */
    private void postLoadingEvent() {
        showLoadingEvent.setValue(new Event<>(true));
    }

    /**
     * Runs as the download repository's reload callback; it defers the reload to the main looper
     * and hides the state view at once.
     */
    private void reloadAll() {
        scheduleRefresh();
        state.isVisible.set(false);
    }

    private void setVideoList(List<CachingModelWithEpisode> videoList) {
        videoListLiveData.setValue(videoList);
    }

    /**
     * Passed to checkConnectivity. With a connection it only emits the loading event; without one
     * it reports the no-internet string through setErrorParams.
     */
    private void onConnectionChecked(boolean isConnected) {
        if (isConnected) {
            postLoadingEvent();
        } else {
            setErrorParams(com.norretra.ios.R.string.dont_have_internet, false, false);
        }
    }

    private void refreshLists() {
        // In music-only mode, showMusicOnly switches the tab state to music and requests the music
        // list itself.
        if (!musicOnly) {
            loadDownloadedVideos();
        } else showMusicOnly();
        // Music is loaded in both modes; the two queries complete independently, so their
        // callbacks can arrive in either order.
        loadDownloadedMusic();
        // The refresh event fires right away, before either asynchronous load has delivered its
        // result.
        if (state != null) postRefreshEvent();
    }

    private void postVideoLoadingEvent(boolean isLoading) {
        videoLoadingEvent.setValue(new Event<>(isLoading));
    }
    public void postDownloadsEvent() {
        showDownloadsEvent.setValue(new Event<>(true));
    }

    /**
     * Without a profile nothing is queried and no state changes. Otherwise the query runs on the
     * IO scheduler and its result arrives on the main thread.
     */
    public void loadDownloadedVideos() {
        if (userSessionManager.getProfile() != null) {
            disposables.add(cachingRepository.findAllDownloadedVideo(userSessionManager.getProfile().getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<List<CachingModelWithEpisode>>() {
                        @Override
                        public void onSuccess(@NonNull List<CachingModelWithEpisode> cachingModels) {
                            if (cachingModels.size() > 0) {
                                // Example: a first result of 3 items finds musicCount at -1,
                                // stores 3 and publishes. A later result of 3 publishes only if
                                // some episode count differs. A result of 5 stores 5 and
                                // publishes.
                                if (musicCount == -1 || musicCount == 0) {
                                    musicCount = cachingModels.size();
                                    // observeOn already delivers on the main thread; posting to
                                    // the handler delays publishing until after this callback has
                                    // updated the flags below.
                                    new Handler(Looper.getMainLooper()).post(() -> refreshVideos(cachingModels));
                                } else if (musicCount == cachingModels.size()) {
                                    // Same item count: republish only if an item's episode count changed
                                    try {
                                        // Compares each item's episode count with the item at the
                                        // same index in videoItems. If videoItems is shorter, the
                                        // catch prints the exception and the list is not
                                        // republished.
                                        for (int i = 0; i < cachingModels.size(); i++) {
                                            if (cachingModels.get(i).episodes.size() != videoItems.get(i).episodes.size()) {
                                                new Handler(Looper.getMainLooper()).post(() -> replaceVideos(cachingModels));
                                                break;
                                            }
                                        }
                                    }catch (IndexOutOfBoundsException e){
                                        e.printStackTrace();
                                    }
                                } else {
                                    musicCount = cachingModels.size();
                                    new Handler(Looper.getMainLooper()).post(() -> updateVideos(cachingModels));
                                }
                                // Every non-empty video result sets the state to loading and
                                // disabled, whichever branch above was taken.
                                hasVideos = true;
                                state.isLoading.set(true);
                                postVideoLoadingEvent(true);
                                state.isEnabled.set(false);
                            } else {
                                // An empty result resets this loader's counter, so the next
                                // non-empty result is published as a first load.
                                musicCount = -1;
                                // Here the empty list is set directly rather than posted.
                                setVideoList(new ArrayList<>());
                                hasVideos = false;
                                // Loading is cleared and the state enabled only when the music
                                // loader has also found nothing.
                                if (!hasMusic) {
                                    state.isLoading.set(false);
                                    postVideoLoadingEvent(false);
                                    state.isEnabled.set(true);
                                } else {
                                    state.isLoading.set(true);
                                    postVideoLoadingEvent(true);
                                    state.isEnabled.set(false);
                                }
                            }
                            // Every successful video result hides the state view.
                            state.isVisible.set(false);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // A failed query resets the counter and marks videos absent. It leaves
                            // the published list and isEnabled unchanged.
                            musicCount = -1;
                            hasVideos = false;
                            if (hasMusic) {
                                state.isLoading.set(true);
                                postVideoLoadingEvent(true);
                            } else {
                                state.isLoading.set(false);
                                postVideoLoadingEvent(false);
                            }
                            state.isVisible.set(false);
                        }

                        // All three helpers publish the list unchanged; they differ only in which
                        // branch posts them.
                        private void updateVideos(List<CachingModelWithEpisode> cachingModels) {
                            setVideoList(cachingModels);
                        }

                        private void replaceVideos(List<CachingModelWithEpisode> cachingModels) {
                            setVideoList(cachingModels);
                        }

                        private void refreshVideos(List<CachingModelWithEpisode> cachingModels) {
                            setVideoList(cachingModels);
                        }
                    }));
        }
    }

    /**
     * Mirrors loadDownloadedVideos with videoCount as its counter. A result of the same size as
     * the last one is never republished, because no per-item comparison is made. For example, 4
     * items followed by 4 items publishes once.
     */
    public void loadDownloadedMusic() {
        if (userSessionManager.getProfile() != null) {
            disposables.add(cachingRepository.findAllDownloadedMusic(userSessionManager.getProfile().getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<List<CachingModelWithEpisode>>() {
                        @Override
                        public void onSuccess(@NonNull List<CachingModelWithEpisode> cachingModels) {
                            if (cachingModels.size() > 0) {
                                if (videoCount == -1 || videoCount == 0) {
                                    videoCount = cachingModels.size();
                                    new Handler(Looper.getMainLooper()).post(() -> refreshMusic(cachingModels));
                                } else if (videoCount != cachingModels.size()) {
                                    videoCount = cachingModels.size();
                                    new Handler(Looper.getMainLooper()).post(() -> updateMusic(cachingModels));
                                }
                                hasMusic = true;
                                state.isLoading.set(true);
                                state.isEnabled.set(false);
                                postVideoLoadingEvent(true);
                            } else {
                                videoCount = -1;
                                // Unlike the video path, the empty music list is posted through
                                // the handler instead of being set directly.
                                new Handler(Looper.getMainLooper()).post(() -> clearMusic());
                                hasMusic = false;
                                // Only when both lists are empty does the state stop loading and
                                // become enabled.
                                if (!hasVideos) {
                                    state.isLoading.set(false);
                                    state.isEnabled.set(true);
                                    postVideoLoadingEvent(false);
                                } else {
                                        state.isLoading.set(true);
                                state.isEnabled.set(false);
                                    postVideoLoadingEvent(true);
                                }
                            }
                            state.isVisible.set(false);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // A failure clears the music flag and counter; loading stays on only
                            // if videos are present.
                            videoCount = -1;
                            hasMusic = false;
                            if (hasVideos){
                                state.isLoading.set(true);
                                postVideoLoadingEvent(true);
                            }else {
                                state.isLoading.set(false);
                                postVideoLoadingEvent(false);
                            }
                            state.isVisible.set(false);
                        }
                        private void updateMusic(List<CachingModelWithEpisode> cachingModels) {
                            setMusicList(cachingModels);
                        }

                        private void clearMusic() {
                            setMusicList(new ArrayList<>());
                        }

                        private void refreshMusic(List<CachingModelWithEpisode> cachingModels) {
                            setMusicList(cachingModels);
                        }
                    }));
        }
    }

    /**
     * Returns the one-shot show-downloads event, not the video list; the list is exposed by
     * videoListLiveDataGetter.
     */
    public LiveData<Event<Boolean>> videosLiveData() {
        return showDownloadsEvent;
    }


    /**
     * Uses setValue, so callers must be on the main thread.
     */
    public void setMusicList(List<CachingModelWithEpisode> ltms) {
        musicListLiveData.setValue(ltms);
    }

    public LiveData<Event<Boolean>> errorLiveData() {
        return showErrorEvent;
    }

    public LiveData<Boolean> railsVisibleLiveData() {
        return railsVisible;
    }

    public LiveData<Event<Boolean>> selectAllLiveData() {
        return selectAllEvent;
    }
    public String getLabelsPref() {
        return userSessionManager.getPref("LABELS");
    }

    public LiveData<List<CachingModelWithEpisode>> musicListLiveDataGetter() {
        return musicListLiveData;
    }

    public LiveData<Event<Boolean>> emptyLiveData() {
        return showEmptyEvent;
    }

    public LiveData<Event<Boolean>> loadingLiveData() {
        return showLoadingEvent;
    }

    public LiveData<Event<Boolean>> videoLoadingLiveData() {
        return videoLoadingEvent;
    }

    // Stored in seconds, returned in milliseconds
    public long getSubscriptionEndTime() {
        // Example: a stored value of 90 is returned as 90000.
        return 1000L * userSessionManager.getPrefLong("SUBSCRIPTION_END_DATE_TIME_STAMP");
    }

    public LiveData<Event<Boolean>> refreshLiveData() {
        return refreshEvent;
    }

    public LiveData<List<CachingModelWithEpisode>> videoListLiveDataGetter() {
        return videoListLiveData;
    }

    /**
     * Reports state.isSelected, which showMusicOnly sets to true and showVideoOnly sets to false;
     * the selectAllChecked field is not read. Throws NullPointerException if isSelected holds
     * null.
     */
    public boolean isSelectAllChecked() {
        Boolean isSelectedValue = state.isSelected.get();
        Objects.requireNonNull(isSelectedValue);
        return isSelectedValue;
    }

    public void isSelectAll(View view) {
        // The view must be an AppCompatCheckBox, otherwise the cast throws ClassCastException.
        boolean isChecked = ((AppCompatCheckBox) view).isChecked();
        selectAllEvent.setValue(new Event<>(isChecked));
    }

    public boolean canDownload() {
        // True only when the stored int is exactly 1; any other value means no downloads.
        return userSessionManager.getPrefInt("CAN_DOWNLOAD") == 1;
    }

    public boolean canDownloadFree() {
        return userSessionManager.getPrefInt("CAN_DOWNLOAD_FREE") == 1;
    }

    @Override
    public void onStart() {
        // Binds reloadAll of this instance as the callback, so download repository reloads refresh
        // both lists.
        DownloadUtil.getInstance().getDownloadRepository().setReloadCallback(this::reloadAll);
    }

    public void postErrorEvent() {
        showErrorEvent.setValue(new Event<>(true));
    }

    public void postEmptyEvent() {
        showEmptyEvent.setValue(new Event<>(true));
    }

    public void checkConnection() {
        checkConnectivity(this::onConnectionChecked);
    }

    /**
     * Hides the rails and marks the music tab selected before requesting the music list.
     */
    public void showMusicOnly() {
        railsVisible.setValue(false);
        state.isSelected.set(true);
        loadDownloadedMusic();
    }

    public void showVideoOnly() {
        railsVisible.setValue(true);
        state.isSelected.set(false);
        loadDownloadedVideos();
    }

    /**
     * Posting to the main looper lets refreshLists call setValue safely even when this is invoked
     * off the main thread.
     */
    public void scheduleRefresh() {
        new Handler(Looper.getMainLooper()).post(this::refreshLists);
    }

    public void setSelectAllChecked(boolean value) {
        // Writes the selectAllChecked field only; state.isSelected, which isSelectAllChecked
        // reports, is not changed.
        selectAllChecked.set(value);
    }

    public void setDownloadSelected(boolean value) {
        // Writes state.isChecked; the downloadSelected field is left unchanged.
        state.isChecked.set(value);
    }

    public void postRefreshEvent() {
        refreshEvent.setValue(new Event<>(true));
    }

}
