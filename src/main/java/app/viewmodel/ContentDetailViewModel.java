/*
 * Backs a detail screen for a movie, a series or a music album or artist. It reads launch
 * arguments, fills the screen from the local cache and then from the network, and publishes the
 * results through LiveData and observable fields the view binds to. When arguments are present,
 * onStart calls initArguments, which posts onDeepLinkLoaded 500 ms later on the main thread; that
 * starts the cache read (unless launched directly) and then loadContent. loadContent's
 * connectivity-checked requests end in the static callback classes at the bottom, which write
 * movieData or serieData, rewrite cache rows (type 1 for movies, 3 for series) and hand retry
 * closures to handleError. Download state comes from DownloadUtil's shared manager through
 * listeners registered here and removed in onCleared.
 */
package app.viewmodel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norretra.ios.R;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.AlbumDetailReqModel;
import com.norretra.ios.service.repository.model.req.ArtistDetailReq;
import com.norretra.ios.service.repository.model.req.DownloadReqModel;
import com.norretra.ios.service.repository.model.req.GetMovieDetailsReqModel;
import com.norretra.ios.service.repository.model.req.GetMusicDetailsReqModel;
import com.norretra.ios.service.repository.model.req.LikeUnlikeReqModel;
import com.norretra.ios.service.repository.model.req.MyListAddReqModel;
import com.norretra.ios.service.repository.model.req.RemindMeReqModel;
import com.norretra.ios.service.repository.model.req.SerieReqModel;
import com.norretra.ios.service.repository.model.resp.AlbumDetailRespModel;
import com.norretra.ios.service.repository.model.resp.ArtistsRespModel;
import com.norretra.ios.service.repository.model.resp.GetMovieDetailsRespModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.SerieRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.BaseDisposableSingleObserver;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.EventThreeParameter;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.OnRailRowClick;
import com.norretra.ios.view.custom.DownloadButtonProgress;
import com.norretra.ios.view.ui.activity.ContactSupportActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.MainActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;
import com.norretra.ios.view.ui.activity.RestrictedContentActivity;

import app.base.BaseViewModel;
import app.analytics.AudioPlayer;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.config.DrawerMenuBuilder;
import app.config2.CacheController;
import app.config2.DownloadUtil;
import app.manager.NavigationBridge;
import app.onboarding.ExpandableTextViewModel;
import app.player.PlayerEventListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import app.logging.Logger;

import java.lang.reflect.Type;
import java.util.Date;

public class ContentDetailViewModel extends BaseViewModel {
    /**
     * Starts true; requestMusicDetails sets it to false, so album and artist pages hide whatever
     * the view binds to it.
     */
    public final ObservableField<Boolean> isVisible = new ObservableField<>(true);
    /**
     * Download button state for this movie: -3 failed, -2 stopped, -1 nothing or removing, 0
     * queued or running, 100 completed. Between those, onDownloadProgress writes the progress
     * values the notification channel reports.
     */
    public final ObservableField<Integer> downloadStatus = new ObservableField<>(-1);
    /**
     * Created only by getRefreshState. notifyRefresh calls setValue on it directly, so the view
     * must fetch it before a series is played.
     */
    private MutableLiveData<Boolean> refreshTrigger;
    /**
     * Created by initArguments if absent, and used here as the screen's state holder. selected is
     * the series flag, checked the search flag, lastUpdated the content id, and pending the tablet
     * flag. showBadge, showDate, showRemove and visible are the flags toggled by like, dislike, My
     * List and reminder.
     */
    public ExpandableTextViewModel contentState;
    /**
     * Flipped by togglePanel, which then posts the new value on panelEvent.
     */
    public boolean isPanelOpen = false;
    /**
     * Taken from the INTENT_ACTIVITY argument; onDeepLinkLoaded posts it to progressValue as 1 for
     * true and 0 for false.
     */
    public boolean downloadEnabled;
    /**
     * Mirrors the ISSERIE argument; the methods here test contentState.selected, which receives
     * the same value.
     */
    public boolean isSeries;
    /**
     * Filled from the cache or from SerieDetailCallback. The like, dislike, My List and reminder
     * callbacks update its flags and reserialize it into cache type 3.
     */
    public SerieRespModel serieData;
    /**
     * Filled from the cache or from MovieDetailCallback. Every download method reads its id and
     * video path, so they need a movie to be loaded first.
     */
    public GetMovieDetailsRespModel movieData;
    public SerieRespModel serieSnapshot;
    /**
     * Stored download row for this movie, if one was found. setDownloadStatus uses its presence to
     * show -3 when the download manager reports no state at all.
     */
    CachingDownloadModel cachedDownload;
    /**
     * Built by Helper.getImageWithSid from the loaded item's thumbnail in the detail callbacks.
     */
    String thumbnailUrl;
    /**
     * Latest download request observer. Each new request replaces it and also adds it to
     * disposables, so clearing disposables still disposes it.
     */
    BaseDisposableSingleObserver<Object> downloadObserver;
    /**
     * Starts true; toggleDescription flips it before posting, so the first posted value is false.
     */
    public boolean isDescriptionExpanded = true;
    /**
     * Id of the stored download row, 0 until loadDetailsFromCache finds one; startDownload sets it
     * back to 0.
     */
    Long downloadId = 0L;
    /**
     * Held so registerDownloadListener and onCleared can remove this exact instance from the
     * shared manager.
     */
    private DownloadManager.Listener downloadListener;
    /**
     * Held for the same reason as downloadListener, but for the notification channel's progress
     * callbacks.
     */
    private PlayerEventListener downloadStateListener;
    /**
     * Carries each new isDescriptionExpanded value from toggleDescription to the view.
     */
    private final MutableLiveData<Event<Boolean>> expandEvent =
            new MutableLiveData<>();
    /**
     * Bound to the download button. onDownloadActionClick also calls it with a null view, which
     * its methods here do not read.
     */
    public DownloadButtonProgress.ButtonClickListener downloadButtonListener =
            new DownloadButtonListener(this);
    /**
     * Carries each new isPanelOpen value from togglePanel.
     */
    private final MutableLiveData<Event<Boolean>> panelEvent =
            new MutableLiveData<>();
    /**
     * Set to true by playContent just before the player opens, and by processCastButton.
     */
    private final MutableLiveData<Event<Boolean>> playEvent =
            new MutableLiveData<>();
    /**
     * Posted by postRefreshEvent, which the next button calls.
     */
    private final MutableLiveData<Event<Boolean>> refreshEvent =
            new MutableLiveData<>();
    /**
     * Posted by ReminderCallback after a successful request, with the flag the callback was built
     * with.
     */
    private final MutableLiveData<Event<Boolean>> reminderEvent =
            new MutableLiveData<>();
    /**
     * Created lazily by setLoading or getLoadingState. onStart sets it true; the offline and error
     * paths set it false, as does onCleared.
     */
    private MutableLiveData<Boolean> loadingState;
    /**
     * Set true at the start of every loadContent, retries included. It is created only by
     * getLoadingStarted, which must run before loading starts.
     */
    private MutableLiveData<Boolean> loadStarted;
    /**
     * Holds (series id, movie id, isSerie) from shareContent, with 0 for the kind not shown. It is
     * created only by getShareEventLive.
     */
    private MutableLiveData<EventThreeParameter<Long, Long, Boolean>> shareEvent;
    /**
     * Receives downloadEnabled as 1 or 0 through postValue. It is created only by getProgressLive.
     */
    private MutableLiveData<Integer> progressValue;
    /**
     * The four detail LiveData fields below are created lazily by their getters. The callbacks and
     * the cache read call setValue on them directly, so the view has to observe them before
     * results arrive.
     */
    private MutableLiveData<GetMovieDetailsRespModel> movieDetails;
    private MutableLiveData<SerieRespModel> serieDetails;
    private MutableLiveData<AlbumDetailRespModel> albumDetails;
    private MutableLiveData<ArtistsRespModel> artistDetails;
    /**
     * Set in onStart from the session profile. The cache read runs 500 ms later and uses it to
     * find this profile's download row; without a profile it stays 0.
     */
    private long profileId;
    private CachingDownloadModel downloadModel;
    /**
     * True once a cached details row was read. The detail callbacks then update that row instead
     * of inserting a second one.
     */
    private boolean isDetailLoaded = false;
    /**
     * True while a My List request is in flight. requestMyList ignores taps until MyListCallback
     * clears it on success or error.
     */
    private boolean isMyListAdded = false;
    /**
     * In-flight guard for the dislike request, cleared by DislikeCallback.
     */
    private boolean isDislikeSent = false;
    /**
     * In-flight guard for the like request, cleared by LikeCallback.
     */
    private boolean isLikeSent = false;
    /**
     * From the DEEP_LINK argument. When true, the cache read is skipped and handleSessionEnd only
     * finishes the screen.
     */
    private boolean isDirectLaunch = false;
    /**
     * Recreated at 0 in each onStart; the getter and setter below dereference it, so they need
     * onStart to have run.
     */
    private ObservableField<Integer> downloadProgress;
    private boolean isMusic = false;
    /**
     * From the TYPE argument; with isMusic it routes the request. 0 looks up an artist id first, 2
     * and 3 load album-style details, and any other value loads an artist directly.
     */
    private int contentType;

    public ContentDetailViewModel(
            Repository repository,
            UserSessionManager userSessionManager,
            CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
        // Resets the saved playback progress and episode for this screen. playContent copies
        // LAST_PROGRESS into the movie only when it is above 0, so a value left by an earlier
        // screen is not applied here.
        userSessionManager.savePreInt(0, "LAST_PROGRESS");
        userSessionManager.savePreLong(0L, "EPISODE");
    }

    /**
     * Copies id, name and both thumbnails into the rail item that showSubscriptionDialog takes.
     */
    private ListRailsModel movieToRail(GetMovieDetailsRespModel.MovieDetailRespModel movieDetail) {
        ListRailsModel railItem = new ListRailsModel();
        railItem.setId(movieDetail.getId());
        railItem.setName(movieDetail.getName());
        railItem.setDefaultThumbnail(movieDetail.getDefaultThumbnail());
        railItem.setThumbnail(movieDetail.getThumbnail());
        railItem.setItemType(1); // movie
        return railItem;
    }

    /**
     * Same conversion for an episode. The name is NavigationBridge's current title, not the
     * episode's, and the item type 2 marks a series.
     */
    private ListRailsModel episodeToRail(SerieRespModel.SerieDetailRespModel
                                                 .SerieSeasonDetails.EpisodeDetails episode) {
        ListRailsModel railItem = new ListRailsModel();
        railItem.setId(episode.getId());
        railItem.setName(NavigationBridge.getInstance().getTitle());
        railItem.setThumbnail(episode.getThumbnail());
        railItem.setDefaultThumbnail(episode.getDefaultThumbnail());
        railItem.setItemType(2); // serie
        return railItem;
    }

    private void notifyRefresh() {
        refreshTrigger.setValue(true);
    }

    /**
     * Creates the LiveData on demand, so this works even before the view has asked for it.
     */
    private void setLoading(Boolean isLoading) {
        if (loadingState == null) loadingState = new MutableLiveData<>();
        loadingState.setValue(isLoading);
    }

    private void postShareEvent(
            Long serieId,
            Long movieId,
            boolean isSerie) {
        shareEvent.setValue(
                new EventThreeParameter<>(serieId, movieId, isSerie));
    }

    private void postReminderEvent(boolean isReminder) {
        reminderEvent.setValue(new Event<>(isReminder));
    }

    /**
     * Reads the cached details row on the io scheduler and handles it on the main thread. The JSON
     * is parsed with Gson and published as if it had just arrived. A nested second read then finds
     * this profile's stored download row. Errors from either read are only logged, and the network
     * load in loadContent still fills the screen.
     */
    private void loadDetailsFromCache() {
        try {
            // Series read cache type 3 and movies type 1, the same codes updateCaching and
            // insertCaching receive throughout.
            if (contentState.selected) {
                disposables.add(
                        getCachingSingle(contentState.lastUpdated, 3)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(
                                        new DisposableSingleObserver<CachingModel>() {
                                            @Override
                                            public void onSuccess(@NonNull CachingModel cachingModel) {
                                                // Marks that a row exists, so the network callback
                                                // updates this row rather than inserting a
                                                // duplicate.
                                                isDetailLoaded = true;
                                                Gson gson = new Gson();
                                                // The TypeToken gives Gson the full target type for
                                                // the stored JSON.
                                                Type type = new TypeToken<SerieRespModel>() {
                                                }.getType();
                                                serieData = gson.fromJson(cachingModel.getModelValue(), type);
                                                serieDetails.setValue(serieData);
                                                // Nested inside onSuccess, so the download lookup
                                                // starts only after the cached details have been
                                                // parsed and published.
                                                disposables.add(
                                                        getDownloadSingle(
                                                                contentState.lastUpdated,
                                                                3,
                                                                profileId)
                                                                .subscribeOn(Schedulers.io())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribeWith(
                                                                        new DisposableSingleObserver<CachingDownloadModel>() {
                                                                            @Override
                                                                            public void onSuccess(@NonNull CachingDownloadModel cachingDownloadModel) {
                                                                                // For a series only the row id is kept;
                                                                                // cachedDownload and downloadModel are left as they
                                                                                // were.
                                                                                downloadId = cachingDownloadModel.getId();
                                                                            }

                                                                            @Override
                                                                            public void onError(@NonNull Throwable throwable) {
                                                                                Logger.debug(throwable);
                                                                            }
                                                                        }));
                                            }

                                            @Override
                                            public void onError(@NonNull Throwable throwable) {
                                                Logger.debug(throwable);
                                            }
                                        }));
            } else {
                disposables.add(
                        getCachingSingle(contentState.lastUpdated, 1)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(
                                        new DisposableSingleObserver<CachingModel>() {
                                            @Override
                                            public void onSuccess(@NonNull CachingModel cachingModel) {
                                                isDetailLoaded = true;
                                                Gson gson = new Gson();
                                                Type type = new TypeToken<GetMovieDetailsRespModel>() {
                                                }.getType();
                                                movieData = gson.fromJson(
                                                        cachingModel.getModelValue(), type);
                                                movieDetails.setValue(movieData);
                                                // Only watchable movies get a download check;
                                                // otherwise the button keeps its initial -1.
                                                if (movieData.getDetails().isCanWatch()) checkDownloadStatus();
                                                if (disposables != null) {
                                                    disposables.add(
                                                            getDownloadSingle(
                                                                    contentState.lastUpdated,
                                                                    1,
                                                                    profileId)
                                                                    .subscribeOn(Schedulers.io())
                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                                    .subscribeWith(
                                                                            new DisposableSingleObserver<CachingDownloadModel>() {
                                                                                @Override
                                                                                public void onSuccess(@NonNull CachingDownloadModel cachingDownloadModel) {
                                                                                    // cachedDownload is the field setDownloadStatus
                                                                                    // checks, so it must be set here for a failed or
                                                                                    // lost download to show as -3.
                                                                                    downloadModel = cachingDownloadModel;
                                                                                    cachedDownload = downloadModel;
                                                                                    downloadId = downloadModel.getId();
                                                                                }

                                                                                @Override
                                                                                public void onError(@NonNull Throwable throwable) {
                                                                                    Logger.debug(throwable);
                                                                                }
                                                                            }));
                                                }
                                            }

                                            @Override
                                            public void onError(@NonNull Throwable throwable) {
                                                Logger.debug(throwable);
                                            }
                                        }));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    // Maps the download state and stop reason to the status shown on the download button.
    private void setDownloadStatus(int state, int stopReason) {
        // Queued or downloading shows 0, completed 100, failed -3, removing -1. Any state
        // not listed leaves downloadStatus as it was.
        switch (state) {
            case Download.STATE_QUEUED:
            case Download.STATE_DOWNLOADING:
                downloadStatus.set(0);
                break;
            case Download.STATE_STOPPED:
                // For stopped, stop reason 21 still shows 0. Every other reason shows -2, the same
                // value onStopClick sets.
                if (stopReason == 21) {
                    downloadStatus.set(0);
                } else {
                    downloadStatus.set(-2);
                }
                break;
            case Download.STATE_COMPLETED:
                downloadStatus.set(100);
                break;
            case Download.STATE_FAILED:
                downloadStatus.set(-3);
                break;
            case Download.STATE_REMOVING:
                downloadStatus.set(-1);
                break;
            // STATE_NONE means the manager has no entry for the id. A path still in the pending
            // list shows 0, a stored download row without a manager entry shows -3, and otherwise
            // -1. The pending list is searched with the raw path, not its .mpd form.
            case CacheController.STATE_NONE:
                if (DownloadUtil
                        .getInstance()
                        .getDownloadRepository()
                        .pendingDownloads
                        .contains(
                                movieData
                                        .getDetails()
                                        .getVideo()
                                        .getPath())) {
                    downloadStatus.set(0);
                } else if (cachedDownload != null) {
                    downloadStatus.set(-3);
                } else {
                    downloadStatus.set(-1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * With no movie loaded, the button shows -1. A non-zero stream type makes the repository check
     * by movie id and answer later through onDownloadCheck. Type 0 reads the state at once and
     * then registers the listeners. For example, a path ending video.m3u8 is looked up as
     * video.mpd for the state, but the stop reason uses the path unchanged.
     */
    private void checkDownloadStatus() {
        if (movieData == null) {
            downloadStatus.set(-1);
        } else {
            if (DownloadUtil.getInstance().getStreamType(
                    movieData.getDetails().getVideo().getPath()) != 0) {
                DownloadUtil.getInstance().getDownloadRepository().checkDownloaded(
                        movieData.getDetails().getId(),
                        this::onDownloadCheck);
            } else {
                setDownloadStatus(DownloadUtil.getInstance().getDownloadRepository()
                                .getDownloadState(movieData.getDetails().getVideo().getPath().replace("m3u8", "mpd")),
                        DownloadUtil.getInstance().getDownloadRepository()
                                .getStopReason(movieData.getDetails().getVideo().getPath()));
                registerDownloadListener();
            }
        }
    }

    /**
     * Unlike the other offline routes, this one passes is404 true and does not finish the screen.
     */
    private void openOfflineMode() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is404", true);
        navigate(OfflineModeActivity.class, false, true, bundle);
    }

    /**
     * The previous pair is removed first because checkDownloadStatus can run twice per load, once
     * from the cache and once from the network. Without the removal, each call would add another
     * listener to the shared manager.
     */
    private void registerDownloadListener() {
        DownloadUtil.getInstance().getDownloadManager().removeListener(downloadListener);
        DownloadUtil.getInstance().getNotificationChannel().removeProgressListener(downloadStateListener);
        downloadListener = new DownloadManager.Listener() {
            @Override
            public void onDownloadChanged(DownloadManager downloadManager,
                                          Download download, @Nullable Exception error) {
                // The manager reports every download. Only the one whose request id equals this
                // movie's path with m3u8 replaced by mpd updates the button.
                if (movieData.getDetails().getVideo().getPath().replace("m3u8", "mpd")
                        .equals(download.request.id)) {
                    setDownloadStatus(download.state, download.stopReason);
                }
            }

            // The remaining callbacks only delegate to the interface defaults.
            @Override
            public void onDownloadRemoved(
                    DownloadManager downloadManager,
                    Download download) {
                DownloadManager.Listener.super.onDownloadRemoved(downloadManager, download);
            }

            @Override
            public void onDownloadsPausedChanged(
                    DownloadManager downloadManager,
                    boolean downloadsPaused) {
                DownloadManager.Listener.super.onDownloadsPausedChanged(downloadManager, downloadsPaused);
            }

            @Override
            public void onIdle(DownloadManager downloadManager) {
                DownloadManager.Listener.super.onIdle(downloadManager);
            }

            @Override
            public void onInitialized(DownloadManager downloadManager) {
                DownloadManager.Listener.super.onInitialized(downloadManager);
            }

            @Override
            public void onRequirementsStateChanged(
                    DownloadManager downloadManager,
                    Requirements requirements,
                    int notMetRequirements) {
                DownloadManager.Listener.super.onRequirementsStateChanged(
                        downloadManager, requirements, notMetRequirements);
            }

            @Override
            public void onWaitingForRequirementsChanged(
                    DownloadManager downloadManager,
                    boolean waitingForRequirements) {
                DownloadManager.Listener.super.onWaitingForRequirementsChanged(
                        downloadManager, waitingForRequirements);
            }
        };
        // The manager listener reports state changes, and the channel listener reports progress
        // through onDownloadProgress; onCleared undoes both registrations.
        DownloadUtil.getInstance().getDownloadManager().addListener(downloadListener);
        downloadStateListener = this::onDownloadProgress;
        DownloadUtil.getInstance().getNotificationChannel().addProgressListener(downloadStateListener);
    }

    private void requestMovieDetails() {
        checkConnectivity(this::onMovieDetailsRequest);
    }

    /**
     * Music pages show the music label and hide isVisible. The connectivity result is passed on as
     * rhasAccess, together with the album or artist id.
     */
    private void requestMusicDetails(long id) {
        contentState.rating.set(R.string.music);
        isVisible.set(false);
        checkConnectivity(proceed -> requestAlbumOrArtist(id, proceed));
    }

    /**
     * Chooses the request from the arguments. With isMusic and TYPE 0, it first asks for an artist
     * id, and MusicDetailCallback then calls requestMusicDetails with that id. With isMusic and
     * any other TYPE, it goes straight to requestMusicDetails with the content id. Otherwise
     * ISSERIE picks series or movie, and each is also reported as a screen view.
     */
    private void loadContent() {
        loadStarted.setValue(true);
        if (isMusic && contentType == 0) {
            contentState.rating.set(R.string.music);
            checkConnectivity(this::requestArtistDetails);
        } else if (isMusic) {
            contentState.rating.set(0);
            requestMusicDetails(contentState.lastUpdated);
        } else if (contentState.selected) {
            contentState.rating.set(R.string.tv_show_serie);
            requestSerieDetails();
            setScreenType("serie");
        } else {
            requestMovieDetails();
            setScreenType("movie");
        }
    }

    /**
     * Reports which detail screen opened, as a screen view.
     */
    private void setScreenType(String screenName) {
        FireBaseEventUtils.fireScreenEvent(ApplicationContext.getAppContext(), screenName);
    }

    private void requestSerieDetails() {
        checkConnectivity(this::requestSerieDetailsCallback);
    }

    private void postAlbumDetails(AlbumDetailRespModel albumDetailRespModel) {
        albumDetails.setValue(albumDetailRespModel);
    }

    private void postArtistDetails(ArtistsRespModel artistDetailRespModel) {
        artistDetails.setValue(artistDetailRespModel);
    }

    /**
     * The request's first field is the inverse of isReminderAdded. The content id goes in the last
     * slot for a series and in the fourth for a movie, with 0 in the other. Without connectivity,
     * the offline screen opens and this one finishes.
     */
    private void updateReminder(boolean isReminderAdded, boolean proceed) {
        if (proceed) {
            ReminderCallback callback = new ReminderCallback(this, isReminderAdded);
            if (contentState.selected) {
                disposables.add(
                        repository.addRemoveReminderSoon(
                                new RemindMeReqModel(
                                        !isReminderAdded,
                                        0L,
                                        userSessionManager.getCurrentLanguage(),
                                        0L,
                                        contentState.lastUpdated),
                                callback));
            } else {
                disposables.add(
                        repository.addRemoveReminderSoon(
                                new RemindMeReqModel(
                                        !isReminderAdded,
                                        0L,
                                        userSessionManager.getCurrentLanguage(),
                                        contentState.lastUpdated,
                                        0L),
                                callback));
            }
        } else {
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    /**
     * Called by the repository after the id-based check. A downloaded item is treated as completed
     * with stop reason -1. Otherwise the state and stop reason are read as in
     * checkDownloadStatus's direct branch. The listeners are registered in both cases.
     */
    private void onDownloadCheck(boolean isDownloaded) {
        int state;
        int reason;
        if (isDownloaded) {
            state = Download.STATE_COMPLETED;
            reason = -1;
        } else {
            state = DownloadUtil
                    .getInstance()
                    .getDownloadRepository()
                    .getDownloadState(movieData.getDetails().getVideo().getPath().replace("m3u8", "mpd"));
            reason = DownloadUtil
                    .getInstance()
                    .getDownloadRepository()
                    .getStopReason(movieData.getDetails().getVideo().getPath());
        }
        setDownloadStatus(state, reason);
        registerDownloadListener();
    }

    /**
     * The request sends the content id, the search flag and the current language;
     * MovieDetailCallback fills movieData from the answer.
     */
    private void onMovieDetailsRequest(boolean rhasAccess) {
        if (rhasAccess) {
            MovieDetailCallback callback = new MovieDetailCallback(this);
            disposables.add(
                    repository.getMovieDetails(
                            new GetMovieDetailsReqModel(
                                    contentState.lastUpdated,
                                    contentState.checked,
                                    userSessionManager.getCurrentLanguage()),
                            callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    /**
     * Both callbacks are built with this id, so their retries repeat the same lookup. TYPE 3 and
     * TYPE 2 send an AlbumDetailReqModel to two different repository calls and share
     * AlbumDetailCallback. Any other TYPE, including 0 after the id lookup, sends an
     * ArtistDetailReq; for example, TYPE 1 with id 42 requests artist 42.
     */
    private void requestAlbumOrArtist(long id, boolean rhasAccess) {
        if (rhasAccess) {
            ArtistDetailCallback artistCallback =
                    new ArtistDetailCallback(this, id);
            AlbumDetailCallback albumCallback = new AlbumDetailCallback(this, id);
            if (contentType == 3) {
                disposables.add(
                        repository.getTenTimePlaylistDetails(
                                new AlbumDetailReqModel(
                                        userSessionManager.getCurrentLanguage(),
                                        id,
                                        false),
                                albumCallback));
            } else if (contentType == 2) {
                disposables.add(
                        repository.getAlbumDetails(
                                new AlbumDetailReqModel(
                                        userSessionManager.getCurrentLanguage(),
                                        id,
                                        false),
                                albumCallback));
            } else {
                disposables.add(
                        repository.getArtistById(
                                new ArtistDetailReq(
                                        userSessionManager.getCurrentLanguage(),
                                        0L,
                                        10_000L,
                                        id),
                                artistCallback));
            }
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    /**
     * The answer is the id that MusicDetailCallback parses and passes to requestMusicDetails.
     */
    private void requestArtistDetails(boolean rhasAccess) {
        MusicDetailCallback callback = new MusicDetailCallback(this);
        disposables.add(
                repository.getArtistId(
                        new GetMusicDetailsReqModel(
                                contentState.lastUpdated,
                                false,
                                userSessionManager.getCurrentLanguage()),
                        callback));
    }

    /**
     * Same shape as the movie request, with the content id, the search flag and the language;
     * without connectivity, the offline screen opens and this one finishes.
     */
    private void requestSerieDetailsCallback(boolean rInbox) {
        if (rInbox) {
            SerieDetailCallback callback = new SerieDetailCallback(this);
            disposables.add(
                    repository.getSerie(
                            new SerieReqModel(
                                    contentState.lastUpdated,
                                    contentState.checked,
                                    userSessionManager.getCurrentLanguage()),
                            callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    /**
     * A series puts its id in the second slot and a movie in the third. true marks a like, and
     * showBadge's current value goes with it. showBadge is then flipped and showDate cleared
     * before any answer arrives. isLikeSent blocks repeat taps until LikeCallback resets it.
     */
    private void onLikeRequest(boolean proceed) {
        if (proceed) {
            LikeCallback likeCallback = new LikeCallback(this);
            if (contentState.selected) {
                disposables.add(
                        repository.likeUnlike(
                                new LikeUnlikeReqModel(
                                        0L,
                                        contentState.lastUpdated,
                                        0L,
                                        0L,
                                        true,
                                        contentState.showBadge.get(),
                                        0L,
                                        userSessionManager.getCurrentLanguage()),
                                likeCallback));
            } else {
                disposables.add(
                        repository.likeUnlike(
                                new LikeUnlikeReqModel(
                                        0L,
                                        0L,
                                        contentState.lastUpdated,
                                        0L,
                                        true,
                                        contentState.showBadge.get(),
                                        0L,
                                        userSessionManager.getCurrentLanguage()),
                                likeCallback));
            }
            contentState.showBadge.set(
                    !contentState.showBadge.get());
            contentState.showDate.set(false);
            isLikeSent = true;
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    /**
     * Runs on the main thread 500 ms after initArguments. The cache read starts before the network
     * load so a stored copy can fill the screen first. A direct launch skips it, so isDetailLoaded
     * stays false and the network answer is inserted as a new cache row.
     */
    private void onDeepLinkLoaded(boolean directLaunch) {
        progressValue.postValue(downloadEnabled ? 1 : 0);
        if (!directLaunch) loadDetailsFromCache();
        loadContent();
    }

    /**
     * Mirrors onLikeRequest with false and showDate's value. It also logs a favourite event whose
     * action is chosen from showDate before the flip, and that logging reads serieData or
     * movieData, so the details must be loaded.
     */
    private void onDislikeRequest(boolean proceed) {
        if (proceed) {
            DislikeCallback likeCallback = new DislikeCallback(this);
            if (contentState.selected) {
                disposables.add(
                        repository.likeUnlike(
                                new LikeUnlikeReqModel(
                                        0L,
                                        contentState.lastUpdated,
                                        0L,
                                        0L,
                                        false,
                                        contentState.showDate.get(),
                                        0L,
                                        userSessionManager.getCurrentLanguage()),
                                likeCallback));
                logFavourite(
                        "SERIE",
                        serieData.getDetails().getName(),
                        "" + serieData.getDetails().getId(),
                        contentState.showDate.get());
            } else {
                disposables.add(
                        repository.likeUnlike(
                                new LikeUnlikeReqModel(
                                        0L,
                                        0L,
                                        contentState.lastUpdated,
                                        0L,
                                        false,
                                        contentState.showDate.get(),
                                        0L,
                                        userSessionManager.getCurrentLanguage()),
                                likeCallback));
                logFavourite(
                        "MOVIE",
                        movieData.getDetails().getName(),
                        "" + movieData.getDetails().getId(),
                        contentState.showDate.get());
            }
            contentState.showDate.set(
                    !contentState.showDate.get());
            contentState.showBadge.set(false);
            isDislikeSent = true;
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    /**
     * Progress for other downloads is ignored by matching the id against this movie's path in its
     * .mpd form.
     */
    private void onDownloadProgress(
            String albumId,
            int progress) {
        if (movieData.getDetails().getVideo().getPath().replace("m3u8", "mpd")
                .equals(albumId)) {
            downloadStatus.set(progress);
        }
    }

    /**
     * Here a movie's id goes in the first slot and a series' id in the second, the reverse of the
     * like request. showRemove's value before the flip is sent, and then the field is flipped
     * right away.
     */
    private void onMyListRequest(boolean proceed) {
        if (proceed) {
            MyListCallback likeCallback = new MyListCallback(this);
            if (contentState.selected) {
                disposables.add(
                        repository.myListAdd(
                                new MyListAddReqModel(
                                        0L,
                                        contentState.lastUpdated,
                                        0L,
                                        contentState.showRemove.get(),
                                        userSessionManager.getCurrentLanguage()),
                                likeCallback));
            } else {
                disposables.add(
                        repository.myListAdd(
                                new MyListAddReqModel(
                                        contentState.lastUpdated,
                                        0L,
                                        0L,
                                        contentState.showRemove.get(),
                                        userSessionManager.getCurrentLanguage()),
                                likeCallback));
            }
            contentState.showRemove.set(
                    !contentState.showRemove.get());
            isMyListAdded = true;
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    public void resetState() {
        contentState.toggleExpanded();
    }

    /**
     * Sends view_item only while DrawerMenuBuilder.loaded is set, and clears the flag either way,
     * so each setting of the flag yields at most one event.
     */
    public void logViewItem(String contentType, String title, String from) {
        if (DrawerMenuBuilder.loaded) {
            Bundle bundle = new Bundle();
            bundle.putString("content_type", contentType);
            bundle.putString("item_title", title);
            bundle.putString("redirected_from", from);
            postFirebaseEvent(bundle, "view_item");
        }
        DrawerMenuBuilder.loaded = false;
    }

    /**
     * isAddingItem picks between the add and remove action text in the analytics event.
     */
    public void logFavourite(
            String contentType,
            String title,
            String id,
            boolean isAddingItem) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", contentType);
        bundle.putString("item_title", title);
        bundle.putString("item_id", id);
        bundle.putString(
                "action",
                isAddingItem ? "add to My Watchlist" : "remove from My Watchlist");
        postFirebaseEvent(bundle, "favourite");
    }

    public void setDownloadProgress(int progress) {
        downloadProgress.set(progress);
    }

    public void logShare(String title, String id, String contentType) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", contentType);
        bundle.putString("item_title", title);
        bundle.putString("item_id", id);
        postFirebaseEvent(bundle, "share");
    }

    /**
     * Reads the launch arguments; a missing boolean or number key reads as false or 0. profileId
     * and the loading state are set after initArguments returns, but before the delayed load it
     * posted actually runs.
     */
    @Override
    public void onStart() {
        downloadProgress = new ObservableField<>(0);
        if (arguments != null) {
            initArguments(
                    arguments.getLong("ID"),
                    arguments.getBoolean("ISSERIE", false),
                    arguments.getBoolean("ISSEARCH", false),
                    arguments.getBoolean("INTENT_ACTIVITY"),
                    arguments.getBoolean("isMusic"),
                    arguments.getInt("TYPE"),
                    arguments.getBoolean("DEEP_LINK"));
        }
        if (userSessionManager.getProfile() != null) {
            profileId = userSessionManager.getProfile().getId();
        }
        setLoading(Boolean.TRUE);
    }

    public void togglePanel() {
        isPanelOpen = !isPanelOpen;
        panelEvent.setValue(new Event<>(isPanelOpen));
    }

    /**
     * The listeners are removed because DownloadUtil's manager and channel outlive this model and
     * would otherwise keep calling into it after it is cleared.
     */
    @Override
    protected void onCleared() {
        setLoading(Boolean.FALSE);
        DownloadUtil.getInstance().getDownloadManager().removeListener(downloadListener);
        DownloadUtil.getInstance().getNotificationChannel().removeProgressListener(downloadStateListener);
        super.onCleared();
    }

    public LiveData<AlbumDetailRespModel> getAlbumDetails() {
        if (albumDetails == null) albumDetails = new MutableLiveData<>();
        return albumDetails;
    }

    public LiveData<ArtistsRespModel> getArtistDetails() {
        if (artistDetails == null) artistDetails = new MutableLiveData<>();
        return artistDetails;
    }

    public Integer getDownloadProgress() {
        return downloadProgress.get();
    }

    /**
     * Needs the detail of the shown kind to be loaded. For example, a movie with id 7 posts (0, 7,
     * false) and logs MOVIE with item id "7".
     */
    public void shareContent() {
        postShareEvent(
                contentState.selected ? serieData.getDetails().getId() : 0L,
                !contentState.selected ? movieData.getDetails().getId() : 0L,
                contentState.selected);
        String title;
        String id;
        String contentType;
        if (contentState.selected) {
            title = serieData.getDetails().getName();
            id = "" + serieData.getDetails().getId();
            contentType = "SERIE";
        } else {
            title = movieData.getDetails().getName();
            id = "" + movieData.getDetails().getId();
            contentType = "MOVIE";
        }
        logShare(title, id, contentType);
    }

    public LiveData<Event<Boolean>> getPanelEvent() {
        return panelEvent;
    }

    public LiveData<Integer> getProgressLive() {
        if (progressValue == null) progressValue = new MutableLiveData<>();
        return progressValue;
    }

    /**
     * The button shows -1 before the repository removes the download, so the screen does not wait
     * for the removal.
     */
    public void deleteDownload() {
        downloadStatus.set(-1);
        DownloadUtil
                .getInstance()
                .getDownloadRepository()
                .removeDownload(movieData);
    }

    public LiveData<Boolean> getLoadingStarted() {
        if (loadStarted == null) loadStarted = new MutableLiveData<>();
        return loadStarted;
    }

    /**
     * Drops the tap while a previous My List request is still in flight.
     */
    public void requestMyList() {
        if (!isMyListAdded) {
            checkConnectivity(this::onMyListRequest);
        }
    }

    public LiveData<GetMovieDetailsRespModel> getMovieDetailsLive() {
        if (movieDetails == null) movieDetails = new MutableLiveData<>();
        return movieDetails;
    }

    public LiveData<Event<Boolean>> getDescriptionEvent() {
        return expandEvent;
    }

    public LiveData<Boolean> getRefreshState() {
        if (refreshTrigger == null) refreshTrigger = new MutableLiveData<>();
        return refreshTrigger;
    }

    public LiveData<Event<Boolean>> getPlayEvent() {
        return playEvent;
    }

    public LiveData<Boolean> getLoadingState() {
        if (loadingState == null) loadingState = new MutableLiveData<>();
        return loadingState;
    }

    public LiveData<Event<Boolean>> getRefreshEvent() {
        return refreshEvent;
    }

    public LiveData<SerieRespModel> getSerieDetailsLive() {
        if (serieDetails == null) serieDetails = new MutableLiveData<>();
        return serieDetails;
    }

    public LiveData<EventThreeParameter<Long, Long, Boolean>> getShareEventLive() {
        if (shareEvent == null) shareEvent = new MutableLiveData<>();
        return shareEvent;
    }

    public LiveData<Event<Boolean>> getReminderEventLive() {
        return reminderEvent;
    }

    /**
     * Hands the code to handleError with the same flags the download retry uses; the listener
     * reruns the original request, connectivity check included.
     */
    public void retryRequest(int code, RetryListener retryListener) {
        handleError(code, false, true, retryListener);
    }

    /**
     * Drops the tap while a like request is in flight.
     */
    public void requestLike() {
        if (!isLikeSent) {
            checkConnectivity(this::onLikeRequest);
        }
    }

    /**
     * Drops the tap while a dislike request is in flight.
     */
    public void requestDislike() {
        if (!isDislikeSent) {
            checkConnectivity(this::onDislikeRequest);
        }
    }

    /**
     * Stores everything the delayed load reads before posting it. Because the load is posted, it
     * runs after onStart has also set profileId and the loading state.
     */
    public void initArguments(
            long id,
            boolean selected,
            boolean isSearch,
            boolean isDownloadEnabled,
            boolean isMusicContent,
            int type,
            boolean isDirectLaunch) {
        downloadEnabled = isDownloadEnabled;
        if (contentState == null) contentState = new ExpandableTextViewModel();
        contentState.checked = isSearch;
        isMusic = isMusicContent;
        contentType = type;
        this.isDirectLaunch = isDirectLaunch;
        contentState.selected = selected;
        isSeries = selected;
        contentState.lastUpdated = id;
        contentState.pending = Helper.getIsTablet();

        // A main-looper Handler, so onDeepLinkLoaded and the LiveData setValue calls it leads to
        // run on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> onDeepLinkLoaded(isDirectLaunch), 500);
    }

    /**
     * Only the list of the kind being shown is checked, and that detail must already be loaded; an
     * empty list gives false.
     */
    public boolean hasTrailers() {
        boolean isMovie = (!contentState.selected && movieData.getDetails().getTrailers().size() > 0) ? true : false;
        boolean isSerie = (contentState.selected && serieData.getDetails().getTrailers().size() > 0) ? true : false;
        return isMovie || isSerie;
    }

    // The detail screen's buttons.

    public void onPlayerClick() {
        playContent();
    }

    public void toggleMyList() {
        onMyListClick();
    }

    public void onShareClick() {
        shareContent();
    }

    public void onCloseClick() {
        handleSessionEnd();
    }

    public void toggleFavorite() {
        toggleReminder();
    }

    /**
     * Sends the same dislike request as onDislikeClick and onReleaseClick.
     */
    public void actionWatched() {
        requestDislike();
    }

    public void onReleaseClick() {
        requestDislike();
    }

    public void onOptionsClick() {
        togglePanel();
    }

    /**
     * The badge button sends the like request.
     */
    public void onBadgeClick() {
        requestLike();
    }

    public void onPlayClick() {
        playContent();
    }

    /**
     * The album list is used when albumDetails holds a value; otherwise artistDetails must hold
     * one.
     */
    public void onTogglePlayClick() {
        if (isMusic) {
            // An album or artist page plays its songs from the first, as a song's cover there does.
            AlbumDetailRespModel album = albumDetails.getValue();
            OnRailRowClick.onclick(album != null ? album.getSongs() : artistDetails.getValue().getList(),
                    0, ApplicationContext.getAppContext(), "artist");
        } else {
            playContent();
        }
    }

    public void onDislikeClick() {
        requestDislike();
    }

    public void onDescriptionClick() {
        toggleDescription();
    }

    public void onWatchClick() {
        onMyListClick();
    }

    public void onMenuClick() {
        togglePanel();
    }

    public void onSeasonClick() {
        togglePanel();
    }

    /**
     * The next button only posts a refresh event for the view to handle.
     */
    public void onNextClick() {
        postRefreshEvent();
    }

    public void onActionClick() {
        onDownloadActionClick();
    }

    /**
     * The cast button opens its device chooser: the trailer pauses meanwhile.
     */
    public void processCastButton() {
        playEvent.setValue(new Event<>(true));
    }

    /**
     * A failed download starts again; a running one stops.
     */
    public void onDownloadActionClick() {
        if (Integer.valueOf(-3).equals(downloadStatus.get())) {
            downloadButtonListener.onDownloadClick(null);
        } else {
            downloadButtonListener.onStopClick(null);
        }
    }

    public void onMyListClick() {
        requestMyList();
    }

    public void toggleDescription() {
        isDescriptionExpanded = !isDescriptionExpanded;
        expandEvent.setValue(new Event<>(isDescriptionExpanded));
    }

    public void openContactSupport() {
        navigate(ContactSupportActivity.class, false, true, null);
    }

    public void openMain() {
        navigate(MainActivity.class, false, true, null);
    }

    /**
     * The chosen flag is captured before the connectivity check, so ReminderCallback can resend
     * the same value on retry.
     */
    public void requestReminder(boolean isReminder) {
        checkConnectivity(r -> updateReminder(isReminder, r));
    }

    /**
     * Music pages never navigate to the main screen from here.
     */
    public void openMainIfNotFull() {
        if (!isMusic) {
            navigate(MainActivity.class, false, true, null);
        }
    }

    /**
     * A direct launch simply finishes. Otherwise NavigationBridge handles the back step, and the
     * search bar is shown again if the bridge reports it expanded.
     */
    public void handleSessionEnd() {
        if (isDirectLaunch) {
            finish();
        } else {
            NavigationBridge.getInstance().onArtistBackPress();
            if (NavigationBridge.getInstance().isExpanded()) {
                NavigationBridge.getInstance().showSearchBar();
            }
        }
    }

    /**
     * Navigates only when enabled is exactly false; a null value does nothing.
     */
    public void openMainIfUnset() {
        if (Boolean.FALSE.equals(contentState.enabled.get())) {
            navigate(MainActivity.class, false, true, null);
        }
    }

    /**
     * Trace of the flip: false becomes true, true becomes false, and null becomes false. The
     * request is then sent with the new value.
     */
    public void toggleReminder() {
        contentState.visible.set(
                Boolean.FALSE.equals(contentState.visible.get()));
        requestReminder(Boolean.TRUE.equals(contentState.visible.get()));
    }

    public void playContent() {
        // Audio that is playing or paused has its position saved and is paused before the video
        // player opens.
        if (AudioPlayer.getInstance().isPlaying() || AudioPlayer.getInstance().isPaused()) {
            AudioPlayer.getInstance().saveProgressSnapshot();
            AudioPlayer.getInstance().pause();
        }
        boolean canPlay = true;
        long pos;
        if (!contentState.selected) {
            // pos is sent as TYPE: 1 for a movie here and 2 for a series below.
            pos = 1L;
            // A progress saved since the constructor's reset is written into the movie's elapsed
            // time and its cache row, so a cached reload shows it too.
            if (userSessionManager.getPrefInt("LAST_PROGRESS") > 0) {
                movieData.getDetails().setElapsedTime(userSessionManager.getPrefInt("LAST_PROGRESS"));
                updateCaching(new Gson().toJson(movieData), new Date(), contentState.lastUpdated,
                        1);
            }
            if (!movieData.getDetails().isCanWatch()) {
                canPlay = false;
                showSubscriptionDialog(movieToRail(movieData.getDetails()));
            }
        } else {
            pos = 2L;
            notifyRefresh();
            // Only the first episode of the first season decides access. Any exception, such as an
            // empty season list, leaves canPlay false and shows no dialog.
            try {
                if (!serieData
                        .getDetails()
                        .getSeasonDetails()
                        .get(0)
                        .getEpisodeDetails()
                        .get(0)
                        .isCanWatch()) {
                    canPlay = false;
                    showSubscriptionDialog(episodeToRail(serieData
                            .getDetails()
                            .getSeasonDetails()
                            .get(0)
                            .getEpisodeDetails()
                            .get(0)));
                }
            } catch (Exception ignored) {
                canPlay = false;
            }
        }

        if (canPlay) {
            // The play event is posted only once access passed, immediately before the player is
            // opened.
            playEvent.setValue(new Event<>(true));
            sendPlayerAction(13, 0);
            Bundle bundle = new Bundle();
            // Both models go into the bundle whatever kind is playing; TYPE carries pos alongside
            // them.
            bundle.putSerializable("MOVIE", movieData);
            bundle.putSerializable("SERIE", serieData);
            bundle.putSerializable("LASTWATCHED", true);
            bundle.putSerializable("TYPE", pos);
            DownloadUtil.isNetworkAvailable = true;
            navigate(NewPlayerActivity.class, true, true, bundle, 112);
        }
    }

    public void downloadVideo(
            DownloadReqModel downloadReqModel,
            ResponseListener<Object> responseListener) {
        disposables.add(repository.downloadVideos(downloadReqModel, responseListener));
    }

    public void postRefreshEvent() {
        refreshEvent.setValue(new Event<>(true));
    }

    /**
     * Static nested class that keeps an explicit reference to the view model instead of an
     * implicit outer one.
     */
    private static class LikeCallback implements ResponseListener<Object> {
        private final ContentDetailViewModel outer;

        LikeCallback(ContentDetailViewModel outer) {
            this.outer = outer;
        }

        private void retryLike() {
            outer.requestLike();
        }

        /**
         * Clears the guard and copies the two flags into the loaded model: showBadge into disliked
         * and showDate into liked. The cache row (3 for series, 1 for movie) is then rewritten, so
         * a later cached load shows the same state.
         */
        @Override
        public void onSuccess(Object response) {
            outer.isLikeSent = false;
            if (outer.contentState.selected) {
                outer.serieData.getDetails().setDisliked(outer.contentState.showBadge.get());
                outer.serieData.getDetails().setLiked(outer.contentState.showDate.get());
                outer.updateCaching(
                        new Gson().toJson(outer.serieData),
                        new Date(),
                        outer.contentState.lastUpdated,
                        3);
            } else {
                outer.movieData.getDetails().setDisliked(outer.contentState.showBadge.get());
                outer.movieData.getDetails().setLiked(outer.contentState.showDate.get());
                outer.updateCaching(
                        new Gson().toJson(outer.movieData),
                        new Date(),
                        outer.contentState.lastUpdated,
                        1);
            }
        }

        /**
         * Undoes the optimistic flip of showBadge and restores showDate from the model's liked
         * flag. It then offers a retry that goes through requestLike again, connectivity check
         * included.
         */
        @Override
        public void onError(int code) {
            outer.isLikeSent = false;
            outer.contentState.showBadge.set(
                    !outer.contentState.showBadge.get());
            outer.contentState.showDate.set(outer.contentState.selected
                    ? outer.serieData.getDetails().isLiked()
                    : outer.movieData.getDetails().isLiked());
            outer.retryRequest(code, this::retryLike);
        }
    }

    /**
     * Static nested class; same structure as LikeCallback, with the dislike guard and flags.
     */
    private static class DislikeCallback implements ResponseListener<Object> {
        private final ContentDetailViewModel outer;

        DislikeCallback(ContentDetailViewModel outer) {
            this.outer = outer;
        }

        private void retryDislike() {
            outer.requestDislike();
        }

        /**
         * Same copy and cache rewrite as LikeCallback, so both actions leave the model and cache
         * matching the two UI flags.
         */
        @Override
        public void onSuccess(Object response) {
            outer.isDislikeSent = false;
            if (outer.contentState.selected) {
                outer.serieData.getDetails().setLiked(outer.contentState.showDate.get());
                outer.serieData.getDetails().setDisliked(outer.contentState.showBadge.get());
                outer.updateCaching(
                        new Gson().toJson(outer.serieData),
                        new Date(),
                        outer.contentState.lastUpdated,
                        3);
            } else {
                outer.movieData.getDetails().setLiked(outer.contentState.showDate.get());
                outer.movieData.getDetails().setDisliked(outer.contentState.showBadge.get());
                outer.updateCaching(
                        new Gson().toJson(outer.movieData),
                        new Date(),
                        outer.contentState.lastUpdated,
                        1);
            }
        }

        /**
         * Undoes the flip of showDate and restores showBadge from the model's disliked flag before
         * offering a retry.
         */
        @Override
        public void onError(int code) {
            outer.isDislikeSent = false;
            outer.contentState.showDate.set(
                    !outer.contentState.showDate.get());
            outer.contentState.showBadge.set(outer.contentState.selected
                    ? outer.serieData.getDetails().isDisliked()
                    : outer.movieData.getDetails().isDisliked());
            outer.retryRequest(code, this::retryDislike);
        }
    }

    /**
     * Keeps the flag the request was built with, so success reports it and a retry resends it.
     */
    private static class ReminderCallback implements ResponseListener<Object> {
        private final ContentDetailViewModel outer;
        private final boolean isReminderAdded;

        ReminderCallback(ContentDetailViewModel outer, boolean isReminderAdded) {
            this.outer = outer;
            this.isReminderAdded = isReminderAdded;
        }

        private void retryReminder(boolean isReminder) {
            outer.requestReminder(isReminder);
        }

        /**
         * Posts the reminder event, then stores visible as the model's reminder flag and rewrites
         * the cache row.
         */
        @Override
        public void onSuccess(Object response) {
            outer.postReminderEvent(isReminderAdded);
            if (outer.contentState.selected) {
                outer.serieData.getDetails().setReminderSet(outer.contentState.visible.get());
                outer.updateCaching(
                        new Gson().toJson(outer.serieData),
                        new Date(),
                        outer.contentState.lastUpdated,
                        3);
            } else {
                outer.movieData.getDetails().setReminderSet(outer.contentState.visible.get());
                outer.updateCaching(
                        new Gson().toJson(outer.movieData),
                        new Date(),
                        outer.contentState.lastUpdated,
                        1);
            }
        }

        /**
         * visible is not flipped back here. The retry goes through requestReminder, which sends
         * the same flag without toggling again.
         */
        @Override
        public void onError(int code) {
            outer.retryRequest(code, () -> retryReminder(isReminderAdded));
        }
    }

    /**
     * Static nested class handling the answer to the My List request.
     */
    private static class MyListCallback implements ResponseListener<Object> {
        private final ContentDetailViewModel outer;

        MyListCallback(ContentDetailViewModel outer) {
            this.outer = outer;
        }

        private void retryMyList() {
            outer.requestMyList();
        }

        /**
         * Clears the guard, stores showRemove as the model's list flag, rewrites the cache row and
         * asks NavigationBridge to run onMyTTRefresh.
         */
        @Override
        public void onSuccess(Object response) {
            outer.isMyListAdded = false;
            if (outer.contentState.selected) {
                outer.serieData.getDetails().setAddedToList(outer.contentState.showRemove.get());
                outer.updateCaching(
                        new Gson().toJson(outer.serieData),
                        new Date(),
                        outer.contentState.lastUpdated,
                        3);
            } else {
                outer.movieData.getDetails().setAddedToList(outer.contentState.showRemove.get());
                outer.updateCaching(
                        new Gson().toJson(outer.movieData),
                        new Date(),
                        outer.contentState.lastUpdated,
                        1);
            }
            NavigationBridge.getInstance().onMyTTRefresh();
        }

        /**
         * Flips showRemove back to its value before the tap, then offers a retry through
         * requestMyList.
         */
        @Override
        public void onError(int code) {
            outer.isMyListAdded = false;
            outer.contentState.showRemove.set(
                    !outer.contentState.showRemove.get());
            outer.retryRequest(code, this::retryMyList);
        }
    }

    private static class MovieDetailCallback implements ResponseListener<GetMovieDetailsRespModel> {
        private final ContentDetailViewModel outer;

        MovieDetailCallback(ContentDetailViewModel outer) {
            this.outer = outer;
        }

        private void retryMovieDetails() {
            outer.requestMovieDetails();
        }

        /**
         * A null body opens the offline screen. Otherwise the answer is cached, stored as
         * movieData and published. Its default subtitle and audio types are saved for later
         * playback.
         */
        @Override
        public void onSuccess(GetMovieDetailsRespModel getMovieDetailsRespModel) {
            if (getMovieDetailsRespModel == null) {
                outer.openOfflineMode();
            } else {
                // Updates the row the cache read found, or inserts one when none was read.
                if (outer.isDetailLoaded) {
                    outer.updateCaching(
                            new Gson().toJson(getMovieDetailsRespModel),
                            new Date(),
                            outer.contentState.lastUpdated,
                            1);
                } else {
                    outer.insertCaching(
                            outer.contentState.lastUpdated,
                            new Gson().toJson(getMovieDetailsRespModel),
                            new Date(),
                            1);
                }
                outer.movieData = getMovieDetailsRespModel;
                outer.userSessionManager.savePre(outer.movieData.getDetails().getSubtitleType(), "DEFAULT_SUBTITLE");
                outer.userSessionManager.savePre(outer.movieData.getDetails().getAudioType(), "DEFAULT_AUDIO");
                // The LiveData and thumbnail steps are guarded, so a failure there is logged and
                // the view-item event and download check still run.
                try {
                    outer.movieDetails.setValue(getMovieDetailsRespModel);
                    outer.thumbnailUrl = Helper.getImageWithSid(getMovieDetailsRespModel.getDetails().getThumbnail(), ApplicationContext.getInstance(), 0);
                } catch (Exception ex) {
                    Logger.warn(ex);
                }
                outer.logViewItem("MOVIE", outer.movieData.getDetails().getName(), "deep_link");
                // Download state is checked only for watchable movies.
                if (getMovieDetailsRespModel.getDetails().isCanWatch()) {
                    outer.checkDownloadStatus();
                }
            }
        }

        /**
         * 404 opens the offline screen. 497 opens the restricted-content screen with type tv and
         * ends this screen's session. Any other code stops loading and offers a retry of the whole
         * connectivity-checked request.
         */
        @Override
        public void onError(int code) {
            if (code == 404) {
                outer.openOfflineMode();
            } else if (code == 497) {
                Bundle bun = new Bundle();
                bun.putString("RESTRICTED_TYPE", "tv");
                outer.navigate(RestrictedContentActivity.class, false, false, bun);
                outer.handleSessionEnd();
            } else {
                outer.setLoading(false);
                outer.retryRequest(code, this::retryMovieDetails);
            }
        }
    }

    private static class MusicDetailCallback implements ResponseListener<Object> {
        private final ContentDetailViewModel outer;

        MusicDetailCallback(ContentDetailViewModel outer) {
            this.outer = outer;
        }

        private void retryMusicDetails() {
            outer.loadContent();
        }

        /**
         * The response's text must be a decimal number; Long.parseLong throws otherwise. For
         * example, "15" loads artist 15 through requestMusicDetails.
         */
        @Override
        public void onSuccess(Object response) {
            outer.requestMusicDetails(Long.parseLong(response.toString()));
        }

        /**
         * Same code routing as the movie callback, with type songs for restricted content. The
         * retry reruns loadContent, which starts the id lookup again.
         */
        @Override
        public void onError(int code) {
            if (code == 404) {
                outer.openOfflineMode();
            } else if (code == 497) {
                Bundle bun = new Bundle();
                bun.putString("RESTRICTED_TYPE", "songs");
                outer.navigate(RestrictedContentActivity.class, false, false, bun);
                outer.handleSessionEnd();
            } else {
                outer.retryRequest(code, this::retryMusicDetails);
            }
        }
    }

    private static class ArtistDetailCallback implements ResponseListener<ArtistsRespModel> {
        private final ContentDetailViewModel outer;
        private final long id;

        ArtistDetailCallback(ContentDetailViewModel outer, long id) {
            this.outer = outer;
            this.id = id;
        }

        private void retryArtistDetails(long id) {
            outer.requestMusicDetails(id);
        }

        /**
         * A missing body or a missing model opens the offline screen instead of publishing.
         */
        @Override
        public void onSuccess(final ArtistsRespModel artistsRespModel) {
            if (artistsRespModel == null || artistsRespModel.getModel() == null) {
                outer.openOfflineMode();
            } else {
                outer.postArtistDetails(artistsRespModel);
            }
        }

        /**
         * setLoading(false) follows every branch, including the 404 and 497 navigations; the retry
         * repeats the lookup with the same id.
         */
        @Override
        public void onError(int code) {
            if (code == 404) {
                outer.openOfflineMode();
            } else if (code == 497) {
                Bundle bun = new Bundle();
                bun.putString("RESTRICTED_TYPE", "tv");
                outer.navigate(RestrictedContentActivity.class, false, false, bun);
                outer.handleSessionEnd();
            } else {
                outer.retryRequest(code, () -> retryArtistDetails(id));
            }
            outer.setLoading(false);
        }
    }

    private static class AlbumDetailCallback implements ResponseListener<AlbumDetailRespModel> {
        private final ContentDetailViewModel outer;
        private final long id;

        AlbumDetailCallback(ContentDetailViewModel outer, long id) {
            this.outer = outer;
            this.id = id;
        }

        private void retryAlbumDetails(long id) {
            outer.requestMusicDetails(id);
        }

        /**
         * A missing body or missing details opens the offline screen instead of publishing.
         */
        @Override
        public void onSuccess(AlbumDetailRespModel albumDetailRespModel) {
            if (albumDetailRespModel == null || albumDetailRespModel.getDetails() == null) {
                outer.openOfflineMode();
            } else {
                outer.postAlbumDetails(albumDetailRespModel);
            }
        }

        /**
         * Same routing as the artist callback; setLoading(false) runs after every branch.
         */
        @Override
        public void onError(int code) {
            if (code == 404) {
                outer.openOfflineMode();
            } else if (code == 497) {
                Bundle bun = new Bundle();
                bun.putString("RESTRICTED_TYPE", "tv");
                outer.navigate(RestrictedContentActivity.class, false, false, bun);
                outer.handleSessionEnd();
            } else {
                outer.retryRequest(code, () -> retryAlbumDetails(id));
            }
            outer.setLoading(false);
        }
    }

    private static class SerieDetailCallback implements ResponseListener<SerieRespModel> {
        private final ContentDetailViewModel outer;

        SerieDetailCallback(ContentDetailViewModel outer) {
            this.outer = outer;
        }

        private void retrySerieDetails() {
            outer.requestSerieDetails();
        }

        /**
         * Caches the answer as type 3, using update or insert as the movie callback does, stores
         * it as serieData and publishes it.
         */
        @Override
        public void onSuccess(SerieRespModel serieRespModel) {
            if (serieRespModel == null) {
                outer.openOfflineMode();
            } else {
                if (outer.isDetailLoaded) {
                    outer.updateCaching(
                            new Gson().toJson(serieRespModel),
                            new Date(),
                            outer.contentState.lastUpdated,
                            3);
                } else {
                    outer.insertCaching(
                            outer.contentState.lastUpdated,
                            new Gson().toJson(serieRespModel),
                            new Date(),
                            3);
                }
                outer.serieData = serieRespModel;
                // Defaults are saved only when the first season exists and has an episode; an
                // empty list skips them, so the indexing below cannot fail.
                if (outer.serieData.getDetails().getSeasonDetails().size() > 0 && outer.serieData.getDetails().getSeasonDetails().get(0).getEpisodeDetails().size() > 0) {
                    outer.userSessionManager.savePre(outer.serieData.getDetails().getSeasonDetails().get(0).getEpisodeDetails().get(0).getSubtitleType(), "DEFAULT_SUBTITLE");
                    outer.userSessionManager.savePre(outer.serieData.getDetails().getSeasonDetails().get(0).getEpisodeDetails().get(0).getAudioType(), "DEFAULT_AUDIO");
                }
                try {
                    outer.serieDetails.setValue(serieRespModel);
                    outer.thumbnailUrl = Helper.getImageWithSid(serieRespModel.getDetails().getThumbnail(), ApplicationContext.getInstance(), 0);
                } catch (Exception exception) {
                    Logger.warn(exception);
                }
                outer.logViewItem("SERIE", outer.serieData.getDetails().getName(), "deep_link");
            }
        }

        @Override
        public void onError(int code) {
            // Loading stops before any branch here, so the 404 and 497 routes also clear it.
            outer.setLoading(false);
            if (code == 404) {
                outer.openOfflineMode();
            } else if (code == 497) {
                Bundle bun = new Bundle();
                bun.putString("RESTRICTED_TYPE", "tv");
                outer.navigate(RestrictedContentActivity.class, false, false, bun);
                outer.handleSessionEnd();
            } else {
                outer.retryRequest(code, this::retrySerieDetails);
            }
        }
    }

    /**
     * Static nested class driving downloads from the button: eligibility, then access, resolution
     * and storage checks, then the local and server requests.
     */
    private static class DownloadButtonListener
            implements DownloadButtonProgress.ButtonClickListener {
        private final ContentDetailViewModel outer;

        DownloadButtonListener(ContentDetailViewModel outer) {
            this.outer = outer;
        }

        /**
         * Gives download request failures the same handleError treatment as other retries.
         */
        private void retryWithCallback(int code, RetryListener callback) {
            outer.handleError(code, false, true, callback);
        }

        /**
         * The button shows 0 at once, and the download is registered with the local repository
         * before the server is told. The server request sends the movie id and true.
         */
        private void startDownload(boolean isWifiAllowed) {
            outer.downloadStatus.set(0);
            outer.downloadId = 0L;
            // Local registration comes first, so the manager and its listeners see the download
            // even before the server answers.
            DownloadUtil
                    .getInstance()
                    .getDownloadRepository()
                    .addDownload(outer.movieData);
            DownloadRequestCallback requestCallback =
                    new DownloadRequestCallback(this);
            // The observer is kept in a field; DownloadRequestCallback's retry replaces it with a
            // new request.
            outer.downloadObserver = outer.repository.downloadVideos(
                    new DownloadReqModel(
                            outer.movieData.getDetails().getId(),
                            0L,
                            0L,
                            true),
                    requestCallback);
            outer.disposables.add(outer.downloadObserver);
        }

        /**
         * Storage is checked against the size of the movie's video resolution before startDownload
         * runs.
         */
        private void checkResolutionDownload(boolean isResolutionMet, String medium) {
            outer.checkStorage(
                    outer.movieData.getDetails().getVideo().getResolution().getSize(),
                    this::startDownload);
        }

        /**
         * The button shows -2 immediately, without waiting for the repository to confirm the stop.
         */
        @Override
        public void onStopClick(View v) {
            outer.downloadStatus.set(-2);
            DownloadUtil
                    .getInstance()
                    .getDownloadRepository()
                    .stopDownload(outer.movieData);
        }

        /**
         * Rooted devices get an error message instead. Otherwise a download is allowed when the
         * movie is both downloadable and watchable, or free with the CAN_DOWNLOAD_FREE preference
         * at 1. For example, a free movie that cannot be watched passes only with that preference
         * at 1. Allowed downloads go through access and storage checks; others get the
         * subscription dialog.
         */
        @Override
        public void onDownloadClick(View v) {
            if (!LauncherActivity.isRooted) {
                if ((outer.movieData.getDetails().isCanDownload()
                        && outer.movieData.getDetails().isCanWatch())
                        || (outer.movieData.getDetails().isFree()
                                && outer.userSessionManager.getPrefInt(
                                        "CAN_DOWNLOAD_FREE")
                                == 1)) {
                    outer.checkDownloadAccess(outer.userSessionManager, this::checkResolutionDownload);
                } else {
                    outer.showSubscriptionDialog(
                            outer.movieToRail(
                                    outer.movieData.getDetails()));
                }
            } else {
                outer.setErrorParams(
                        R.string.youre_not_allowed_to_do_this_action_because_you_have_a_rooted_device,
                        false,
                        false);
            }
        }

        /**
         * Inner class that reaches the view model through its listener's outer field.
         */
        private class DownloadRequestCallback
                implements ResponseListener<Object> {
            private final DownloadButtonListener listener;

            DownloadRequestCallback(DownloadButtonListener listener) {
                this.listener = listener;
            }

            /**
             * Retry sends the download request again and stores the new observer.
             */
            private void retryDownloadAdd() {
                listener.outer.downloadObserver = listener.outer.repository.downloadVideos(
                        new DownloadReqModel(
                                listener.outer.movieData.getDetails().getId(),
                                0L,
                                0L,
                                true),
                        this);
                listener.outer.disposables.add(listener.outer.downloadObserver);
            }

            @Override
            public void onSuccess(Object response) {
            }

            /**
             * The retry sends the same server request again through handleError.
             */
            @Override
            public void onError(int code) {
                listener.retryWithCallback(code, this::retryDownloadAdd);
            }
        }
    }
}
