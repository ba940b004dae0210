/*
 * Backs the player and music-detail screen. It holds the observable fields and one-shot LiveData
 * events that the layout and activity observe, and it reacts to player events from AudioPlayer. It
 * also starts the server calls for likes, my list, playlists, downloads, concerts, partners,
 * logout and the program guide. Many actions run checkConnectivity first and give a small callback
 * class this view model, and those classes write its package-private fields directly. onStart
 * creates playerController, so any method that reads it needs onStart first.
 */
package app.viewmodel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norretra.ios.R;
import com.norretra.ios.musicPlayer.service.PlayService;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.DownloadReqModel;
import com.norretra.ios.service.repository.model.req.GetMusicDetailsReqModel;
import com.norretra.ios.service.repository.model.req.GetPlaylistsReqModel;
import com.norretra.ios.service.repository.model.req.LikeUnlikeReqModel;
import com.norretra.ios.service.repository.model.req.ListenedMusicAddRemoveReqModel;
import com.norretra.ios.service.repository.model.req.MyListMusicAddReqModel;
import com.norretra.ios.service.repository.model.req.PartnerReqModel;
import com.norretra.ios.service.repository.model.req.ProgramReqModel;
import com.norretra.ios.service.repository.model.req.ReqAddToPlaylist;
import com.norretra.ios.service.repository.model.req.ReqConcertById;
import com.norretra.ios.service.repository.model.req.ReqPlayListModel;
import com.norretra.ios.service.repository.model.resp.GetMovieDetailsRespModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.repository.model.resp.PartnerRespModel;
import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;
import com.norretra.ios.service.repository.model.resp.RespAddItem;
import com.norretra.ios.service.repository.model.resp.program.ProgramRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.EventTwoParameter;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.utils.MusicEvent;
import com.norretra.ios.utils.NewDialogModelEvent;
import com.norretra.ios.utils.QrCodeData;
import com.norretra.ios.utils.TooltipEvent;
import com.norretra.ios.view.custom.DownloadButtonProgress;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.callback.ActionListener;
import app.callback.RefreshListener;
import app.callback.ResponseListener;
import app.callback.RetryListener;

import app.analytics.AudioPlayer;
import app.analytics.PlayerController;
import app.base.BaseViewModel;
import app.config.DrawerMenuBuilder;
import app.config2.CacheController;
import app.config2.DownloadUtil;
import app.manager.NavigationBridge;
import app.onboarding.PageWindow;
import app.onboarding.PlayerViewModel;
import app.player.PlayerEventListener;
import app.ui2.ClipOptionsViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import app.logging.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MusicDetailViewModel extends BaseViewModel {
    public final ObservableField<Boolean> visible;
    private final MutableLiveData<Boolean> contentLoaded;
    private final MutableLiveData<Event<Boolean>> toggleEvent;
    private final MutableLiveData<Event<Boolean>> playerEvent;
    private final MutableLiveData<Event<Boolean>> refreshEvent;
    public final ObservableField<Boolean> offline;
    public final ObservableField<Boolean> hideDownloadFlag;
    public final ObservableField<Boolean> loadingVisible;
    public final ObservableField<Boolean> playlistVisible;
    /**
     * Package-private so ArtistIdCallback can write it, with the artist id first and the requested
     * music id second.
     */
    final MutableLiveData<EventTwoParameter<Long, Long>> artistIdLiveData;
    private final MutableLiveData<Event<Boolean>> snackbarEvent;
    private final MutableLiveData<Event<Boolean>> calloutEvent;
    private final MutableLiveData<Event<NewDialogModelEvent>> dialogEvent;
    /**
     * Handed to playerController in onStart, which posts its tooltips through it.
     */
    MutableLiveData<Event<TooltipEvent>> tooltipEvent;
    private final MutableLiveData<Event<Boolean>> progressEvent;
    public final ObservableBoolean playlistOn;
    public final ObservableField<Boolean> hideDownload;
    private boolean toggled;
    public final ObservableField<String> subtitle;
    private ListRailsModel currentRail;
    /**
     * The track that the download and like actions work on. It is set by player event 0 and by
     * onDownloadStatusLoaded, and stays null until one of them runs.
     */
    ListRailsModel currentMusic;
    /**
     * toggleDislike and toggleMyList set likeInProgress, and DislikeCallback and FavoriteCallback
     * clear it. A pending my-list request therefore also blocks toggleDislikeIfIdle, and the
     * reverse.
     */
    boolean likeInProgress;
    /**
     * Set by toggleLike and cleared by LikeCallback, whatever the outcome.
     */
    boolean dislikeInProgress;
    /**
     * Values saved before the flip that happens before the reply, which LikeCallback and
     * DislikeCallback restore on error.
     */
    boolean wasLiked;
    boolean wasDisliked;
    /**
     * Set by player event 12 while offline playback runs without a network. onReconnected shows
     * the online snack once and then clears it.
     */
    private boolean wasOffline;
    /**
     * Starts true and is cleared only by a successful progress report, so trackRailProgress
     * reports every progress event until the first success.
     */
    private boolean loading;
    boolean inMyList;
    /**
     * Set once loadCachedPartners finds a row, even when its JSON parses to null. It makes
     * PartnerCallback update that row instead of inserting a new one.
     */
    boolean partnerCached;
    /**
     * Mp3 download state shown by the button: -1 none, 0 to 100 progress, -2 stopped, -3 failed.
     */
    public final ObservableField<Integer> downloadState;
    public final ObservableField<Boolean> endVisible;
    /** One-shot flags of the player layout: true moves its footer / bottom row once (then cleared). */
    public final ObservableField<Boolean> footerVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> bottomVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> shareVisible;
    /**
     * Null until PlaylistsCallback fills it. addToPlaylist indexes into it, so the list must be
     * loaded first.
     */
    List<PlaylistRespModel> playlists;
    /**
     * addToPlaylist's success callback reads this field at reply time, so a later setPlaylistIndex
     * changes the index it posts.
     */
    private int playlistIndex;
    /**
     * Last reported playback position and track id, which trackRailProgress compares against to
     * decide whether to report again.
     */
    private int lastPosition;
    private long lastRailId;
    /**
     * Each PageWindow gets the mp3 percent, clip percent, clip row id and mp3 row id in that
     * order, or -1 and 0 when no row of that kind exists. Rows of type 2 count as mp3, and any
     * other type counts as clip.
     */
    public final List<PageWindow> downloadStatuses;
    /**
     * The type-2 download row of the current track for this profile, looked up on a background
     * thread. MusicDownloadCallback reads it to skip a download that is already complete.
     */
    CachingDownloadModel musicDownload;
    /**
     * Created lazily by observeMusicIdLiveData. shareCurrentMusic writes to it, so the observe
     * call must come first.
     */
    private MutableLiveData<Long> musicIdLiveData;
    public PlayerController playerController;
    public DownloadButtonProgress.ButtonClickListener downloadListener;
    /**
     * Download right for the current track. It is set from getCanWatch before the details request,
     * replaced by the details rule on success, and set to false on error.
     */
    boolean canDownload;
    /**
     * Set together with musicDownloadListener by setupDownloadListener, and both are removed in
     * onCleared.
     */
    private PlayerEventListener progressListener;
    private DownloadManager.Listener musicDownloadListener;
    /**
     * When true, the next progress event broadcasts a position change once and clears it.
     * markPositionChanged and event 0 set it.
     */
    private boolean positionEventSent;
    private int maxDuration;
    /**
     * True when the last reported position lies within 5% of maxDuration, and sent along with the
     * listened report.
     */
    boolean nearEnd;

    /**
     * Creates the MusicDetailViewModel using shared dependencies.
     *
     * @param repository      remote repository
     * @param userSessionManager    user preference store
     * @param cachingRepository local caching layer
     */
    public MusicDetailViewModel(Repository repository,
                                UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager,cachingRepository);
        this.visible = new ObservableField<>(true);
        this.contentLoaded = new MutableLiveData<>();
        this.toggleEvent = new MutableLiveData<>();
        this.playerEvent = new MutableLiveData<>();
        this.refreshEvent = new MutableLiveData<>();
        this.offline = new ObservableField<>(false);
        this.hideDownloadFlag = new ObservableField<>(false);
        this.loadingVisible = new ObservableField<>(false);
        this.playlistVisible = new ObservableField<>(false);
        this.endVisible = new ObservableField<>(false);
        this.shareVisible = new ObservableField<>(false);
        this.artistIdLiveData = new MutableLiveData<>();
        this.snackbarEvent = new MutableLiveData<>();
        this.calloutEvent = new MutableLiveData<>();
        this.dialogEvent = new MutableLiveData<>();
        this.tooltipEvent = new MutableLiveData<>();
        this.progressEvent = new MutableLiveData<>();
        this.loading = true;
        this.downloadListener = new DownloadActionListener(this);
        this.playlistOn = new ObservableBoolean(true);
        this.hideDownload = new ObservableField<>(true);
        this.subtitle = new ObservableField<>();
        this.downloadStatuses = new ArrayList<>();
        this.downloadState = new ObservableField<>(-1);
        // Starts from the saved session value, and onStart's connectivity check then overwrites
        // it.
        this.offline.set(userSessionManager.getOffline());

        // The download button is shown only when the player is offline and playing a local audio
        // or video file; in every other case hideDownload stays true.
        if(AudioPlayer.getInstance()!= null) {
            if (AudioPlayer.getInstance().isOffline()) {
                if (AudioPlayer.getInstance().isLocalAudio() || AudioPlayer.getInstance().isLocalVideo()) {
                    this.hideDownload.set(false);
                }
            }
        }
    }

    /**
     * Only 404 and 497 set a flag, so any other code opens the offline screen with an empty
     * bundle.
     */
    void openOfflineModeWithCode(int errorCode) {
        Bundle bundle = new Bundle();
        if (errorCode == 404) {
            bundle.putBoolean("is404", true);
        } else if (errorCode == 497) {
            bundle.putBoolean("is497", true);
        }
        navigate(OfflineModeActivity.class, false, true, bundle);
    }

    /**
     * Also runs as PartnerCallback's retry.
     */
    void fetchPartners() {
        checkConnectivity(this::getPartnersIfAllowed);
    }

    private void getPartnersIfAllowed(boolean allowed) {
        // A false connectivity result sends no request and leaves no error.
        if (allowed) {
            ResponseListener<PartnerRespModel> callback = new PartnerCallback(this);
            disposables.add(repository.getPartners(new PartnerReqModel(0, 1000,
                    userSessionManager.getCurrentLanguage()), callback));
        }
    }

    /**
     * Reads the partner record cached under id 0 and type 17 on the io scheduler and handles it on
     * the main thread. A parsed partner replaces DrawerMenuBuilder.partner and posts a refresh
     * event, and any error is only logged.
     */
    private void loadCachedPartners() {
        disposables.add(getCachingSingle(0L, 17)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CachingModel>() {
                    @Override
                    public void onSuccess(@NonNull CachingModel cachingModel) {
                        partnerCached = true;
                        Gson gson = new Gson();
                        Type type = new TypeToken<PartnerRespModel>() {
                        }.getType();
                        PartnerRespModel partner = gson.fromJson(cachingModel.getModelValue(),
                                type);
                        if (partner != null) {
                            DrawerMenuBuilder.partner = partner;
                            postRefreshEvent();
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.debug(e);
                    }
                }));
    }

    @Override
    public void onStart() {
        // Cached partners are read before anything else. Online devices then request the program
        // guide and partners directly, and only after that does checkConnectivity set the offline
        // flag.
        loadCachedPartners();
        if(Helper.isOnline()){
            refreshProgramGuide(null);
            // Online is checked just above: a connectivity event here would be replaced by
            // checkConnectivity's below before the activity observes, and partners never load.
            getPartnersIfAllowed(true);
        }
        checkConnectivity(this::applyOnlineState);
        this.userSessionManager.savePreInt(1, "EXPLORE_ACTIVE");
        // The anonymous controller routes player callbacks back into this view model. toggleLike
        // flips disliked and toggleDislike flips liked, so onDislikeClick and onLikeClick each
        // reach the method that changes their own state.
        playerController = new PlayerController(new PlayerViewModel(userSessionManager), userSessionManager,
                this.playerEvent) {
            // Scratch values filled by updateDownloadOptions and reset to -1 and 0 at its end, so
            // each run starts fresh.
            int mp3State = -1;
            int clipState = -1;
            long clipDownloadId = 0L;
            long mp3DownloadId = 0L;

            // Reads the stored downloads of the current music and updates the options sheet texts
            private void updateDownloadOptions() {
                // Runs on the thread that onOptionsClick starts, because the repository lookup
                // returns its list directly.
                List<CachingDownloadModel> list = MusicDetailViewModel.this.cachingRepository.findMusicDownloadById(
                        currentMusic.getId(), MusicDetailViewModel.this.userSessionManager.getProfile().getId());
                boolean hasVideo = false;
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        int state;
                        // For each row, downloaded gives 100, paused -2, error -3 and otherwise 0.
                        // With several rows of one type, the last one wins.
                        if (list.get(i).getDownloaded()) {
                            state = 100;
                        } else if (list.get(i).getPaused()) {
                            state = -2;
                        } else if (list.get(i).getHasError()) {
                            state = -3;
                        } else {
                            state = 0;
                        }
                        if (list.get(i).getType() == 2) {
                            mp3State = state;
                            mp3DownloadId = list.get(i).getId();
                        } else {
                            clipState = state;
                            clipDownloadId = list.get(i).getId();
                        }
                    }
                }
                // 100 shows the item as done and hides its button, -1 (no row) offers the
                // download, and any other state shows it as in progress with the button hidden.
                if (mp3State == 100) {
                    MusicDetailViewModel.this.getSongSheet().setDownloadMp3Label(R.string.downloaded_mp3);
                    MusicDetailViewModel.this.getSongSheet().setMp3DownloadVisible(Boolean.FALSE);
                } else if (mp3State == -1) {
                    MusicDetailViewModel.this.getSongSheet().setDownloadMp3Label(R.string.download_mp3_music);
                    MusicDetailViewModel.this.getSongSheet().setMp3DownloadVisible(Boolean.TRUE);
                } else {
                    MusicDetailViewModel.this.getSongSheet().setDownloadMp3Label(R.string.downloadingMp3);
                    MusicDetailViewModel.this.getSongSheet().setMp3DownloadVisible(Boolean.FALSE);
                }
                if (clipState == 100) {
                    MusicDetailViewModel.this.getSongSheet().setDownloadClipLabel(R.string.downloaded_movieclip);
                    MusicDetailViewModel.this.getSongSheet().setClipDownloadVisible(Boolean.FALSE);
                } else if (clipState == -1) {
                    MusicDetailViewModel.this.getSongSheet().setDownloadClipLabel(R.string.download_movie_clip);
                    MusicDetailViewModel.this.getSongSheet().setClipDownloadVisible(Boolean.TRUE);
                } else {
                    MusicDetailViewModel.this.getSongSheet().setDownloadClipLabel(R.string.downloadingMovieClip);
                    MusicDetailViewModel.this.getSongSheet().setClipDownloadVisible(Boolean.FALSE);
                }
                mp3State = -1;
                clipState = -1;
                clipDownloadId = 0L;
                mp3DownloadId = 0L;
                // hasVideo is never set to true in this method, so the flag depends only on
                // whether the current track has a video.
                MusicDetailViewModel.this.getSongSheet().setHasVideo(
                        AudioPlayer.getInstance().getCurrentTrack().getVideo() != null ? true : hasVideo);
                MusicDetailViewModel.this.setLoading(Boolean.TRUE);
            }

            // Runs on the main looper after loadDownloadStatus. It installs a new song sheet and
            // shows the dialog, then adopts the loaded track and hooks up the download listeners
            // when the track has an mp3 url.
            private void onDownloadStatusLoaded(ListRailsModel model) {
                startDownloadFlow();
                currentMusic = model;
                if (currentMusic.getMp3Url() != null) {
                    setupDownloadListener();
                }
            }

            private void loadDownloadStatus(ListRailsModel model) {
                // Runs on the thread started by onMusicLoaded. The lookups stay there, and the
                // follow-up is posted back to the main looper.
                musicDownload = MusicDetailViewModel.this.cachingRepository.findDownloadById(model.getId(), 2,
                        MusicDetailViewModel.this.userSessionManager.getProfile().getId());
                List<CachingDownloadModel> downloadModels = MusicDetailViewModel.this.cachingRepository
                        .findMusicDownloadById(model.getId(),
                                MusicDetailViewModel.this.userSessionManager.getProfile().getId());
                int media = -1, movie = -1;
                long m = 0, a = 0;
                if (downloadModels.size() > 0) {
                    for (int i = 0; i < downloadModels.size(); i++) {
                        if (downloadModels.get(i).getType() == 2) {
                            media = DownloadUtil.getInstance().getDownloadRepository().getPercent(downloadModels.get(i).getFilePath());
                            a = downloadModels.get(i).getId();
                        } else {
                            movie = DownloadUtil.getInstance().getDownloadRepository().getPercent(downloadModels.get(i).getFilePath());
                            m = downloadModels.get(i).getId();
                        }
                    }
                }
                downloadStatuses.add(new PageWindow(media, movie, m, a));
                new Handler(Looper.getMainLooper()).post(() -> onDownloadStatusLoaded(model));
            }

            @Override
            protected void onOptionsClick() {
                // Logged-out users get no options update.
                if (userSessionManager.getIsLoggedIn()) {
                    new Thread(this::updateDownloadOptions).start();
                }
            }

            @Override
            protected void onMoreClick() {
                postDialogEvent(1, false);
            }

            @Override
            protected void onMusicLoaded(ListRailsModel download) {
                new Thread(() -> loadDownloadStatus(download)).start();
            }

            @Override
            public void onRailSelected(ListRailsModel download, boolean fromAudio) {
                currentRail = download;
            }

            @Override
            public void onDislikeClick() {
                toggleLikeIfIdle();
            }

            @Override
            public void onLikeClick() {
                toggleDislikeIfIdle();
            }
        };
        // The controller posts through this LiveData, which the activity reads through
        // observeTooltipEvent.
        playerController.setTooltipEvent(this.tooltipEvent);

        if (!Boolean.valueOf(offline.get() != null)) {
            refreshProgramGuide(null);
        }
        NavigationBridge.getInstance().setLabels(
                userSessionManager.getPref("AUDIO_AD"),
                userSessionManager.getPref("VIDEO_AD")
        );

    }

    @Override
    protected void onCleared() {
        // The two listeners are set together by setupDownloadListener, so both are removed when
        // one exists. This happens before super.onCleared.
        if (musicDownloadListener != null) {
            DownloadUtil.getInstance().getDownloadManager().removeListener(musicDownloadListener);
            DownloadUtil.getInstance().getNotificationChannel().removeProgressListener(progressListener);
        }
        super.onCleared();
    }

    private void applyOnlineState(boolean online) {
        setOffline(!online);
    }

    public void setCurrentPlaylist(int currentPlaylist) {
        // Only 1 turns on playlist mode and the navigation. Every value is saved under
        // currentPlaylist, which isPlaylistDefault compares with 0.
        if (currentPlaylist == 1) {
            this.playlistOn.set(true);
            NavigationBridge.getInstance().setNavigationVisible(true);
        }
        userSessionManager.savePreInt(currentPlaylist, "currentPlaylist");
    }

    private void createPlaylist(String playlistName, boolean allowed) {
        if (allowed) {
            setLoading(true);
            ResponseListener<PlaylistRespModel> callback = new AddToPlaylistCallback(this);
            disposables.add(repository.myPlaylistAddEdit(new ReqPlayListModel(0L, playlistName),
                    callback));
        } else {
            // Without connectivity, loading stops, the offline screen opens and this screen
            // finishes.
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    public void toggleExpanded() {
        toggled = !toggled;
        toggleEvent.setValue(new Event<>(toggled));
    }

    public MutableLiveData<Event<Boolean>> observeToggleEvent() {
        return toggleEvent;
    }

    public LiveData<Event<Boolean>> observePlayerEvent() {
        return playerEvent;
    }

    public LiveData<Event<NewDialogModelEvent>> observeDialogEvent() {
        return dialogEvent;
    }

    private void postSnackbarEvent() {
        this.snackbarEvent.setValue(new Event<>(true));
    }

    public LiveData<Event<Boolean>> observeSnackbarEvent() {
        return this.snackbarEvent;
    }

    private void postCalloutEvent() {
        this.calloutEvent.setValue(new Event<>(true));
    }

    public LiveData<Event<Boolean>> observeCallout() {
        return this.calloutEvent;
    }

    /**
     * Package-private so PartnerCallback can signal a newly loaded partner.
     */
    void postRefreshEvent() {
        this.refreshEvent.setValue(new Event<>(true));
    }

    public LiveData<Event<Boolean>> observeRefreshEvent() {
        return this.refreshEvent;
    }

    private void toggleMyList(boolean allowed) {
        if (allowed) {
            ResponseListener<Object> callback = new FavoriteCallback(this);
            // The request flag and trackFavourite's flag are both false when inMyList is false and
            // true when it is true. likeInProgress is set after the request is queued, and
            // FavoriteCallback clears it.
            if (!inMyList) {
                trackFavourite("MUSIC", AudioPlayer.getInstance().getCurrentTrack().getName(),
                        AudioPlayer.getInstance().getCurrentTrack().getId() + "", false);
                disposables.add(repository.myListAddMusic(new MyListMusicAddReqModel
                        (AudioPlayer.getInstance().getCurrentTrack().getId(), false,
                                userSessionManager.getCurrentLanguage()), callback));
            } else {
                trackFavourite("MUSIC", AudioPlayer.getInstance().getCurrentTrack().getName(),
                        AudioPlayer.getInstance().getCurrentTrack().getId() + "", true);
                disposables.add(repository.myListAddMusic(new MyListMusicAddReqModel
                        (AudioPlayer.getInstance().getCurrentTrack().getId(), true,
                                userSessionManager.getCurrentLanguage()), callback));
            }
            likeInProgress = true;
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    public void toggleMyListIfAllowed() {
        // Logged-out users are ignored. Loading turns on first, and no request is sent while
        // likeInProgress is held by a pending my-list or dislike request.
        if (userSessionManager.getIsLoggedIn()) {
            setLoading(true);
            if (!likeInProgress) {
                checkConnectivity(this::toggleMyList);
            }
        }
    }

    private void fetchPlaylists(boolean allowed) {
        if (allowed) {
            // PlaylistsCallback fills playlists and posts the playlists dialog.
            ResponseListener<List<PlaylistRespModel>> callback = new PlaylistsCallback(this);
            disposables.add(repository.getPlaylists(new GetPlaylistsReqModel(userSessionManager.getCurrentLanguage(), false), callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    private void addListenedMusic(ListRailsModel download, int progress, ResponseListener<Object> callback, boolean allowed) {
        // The position goes out divided by 1000 with integer division, so 65432 becomes 65. It is
        // sent with nearEnd and AudioPlayer's source id and type.
        disposables.add(repository.listenedMusicAddRemove(new ListenedMusicAddRemoveReqModel(download.getId(), nearEnd,
                userSessionManager.getCurrentLanguage(), progress / 1000,
                AudioPlayer.getInstance().getSourceId(), AudioPlayer.getInstance().getSourceType(), false),
                callback));
    }

    private void fetchConcertById(boolean selectTab, long concertId, boolean allowed) {
        if (allowed) {
            // ConcertCallback keeps the id and the tab flag for its retry.
            ResponseListener<ListRailsModel> callback = new ConcertCallback(this, selectTab, concertId);
            disposables.add(repository.getConcertById(new ReqConcertById(concertId,
                    userSessionManager.getCurrentLanguage()), callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    public void setShouldHide(boolean shouldHide) {
        // Stored as 1 or 0, and read back by getShouldHidePref.
        userSessionManager.savePreInt(shouldHide ? 1 : 0, "should hide");
    }

    public void trackFavourite(String contentType, String itemTitle, String itemId, boolean value) {
        Bundle params = new Bundle();
        params.putString("content_type", contentType);
        params.putString("item_title", itemTitle);
        params.putString("item_id", itemId);
        // true logs the add action and false the remove action, under the event name favourite.
        params.putString("action", value ? "add to My Acmeplay" : "remove from My Acmeplay");
        postFirebaseEvent(params, "favourite");
    }

    public void resetExploreActive() {
        userSessionManager.savePreInt(0, "EXPLORE_ACTIVE");
    }

    /** An error without a retry, as the home screen's callbacks report them. */
    void handleError(int errorCode, boolean isAutoLogout, boolean isTerminated) {
        handleError(errorCode, isAutoLogout, isTerminated, null);
    }

    /** A short information snack with this text. */
    void showSnackbar(int message) {
        showInfoSnack(message);
    }

    /** Back to 1 (as onStart sets it) when the player seeks to the home screen again. */
    public void setExploreActive() {
        userSessionManager.savePreInt(1, "EXPLORE_ACTIVE");
    }

    public void showPlaylistAndShare() {
        this.playlistVisible.set(true);
        this.shareVisible.set(true);
    }

    public int getShouldHidePref() {
        return userSessionManager.getPrefInt("should hide");
    }

    public void trackLogout(String logout) {
        Bundle params = new Bundle();
        // user_id is added only for a non-zero account id. user_login prefers the email, falls
        // back to the saved phone, and is left out when both are null.
        if (userSessionManager.getAccountID() != 0L) {
            params.putString("user_id", String.valueOf(userSessionManager.getAccountID()));
        }
        if (userSessionManager.getEMAIL() != null) {
            params.putString("user_login", String.valueOf(userSessionManager.getEMAIL()));
        } else if (userSessionManager.getPref("phone") != null) {
            params.putString("user_login", String.valueOf(userSessionManager.getPref("phone")));
        }
        params.putString("result", logout);
        postFirebaseEvent(params, "logout");
    }

    public void trackPlaylistAdd(String itemTitle, String itemId, boolean value) {
        Bundle params = new Bundle();
        params.putString("content_type", "MUSIC");
        params.putString("item_title", itemTitle);
        params.putString("item_id", itemId);
        params.putString("action", value ? "add to playlist" : "remove from playlist");
        // Shares the event name favourite with trackFavourite, and is told apart by content type
        // and action.
        postFirebaseEvent(params, "favourite");
    }

    public void updateProfileInfo() {
        // Needs playerController from onStart and a stored profile.
        MyProfilesRespModel profile = userSessionManager.getProfile();
        playerController.state.avatar.set(profile.getAvatar());
        playerController.state.name.set(profile.getName());
    }

    public void trackShare(String title, String id, String type) {
        Bundle params = new Bundle();
        params.putString("content_type", type);
        params.putString("item_title", title);
        params.putString("item_id", id);
        postFirebaseEvent(params, "share");
    }

    /**
     * Needs playlists loaded and index in range, because playlists.get runs after tracking and
     * before the request, and an index outside the list throws there.
     */
    public void addToPlaylist(int index) {
        playlistIndex = index;
        setLoading(true);
        ResponseListener<RespAddItem> callback = new ResponseListener<RespAddItem>() {
            @Override
            public void onError(int errorCode) {
                // An error hides progress, posts dialog type 2 without progress and shows an error
                // without a retry.
                hideProgress();
                postDialogEvent(2, false);
                setLoading(false);
                handleError(errorCode, false, true);
            }

            @Override
            public void onSuccess(RespAddItem model) {
                setIndex(R.string.song_added_playlist);
                NavigationBridge.getInstance().refreshMyPlaylist();
                NavigationBridge.getInstance().onMyTTRefresh();
                // Uses the playlistIndex field as it is at reply time, together with the total
                // from the reply, for dialog type 7.
                postAddToPlaylistDialog(playlistIndex, model.getTotal());
                setLoading(false);
            }
        };
        trackPlaylistAdd(AudioPlayer.getInstance().getCurrentTrack().getName(),
                AudioPlayer.getInstance().getCurrentTrack().getId() + "", true);
        disposables.add(repository.addItemToPlayList(new ReqAddToPlaylist
                (playlists.get(playlistIndex).getId(), AudioPlayer.getInstance().getCurrentTrack().getId(), 0L,
                        userSessionManager.getCurrentLanguage()), callback));
    }

    public void setPlaylistIndex(int index) {
        playlistIndex = index;
    }

    public boolean isPlaylistDefault() {
        return userSessionManager.getPrefInt("currentPlaylist") == 0;
    }

    public void fetchArtistIdFor(long musicId) {
        // ArtistIdCallback posts the result to the LiveData returned by observeArtistId.
        checkConnectivity(allowed -> fetchArtistId(musicId, allowed));
    }

    public void saveQrCode(QrCodeData qrCodeData) {
        userSessionManager.saveQrCodeData(qrCodeData);
    }

    public LiveData<EventTwoParameter<Long, Long>> observeArtistId() {
        return this.artistIdLiveData;
    }

    private void fetchArtistId(long musicId, boolean allowed) {
        ResponseListener<Object> callback = new ArtistIdCallback(this, musicId);
        disposables.add(repository.getArtistId(new GetMusicDetailsReqModel(musicId,
                false, userSessionManager.getCurrentLanguage()), callback));
    }

    public void setVisible(boolean visible) {
        this.visible.set(visible);
    }

    public void setOffline(boolean offline) {
        // Writes both the session store and the observable, so the next constructor starts from
        // this value.
        userSessionManager.setOffline(offline);
        this.offline.set(offline);
    }

    public void setHideDownload(boolean hide) {
        hideDownload.set(hide);
    }

    public void markPositionChanged() {
        positionEventSent = true;
    }

    public CachingModel getCachedProgramGuide() {
        // refreshProgramGuide's success path stores the program guide under id -10 and type -10.
        return cachingRepository.findByIdSync(-10L, -10);
    }

    public void createPlaylistFromName(String playlistName) {
        checkConnectivity(allowed -> createPlaylist(playlistName, allowed));
    }

    public void showNotImplemented() {
        setMessage("not Implemented yet");
    }

    public void logoutIfConfirmed() {
        checkConnectivity(this::logout);
    }

    private void logout(boolean allowed) {
        if (allowed) {
            ResponseListener<Object> callback = new LogoutCallback(this);
            // The local session is cleared right after the request is queued, without waiting for
            // LogoutCallback, so logout takes effect here whatever the server replies. Token,
            // profile, flags, saved phone and PIN state are reset.
            disposables.add(repository.LogoutNew(new Object(), callback));
            cachingRepository.deleteCachingOnLogout();
            userSessionManager.setIsLoggedIn(false);
            userSessionManager.setTK("");
            userSessionManager.setProfile(null);
            userSessionManager.setIsProfileSelected(false);
            userSessionManager.setIsPaymentSelected(false);
            userSessionManager.setIsVerified(false);
            userSessionManager.savePre("", "phone");
            userSessionManager.setHasPin(false);
            // A non-empty music list empties the queue, stops the play service and resets the
            // player.
            if (!Methods.isMusicListEmpty()) {
                AudioPlayer.getInstance().replaceQueue(new ArrayList<>());
                PlayService.stopPlayer();
                AudioPlayer.getInstance().reset();
            }
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    void hideProgress() {
        setLoading(Boolean.FALSE);
    }

    void postDialogEvent(int dialogType, boolean showProgress) {
        // Each call replaces the dialog event with a new one carrying the type and flag and no
        // list. postPlaylistsDialog and postAddToPlaylistDialog fill the other payloads with types
        // 5 and 7.
        this.dialogEvent.setValue(new Event<>(new NewDialogModelEvent(dialogType, showProgress, null)));
    }

    void postPlaylistsDialog(List<PlaylistRespModel> playlists) {
        this.dialogEvent.setValue(new Event<>
                (new NewDialogModelEvent(5, false, playlists)));
    }

    private void postAddToPlaylistDialog(int index, long total) {
        this.dialogEvent.setValue(new Event<>
                (new NewDialogModelEvent(7, index, total)));
    }

    public void fetchConcertAndHandle(long concertId, boolean selectTab) {
        checkConnectivity(allowed -> fetchConcertById(selectTab, concertId, allowed));
    }

    void showError(int error) {
        handleError(error, false, true);
    }

    public void showErrorWithRetry(int error, RetryListener retryListener) {
        handleError(error, false, true, retryListener);
    }

    private void startDownloadAfterCheck(boolean allowed, String resolution) {
        // checkDownloadConnectivity confirmed the mp3 resolution is non-null before this runs, so
        // its size sizes the storage check.
        checkStorage(currentMusic.getResolution().getSize(), this::startMusicDownload);
    }

    public void checkDownloadOnClick() {
        checkDownloadConnectivity();
    }

    /**
     * Rooted devices get an error and nothing starts. Without download rights, showSubscriptionDialog
     * runs. With rights but no mp3 resolution, nothing happens.
     */
    void checkDownloadConnectivity() {
        if (!LauncherActivity.isRooted) {
            if (!canDownload) {
                showSubscriptionDialog(currentMusic);
            } else {
                // Progress is hidden before the resolution test, so it goes away even when no
                // download can start.
                hideProgress();
                if (currentMusic.getResolution() != null) {
                    Helper.checkConnectivityDownload(this::startDownloadAfterCheck,
                            userSessionManager);
                }
            }
        } else {
            hideProgress();
            handleError(R.string.youre_not_allowed_to_do_this_action_because_you_have_a_rooted_device, false, false);
        }
    }

    private void startMusicDownload(boolean allowed) {
        // Only the server request is sent here. MusicDownloadCallback starts the local download on
        // success, unless musicDownload is already complete.
        ResponseListener<Object> callback = new MusicDownloadCallback(this);
        disposables.add(repository.downloadMusic(new DownloadReqModel(0L, 0L,
                currentMusic.getId(), false), callback));
    }

    public void deleteCachedMusic() {
        DownloadUtil.getInstance().getDownloadRepository().deleteDownload(currentMusic, false);
    }

    private void postProgressEvent(boolean visible) {
        this.progressEvent.setValue(new Event<>(visible));
    }

    public LiveData<Event<Boolean>> observeProgressEvent() {
        return this.progressEvent;
    }

    public LiveData<Boolean> observeContentLoaded() {
        return this.contentLoaded;
    }

    public void requestPlayerUpdate() {
        // Acts only when a player exists and video is off. It enables the video track, and if
        // playback is running it pauses and posts a visible progress event.
        if (AudioPlayer.getInstance().getPlayer() != null && !AudioPlayer.getInstance().isVideoOn()) {
            AudioPlayer.getInstance().setVideoTrackEnabled(true);
            if (AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().pause();
                postProgressEvent(true);
            }

        }
    }

    public LiveData<Event<TooltipEvent>> observeTooltipEvent() {
        return this.tooltipEvent;
    }

    public LiveData<Long> observeMusicIdLiveData() {
        if (this.musicIdLiveData == null) {
            this.musicIdLiveData = new MutableLiveData<>();
        }
        return musicIdLiveData;
    }

    public void onMusicEvent(MusicEvent event) {
        // The controller sees every event first. Event 0 carries a new track, 5 a progress value,
        // 1 the maximum duration and 12 an offline flag.
        playerController.onMusicEvent(event);
        int musicEvent = event.getEvent();
        if (musicEvent == 0) {
            positionEventSent = true;
            AudioPlayer.getInstance().broadcast("com.acmeplay.player.positionchanged");
            // lastPosition 0 together with positionEventSent makes the new track's first progress
            // event broadcast and start a fresh comparison.
            lastPosition = 0;
            currentMusic = event.getMusic();
            if (currentMusic.getMp3Url() != null) setupDownloadListener();
            hideDownload.set(event.getMusic().getHideDownload());
            // Download rows are read on a background thread, and the callout and contentLoaded are
            // posted without waiting for them.
            new Thread(this::loadDownloadStatuses).start();
            postCalloutEvent();
            contentLoaded.setValue(true);
        } else if (musicEvent == 5) {
            if (positionEventSent) {
                AudioPlayer.getInstance().broadcast("com.acmeplay.player.positionchanged");
                positionEventSent = false;
            }
            boolean mDownloaded;

            // Item types from 10 up check the mp3 url in its mpd form, the form used as download
            // id throughout this class. Lower types count as downloaded only outside audio mode
            // and when the video path is downloaded. Downloaded playback is not reported.
            if(AudioPlayer.getInstance().getCurrentTrack().getItemType() >= 10)
                mDownloaded = DownloadUtil.getInstance().getDownloadRepository().isDownloaded((AudioPlayer.getInstance().getCurrentTrack().getMp3Url()).replace("m3u8", "mpd"));
            else mDownloaded = !AudioPlayer.getInstance().isAudioMode() && DownloadUtil.getInstance().getDownloadRepository().isDownloaded(AudioPlayer.getInstance().getCurrentTrack().getVideo().getPath());

            if (!mDownloaded)
                trackRailProgress(event.getMusic(), event.getProgress());
        } else if (musicEvent == 1) {
            maxDuration = event.getMaxDuration();
        } else if (musicEvent == 12) {
            // Offline playback without a network only sets wasOffline before the snackbar.
            // Otherwise a downloaded track returns early, after checking connectivity for the
            // online snack when the player is not offline. A track that is not downloaded returns
            // when the player is offline, and in the other case the snackbar is posted.
            if (event.isOffline() && !Helper.isOnline()) {
                wasOffline = true;
            } else {
                if (DownloadUtil.getInstance().getDownloadRepository().isDownloaded((AudioPlayer.getInstance().getCurrentTrack().getMp3Url()).replace("m3u8", "mpd"))) {
                    if (!AudioPlayer.getInstance().isOffline()) {
                        checkConnectivity(this::onReconnected);
                    }
                    return;
                }
                if (AudioPlayer.getInstance().isOffline()) {
                    return;
                }
            }
            postSnackbarEvent();
        }
    }

    private void onReconnected(boolean allowed) {
        // The online snack shows only for a wasOffline set earlier, and clearing the flag keeps it
        // to one snack per offline spell.
        if (wasOffline) {
            showSnackbar(R.string.you_are_online);
            wasOffline = false;
        }
    }

    // Reports the listened position when it jumped, the track changed or a previous report is pending
    private void trackRailProgress(final ListRailsModel download, int progress) {
        // Example with last position 20000: progress 31000 reports (a jump over 10000), 25000 does
        // not, and 18500 reports (back by more than 1000). Progress 0, a different track, or
        // loading still true also report.
        if (progress - lastPosition > 10000 || progress - lastPosition< - 1000 || loading || lastRailId != download.getId() || progress==0) {
            lastRailId = download.getId();
            lastPosition = progress;
            ResponseListener<Object> listener = new ResponseListener<Object>() {
                @Override
                public void onError(int errorCode) {
                    // On 457 or 458, the rail id and position reset so the next event reports
                    // again. 427 goes to showSubscriptionDialog and -2 shows the snackbar.
                    AudioPlayer.getInstance().resetProgressSettings();
                    if ((errorCode == 457) || (errorCode == 458)) {
                        lastRailId = 0;
                        lastPosition = 0;
                        showDialogCode(-3, null, null, 0);
                    } else if (errorCode == 427) {
                        AudioPlayer.getInstance().resetProgressSettings();
                        showSubscriptionDialog(download);
                    } else if (errorCode == -2) {
                        postSnackbarEvent();
                    } else {
                        handleError(errorCode, false, true);
                    }
                }

                @Override
                public void onSuccess(Object response) {
                    loading = false;
                }
            };
            lastPosition = progress;
            // With maxDuration 200000, 5% rounds to 10000, so progress of 190000 or more sets
            // nearEnd.
            nearEnd = maxDuration - progress <= Math.round(maxDuration * 0.05);
            // lastRailId was just set to the track id, so only a track with id 0 is skipped.
            if (lastRailId != 0) checkConnectivity(allowed -> addListenedMusic(download, progress, listener, allowed));
        }
    }

    private void setupDownloadListener() {
        // Reads the mp3's current state, then binds new manager and progress listeners to the
        // current track. Any NullPointerException along the way is reported instead of thrown.
        try {
            if (currentMusic.getMp3Url() == null || currentMusic.getMp3Url().replace("m3u8", "mpd").equals(""))
                downloadState.set(-1);
            else {
                // A non-zero download status goes through checkDownload's callback, while status 0
                // reads the state and stop reason directly.
                if (DownloadUtil.getInstance().getDownloadStatus((currentMusic.getMp3Url()).replace("m3u8", "mpd")) != 0)
                    DownloadUtil.getInstance().getDownloadRepository().checkDownload(currentMusic.getId(), this::applyDownloadStateFromUrl);
                else
                    applyDownloadState(DownloadUtil.getInstance().getDownloadRepository().getState((currentMusic.getMp3Url()).replace("m3u8", "mpd")),
                            DownloadUtil.getInstance().getDownloadRepository().getStopReason((currentMusic.getMp3Url()).replace("m3u8", "mpd"))
                    );

                // The previous pair is removed first, so only listeners for the current track stay
                // registered.
                DownloadUtil.getInstance().getDownloadManager().removeListener(musicDownloadListener);
                DownloadUtil.getInstance().getNotificationChannel().removeProgressListener(progressListener);
                musicDownloadListener = new DownloadManager.Listener() {
                    @Override
                    public void onDownloadChanged(DownloadManager downloadManager, Download download, @Nullable Exception e) {
                        // The manager reports every download, and only the one whose id equals the
                        // current mp3 url in mpd form updates the state.
                        if (currentMusic.getMp3Url() != null && currentMusic.getMp3Url().replace("m3u8", "mpd").equals(download.request.id)) {
                            applyDownloadState(download.state, download.stopReason);
                        }
                    }
                };
                DownloadUtil.getInstance().getDownloadManager().addListener(musicDownloadListener);
                progressListener = (id, progress) -> onDownloadProgress(id, progress);
                DownloadUtil.getInstance().getNotificationChannel().addProgressListener(progressListener);
            }
        } catch (NullPointerException e) {
            Logger.report(e);
        }
    }

    private void onDownloadProgress(String session, int progress) {
        // Progress from the notification channel goes straight into downloadState, so values from
        // 0 to 100 show as percent.
        if (currentMusic.getMp3Url() != null && currentMusic.getMp3Url().replace("m3u8", "mpd").equals(session)) {
            downloadState.set(progress);
        }
    }

    private void applyDownloadStateFromUrl(boolean allowed) {
        int downloadStat, stopReason;

        // A true result from checkDownload forces the failed state, which becomes -3, and false
        // reads the stored state and stop reason.
        if (allowed) {
            downloadStat = Download.STATE_FAILED;
            stopReason = -1;
        } else {
            downloadStat = DownloadUtil.getInstance().getDownloadRepository().getState(
                    (currentMusic.getMp3Url()).replace("m3u8", "mpd"));
            stopReason = DownloadUtil.getInstance().getDownloadRepository().getStopReason((currentMusic.getMp3Url()).replace("m3u8", "mpd"));

        }

        applyDownloadState(downloadStat, stopReason);

    }

    private void applyDownloadState(int downloadStat, int stopReason) {
        // Queued or downloading give 0 and completed gives 100. Stopped gives -2, except stop
        // reason 21, which shows as 0. Failed gives -3, and removing or CacheController.STATE_NONE
        // give -1. Any other value leaves downloadState unchanged.
        switch (downloadStat) {

            case Download.STATE_QUEUED:
            case Download.STATE_DOWNLOADING:
                downloadState.set(0);
                break;
            case Download.STATE_STOPPED:
                if (stopReason == 21) {
                    downloadState.set(0);
                } else {
                    downloadState.set(-2);
                }
                break;
            case Download.STATE_COMPLETED:
                downloadState.set(100);
                break;
            case Download.STATE_FAILED:
                downloadState.set(-3);
                break;
            case Download.STATE_REMOVING:
            case CacheController.STATE_NONE:
                downloadState.set(-1);
                break;
            default:
                break;
        }
    }

    private void startDownloadFlow() {
        // Each call installs a new VideoDownloadListener as the song sheet before the dialog
        // shows.
        setSongSheet(new VideoDownloadListener(this));

        showDialog();
    }

    public void toggleDislikeIfIdle() {
        // Blocked while likeInProgress is set, and both toggleDislike and toggleMyList set it.
        if(!likeInProgress) {
            checkConnectivity(this::toggleDislike);
        }
    }

    public void toggleLikeIfIdle() {
        if(!dislikeInProgress) {
            checkConnectivity(this::toggleLike);
        }
    }

    private void toggleLike(boolean allowed) {
        if (allowed) {
            ResponseListener<Object> callback = new LikeCallback(this);
            // Item type 23 puts the music id in the first field of the request model, and other
            // types put it in the seventh.
            if (currentMusic.getItemType() == 23) {
                disposables.add(repository.likeUnlikeMusic(new LikeUnlikeReqModel(currentMusic.getId(),
                        0L, 0L, 0L, true, playerController.state.disliked.get(),
                        0L, userSessionManager.getCurrentLanguage()), callback));
            } else {
                disposables.add(repository.likeUnlikeMusic(new LikeUnlikeReqModel(0L,
                 0L, 0L, 0L, true, playerController.state.disliked.get(),
                 currentMusic.getId(), userSessionManager.getCurrentLanguage()), callback));
            }
            // wasLiked is saved before disliked flips and liked clears ahead of the reply, so
            // LikeCallback can restore it on error.
            wasLiked = Boolean.TRUE.equals(playerController.state.liked.get());
            playerController.state.disliked.set(!playerController.state.disliked.get());
            playerController.state.liked.set(false);
            dislikeInProgress = true;
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    private void toggleDislike(boolean allowed) {
        if (allowed) {
            ResponseListener<Object> callback = new DislikeCallback(this);
            // wasDisliked is saved before the request, and liked flips and disliked clears ahead
            // of the reply.
            wasDisliked = Boolean.TRUE.equals(playerController.state.disliked.get());
            if (currentMusic.getItemType() == 23) {
                disposables.add(repository.likeUnlikeMusic(new LikeUnlikeReqModel(currentMusic.getId(),
                        0L, 0L, 0L, false,
                        playerController.state.liked.get(), 0L,
                        userSessionManager.getCurrentLanguage()), callback));
            } else {
                disposables.add(repository.likeUnlikeMusic(new LikeUnlikeReqModel(0L,
                 0L, 0L, 0L, false, playerController.state.liked.get(),
                 currentMusic.getId(), userSessionManager.getCurrentLanguage()), callback));
            }
            playerController.state.liked.set(!playerController.state.liked.get());
            playerController.state.disliked.set(false);
            likeInProgress = true;
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    public boolean isMusicPref() {
        return userSessionManager.getIsMusic();
    }


    public void setEndVisibleFlag(boolean endVisibleFlag) {
        this.endVisible.set(endVisibleFlag);
    }

    public void setControllerEnabled(boolean enabled) {
        playerController.setEnabled(enabled);
    }

    private void loadDownloadStatuses() {
        // Runs on the thread started by event 0 and does the same lookup as the controller's
        // loadDownloadStatus, without the main-looper follow-up.
        musicDownload = cachingRepository.findDownloadById(currentMusic.getId(),
                2, userSessionManager.getProfile().getId());

        List<CachingDownloadModel> downloadModels = cachingRepository.findMusicDownloadById(currentMusic.getId(),
                userSessionManager.getProfile().getId());
        int media = -1, movie = -1;
        long m = 0, a = 0;
        if (downloadModels.size() > 0) {
            for (int i = 0; i < downloadModels.size(); i++) {
                if (downloadModels.get(i).getType() == 2) {
                    media = DownloadUtil.getInstance().getDownloadRepository().getPercent(downloadModels.get(i).getFilePath());
                    a = downloadModels.get(i).getId();
                } else {
                    movie = DownloadUtil.getInstance().getDownloadRepository().getPercent(downloadModels.get(i).getFilePath());
                    m = downloadModels.get(i).getId();
                }
            }
        }
        downloadStatuses.add(new PageWindow(media, movie, m, a));
    }

    public void refreshProgramGuide(RefreshListener refreshListener) {
        try {
            ResponseListener<List<ProgramRespModel>> callback = new ResponseListener<List<ProgramRespModel>>() {
                @Override
                public void onError(int errorCode) {
                    handleError(errorCode, false, true);
                    if (refreshListener != null)
                        refreshListener.onRefreshReset();
                }

                @Override
                public void onSuccess(List<ProgramRespModel> programs) {
                    Gson gson = new Gson();
                    String programGson = gson.toJson(programs);
                    // The list is stored as JSON under id -10 and type -10. It updates the cached
                    // row when KEY_EPG_CASHED is 1 and inserts otherwise, then calls onRefresh if
                    // a listener was given.
                    if (userSessionManager.getPrefInt("KEY_EPG_CASHED") == 1)
                        updateCaching(programGson, new Date(), -10L, -10);
                    else
                        insertCaching(-10L, programGson, new Date(), -10);
                    if (refreshListener != null)
                        refreshListener.onRefresh();
                }
            };
            disposables.add(repository.getProgramGuide(new ProgramReqModel(Helper.getDateAPIFormat(new Date()),
                    userSessionManager.getCurrentLanguage()), callback));
        } catch (Exception e) {
            // Exceptions thrown while building the request are reported instead of thrown.
            Logger.report(e);
        }
    }


    public void setLabelText(String s) {
        subtitle.set(s);
    }


    public void shareCurrentMusic() {
        // Needs observeMusicIdLiveData to have run, because musicIdLiveData is created there.
        musicIdLiveData.setValue(AudioPlayer.getInstance().getCurrentTrack().getId());

        trackShare(AudioPlayer.getInstance().getCurrentTrack().getName(),
                AudioPlayer.getInstance().getCurrentTrack().getId() + "", "MUSIC");
    }

    public void loadMusicDetails(long id, ActionListener listener) {
        // Does nothing for a current track id of 0 or less. Item type 23 sends no request and
        // refreshes the state from the track after 1000 ms.
        if(AudioPlayer.getInstance().getCurrentTrack().getId() > 0) {
            if (AudioPlayer.getInstance().getCurrentTrack().getItemType() != 23) {
                hideDownload.set(true);
                hideDownloadFlag.set(false);
                ResponseListener<GetMovieDetailsRespModel> callback = new ResponseListener<GetMovieDetailsRespModel>() {
                    @Override
                    public void onError(int errorCode) {
                        canDownload = false;
                    }

                    @Override
                    public void onSuccess(GetMovieDetailsRespModel hash) {
                        if (hash.getDetails() != null) {
                            if (currentMusic != null) {
                                playerController.state.disliked.set(hash.getDetails().isDisliked());
                                playerController.state.liked.set(hash.getDetails().isLiked());
                                currentMusic.setResolution(hash.getDetails().getMp3Resolution());
                                currentMusic.setVideo(hash.getDetails().getVideo());
                                currentMusic.setLabelId(hash.getDetails().getLabelId());
                                currentMusic.setContentExpiryDate(hash.getDetails().getContentExpiryDate());
                            }
                            // Download and watch rights together qualify, and so does a free item
                            // when CAN_DOWNLOAD_FREE is 1. For example, a free item without the
                            // download right still qualifies when that preference is 1.
                            canDownload = (hash.getDetails().isCanDownload() &&
                                    hash.getDetails().isCanWatch()) ||
                                    (hash.getDetails().isFree() && userSessionManager.getPrefInt("CAN_DOWNLOAD_FREE") == 1);

                            hideDownload.set(hash.getDetails().isHideDownload());
                            postDialogEvent(6, hash.getDetails().isHideDownload());
                            ClipOptionsViewModel clipOptionsViewModel = getSongSheet();
                            if(clipOptionsViewModel != null)
                            clipOptionsViewModel.downloadClipVisible.set(hash.getDetails().isHideDownload());
                            playerController.setDetails(hash);
                            AudioPlayer.getInstance().setCategories(hash.getDetails().getCategories());
                            // My-list state is applied only when the reply's id still equals the
                            // current track, since the track can change while the request is
                            // pending.
                            if (hash.getDetails().getId() == AudioPlayer.getInstance().getCurrentTrack().getId()) {
                                if (hash.getDetails().isAddedToList()) {
                                    inMyList = true;
                                    postDialogEvent(3, true);
                                    playerController.state.addedToList.set(true);
                                    if (clipOptionsViewModel != null) {
                                        clipOptionsViewModel.setAddToMyTenTimeLabel(R.string.remove_from_tentime);
                                    }
                                } else {
                                    inMyList = false;
                                    postDialogEvent(3, false);
                                    playerController.state.addedToList.set(false);
                                    if (clipOptionsViewModel != null) {
                                        clipOptionsViewModel.setAddToMyTenTimeLabel(R.string.add_to_my_tenTime);
                                    }
                                }
                            }
                            // The track is captured before the thread starts, so a later change of
                            // currentMusic does not switch the lookup.
                            final ListRailsModel music = currentMusic;
                            if (music != null) {
                                new Thread(() -> {
                                    musicDownload = cachingRepository.findDownloadById(music.getId(),
                                            2, userSessionManager.getProfile().getId());
                                }).start();
                            }

                            if (listener != null) {
                                listener.onAction();
                            }
                        }
                    }
                };
                // Until the details reply arrives, the track's watch right stands in as the
                // download right.
                canDownload = AudioPlayer.getInstance().getCurrentTrack().getCanWatch();
                disposables.add(repository.getMusicDetails(new GetMusicDetailsReqModel(id, false,
                        userSessionManager.getCurrentLanguage()), callback));
            }else
            {
                new Handler(Looper.getMainLooper()).postDelayed(() -> refreshLikeState(), 1000);
            }
        }

    }

    private void refreshLikeState() {
        // Takes like, dislike and the download right from the track itself. The sheet allows only
        // clip download and cancel, and its video flag follows the track.
        hideDownload.set(true);
        hideDownloadFlag.set(true);
        playerController.state.disliked.set(AudioPlayer.getInstance().getCurrentTrack().getDisliked());
        playerController.state.liked.set(AudioPlayer.getInstance().getCurrentTrack().getLiked());
        canDownload = AudioPlayer.getInstance().getCurrentTrack().getCanWatch();
        ClipOptionsViewModel clipOptionsViewModel = getSongSheet();
        if (clipOptionsViewModel != null) {
            clipOptionsViewModel.downloadClipVisible.set(true);
            clipOptionsViewModel.downloadAllVisible.set(false);
            clipOptionsViewModel.mp3DownloadVisible.set(false);
            clipOptionsViewModel.clipDownloadVisible.set(false);
            clipOptionsViewModel.hasVideo.set(AudioPlayer.getInstance().getCurrentTrack().getVideo() != null);
            clipOptionsViewModel.downloadClipVisible.set(true);
            clipOptionsViewModel.addToMyTenTimeEnabled.set(false);
            clipOptionsViewModel.addToPlaylistEnabled.set(false);
            clipOptionsViewModel.cancelEnabled.set(true);
        }
    }

    public MyProfilesRespModel getProfile() {
        return userSessionManager.getProfile();
    }

    public long getPrefLongValue(String key ){
        return userSessionManager.getPrefLong(key);
    }

    void fetchPlaylistsWithDialog(){
        hideProgress();
        // Dialog type 4 with progress is posted before the connectivity check. PlaylistsCallback
        // then posts the playlists dialog, or type 4 without progress on error.
        postDialogEvent(4, true);
        checkConnectivity(this::fetchPlaylists);
    }
}
