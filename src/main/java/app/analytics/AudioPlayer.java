/*
 * Controls audio playback on a single ExoPlayer instance in two modes: an on-demand queue of
 * ListRailsModel tracks, and a live mode driven by a list of AdvertisementConfig programs with
 * start times. Calls that load or move through the list store the current index in preferences and
 * then either ask NavigationBridge to start playback or pick a URL themselves. playUrl passes the
 * URL to loadSource, which builds the MediaSource on a worker thread; startPlayback then runs on
 * the main thread and creates the player or reuses it. Call modes and audio focus changes set
 * playbackBlocked, and most entry points return early while it is set. init must run first,
 * because it creates the lists, the audio manager and the disposables that the other methods use.
 */
package app.analytics;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaDrm;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.facebook.FacebookSdk;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.npaw.youbora.lib6.exoplayer2.Exoplayer2Adapter;
import com.npaw.youbora.lib6.plugin.Options;
import com.npaw.youbora.lib6.plugin.Plugin;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.exoPlayer.utils.TrackSelectionDialog;
import com.norretra.ios.musicPlayer.service.OnPlayerEventListener;
import com.norretra.ios.musicPlayer.service.PlayService;
import com.norretra.ios.service.repository.model.resp.GetMovieDetailsRespModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.room.roomModel.CachingModelWithEpisode;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Helper;

import app.callback.ActionListener;
import app.callback.MediaSourceListener;
import app.config2.DownloadUtil;
import app.logging.Logger;
import app.manager.NavigationBridge;
import app.model.AdvertisementConfig;
import app.notification.PlaybackNotifier;
import app.onboarding.ContentCache;
import app.playback.PlayMode;
import app.playback.PlaybackPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Process-wide controller reached through getInstance. It takes audio focus callbacks itself, and
 * its onAction callback refreshes the Youbora options for the media now loaded.
 */
public class AudioPlayer implements ActionListener, AudioManager.OnAudioFocusChangeListener {

    private static final String LOG_PREFIX = "AudioPlayer ";

    /**
     * UI observers. addListener skips duplicates, and most state changes loop over this list on
     * the calling thread.
     */
    private final List<OnPlayerEventListener> listeners = new ArrayList<>();

    /**
     * Main-looper handler. It carries toasts, startPlayback, analytics reports, the progress
     * ticker and the audio-mode poll, so all of that work runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Created in init and cleared and set to null by release. loadCachedQueue adds to it, so that
     * method needs init to have run first.
     */
    protected CompositeDisposable disposables;

    private DefaultTrackSelector trackSelector;

    /**
     * On-demand track list. The current position is not kept in a field: getCurrentIndex reads it
     * from preferences. loadCachedQueue and clearQueue replace the whole list object.
     */
    private List<ListRailsModel> queue;

    /**
     * Extra tracks waiting to be appended. mergeBackupIntoQueue, which getQueue runs on every
     * read, adds them to the queue after dropping any id the queue already has.
     */
    private List<ListRailsModel> backupList;
    @Inject
    UserSessionManager sessionManager;
    private List<CachingModelWithEpisode> cachedEpisodes;

    /**
     * Duration in milliseconds read when playback becomes ready. saveProgressSnapshot stores it
     * under MUSIC_TIME_MAX.
     */
    private int maxDuration;

    private final List<GetMovieDetailsRespModel.MovieDetailRespModel.MovieCategories> categories = new ArrayList<>();


    @Inject
    CachingRepository cachingRepository;

    /**
     * Chooses between insert and update in cacheQueue. It becomes true after the first insert or
     * after a cached row has been loaded.
     */
    private boolean cacheInserted = false;

    /**
     * Track chosen by skipToIndex. startPlayback hands it to listeners and to the notification.
     */
    private ListRailsModel selectedModel;

    private PlayService playService;

    /**
     * Starts true and changes nowhere in this class. When false, live mode seeks into the running
     * program, switches programs on time, and rewrites HLS URLs to DASH. When true, playProgramAt
     * plays the owner model's video instead of the program link.
     */
    private boolean autoAdvance = true;

    private boolean offline;

    /**
     * True during a phone-style audio mode or after a focus loss. Play, skip and seek paths check
     * it and do nothing while it is set.
     */
    private boolean playbackBlocked = false;

    private boolean videoOn;

    /**
     * Set by a transient focus loss and cleared only by AUDIOFOCUS_GAIN. updateAudioBlocked keeps
     * playback blocked while it is set, even in normal audio mode.
     */
    private boolean transientFocusLoss = false;

    /**
     * Records that a focus loss paused active playback, so that the next AUDIOFOCUS_GAIN toggles
     * it back on exactly once.
     */
    private boolean resumeAfterFocus = false;

    /**
     * Id of the track now playing. In live mode it holds the program's start time instead.
     */
    private Long currentTrackId = 0L;

    /**
     * Unshuffled copy of the list. setShuffled(false) rebuilds the queue from it.
     */
    private List<ListRailsModel> savedList;

    private boolean shuffled;

    /**
     * lastPosition and lastIndex are written only by setLastPlayback. getSourceId and
     * getSourceType return them unchanged.
     */
    private long lastPosition;

    private int lastIndex;

    /**
     * Together with lastRestartMillis, this lets playPrevious tell a first press, which restarts
     * the track, from a quick second press, which goes back.
     */
    private boolean restartArmed = false;

    private long lastRestartMillis = 0L;

    /**
     * Set when a track ends, just before playNext runs. In SINGLE mode it makes playNext replay
     * the same index, and playNext clears it afterwards.
     */
    private boolean finished = false;

    private SimpleExoPlayer player;

    private AudioFocusRequest focusRequest;

    private ListRailsModel currentModel;

    /**
     * Live program list. In live mode getCurrentIndex checks the stored index against this list
     * instead of the queue.
     */
    private List<AdvertisementConfig> playlistItems;

    private boolean liveMode;

    public boolean playerClosed;

    private long playingId;

    String redirectedFrom = "";

    /**
     * Built lazily in init, prepareMediaSource or buildMediaSource, and reused for every source
     * after that.
     */
    DataSource.Factory dataSourceFactory;

    /**
     * Last URL passed to playUrl. Youbora reports it as the content resource.
     */
    String mediaUrl = "";

    /**
     * Incremented by each loadSource call. A worker delivers its source only if no newer request
     * has started since, so an old and slow load cannot replace the media the user picked last.
     */
    private volatile int sourceGeneration;

    private Plugin youboraPlugin;

    private AudioManager audioManager;

    private int savedIndex;

    /**
     * Index of the live item to switch to next, or -1 when there is none. playProgramAt and
     * findFirstNonProgram set it, and progressUpdater reads it.
     */
    private int nextIndex;

    /**
     * One-shot flag. When set, startPlayback prepares the media without starting it, then clears
     * the flag.
     */
    private boolean resumeSuppressed = false;

    /**
     * Stored as one Runnable instance so that cancelAudioModeCheck can remove exactly the pending
     * poll.
     */
    private final Runnable audioModeChecker = this::waitForAudioMode;

    private AdvertisementConfig currentProgram;

    /**
     * Index recorded by startPlayback when a live program is set.
     */
    int savedPosition;

    // Publishes progress while playing and moves on to the next live program when it is due.
    private final Runnable progressUpdater = new Runnable() {
        // Runs every 300 ms on the main thread. It sends the position to each listener while
        // playing and, in live mode with autoAdvance off, switches programs when they are due.
        @Override public void run() {
            if (isPlaying()) {
                for (OnPlayerEventListener l : listeners) {
                    if (player != null && player.isPlaying()) {
                        // In live mode listeners get a model built from the current program rather
                        // than a queue item.
                        ListRailsModel progModel = liveMode
                                ? resolveModel(null)
                                : getCurrentTrack();
                        l.onPublish(progModel, (int) player.getCurrentPosition());
                    }
                }
                if (!autoAdvance) {
                    if (liveMode) {
                        // When the current item is scheduled and no next item is known, -1 makes
                        // playProgramAt fall back to the first unscheduled item.
                        if (playlistItems.get(getCurrentIndex()).getStartTime() != 0 && nextIndex == -1) {
                            selectTrack(-1);
                            return;
                        } else if (nextIndex != -1) {
                            if (nextIndex < playlistItems.size() - 1) {
                                if (Helper.canPlayProgram(playlistItems.get(nextIndex), new Date())) {
                                    // Example with 5 items: nextIndex 2 selects 2, because 3 < 4.
                                    // nextIndex 3 selects -1, because 4 < 4 fails, which falls
                                    // back to the unscheduled item. nextIndex 4 is skipped by the
                                    // outer check.
                                    selectTrack(nextIndex + 1 < (playlistItems.size() - 1) ? nextIndex : -1);
                                }
                            }
                        }
                    }
                }
            }

            // Reposts itself even while paused. Only removeCallbacks in PlayerListener stops the
            // chain.
            mainHandler.postDelayed(this, 300);
        }
    };

    /**
     * Private, so the only instance is the one InstanceHolder creates.
     */
    private AudioPlayer() {
    }

    private void postToast(String msg) {
        // Toast must be shown on the main thread, but prepareMediaSource runs on a worker, so the
        // call is posted.
        mainHandler.post(() -> AudioPlayer.makeToast(msg));
    }

    /**
     * Logs player_close with the current position and duration, then stops and empties the player.
     * The instance stays, unlike in releasePlayer.
     */
    public void stopAndReport() {
        if (player != null) {
            String title = liveMode ? getCurrentProgram().getTitle() : getCurrentTrack().getName();
            reportPlayerClose(title, String.valueOf(player.getCurrentPosition()), String.valueOf(player.getDuration()));
            player.stop();
            player.clearMediaItems();
            playerClosed = true;
        }
    }

    /**
     * Drops both forms of focus: the listener-based one and, on Android O and later, the stored
     * AudioFocusRequest, which is then cleared.
     */
    private void abandonAudioFocus() {
        audioManager.abandonAudioFocus(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
                focusRequest = null;
            }
        } else {
            audioManager.abandonAudioFocus(this);
        }
    }

    /**
     * Entry point for one URL. It sets DownloadUtil's static flags, refreshes blocking and focus,
     * stops the current media, and starts the asynchronous source load.
     */
    private void playUrl(String url) {

        DownloadUtil.isNotificationEnabled = true;
        DownloadUtil.isloacalFileUri = true;
        if (url == null || url.length() == 0) {
            Logger.warn("%sMedia URL/path not set for playback", LOG_PREFIX);
            return;
        }
        updateAudioBlocked();
        // With autoAdvance off, every "m3u8" in the URL becomes "mpd", so "stream.m3u8" is loaded
        // as "stream.mpd".
        if (url.contains("m3u8") && !autoAdvance) {
            url = url.replace("m3u8", "mpd");
        }
        // Stops the old media right away, because the new source arrives only later from the
        // worker thread.
        if (player != null) {
            player.stop();
            player.clearMediaItems();
        }
        mediaUrl = url;
        loadSource(url, this::postStartPlayback);
    }
    private void notifyQueueChanged() {
        broadcast("com.norretra.player.queuechanged");
        broadcast("com.norretra.player.metachanged");
    }

    /**
     * Needs a non-null player. pauseAndNotify checks for one before calling this.
     */
    private void applyPause() {
        player.setPlayWhenReady(false);
        for (OnPlayerEventListener l : listeners) {
            l.onPlayerPause();
            l.onStateChanged();
        }
    }

    // Returns false when the requested track is already the current one and was handled in place.
    private boolean handleSameTrack(List<ListRailsModel> newQueue, int newIndex) {

        // Returns true, meaning load the list normally, when the list is empty, nothing is
        // current, or a different id is requested. newIndex must be a valid index into newQueue.
        if (newQueue.size() <= 0 || getCurrentTrack() == null || getCurrentTrack().getId() != newQueue.get(newIndex).getId()) {
            return true;
        }
        // If the requested id is the one marked as playing, the marker is cleared when online and
        // the caller reloads the list.
        if (getPlayingId() == newQueue.get(newIndex).getId()) {
            if (!offline) {
                setPlayingId(0L);
            }
            return true;
        }
        // Same track already current: adopt the new list, then restart from 0 if playing or start
        // it if not. false tells loadQueue to skip its own load.
        queue.clear();
        queue.addAll(newQueue);
        saveCurrentIndex(newIndex);
        if (isPlaying()) {
            seekTo(0);
        } else {
            playAtIndex(newIndex);
        }
        return false;
    }

    /**
     * Returns false only when it has handled the request itself: a playing match is restarted, and
     * an idle player starts the index. Queue-lookup calls and other ids always continue.
     */
    private boolean handleSameModel(ListRailsModel model, int index, boolean fromQueue) {
        if (fromQueue) return true;
        if (getCurrentTrack().getId() != model.getId()) return true;
        if (isPlaying()) { seekTo(0); return false; }
        if (isIdle()) { playAtIndex(index); return false; }
        return true;
    }

    /**
     * Keeps only the backup items whose getCanWatch() is true, in their original order.
     */
    private Collection<? extends ListRailsModel> collectWatchable() {
        List<ListRailsModel> out = new ArrayList<>();
        for (int i = 0; i < backupList.size(); i++) {
            if (backupList.get(i).getCanWatch()) out.add(backupList.get(i));
        }
        return out;
    }

    /**
     * First item that Helper reports as on air at the current time, or -1 when none is.
     */
    private int findCurrentProgramIndex() {
        for (int i = 0; i < playlistItems.size(); i++) {
            if (Helper.isThisCurrentProgram(playlistItems.get(i), new Date())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * First item with start time 0, meaning no schedule. It also becomes nextIndex as a side
     * effect. When there is none, it returns 0 and leaves nextIndex as it was.
     */
    private int findFirstNonProgram() {
        for (int i = 0; i < playlistItems.size(); i++) {
            if (playlistItems.get(i).getStartTime() == 0) {
                nextIndex = i;
                return i;
            }
        }
        return 0;
    }

    private void selectTrack(int target) {
        playIndexFromUi(target);
    }

    /**
     * First scheduled item for which Helper reports a program after the current time, or -1.
     */
    private int findNextProgramIndex() {
        for (int i = 0; i < playlistItems.size(); i++) {
            if (playlistItems.get(i).getStartTime() != 0) {
                if (Helper.isThereAProgramAfter(playlistItems.get(i), new Date())) {
                    return i;
                }
            }
        }
        return -1;
    }
    private void resetMusicPosition() {
        sessionManager.savePreInt(0, "MUSICPOSITION");
    }

    /**
     * Runs on loadSource's worker thread and passes the finished source to mediaListener.
     * Downloaded URLs are read from the download cache; others go to buildMediaSource.
     */
    private void prepareMediaSource(String mediaUrl, MediaSourceListener mediaListener) {
        int errorStringId = R.string.error_drm_unknown;
        DrmSessionManager drmSessionManager = null;

        if (Util.SDK_INT < 18) {
            errorStringId = R.string.error_drm_unsupported_before_api_18;
        } else {
            // Only Widevine is checked. URLs containing "drm" get a session manager from
            // DownloadUtil, and other URLs get DRM_UNSUPPORTED, meaning a clear stream.
            UUID drmSchemeUuid = Util.getDrmUuid("widevine");
            Objects.requireNonNull(drmSchemeUuid);
            if (MediaDrm.isCryptoSchemeSupported(drmSchemeUuid)) {
                if (mediaUrl.contains("drm")) {
                    drmSessionManager = DownloadUtil.getInstance()
                            .createDrmSessionManager(mediaUrl);
                } else {
                    drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
                }
            } else {
                errorStringId = R.string.error_drm_unsupported_scheme;
            }
        }

        // No session manager exists here on devices below API 18 or without Widevine. The user
        // sees the matching error string, and startPlayback ignores a null source.
        if (drmSessionManager == null) {
            this.postToast(playService.getString(errorStringId));
            mediaListener.onMediaSource(null);
        }

        // A stored download request means the media is on the device. DownloadHelper builds the
        // source from that request instead of the network URL.
        DownloadRequest downloadRequest = DownloadUtil.getInstance().getDownloadRepository().getDownloadRequest(mediaUrl);

        if (downloadRequest != null) {
            if (dataSourceFactory == null) {
                dataSourceFactory = DownloadUtil.getInstance().createDataSourceFactory();
            }
            mediaListener.onMediaSource(DownloadHelper.createMediaSource(downloadRequest, dataSourceFactory, drmSessionManager));
            return;
        }

        MediaSource mediaSource = this.buildMediaSource(Uri.parse(mediaUrl), drmSessionManager);

        mediaListener.onMediaSource(mediaSource);

    }

    /**
     * Uses the application context from the Facebook SDK, so it needs no Activity, but it must run
     * on the main thread.
     */
    private static void makeToast(String s) {
        Toast.makeText(FacebookSdk.getApplicationContext(), s, Toast.LENGTH_LONG).show();
    }

    /**
     * The first call builds the player with its selector, bandwidth meter, listeners and Youbora
     * adapter. Later calls keep that player and only refresh the Youbora options for the new
     * media.
     */
    private void startPlayback(MediaSource mediaSource) {
        if (mediaSource == null) return;

        if (player == null) {
            initPlugin();

            // Buffer settings: 300 s minimum and maximum, playback starts after 1 s buffered, and
            // resumes after 2 s following a rebuffer.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                    .setBufferDurationsMs(300_000, 300_000, 1000, 2000)
                    .build();

            trackSelector = new DefaultTrackSelector(playService, new AdaptiveTrackSelection.Factory());

            player = new SimpleExoPlayer.Builder(
                    playService, DownloadUtil.getInstance().createRenderersFactory())
                    .setLoadControl(loadControl)
                    .setBandwidthMeter(new DefaultBandwidthMeter.Builder(playService).build())
                    .setTrackSelector(trackSelector)
                    .build();

            player.addListener(new PlayerListener());

            if (youboraPlugin != null) {
                youboraPlugin.setApplicationContext(FacebookSdk.getApplicationContext());

                Exoplayer2Adapter adapter = new Exoplayer2Adapter(player);
                youboraPlugin.setAdapter(adapter);
            }

            // The second argument turns off ExoPlayer's own focus handling, because this class
            // requests and reacts to focus itself.
            player.setAudioAttributes(AudioAttributes.DEFAULT, false);
            player.addAnalyticsListener(new EventLogger(trackSelector));
        } else {
            refreshOptions();
        }
        if (!resumeSuppressed) {
            player.setPlayWhenReady(true);
        }
        resumeSuppressed = false;

        player.setMediaSource(mediaSource);
        player.prepare();

        updateButtons();

        // Resumes from the saved MUSIC_PROGRESS_FINISH position. A live program with autoAdvance
        // off seeks to its elapsed time instead; one that started 90 s ago seeks to 90000 ms.
        int progress = sessionManager.getPrefInt("MUSIC_PROGRESS_FINISH");
        player.seekTo(progress);
        if (liveMode && !autoAdvance) {
            player.seekTo(getProgramElapsedTime());
        }
        Logger.info("%s OPEN PLAYER ", "AUDIO_PLAYER ");

        for (OnPlayerEventListener l : listeners) {
            l.onChange(resolveModel(selectedModel));
            l.onStateChanged();
        }
        broadcast("com.norretra.player.playstatechanged");
        broadcast("com.norretra.player.metachanged");
        PlaybackNotifier.getInstance().notifyPlaying(
                liveMode ? currentModel : selectedModel, liveMode);
        if (currentProgram != null) savedPosition = getCurrentIndex();
        // The program title comes from playlistItems, so in live mode the list must hold the
        // current index.
        String title = liveMode
                ? playlistItems.get(getCurrentIndex()).getTitle()
                : getCurrentTrack().getName();
        logAssetPlayback(title, isOffline() ? "offline" : "online");
    }

    /**
     * Picks the source factory from the content type of the download repository's content path for
     * the URI. DRM comes either from the given manager or from the default provider.
     */
    private MediaSource buildMediaSource(Uri uri, DrmSessionManager drmSessionManager) {
        if (dataSourceFactory == null) {
            dataSourceFactory = DownloadUtil.getInstance().createDataSourceFactory();
        }

        int type = Util.inferContentType(DownloadUtil.getInstance().getDownloadRepository().getContentPath(uri.toString()));

        MediaItem mediaItem = new MediaItem.Builder().setUri(uri).build();
        // Without a session manager (no Widevine on the device) the factories keep their default,
        // which plays clear streams.
        DrmSessionManagerProvider drmProvider = drmSessionManager == null
                ? new DefaultDrmSessionManagerProvider() : item -> drmSessionManager;

        switch (type) {
            case C.TYPE_SS:
                return new SsMediaSource.Factory(dataSourceFactory)
                        .setDrmSessionManagerProvider(drmProvider)
                        .createMediaSource(mediaItem);

            case C.TYPE_DASH:
                return new DashMediaSource.Factory(dataSourceFactory)
                        .setDrmSessionManagerProvider(drmProvider)
                        .createMediaSource(mediaItem);

            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory)
                        .setDrmSessionManagerProvider(drmProvider)
                        .createMediaSource(mediaItem);

            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .setDrmSessionManagerProvider(drmProvider)
                        .createMediaSource(mediaItem);

            // Any other type throws. Here that happens on loadSource's worker thread, where
            // nothing catches it.
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    private void postStartPlayback(MediaSource mediaSource) {
        // Moves player work to the main thread, because sources arrive from loadSource's worker
        // thread.
        mainHandler.post(() -> startPlayback(mediaSource));
    }

    /**
     * The duration argument is -1 unless the item type is 10 or more; then it is the player's
     * duration, or 1 without a player. Example: item type 12 with a 180000 ms track gives 180000,
     * and item type 5 gives -1.
     */
    private void reportPlayback(String action) {
        Analytics.getInstance().logMusicEvent(
                action,
                getCurrentTrack(),
                isPlaying(),
                getCurrentPosition(),
                getCurrentTrack() == null ? -1
                        : getCurrentTrack().getItemType() == null ? -1
                        : getCurrentTrack().getItemType() >= 10 ? (player == null ? 1 : player.getDuration()) : -1,
                getCurrentIndex(),
                getQueue().size()
        );
    }

    private void reportProgramPlayback(String action) {
        Analytics.getInstance().logProgramEvent(
                action,
                getCurrentProgram(),
                isPlaying(),
                getCurrentPosition(),
                getCurrentIndex(),
                getPlaylistItems().size(),
                player == null ? 1 : player.getDuration()
        );
    }

    public static AudioPlayer getInstance() {
        return AudioPlayer.InstanceHolder.get();
    }

    /**
     * Reads the stored queue under the fixed key 8L/8 on the IO scheduler and replaces the queue
     * on the main thread. It marks the row as present so that cacheQueue updates it instead of
     * inserting a second one.
     */
    private void loadCachedQueue() {
        this.disposables.add(this.cachingRepository.findByIdSyncSingle(8L, 8)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CachingModel>() {
                    @Override
                    public void onSuccess(@NonNull CachingModel cachingModel) {
                        cacheInserted = true;
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<ListRailsModel>>() {
                        }.getType();
                        queue = gson.fromJson(cachingModel.getModelValue(), type);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.error(e);
                    }
                }));
    }

    // Milliseconds elapsed since the current live program started.
    private long getProgramElapsedTime() {
        // Unscheduled items have start time 0, so they count as elapsed time 0.
        if (getCurrentProgram().getStartTime() != 0) {
            return Helper.getTimeBetweenStartAndEnd(new Date(getCurrentProgram().getStartTime()), new Date());
        }
        return 0;
    }

    /**
     * Listeners show the track-selection button only when a player exists and the selector offers
     * selectable tracks.
     */
    public void updateButtons() {
        boolean hasTracks = player != null && TrackSelectionDialog.hasSelectableTracks(trackSelector);
        for (OnPlayerEventListener l : listeners) {
            l.updateButtonVisibility(hasTracks);
        }
    }

    /**
     * Fills the Youbora options from the session and the current media. initPlugin calls it for
     * new options, and refreshOptions calls it again on the plugin's own options for each later
     * source.
     */
    private void configureYoubora(Options options) {
        options.setAccountCode("YOUR_YOUBORA_ACCOUNT_CODE");
        options.setHttpSecure(true);
        options.setContentResource(mediaUrl);
        // Username is the phone, or the email when the phone is empty, then ":" and the profile
        // id.
        options.setUsername((sessionManager.getPref("phone").equals("")
                ? sessionManager.getPref("email") : sessionManager.getPref("phone")) + ":" + sessionManager.getProfile().getId());
        options.setDeviceType(Helper.getIsTablet(playService) ? "Tablet" : "Android");
        options.setUserType(sessionManager.getCurrentSubscription() > 0 ? "Paid" : "UnPaid");
        options.setAppName("StreamApp");
        options.setAdCustomDimension1("Exoplayer");
        options.setAppReleaseVersion("3.8.4");

        // Live media is described by the current program, and its start time serves as the content
        // id. On-demand media uses the current track.
        if (isLiveMode()) {
            options.setContentTitle(currentProgram.getTitle() + "_live_stream_Audio");
            options.setContentId(currentProgram.getStartTime() + "");
            options.setProgram(currentProgram.getTitle());
            options.setContentIsLive(true);
            options.setContentType("AOD_LIVE_STREAMING");
            options.setContentPlaybackType("AOD_LIVE_STREAMING");
        } else {
            options.setContentTitle(getCurrentTrack().getSingers() + "_" + getCurrentTrack().getName() + "Audio");
            options.setContentId(getCurrentTrack().getId() + "");
            options.setProgram(getCurrentTrack().getName());
            options.setContentDuration((double) getCurrentTrack().getDuration().intValue());
            Bundle b = new Bundle();
            b.putString("Casts", getCurrentTrack().getSingers());
            options.setContentMetadata(b);
            if (getCategories() != null) {
                options.setContentGenre(joinCategoryNames(getCategories()));
            }
            options.setContentType("AOD");
            options.setContentPlaybackType("AOD");
        }
        // Set again after the branches, so the string resource replaces the app name set above.
        options.setAppName(playService.getString(R.string.app_name));
        options.setAppReleaseVersion("3.8.4");
        options.setUserType(sessionManager.getCurrentSubscription() > 0 ? "Paid" : "UnPaid");
    }

    /**
     * Stops pending Rx work and gives up focus. The player itself is released only by
     * releasePlayer.
     */
    public void release() {
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }
        abandonAudioFocus();
    }

    private ListRailsModel resolveModel(ListRailsModel track) {
        if (track != null) return track;
        AdvertisementConfig program = getCurrentProgram();
        if (liveMode && program != null) {
            ListRailsModel model = new ListRailsModel();
            model.setItemType(7);
            model.setId(program.getStartTime());
            model.setItemType(7);
            model.setName(program.getTitle());
            model.setDescription(program.getDescription());
            model.setThumbnail(program.getSubtitle());
            track = model;
        }
        return track;
    }

    /**
     * Writes the index to both stores. getCurrentIndex prefers the session value whenever it is
     * not 0.
     */
    private void saveCurrentIndex(int position) {
        PlaybackPrefs.setPosition(position);
        sessionManager.savePreInt(position, "MUSICPOSITION");
    }

    public Long getCurrentTrackId() {
        return currentTrackId;
    }

    public void setVideoOn(boolean videoOn) {
        this.videoOn = videoOn;
    }

    public DefaultTrackSelector getTrackSelector() {
        return trackSelector;
    }

    /**
     * Also saves the rails as the unshuffled list, so turning shuffle off restores them.
     */
    public void setBackupList(List<ListRailsModel> rails) {
        if (backupList == null) {
            backupList = new ArrayList<>();
        }
        backupList.clear();
        backupList.addAll(rails);
        setSavedList(rails);
    }

    public void closePlayer() {
        for (OnPlayerEventListener l : listeners) l.OnPlayerClose();
        PlaybackPrefs.setMode(PlayMode.DISABLE.value());
    }

    public ContentCache filterVideoItems(List<ListRailsModel> models) {
        ContentCache cache = new ContentCache();
        List<ListRailsModel> rails = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            // Keeps only items that have a video and can be watched.
            if (models.get(i).getVideo() != null && models.get(i).getCanWatch()) {
                rails.add(models.get(i));
            }
        }
        cache.setRails(rails);
        return cache;
    }

    /**
     * Plays one model. It either replaces the queue with that model or refreshes the queue from
     * the backup list, then finds the model's index and asks NavigationBridge to start it.
     */
    public void playModel(ListRailsModel newModel, boolean skipQueueLookup) {
        updateAudioBlocked();
        if (playbackBlocked) return;
        if (skipQueueLookup) {
            queue.clear();
            queue.add(newModel);
        } else {
            // A pending backup list becomes the whole queue, watchable items only, and is then
            // emptied so it is not merged again.
            if (backupList != null && backupList.size() != 0) {
                queue.clear();
                queue.addAll(collectWatchable());
                backupList.clear();
            }
        }
        // indexOf uses equals. After merging the backup, the position is searched again by id,
        // because the merge can change the order.
        int index = queue.indexOf(newModel);
        if (index >= 0) {
            queue = mergeBackupIntoQueue();
            for (int i = 0; i < queue.size(); i++) {
                if (queue.get(i).getId() == newModel.getId()) {
                    index = i;
                    break;
                }
            }
        } else {
            // A model not in the queue is appended. In live mode it replaces the queue instead.
            if (liveMode) {
                queue.clear();
            }
            queue.add(newModel);
            index = queue.indexOf(newModel);
        }
        cacheQueue();
        // For on-demand tracks, a model that is already current is restarted or started by
        // handleSameModel, and nothing is reloaded.
        if (!liveMode && !handleSameModel(queue.get(index), index, skipQueueLookup)) return;
        resetPosition();
        if (index < 0) index = queue.size() - 1;
        broadcast("com.norretra.player.queuechanged");
        broadcast("com.norretra.player.metachanged");
        playAtIndex(index);
    }

    public ContentCache filterWatchable(List<ListRailsModel> models) {
        ContentCache cache = new ContentCache();
        List<ListRailsModel> rails = new ArrayList<>();

        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getCanWatch()) {
                rails.add(models.get(i));
            }
        }

        cache.setRails(rails);
        return cache;
    }

    /**
     * Turning shuffle on saves the current order, shuffles in place and finds the current id's new
     * index. Turning it off rebuilds the queue from the saved order. The current id is read before
     * the queue changes, because getCurrentTrack depends on the stored index.
     */
    public void setShuffled(boolean shuffle) {
        shuffled = shuffle;
        if (shuffle) {
            setSavedList(new ArrayList<>(queue));
            long currentId = getCurrentTrack().getId();
            Collections.shuffle(queue);
            for (int i = 0; i < queue.size(); i++) {
                if (queue.get(i).getId() == currentId) {
                    saveCurrentIndex(i);
                    break;
                }
            }
        } else {
            long currentId = getCurrentTrack().getId();
            queue.clear();
            if (savedList == null) {
                savedList = new ArrayList<>();
            }
            // Example: saved [A, B(not watchable), C] with C current gives queue [A, C] and index
            // 1.
            for (int i = 0; i < savedList.size(); i++) {
                if (savedList.get(i).getCanWatch()) {
                    queue.add(savedList.get(i));
                    if (savedList.get(i).getId() == currentId) {
                        saveCurrentIndex(queue.size() - 1);
                    }
                }
            }
        }
        NavigationBridge.getInstance().refreshCurrentPlaylist(queue, getCurrentIndex());
    }

    /**
     * Replaces the program list, clears the saved progress and starts startIndex. Blocked playback
     * leaves everything unchanged.
     */
    public void setProgramList(List<AdvertisementConfig> programs, int startIndex) {
        if (playbackBlocked) return;
        playlistItems.clear();
        playlistItems.addAll(programs);
        resetProgressSettings();
        playIndexFromUi(startIndex);
        broadcast("com.norretra.player.queuechanged");
        broadcast("com.norretra.player.metachanged");
    }

    public void setCurrentTrackId(Long trackId) {
        this.currentTrackId = trackId;
    }

    /**
     * Keeps type-12 rows that are marked as downloaded. Each model value is rewritten by a Gson
     * round trip through ListRailsModel, so the stored JSON holds only what that class maps.
     */
    public ContentCache filterDownloadedModels(List<CachingModelWithEpisode> models) {
        ContentCache cache = new ContentCache();

        List<CachingDownloadModel> downloads = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).cachingDownloadModel.getType() == 12
                    && models.get(i).cachingDownloadModel.getDownloaded()) {
                Gson gson = new Gson();
                String json = models.get(i).cachingDownloadModel.getModelValue();
                ListRailsModel rail = gson.fromJson(json, ListRailsModel.class);
                models.get(i).cachingDownloadModel.setModelValue(gson.toJson(rail));
                downloads.add(models.get(i).cachingDownloadModel);
            }
        }
        cache.setDownloads(downloads);
        return cache;
    }

    public void resetProgress() {
        sessionManager.savePreInt(0, "MUSICPROGRESS");
        pauseAndNotify();
    }

    /**
     * Pauses first, then swaps in a copy of the given items and persists them. Playback does not
     * restart.
     */
    public void replaceQueue(List<ListRailsModel> queue) {
        pauseAndNotify();
        this.queue.clear();
        this.queue.addAll(queue);
        cacheQueue();
    }

    /**
     * startIndex must be valid for the list, because it both picks the first track and names the
     * view_item event.
     */
    public void playListFrom(List<ListRailsModel> playlist, int startIndex, String fromPage) {
        updateAudioBlocked();
        setSavedList(playlist);
        loadQueue(playlist, startIndex);

        String contentType = "MUSIC";

        if (!playlist.isEmpty()) {
            logViewItem(playService, contentType, playlist.get(startIndex).getName(), fromPage);
        }
    }

    /**
     * Must run before any other call. It wires injection, the audio manager, both lists and the
     * disposables, then starts the asynchronous load of the cached queue.
     */
    public void init(PlayService service) {
        playService = service;

        videoOn = false;

        // Fills sessionManager and cachingRepository, which loadCachedQueue and most preference
        // calls need.
        ApplicationContext.getInstance().getAppComponent().injectWorker(this);
        audioManager = (AudioManager) FacebookSdk.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
        // These empty lists are in place right away. loadCachedQueue replaces the queue later when
        // the stored row arrives.
        queue = new ArrayList<>();
        playlistItems = new ArrayList<>();

        disposables = new CompositeDisposable();

        loadCachedQueue();

        cancelAudioModeCheck();
        // Focus is asked for when music starts (updateAudioBlocked), not here: the service is
        // created again when the video player binds to it, and asking now took focus from the video.

        if (sessionManager != null && sessionManager.getProfile() != null) {
            dataSourceFactory = DownloadUtil.getInstance().createDataSourceFactory();
        }
    }

    /**
     * An ended player is rewound and prepared, an idle one is prepared, and any other state seeks
     * to the current position. Without a player the current index is started through
     * NavigationBridge.
     */
    public void resume() {
        if (playbackBlocked) return;
        if (player != null) {
            player.setPlayWhenReady(true);

            if (player.getPlaybackState() == ExoPlayer.STATE_ENDED) {
                player.seekTo(0);
                player.prepare();
            } else if (player.getPlaybackState() == ExoPlayer.STATE_IDLE) {
                player.prepare();
            } else {
                player.seekTo((int) getCurrentPosition());
            }
        } else {
            playAtIndex(getCurrentIndex());
        }

        Analytics.getInstance().reportState();
        broadcast("com.norretra.player.playstatechanged");
        PlaybackNotifier.getInstance().notifyPlaying(liveMode ? currentModel : getCurrentTrack(), liveMode);

        for (OnPlayerEventListener listener : listeners) {
            listener.onPlayerStart();
            listener.onStateChanged();
        }
    }

    public void loadQueue(List<ListRailsModel> rails, int startIndex) {
        if (playbackBlocked) return;
        // Goes on when handleSameTrack did not handle the request, or always when offline.
        if (handleSameTrack(rails, startIndex) || offline) {
            queue.clear();
            // If the first item's type is above 9, only watchable items enter the queue. Otherwise
            // the whole list is copied.
            if (rails.size() > 0 && rails.get(0).getItemType() > 9) {
                for (int i = 0; i < rails.size(); i++) {
                    if (rails.get(i).getCanWatch())
                        queue.add(rails.get(i));
                }
            } else
                queue.addAll(rails);
            // Target id: the requested item if it can be watched, else the first queued item, else
            // 0. Example: [A(not watchable), B] with startIndex 0 gives queue [B], target B, and
            // play index 0.
            long idOfPlayingTrack = rails.size() > 0 && rails.get(startIndex).getCanWatch()
                    ? rails.get(startIndex).getId()
                    : queue.size() > 0 ? queue.get(0).getId() : 0;
            cacheQueue();
            resetProgressSettings();

            int actualOrder = 0;
            // Plays the index where the target id appears in the filtered queue. If it is not
            // found, nothing starts.
            for (int i = 0; i < queue.size(); i++) {
                if (queue.get(i).getId() == idOfPlayingTrack) {
                    actualOrder = i;
                    playAtIndex(actualOrder);
                }
            }
            broadcast("com.norretra.player.queuechanged");
            broadcast("com.norretra.player.metachanged");
        }
    }

    /**
     * Silently does nothing before the first player exists.
     */
    public void pauseAndNotify() {
        if (player == null) return;
        applyPause();
        for (OnPlayerEventListener l : listeners) {
            l.onStateChanged();
        }
    }

    public void playProgramList(List<AdvertisementConfig> programs, int startIndex, String fromPage, ListRailsModel owner) {
        // Counts as active when on-demand audio with a real id is playing or paused.
        boolean active = !liveMode && (getCurrentTrack().getId() != 0 && (isPlaying() || isPaused()));
        // Reloads unless the same program is already running. The startIndex < 0 test comes before
        // programs.get, so a negative index never reaches the list.
        if (active || currentProgram == null || isPaused() || startIndex < 0
                || currentProgram.getStartTime() != programs.get(startIndex).getStartTime()) {
            this.currentModel = owner;

            NavigationBridge.getInstance().dismissMusicPlayer();

            setOffline(false);
            setLiveMode(true);
            updateAudioBlocked();
            clearQueue();
            setProgramList(programs, startIndex);
            this.redirectedFrom = fromPage;
        }
    }

    /**
     * Creates the Youbora plugin only for a logged-in profile. Otherwise youboraPlugin stays null
     * and startPlayback attaches no adapter.
     */
    public void initPlugin() {
        if (sessionManager != null && sessionManager.getProfile() != null) {
            Options options = new Options();
            configureYoubora(options);
            youboraPlugin = new Plugin(options, playService);
        }
    }

    /**
     * The saved list keeps the original order for turning shuffle off later. startIndex picks from
     * the shuffled copy, not from rails.
     */
    public void shuffleAndPlay(List<ListRailsModel> rails, int startIndex) {
        shuffled = true;
        ArrayList<ListRailsModel> secondList = new ArrayList<>(rails);
        setSavedList(rails);
        Collections.shuffle(secondList);
        updateAudioBlocked();
        loadQueue(secondList, startIndex);
    }
    public void pausePlaybackNow() {
        pauseAndNotify();
    }

    public void addListener(OnPlayerEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setResumeSuppressed(boolean suppressed) { this.resumeSuppressed = suppressed; }

    public void setCachedEpisodes(List<CachingModelWithEpisode> episodes) {
        this.cachedEpisodes = episodes;
    }
    public boolean isIdle() {
        return player != null && player.getPlaybackState() == ExoPlayer.STATE_IDLE;
    }

    public boolean isLiveMode() {
        return liveMode;
    }
    /**
     * Turns every video renderer on or off. Before tracks are mapped, checkNotNull throws a
     * NullPointerException, which is caught, and only videoOn changes.
     */
    public void setVideoTrackEnabled(boolean enable) {
        try {
            videoOn = enable;
            MappingTrackSelector.MappedTrackInfo trackInfo =
                    Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());
            DefaultTrackSelector.Parameters.Builder builder = trackSelector.getParameters().buildUpon();
            if (!enable) {
                for (int i = 0; i < trackInfo.getRendererCount(); i++) {
                    if (trackInfo.getRendererType(i) == C.TRACK_TYPE_VIDEO) {
                        builder.clearSelectionOverrides(i).setRendererDisabled(i, true);
                    }
                }
            } else {
                for (int i = 0; i < trackInfo.getRendererCount(); i++) {
                    if (trackInfo.getRendererType(i) == C.TRACK_TYPE_VIDEO) {
                        builder.clearSelectionOverrides(i).setRendererDisabled(i, false);
                    }
                }
            }
            trackSelector.setParameters(builder);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
    /**
     * Polls every 4 s until the mode is back to MODE_NORMAL. Then it takes focus, stops polling,
     * and feeds a GAIN to onAudioFocusChange so blocked playback can resume.
     */
    public void waitForAudioMode() {
        if (audioManager.getMode() == AudioManager.MODE_NORMAL) {
            requestAudioFocus();
            cancelAudioModeCheck();
            onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        } else {
            mainHandler.postDelayed(audioModeChecker, 4000);
        }
    }
    /**
     * True for any existing player that is not playing, including buffering, idle and ended
     * states.
     */
    public boolean isPaused() {
        if (player == null) {
            return false;
        }
        return !player.isPlaying();
    }

    // Playback is blocked during calls or after a transient focus loss.
    public void updateAudioBlocked() {
        // Any mode other than MODE_NORMAL (0), such as a call, blocks playback. In normal mode the
        // block lasts only while a transient focus loss is pending.
        playbackBlocked = audioManager.getMode() != 0
                ? true
                : transientFocusLoss;
        // A call-mode block starts polling for the mode to return. Otherwise focus is requested
        // again.
        if (playbackBlocked && !transientFocusLoss) {
            cancelAudioModeCheck();
            waitForAudioMode();
        } else {
            cancelAudioModeCheck();
            requestAudioFocus();
        }
    }

    public boolean isAutoAdvance() { return autoAdvance; }

    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }
    public boolean isBuffering() {
        return player != null && player.getPlaybackState() == ExoPlayer.STATE_BUFFERING;
    }
    /**
     * Despite the name, nothing is sent as an Android broadcast. An analytics event for the
     * current track or program is posted to the main thread, and nothing is posted when there is
     * no track or program.
     */
    public void broadcast(String action){
        if (!liveMode) {
            if (getCurrentTrack() == null) return;
            mainHandler.post(() -> reportPlayback(action));
        } else {
            if (getCurrentProgram() == null) return;
            mainHandler.post(() -> reportProgramPlayback(action));
        }
    }

    public boolean isVideoOn () {
        return videoOn;
    }

    /**
     * Before initPlugin has created a plugin, the NullPointerException is caught and printed.
     */
    public void refreshOptions() {
        try {
            Options options = youboraPlugin.getOptions();
            configureYoubora(options);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void resetProgressSettings() {
        sessionManager.savePreInt(0, "MUSIC_PROGRESS_FINISH");
        sessionManager.savePreInt(0, "MUSIC_TIME_MAX");
    }

    public void syncNotification() {
        // An idle player leaves the notification as it is.
        if (isIdle()) return;
        if (isPaused()) {
            PlaybackNotifier.getInstance().notifyPaused(liveMode ? currentModel : getCurrentTrack(), liveMode);
        } else if (isPlaying()) {
            PlaybackNotifier.getInstance().notifyPlaying(liveMode ? currentModel : getCurrentTrack(), liveMode);
        }
    }
    /**
     * Clears only the session copies. PlaybackPrefs keeps its index, so getCurrentIndex then
     * returns that value.
     */
    public void resetPosition() {
        sessionManager.savePreInt(0, "MUSICPROGRESS");
        resetMusicPosition();
    }

    /**
     * Non-watchable items make every listener show its can-not-listen state.
     */
    public boolean checkCanListen(ListRailsModel listRailsModel) {
        if (listRailsModel.getCanWatch()) {
            return true;
        } else {
            for (OnPlayerEventListener listener : listeners) {
                listener.canNotListen(listRailsModel);
            }
            return false;
        }
    }

    /**
     * Writes an empty JSON list through update, so it assumes the cache row already exists.
     */
    public void clearQueue() {
        queue = new ArrayList<>();
        Gson gson = new Gson();
        String json = gson.toJson(queue);
        cachingRepository.updateCaching(json, new Date(), 8L, 8);
        sessionManager.savePreInt(0, "MUSIC_PROGRESS_FINISH");
        sessionManager.savePreInt(0, "MUSIC_TIME_MAX");
    }

    /**
     * Each call takes a new generation and builds the source on a new thread. Example: calls 5 and
     * 6 run together; if 5 finishes last, 5 != 6 and its source is dropped.
     */
    public void loadSource(String mediaUrl, MediaSourceListener listener) {
        final int generation = ++sourceGeneration;
        new Thread(() -> prepareMediaSource(mediaUrl, source -> {
            if (generation == sourceGeneration) {
                listener.onMediaSource(source);
            }
        })).start();
    }


    /**
     * Example: Pop and Rock give "Pop, Rock", and an empty list gives "".
     */
    public String joinCategoryNames(List<GetMovieDetailsRespModel.MovieDetailRespModel.MovieCategories> items) {
        StringBuilder concatenated = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i != 0) {
                concatenated.append(", ");
            }
            concatenated.append(items.get(i).getName());
        }
        return concatenated.toString();
    }


    /**
     * Moves to the next item according to the stored PlayMode. Live mode instead jumps to whatever
     * program is on air now, through index -2.
     */
    public void playNext() {
        updateAudioBlocked();
        if (AudioPlayer.getInstance().isPlaybackAllowed()) {
            sessionManager.savePreInt(0, "MUSIC_PROGRESS_FINISH");
            if (liveMode) {
                playProgramAt(-2);
                return;
            } else {
                if (queue.isEmpty()) {
                    return;
                }
                if (!playbackBlocked) {
                    PlayMode playerType = PlayMode.valueOf(PlaybackPrefs.getMode());
                    switch (playerType) {
                        case SHUFFLE:
                        case LOOP:
                            // SHUFFLE and LOOP go to the next index if its mp3 is downloaded or
                            // the bridge allows offline music. canPlayIndex wraps past the end to
                            // 0.
                            if (canPlayIndex(getCurrentIndex() + 1, playerType.value()) || NavigationBridge.getInstance().canUseMusicOffline()) {
                                resetPosition();
                                playAtIndex(getCurrentIndex() + 1);
                                break;
                            }
                            break;
                        case SINGLE:
                            // In SINGLE mode a natural end (finished) replays the same index. A
                            // manual skip goes forward like LOOP.
                            if (!finished) {
                                if (canPlayIndex(getCurrentIndex() + 1, playerType.value()) || NavigationBridge.getInstance().canUseMusicOffline()) {
                                    resetPosition();
                                    playAtIndex(getCurrentIndex() + 1);
                                    break;
                                }
                            } else {
                                playAtIndex(getCurrentIndex());
                                break;
                            }
                            break;
                        default:
                            // Other modes stop at the last item and tell listeners that the list
                            // has finished.
                            if (queue.size() == getCurrentIndex() + 1) {
                                for (OnPlayerEventListener listener : listeners) {
                                    listener.onSingleModeFinish();
                                }
                                break;
                            } else if (canPlayIndex(getCurrentIndex() + 1, playerType.value()) || NavigationBridge.getInstance().canUseMusicOffline()) {
                                playAtIndex(getCurrentIndex() + 1);
                                resetPosition();
                                break;
                            }
                            break;
                    }
                    // Cleared only after the mode switch runs, which in SINGLE mode turns the
                    // replay into a one-time step.
                    finished = false;
                }
            }
        }
    }

    public void stopNotification() { PlaybackNotifier.getInstance().notifyPaused(liveMode ? currentModel : getCurrentTrack(), liveMode); }

    @Override
    public void onAction() { refreshOptions(); }

    /**
     * Always logs the item type as Song, including for live programs.
     */
    public void reportPlayerClose(String title, String elapsedTime, String totalDuration) {
        Bundle params = new Bundle();
        params.putString("item_type", "Song");
        params.putString("item_title", title);
        params.putString("elapsed_time", elapsedTime);
        params.putString("total_duration", totalDuration);
        FirebaseAnalytics.getInstance(playService).logEvent("player_close", params);
    }

    /**
     * Unlike pauseAndNotify, this also reports analytics, sends a play-state event and shows a
     * paused notification.
     */
    public void pause() {
        if (player != null) {
            player.pause();
        }

        Analytics.getInstance().reportState();
        broadcast("com.norretra.player.playstatechanged");
        PlaybackNotifier.getInstance().notifyPaused(liveMode ? currentModel : getCurrentTrack(), liveMode);
        for (OnPlayerEventListener listener : listeners) {
            listener.onPlayerPause();
            listener.onStateChanged();
        }
    }

    public void logAssetPlayback(String title, String type) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(playService);
        Bundle bundle = new Bundle();
        bundle.putString("item_type", "Song");
        bundle.putString("item_title", title);
        bundle.putString("playback_type", "content");
        // Both "download" and "offline" are reported as offline; any other value is reported as
        // online.
        bundle.putString("type", type.equals("download") || type.equals("offline") ? "offline" : "online");
        mFirebaseAnalytics.logEvent("asset_playback", bundle);
    }

    public void logViewItem(Context context, String contentType, String itemTitle, String redirectedFrom) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        params.putString("content_type", contentType);
        params.putString("item_title", itemTitle);
        params.putString("redirected_from", redirectedFrom);
        firebaseAnalytics.logEvent("view_item", params);
    }

    /**
     * Logs player_close for the outgoing track before anything else, even when playback is
     * blocked. The start itself is handed to NavigationBridge with mode 1.
     */
    public void playAtIndex(int index) {
        restartArmed = false;
        if (player != null) {
            reportPlayerClose(getCurrentTrack().getName(), String.valueOf(player.getCurrentPosition()),
                    String.valueOf(player.getDuration()));
        }
        if (playbackBlocked) return;
        NavigationBridge.getInstance().getIfOfflineAndPlayStart(index, 1);
    }

    /**
     * Same as playAtIndex, but with a live-aware title for the close report and mode 3.
     */
    public void playIndexFromUi(int index) {
        restartArmed = false;
        if (player != null) {
            String mediaTitle = liveMode
                    ? getCurrentProgram().getTitle()
                    : getCurrentTrack().getName();
            reportPlayerClose(mediaTitle, String.valueOf(player.getCurrentPosition()),
                    String.valueOf(player.getDuration()));
        }
        if (playbackBlocked) return;
        NavigationBridge.getInstance().getIfOfflineAndPlayStart(index, 3);
    }

    /**
     * Wraps out-of-range indexes: with 4 items, -1 becomes 3 and 4 becomes 0. It saves the index,
     * chooses a URL and plays it directly.
     */
    public void skipToIndex(int index) {
        if (queue.isEmpty()) return;
        notifyQueueChanged();
        int resolvedIndex = index < 0
                ? queue.size() - 1
                : index >= queue.size() ? 0 : index;
        saveCurrentIndex(resolvedIndex);
        selectedModel = getCurrentTrack();
        if (selectedModel.getItemType() >= 10) {
            NavigationBridge.getInstance().getMusicDetails(selectedModel.getId(), this);
        }
        for (OnPlayerEventListener listener : listeners) {
            listener.haveVideo(selectedModel, selectedModel.getVideo() != null);
        }
        try {
            // Online items of type 10 or more use the video path if there is one, else the mp3.
            // Lower types use the video path. Offline always uses the mp3. A missing video throws,
            // which the catch below logs.
            String url = !isOffline()
                    ? (selectedModel.getItemType() >= 10
                    ? (selectedModel.getVideo() != null && selectedModel.getVideo().getPath() != null
                    ? selectedModel.getVideo().getPath()
                    : selectedModel.getMp3Url())
                    : selectedModel.getVideo().getPath())
                    : selectedModel.getMp3Url();
            playUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sent even when URL selection failed.
        broadcast("com.norretra.player.playstatechanged");
    }

    public boolean isPlaybackAllowed() {
        return !playbackBlocked;
    }

    /**
     * Index -2 means the program on air now. -1, or no program on air, means the first unscheduled
     * item, which is index 0 when there is none.
     */
    public void playProgramAt(int index) {
        if (playlistItems.isEmpty()) return;
        notifyQueueChanged();
        if (index == -2) {
            index = findCurrentProgramIndex();
        }
        if (index == -1) {
            index = findFirstNonProgram();
        }
        saveCurrentIndex(index);
        currentProgram = playlistItems.get(index);
        if (currentProgram.getStartTime() != 0) {
            logViewItem(playService, "MUSIC", currentProgram.getTitle(), redirectedFrom);
        }
        // After an unscheduled item comes the next upcoming scheduled one. After a scheduled item
        // comes the next position.
        if (playlistItems.get(index).getStartTime() == 0) {
            nextIndex = findNextProgramIndex();
        } else {
            nextIndex = index + 1;
        }
        try {
            // With autoAdvance on, the owner model's video plays instead of the program link, so
            // currentModel must already be set.
            String url = autoAdvance
                    ? currentModel.getVideo().getPath()
                    : currentProgram.getLink();
            playUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        broadcast("com.norretra.player.playstatechanged");
    }

    /**
     * Also stores the position under MUSICPROGRESS on every read.
     */
    public long getCurrentPosition() {
        if (player != null) {
            sessionManager.savePreInt((int) player.getCurrentPosition(), "MUSICPROGRESS");
            return player.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Pauses when playing. A paused player restarts through NavigationBridge, with (-2, 4) in live
     * mode and (0, 2) otherwise. With no loaded media, the current index starts.
     */
    public void togglePlayPause() {
        updateAudioBlocked();
        if (playbackBlocked) return;
        if (isPlaying()) {
            pause();
        } else {
            if (isPaused()) {
                NavigationBridge
                        .getInstance()
                        .getIfOfflineAndPlayStart(liveMode ? -2 : 0, liveMode ? 4 : 2);
            } else {
                playAtIndex(getCurrentIndex());
            }
            NewPlayerActivity.sendPlayerActionWithProgress(
                    ApplicationContext.getAppContext(),
                    13,
                    0
            );
        }
    }

    /**
     * The finished parameter hides the field of the same name. When true, the restart step is
     * skipped and the call goes straight to the previous item.
     */
    public void playPrevious(boolean finished) {
        updateAudioBlocked();
        if (!AudioPlayer.getInstance().isPlaybackAllowed()) return;

        sessionManager.savePreInt(0, "MUSIC_PROGRESS_FINISH");
        if (queue.isEmpty()) return;
        // A first press restarts the track; a second press within two seconds goes back.
        if (!finished) {
            // Example: a press at 0 ms restarts the track and arms the check. A press at 1500 ms
            // goes back. A press at 2500 ms would restart again.
            if (restartArmed && (System.currentTimeMillis() - lastRestartMillis) <= 2000) {
                restartArmed = false;
            } else {
                seekTo(0);
                restartArmed = true;
                lastRestartMillis = System.currentTimeMillis();
                return;
            }
        }
        if (playbackBlocked) return;
        PlayMode playerType = PlayMode.valueOf(PlaybackPrefs.getMode());
        // At index 0 the target is -1. canPlayIndex maps it to the last item in mode 0, and to
        // item 0 in other modes.
        if (!canPlayIndex(getCurrentIndex() - 1, playerType.value()) &&
                !NavigationBridge.getInstance().canUseMusicOffline()) {
            return;
        }
        playAtIndex(getCurrentIndex() - 1);
        resetPosition();
    }

    public List<GetMovieDetailsRespModel.MovieDetailRespModel.MovieCategories> getCategories() { return categories; }

    /**
     * An idle player is kept. Otherwise the player is paused, reported and released, and the next
     * startPlayback builds a new one.
     */
    public void releasePlayer() {
        if (isIdle()) {
            Analytics.getInstance().reportStop();
            return;
        }
        Analytics.getInstance().reportStop();
        pauseAndNotify();
        if (player != null) {
            reportPlayerClose(getCurrentTrack().getName(), String.valueOf(player.getCurrentPosition()),
                    String.valueOf(player.getDuration()));
            player.release();
            player = null;
        }

        broadcast("com.norretra.player.playstatechanged");
    }

    public String getPlaylistTitle() {
        return sessionManager != null
                ? sessionManager.getcurrnetPlaylistTitle()
                : "";
    }

    public void cancelAudioModeCheck () {
        mainHandler.removeCallbacks(audioModeChecker);
    }

    public void removeListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
        broadcast("com.norretra.player.queuechanged");
        broadcast("com.norretra.player.metachanged");
    }

    public List<AdvertisementConfig> getPlaylistItems() {
        return playlistItems;
    }

    /**
     * On Android O and later a new request is stored each time, so abandonAudioFocus can drop the
     * latest one. Delayed gain lets focus arrive later through onAudioFocusChange.
     */
    public void requestAudioFocus() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            focusRequest = new AudioFocusRequest
                    .Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new android.media.AudioAttributes.Builder()
                            .setUsage(android.media.AudioAttributes.USAGE_MEDIA)
                            .setContentType(android.media.AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                            .build()
                    ).setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(this)
                    .build();
            audioManager.requestAudioFocus(focusRequest);
        } else {
            audioManager.requestAudioFocus(this,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    /**
     * Works in place on configList and returns it. Of two scheduled items with the same start
     * time, the earlier one is removed. Example: [P(100), Q(0), R(100)] becomes [Q, R].
     * Unscheduled duplicates stay.
     */
    public List<AdvertisementConfig> removeDuplicatePrograms(List<AdvertisementConfig> configList) {
        for (int i = 0; i < configList.size(); i++) {
            for (int j = i + 1; j < configList.size(); j++) {
                if (configList.get(i).getStartTime() != 0
                        && configList.get(i).getStartTime() == configList.get(j).getStartTime()) {
                    configList.remove(i);
                    // Steps back so that the item now at index i is checked too.
                    i--;
                    break;
                }
            }
        }
        return configList;
    }

    public Long getPlayingId() {
        return playingId;
    }

    /**
     * Drops from backupList every item whose id is already queued, then appends the rest to the
     * queue. The queue is changed in place and returned; live mode leaves it as it is.
     */
    public List<ListRailsModel> mergeBackupIntoQueue() {
        if (!liveMode && backupList != null) {
            for (int i = 0; i < queue.size(); i++) {
                for (int j = 0; j < backupList.size(); j++) {
                    if (queue.get(i).getId() == backupList.get(j).getId()) {
                        backupList.remove(j);
                        break;
                    }
                }
            }
            queue.addAll(backupList);
        }
        return queue;
    }

    public long getLastPosition() {
        return lastPosition;
    }

    /**
     * These preference values are read back by startPlayback, which seeks to
     * MUSIC_PROGRESS_FINISH.
     */
    public void saveProgressSnapshot() {
        if (player != null) {
            int pos = (int) player.getCurrentPosition();
            sessionManager.savePreInt(pos, "MUSIC_PROGRESS_FINISH");
            sessionManager.savePreInt(maxDuration, "MUSIC_TIME_MAX");
        }
    }

    /**
     * Checks whether the mp3 at a wrapped index is downloaded. Example with 3 items: index 3
     * checks item 0, and index -1 checks item 2 in mode 0 or item 0 otherwise. Callers check for
     * an empty queue first.
     */
    public boolean canPlayIndex(int index, int playerType) {
        int queueSize = queue.size();
        int checkIndex;
        if (index >= queueSize) {
            checkIndex = 0;
        } else {
            checkIndex = index;
        }
        if (checkIndex < 0) {
            checkIndex = playerType == 0 ? queue.size() - 1 : 0;
        }
        return DownloadUtil.getInstance().getDownloadRepository()
                .isDownloaded(queue.get(checkIndex).getMp3Url());
    }

    public void setSavedIndex(int index) {
        savedIndex = index;
    }

    /**
     * Handles both real focus events and the synthetic GAIN from waitForAudioMode. Any focus code
     * not listed is ignored.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                playbackBlocked = false;
                transientFocusLoss = false;
                // Resumes only playback that a focus loss paused. Playback the user paused stays
                // paused.
                if (resumeAfterFocus) {
                    togglePlayPause();
                    resumeAfterFocus = false;
                }
                return;
            case AudioManager.AUDIOFOCUS_LOSS:
                playbackBlocked = true;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // A transient loss also sets transientFocusLoss, so updateAudioBlocked keeps
                // playback blocked until GAIN.
                transientFocusLoss = true;
                playbackBlocked = true;
                break;
            default:
                return;
        }

        if (player != null) {
            // Loading counts as active, so a stream still buffering is paused and marked to
            // resume.
            boolean playing = player.isPlaying() || player.isLoading();
            if (playbackBlocked && playing) {
                pause();
                resumeAfterFocus = true;
            }
        }
    }

    public boolean isShuffled() { return shuffled; }

    /**
     * Serialises getQueue(), which merges the backup list first, under the fixed key 8L/8. The
     * first write inserts the row, and later writes update it.
     */
    public void cacheQueue() {
        List<ListRailsModel> cached = getQueue();
        Gson gson = new Gson();
        String serialized = gson.toJson(cached);
        CachingModel cacheEntry = new CachingModel(8L, serialized, new Date(), 8);
        if (cacheInserted) {
            Logger.info("%s update music Caching", LOG_PREFIX);
            cachingRepository.updateCaching(serialized, new Date(), 8L, 8);
        } else {
            Logger.info("%s insert music Caching", LOG_PREFIX);
            cacheInserted = true;
            cachingRepository.insert(cacheEntry);
        }
    }

    public int getLastIndex() { return lastIndex; }

    /**
     * Seeks only on-demand media while playback is allowed. NavigationBridge is told in every
     * case, including live mode.
     */
    public void seekTo(int position) {
        if (!liveMode) {
            if (!playbackBlocked) {
                if (player != null) {
                    player.seekTo(position);
                    Analytics.getInstance().reportState();
                }
            }
        }
        NavigationBridge.getInstance().seekToActivated();
    }

    public ListRailsModel getCurrentModel(){
        return currentModel;
    }

    /**
     * Stores a copy, so later changes to rails do not reach it.
     */
    public void setSavedList(List<ListRailsModel> rails) {
        savedList = new ArrayList<>();
        savedList.addAll(rails);
    }

    public ExoPlayer getExoPlayer() { return player; }

    public void setCategories(List<GetMovieDetailsRespModel.MovieDetailRespModel.MovieCategories> cats) {
        categories.clear();
        categories.addAll(cats);
    }

    /**
     * Every read may also change the queue through the backup merge.
     */
    public List<ListRailsModel> getQueue() {
        mergeBackupIntoQueue();
        return queue;
    }

    public void setLastPlayback(long positionMs, int index) {
        lastPosition = positionMs;
        lastIndex = index;
    }

    /**
     * The list the queue was started from and its item type (11 album, 13 Tentime playlist, 21
     * playlist), as setLastPlayback recorded them; the listened-music report names them.
     */
    public long getSourceId() {
        return lastPosition;
    }

    public int getSourceType() {
        return lastIndex;
    }

    /** Audio only: the video track of a clip is off. */
    public boolean isAudioMode() {
        return !videoOn;
    }

    /** The current song's mp3 is stored on the device (downloaded). */
    public boolean isLocalAudio() {
        // A null mp3 URL counts as not downloaded.
        String mp3 = getCurrentTrack().getMp3Url();
        return mp3 != null && DownloadUtil.getInstance().getDownloadRepository().isDownloaded(mp3);
    }

    /** The current song's video clip is stored on the device (downloaded). */
    public boolean isLocalVideo() {
        ListRailsModel track = getCurrentTrack();
        return track.getVideo() != null && track.getVideo().getPath() != null
                && DownloadUtil.getInstance().getDownloadRepository().isDownloaded(track.getVideo().getPath());
    }

    /** Forgets the position and the saved progress of the queue. */
    public void reset() {
        resetPosition();
        resetProgressSettings();
    }

    public void setPlaylistTitle(String title) {
        sessionManager.setCurrnetPlaylistTitle(title);
    }

    public Boolean isOffline() { return offline; }
    public void setPlayingId(Long playingId) { this.playingId = playingId; }

    /**
     * Returns an empty AdvertisementConfig instead of null when the list is empty or the index is
     * out of range.
     */
    public AdvertisementConfig getCurrentProgram() {
        return playlistItems == null || playlistItems.isEmpty() || playlistItems.size() <= getCurrentIndex()
                ? new AdvertisementConfig()
                : playlistItems.get(getCurrentIndex());
    }

    public void setLiveMode(boolean toggle) {
        liveMode = toggle;
    }

    /**
     * In live mode it returns the program-based model, which can be null. In on-demand mode an
     * empty queue gives a blank model.
     */
    public ListRailsModel getCurrentTrack() {
        return queue == null || queue.isEmpty()
                ? (liveMode ? resolveModel(null) : new ListRailsModel())
                : (liveMode ? resolveModel(null) : queue.get(getCurrentIndex()));
    }

    public void setOffline(boolean status) {
        offline = status;
    }

    /**
     * A non-zero session index overrides PlaybackPrefs, so a stored 0 falls back to PlaybackPrefs.
     * Example: PlaybackPrefs 2 with session 0 gives 2. A session value of 5 with 3 items is out of
     * range, so PlaybackPrefs is reset and 0 is returned.
     */
    public int getCurrentIndex() {
        try {
            int currentIndex = PlaybackPrefs.getPosition();
            if (sessionManager.getPrefInt("MUSICPOSITION") != 0) {
                currentIndex = sessionManager.getPrefInt("MUSICPOSITION");
            }
            final List<?> currentQueue = liveMode ? playlistItems : queue;
            if (currentIndex >= 0 && currentIndex < currentQueue.size()) return currentIndex;
            PlaybackPrefs.setPosition(0);
        } catch (Exception e) {
            Logger.log(e);
        }
        return 0;
    }

    public int getSavedIndex() {
        return savedIndex;
    }

    /**
     * The JVM creates the single instance when this holder class is first initialised, on the
     * first getInstance call.
     */
    private static class InstanceHolder {
        private static final AudioPlayer instance = new AudioPlayer();

        static AudioPlayer get() {
            return instance;
        }
    }

    /**
     * Reacts to ExoPlayer events. It keeps the ticker, listeners, renderer settings and
     * advance-after-end logic in step with the player's state.
     */
    private class PlayerListener implements Player.Listener {
        /**
         * Marks a natural end, shows the paused notification and calls playNext. It then records
         * the id at the current index; at the last index it records the first watchable item's id
         * instead.
         */
        private void advanceAfterEnd() {
            finished = true;
            PlaybackNotifier.getInstance().notifyPaused(
                    liveMode ? currentModel : getCurrentTrack(), liveMode);
            playNext();
            int nextIdx = getCurrentIndex();
            if (liveMode) return;
            if (nextIdx == queue.size() - 1) {
                for (int i = 0; i < queue.size(); i++) {
                    if (queue.get(i).getCanWatch()) {
                        currentTrackId = queue.get(i).getId();
                        break;
                    }
                }
            } else if (nextIdx < queue.size() - 1) {
                currentTrackId = queue.get(getCurrentIndex()).getId();
            }
        }
        @Override
        public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
        }

        @Override
        public void onTracksChanged(@NonNull Tracks tracks) {
            updateButtons();
            DownloadUtil.isNotificationEnabled = true;
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // When the player becomes ready, the video renderers are enabled or disabled to match
            // videoOn. The YouTube flag skips this once and is always cleared.
            if (playbackState == Player.STATE_READY) {
                if (!DownloadUtil.isYoutubePlay) {
                    MappingTrackSelector.MappedTrackInfo trackInfo =
                            Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());
                    DefaultTrackSelector.Parameters.Builder builder =
                            trackSelector.getParameters().buildUpon();
                    if (!videoOn) {
                        for (int i = 0; i < trackInfo.getRendererCount(); i++) {
                            if (trackInfo.getRendererType(i) == C.TRACK_TYPE_VIDEO) {
                                builder.clearSelectionOverrides(i).setRendererDisabled(i, true);
                            }
                        }
                    } else {
                        DownloadUtil.isloacalFileUri = true;
                        DownloadUtil.isExomediaCalled = true;
                        DownloadUtil.isYoutubePlay = false;
                        for (int i = 0; i < trackInfo.getRendererCount(); i++) {
                            if (trackInfo.getRendererType(i) == C.TRACK_TYPE_VIDEO) {
                                builder.clearSelectionOverrides(i).setRendererDisabled(i, false);
                            }
                        }
                    }
                    trackSelector.setParameters(builder);
                }
                DownloadUtil.isYoutubePlay = false;
            }
            if (playbackState == Player.STATE_READY) {
                // Records the track or program as current, clears saved progress, starts the 300
                // ms ticker and sends each listener the start and the duration.
                if (player.isPlaying()) {
                    currentTrackId = liveMode
                            ? playlistItems.get(getCurrentIndex()).getStartTime()
                            : queue.get(getCurrentIndex()).getId();
                    broadcast("com.norretra.player.metachanged");
                    resetProgressSettings();
                    NewPlayerActivity.sendPlayerActionWithProgress(ApplicationContext.getAppContext(),
                            13, 0);
                    mainHandler.post(progressUpdater);
                    for (OnPlayerEventListener l : listeners) {
                        l.onPlayerStart();
                        l.onStateChanged();
                        maxDuration = (int) player.getDuration();
                        l.onMaxDurationSet(maxDuration);
                    }
                } else {
                    // Ready but not playing means paused, so the ticker stops.
                    mainHandler.removeCallbacks(progressUpdater);
                    for (OnPlayerEventListener l : listeners) {
                        l.onPlayerPause();
                        l.onStateChanged();
                    }
                }
            } else if (playbackState == Player.STATE_BUFFERING) {
                for (OnPlayerEventListener l : listeners) {
                    l.onStateChanged();
                }
            } else if (playbackState == Player.STATE_ENDED) {
                // Posted rather than called, so playNext runs after this callback has returned.
                AudioPlayer.this.mainHandler.post(this::advanceAfterEnd);
            }
            updateButtons();
        }
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // Stops the ticker whenever playback halts for any reason.
            if (!isPlaying) {
                mainHandler.removeCallbacks(progressUpdater);
                for (OnPlayerEventListener l : listeners) {
                    l.onPlayerPause();
                    l.onStateChanged();
                }
            }
            updateButtons();
        }
        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            int code = error.errorCode;
            // An HTTP status replaces ExoPlayer's own error code, so a 404 response reaches the
            // bridge, while a 403 shows the toast.
            if (error.getCause() instanceof HttpDataSource.InvalidResponseCodeException) {
                code = ((HttpDataSource.InvalidResponseCodeException) error.getCause()).responseCode;
            }
            // HTTP statuses 404 and 500 go to the navigation bridge; every other error shows a short
            // toast.
            if (code == 404 || code == 500) {
                NavigationBridge.getInstance().onPlayerErrorCode(code);
            } else {
                Toast.makeText(playService,
                        playService.getString(R.string.error_message), Toast.LENGTH_SHORT).show();
            }
            for (OnPlayerEventListener l : listeners) {
                l.onPlayerPause();
                l.onStateChanged();
            }
            updateButtons();
        }
    }
}
