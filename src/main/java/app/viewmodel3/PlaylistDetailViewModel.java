/*
 * Backs a playlist detail screen: it loads a playlist's items, mirrors them into uiState and
 * drives playback, downloads, add, remove and create actions. Each network action follows one
 * path. A public entry point sets loading, and checkConnectivity calls a private method with a
 * flag. That method either submits a repository request with a callback object from this package,
 * keeping its disposable, or opens the offline screen and finishes. The callbacks reach back
 * through the static accessors to change state and post dialogEvent values. onStart must run
 * first, because it creates uiState.
 */
package app.viewmodel3;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.offline.Download;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.AlbumDetailReqModel;
import com.norretra.ios.service.repository.model.req.GetPlaylistsReqModel;
import com.norretra.ios.service.repository.model.req.MyListMusicAddReqModel;
import com.norretra.ios.service.repository.model.req.ReqAddToPlaylist;
import com.norretra.ios.service.repository.model.req.ReqPlayListModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.PlaylistDetailRespModel;
import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.EventTwoParameter;
import com.norretra.ios.utils.NewDialogModelEvent;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.callback.ConfirmationListener;
import app.callback.CreateClickListener;
import app.callback.CreatePlaylistListener;
import app.callback.OpenPlaylistListener;
import app.callback.RetryListener;

import app.base.BaseViewModel;

import app.analytics.AudioPlayer;
import app.analytics.PlayerController;

import app.playback.PlaybackPrefs;

import java.util.ArrayList;
import java.util.List;

import app.manager.NavigationBridge;

import app.onboarding.PageWindow;
import app.onboarding.PlayerViewModel;
import app.onboarding.PlaylistEditModel;

import app.config2.DownloadUtil;

public class PlaylistDetailViewModel extends BaseViewModel implements OpenPlaylistListener, CreateClickListener, ConfirmationListener, CreatePlaylistListener {

    /**
     * 0 marks a regular playlist; any other value takes the other-list paths in setupPlaylist,
     * updateMenuState, handlePlaylistDetail and MyListAddCallback.
     */
    public int listType;
    /**
     * Set only by setupPlaylist when listType is 0. It is used for the named edit, removal
     * requests, the download-all lookup and the cache key.
     */
    private long playlistId;
    /**
     * True once the detail has been written to the local cache. RemoveItemCallback then updates
     * instead of inserting, and PlaylistItemsCallback stops showing load errors.
     */
    private boolean cachedFlag;
    /**
     * Chooses the request in createPlaylist: true edits playlistId with the new name, and false
     * creates a playlist with id 0.
     */
    private boolean createMode;
    private String playlistName;
    /**
     * Picker list filled by PickerPlaylistsCallback; it stays null until the picker first loads.
     */
    private List<PlaylistRespModel> playlists;
    /**
     * One channel for all dialog requests. The int type in NewDialogModelEvent tells observers
     * which request it is; for example, 5 carries the picker list and 7 a position with the new
     * total.
     */
    private final MutableLiveData<Event<NewDialogModelEvent>> dialogEvent = new MutableLiveData<>();
    /**
     * updateMenuState sets removableFlag and tentimeFlag. addingFlag is true while a my-list
     * request is in flight, and it stops onAddToList from sending another.
     */
    private boolean removableFlag = false, tentimeFlag = false, addingFlag = false;
    /**
     * These LiveData fields are created lazily by their public getters, so the getter must run
     * before any code that sets a value on them.
     */
    private MutableLiveData<Integer> progressLiveData, titleResLiveData;
    private MutableLiveData<EventTwoParameter<Boolean, String>> confirmEvent;
    private MutableLiveData<PlaylistDetailRespModel> playlistDetailLiveData;
    private MutableLiveData<Long> playlistIdLiveData;

    /**
     * refreshDownloadState fills these for the selected item: -1 means no record, 100 downloaded,
     * -2 paused, -3 error and 0 any other record.
     */
    public int audioDownloadState = -1, videoDownloadState = -1;
    private List<CachingDownloadModel> downloadedModels;
    public PlaylistEditModel uiState;
    public PlayerController listAdapterHolder;
    private final MutableLiveData<PlaylistDetailRespModel> playlistDetailData = new MutableLiveData<>();

    /**
     * Index of the row the sheet or player acts on, into both railItems and playlist.getList();
     * after showPlaylistDetail both lists hold the same items in the same order.
     */
    public int selectedIndex = 0;
    /**
     * Set by every loadPlaylistDetail call; addSongToPlaylist targets it and onShuffle reloads it.
     */
    public Long currentPlaylistId = 0L;
    /**
     * Whether the selected item is in the user's list. onItemClicked sets it, MyListAddCallback
     * flips it, and addToMyList uses it to choose the request flag.
     */
    boolean addedToListFlag = false;
    /**
     * Filled from onRailSelected, or from the player's current track the first time
     * playCurrentItem runs without one.
     */
    private ListRailsModel currentRail;

    public boolean isOwnPlaylist = false;

    public PlaylistDetailViewModel(Repository repo, UserSessionManager sessionManager, CachingRepository cachingRepo) {
        super(repo, sessionManager, cachingRepo);
    }

    private void postDialogEvent(int type, int value) {
        // LiveData.setValue must be called on the main thread, and the same holds for every post
        // method below.
        dialogEvent.setValue(new Event<>(new NewDialogModelEvent(type, value)));
    }

    private void postDialogEventWithId(int position, long total) {
        // Type 7 is the only event carrying a position and a total; AddItemCallback posts it after
        // a successful add.
        dialogEvent.setValue(new Event<>(new NewDialogModelEvent(7, position, total)));
    }

    private void postDialogEventBool(int type, boolean flag) {
        dialogEvent.setValue(new Event<>(new NewDialogModelEvent(type, flag, null)));
    }

    private void postPlaylistsEvent(List<PlaylistRespModel> list) {
        dialogEvent.setValue(new Event<>(new NewDialogModelEvent(5, false, list)));
    }


    private void loadPlaylistDetail(long id) {
        currentPlaylistId = id;
        // The connectivity flag decides, in loadPlaylistDetails, between the request and the
        // offline screen.
        this.checkConnectivity(flag -> loadPlaylistDetails(id, flag));
    }

    /**
     * Returns true when at least one item can be watched. Otherwise the first item, if any, goes to
     * checkCanListen and false is returned.
     */
    private boolean hasWatchableItems(List<ListRailsModel> items) {
        List<Integer> rs = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getCanWatch()) {
                rs.add(i);
            }
        }
        if (!rs.isEmpty()) return true;
        if (!items.isEmpty()) AudioPlayer.getInstance().checkCanListen(items.get(0));
        return false;
    }

    private void showRetryError(int errorCode, RetryListener action) {
        // Retryable errors pass false and true to handleError, together with the action to rerun.
        handleError(errorCode, false, true, action);
    }

    private void handlePlaylistDetail(PlaylistDetailRespModel response, long id) {
        // uiState.playlistId holds the resume music id, and isLoading is on only when that id is
        // above 0. onPlayAll starts from this id unless a track is already current.
        uiState.playlistId = response.getResumeMusicId();
        uiState.isLoading.set(uiState.playlistId > 0);
        // The details are in: the list replaces the loading gif that setupPlaylist showed.
        uiState.isFollowing.set(false);
        AudioPlayer.getInstance().setLastPlayback(id, 21);
        // An empty list shows the empty text for the list type, and the error view appears only
        // for a playlist the user does not own.
        if (response.getList().size() == 0) {
            uiState.count.set(listType == 0 ? R.string.playlist_is_empty : R.string.tentime_is_empty);
            if (!isOwnPlaylist) uiState.isError.set(true);
            uiState.isEmptyState.set(false);
            uiState.isRefreshing.set(true);
        } else {
            uiState.isEmptyState.set(true);
            uiState.isError.set(false);
        }
        // The download states are read on a worker; applyPlaylistDetail hands the lists to the main
        // thread, where railModels is replaced whole and stays index-aligned with the response list.
        new Thread(() -> applyPlaylistDetail(response)).start();
    }

    private void createNamedPlaylist(String name, boolean hasInternet) {
        // Without a connection, each request method in this class clears loading, opens
        // OfflineModeActivity and finishes the screen.
        if (hasInternet) {
            setLoading(true);
            PlaylistRenameCallback listener = new PlaylistRenameCallback(this, name);
            // Edits the current playlistId; PlaylistRenameCallback sets the title to name on
            // success.
            disposables.add(repository.myPlaylistAddEdit(new ReqPlayListModel(playlistId, name), listener));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    private void createPlaylistPlain(String reason, boolean hasInternet) {
        if (hasInternet) {
            setLoading(true);
            PlaylistNewCallback listener = new PlaylistNewCallback(this);
            // Id 0 asks for a new playlist named by the argument.
            disposables.add(repository.myPlaylistAddEdit(new ReqPlayListModel(0L, reason), listener));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    private void addSongToPlaylist(int code, boolean hasInternet) {
        if (hasInternet) {
            AddItemCallback listener = new AddItemCallback(this, code);
            // The code argument only travels to the callback. The request adds the item at
            // selectedIndex to currentPlaylistId, in the current language.
            disposables.add(repository.addItemToPlayList(new ReqAddToPlaylist(currentPlaylistId, uiState.playlist.getList().get(selectedIndex).getId(), 0L, userSessionManager.getCurrentLanguage()), listener));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    private void addToMyList(boolean hasInternet) {
        if (hasInternet) {
            MyListAddCallback listener = new MyListAddCallback(this);
            try {
                // The second request argument mirrors addedToListFlag: false while the item is not
                // in the list, and true while it is.
                if (!addedToListFlag) {
                    disposables.add(repository.myListAddMusic(new MyListMusicAddReqModel(uiState.playlist.getList().get(selectedIndex).getId(), false, userSessionManager.getCurrentLanguage()), listener));
                } else {
                    disposables.add(repository.myListAddMusic(new MyListMusicAddReqModel(uiState.playlist.getList().get(selectedIndex).getId(), true, userSessionManager.getCurrentLanguage()), listener));
                }
                // Set only after the request was queued. An exception before this point leaves
                // addingFlag false and shows the try-again message.
                addingFlag = true;
            } catch (Exception e) {
                setLoading(false);
                setBottomSheetVisible(false);
                setErrorParams(R.string.error_message_try_again, false, false);
            }
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    private void loadPlaylists(boolean hasInternet) {
        if (hasInternet) {
            PickerPlaylistsCallback listener = new PickerPlaylistsCallback(this);
            disposables.add(repository.getPlaylists(new GetPlaylistsReqModel(userSessionManager.getCurrentLanguage(), false), listener));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    private void renamePlaylist(String name, boolean hasInternet) {
        if (hasInternet) {
            PickerPlaylistCreateCallback listener = new PickerPlaylistCreateCallback(this);
            // Id 0 with the typed title, reported through PickerPlaylistCreateCallback, which adds
            // the result to the picker.
            disposables.add(repository.myPlaylistAddEdit(new ReqPlayListModel(0L, name), listener));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    private void removeSongFromPlaylist(int position, long nodeId, boolean hasInternet) {
        if (hasInternet) {
            RemoveItemCallback listener = new RemoveItemCallback(this, position, nodeId);
            try {
                // The analytics event and the request both use the item at position; nodeId is
                // only kept by the callback for retries.
                trackPlaylistAction(uiState.playlist.getList().get(position).getName(), uiState.playlist.getList().get(position).getId() + "", false);
                // Removal targets playlistId, which setupPlaylist sets only for listType 0.
                disposables.add(repository.removeSongFromPlaylist(new ReqAddToPlaylist(playlistId, uiState.playlist.getList().get(position).getId(), 0L, userSessionManager.getCurrentLanguage()), listener));
            } catch (Exception e) {
                setLoading(false);
                setBottomSheetVisible(false);
                setErrorParams(R.string.error_message, false, false);
            }
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    private void loadPlaylistDetails(long id, boolean hasInternet) {
        if (hasInternet) {
            PlaylistItemsCallback listener = new PlaylistItemsCallback(this, id);
            // The reply goes to PlaylistItemsCallback, which keeps id for handlePlaylistDetail.
            disposables.add(repository.getPlaylistDetails(new AlbumDetailReqModel(userSessionManager.getCurrentLanguage(), id, false), listener));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    /**
     * Runs on a worker thread; the adapter's lists change on the main thread, just before the
     * notice. Each item gets 100 if its download is complete under its mpd id,
     * otherwise 0. The mpd id is every "m3u8" in the URL replaced by "mpd", e.g. "a/x.m3u8"
     * becomes "a/x.mpd".
     */
    private void applyPlaylistDetail(PlaylistDetailRespModel response) {
        if (downloadedModels != null && downloadedModels.size() > 0) {
            downloadedModels.clear();
        }
        List<PageWindow> windows = new ArrayList<>();
        for (int i = 0; i < response.getList().size(); i++) {
            int audioState = response.getList().get(i).getMp3Url() != null && DownloadUtil.getInstance().getDownloadRepository().getDownloadState(response.getList().get(i).getMp3Url().replace("m3u8", "mpd")) == Download.STATE_COMPLETED ? 100 : 0;
            // -1 marks an item without a video
            int videoState = (response.getList().get(i).getVideo() != null && response.getList().get(i).getVideo().getPath() != null) ? DownloadUtil.getInstance().getDownloadRepository().getDownloadState(response.getList().get(i).getVideo().getPath().replace("m3u8", "mpd")) == Download.STATE_COMPLETED ? 100 : 0 : -1;
            windows.add(new PageWindow(audioState, videoState, 0L, 0L));
        }
        new Handler(Looper.getMainLooper()).post(() -> showPlaylistDetail(response, windows));
    }

    private void showPlaylistDetail(PlaylistDetailRespModel response, List<PageWindow> windows) {
        // railModels, railItems and selectedIds are rebuilt in response order, so one index
        // addresses the same song in each of them.
        uiState.railModels.clear();
        uiState.railModels.addAll(windows);
        uiState.playlist = response;
        // durationMs is left unchanged for an empty list.
        if (response.getList().size() > 0) uiState.durationMs.set(response.getTotal());
        // Only a regular playlist turns isDragging on; setupPlaylist turns it off for the other
        // type.
        if (listType == 0) uiState.isDragging.set(true);
        uiState.railItems.clear();
        uiState.railItems.addAll(response.getList());
        uiState.selectedIds.clear();
        for (int i = 0; i < response.getList().size(); i++) {
            uiState.selectedIds.add(response.getList().get(i).getId());
        }
        // Needs getPlaylistDetailLiveData to have run already, since that getter creates the
        // field.
        playlistDetailLiveData.setValue(response);
    }

    private void refreshDownloadState() {
        // Runs on the worker thread started by onItemClicked. When a cached download record is
        // found for this playlist and profile with 15, the download-all entry is hidden.
        CachingDownloadModel cachingSong = cachingRepository.findDownloadById(playlistId, 15, userSessionManager.getProfile().getId());
        getSongSheet().setDownloadAlbumLabel(R.string.downloadPlayList);
        getSongSheet().setDownloadAllVisible(cachingSong == null);

        audioDownloadState = -1;
        videoDownloadState = -1;
        // Records are looked up per selected song and profile, so selectedIndex must already point
        // to the clicked row.
        downloadedModels = cachingRepository.findMusicDownloadById(uiState.railItems.get(selectedIndex).getId(), userSessionManager.getProfile().getId());
        if (downloadedModels.size() > 0) {
            for (int i = 0; i < downloadedModels.size(); i++) {
                // Each record maps to downloaded 100, else paused -2, else error -3, else 0. Type
                // 2 sets videoDownloadState and every other type sets audioDownloadState. A state
                // stays -1 when no record of its type is found.
                int state = downloadedModels.get(i).getDownloaded() ? 100 : downloadedModels.get(i).getPaused() ? -2 : downloadedModels.get(i).getHasError() ? -3 : 0;
                if (downloadedModels.get(i).getType() == 2) videoDownloadState = state;
                else audioDownloadState = state;
            }
        }
        // For each state, 100 shows the done label and hides the entry, and -1 shows the start
        // label and the entry. 0, -2 and -3 show the in-progress label with the entry hidden.
        if (videoDownloadState == 100) {
            getSongSheet().setDownloadMp3Label(R.string.downloaded_mp3);
            getSongSheet().setMp3DownloadVisible(Boolean.FALSE);
        } else if (videoDownloadState == -1) {
            getSongSheet().setDownloadMp3Label(R.string.download_mp3_music);
            getSongSheet().setMp3DownloadVisible(Boolean.TRUE);
        } else {
            getSongSheet().setDownloadMp3Label(R.string.downloadingMp3);
            getSongSheet().setMp3DownloadVisible(Boolean.FALSE);
        }
        if (audioDownloadState == 100) {
            getSongSheet().setDownloadClipLabel(R.string.downloaded_movieclip);
            getSongSheet().setClipDownloadVisible(Boolean.FALSE);
        } else if (audioDownloadState == -1) {
            getSongSheet().setDownloadClipLabel(R.string.download_movie_clip);
            getSongSheet().setClipDownloadVisible(Boolean.TRUE);
        } else {
            getSongSheet().setDownloadClipLabel(R.string.downloadingMovieClip);
            getSongSheet().setClipDownloadVisible(Boolean.FALSE);
        }
    }

    private void postConfirmEvent(boolean status, String promptName) {
        // Needs getConfirmEvent to have run first. setupPlaylist posts through this method, so the
        // screen must call that getter before setupPlaylist.
        confirmEvent.setValue(new EventTwoParameter<>(status, promptName));
    }

    private void selectItemForDownload(ListRailsModel model) {
        // A fresh ItemActionHandler for each selection binds the sheet's actions to this item.
        setSongSheet(new ItemActionHandler(this, model));
        setRails(model);
    }

    private void updateMenuState() {
        // Both flags are reset first, so the previous selection's list type does not carry over.
        removableFlag = false;
        tentimeFlag = false;
        if (listType == 0) {
            getSongSheet().setAddToPlaylistLabel(R.string.remove_from_playlist);
            removableFlag = true;
            postDialogEvent(8, R.string.rename_playlist);
        } else {
            tentimeFlag = true;
            getSongSheet().setAddToMyTenTimeLabel(R.string.remove_from_tentime);
        }
    }

    private void playCurrentItem() {
        // Nothing happens when checkCanListen rejects the item. A playing or paused track has its
        // progress saved before it is paused. The player activity then opens with the filtered
        // list, the chosen item and TYPE 5.
        if (AudioPlayer.getInstance().checkCanListen(uiState.playlist.getList().get(selectedIndex))) {
            if (AudioPlayer.getInstance().isPlaying() || AudioPlayer.getInstance().isPaused()) {
                AudioPlayer.getInstance().saveProgressSnapshot();
                AudioPlayer.getInstance().pausePlaybackNow();
            }
            sendPlayerAction(13, 0);
            if (currentRail == null) {
                currentRail = AudioPlayer.getInstance().getCurrentTrack();
            }
            Bundle b = new Bundle();
            b.putSerializable("MUSIC_MODEL", AudioPlayer.getInstance().filterVideoItems(uiState.playlist.getList()));
            b.putSerializable("MUSIC", uiState.playlist.getList().get(selectedIndex));
            b.putLong("TYPE", 5L);
            DownloadUtil.isNetworkAvailable = true;
            navigate(NewPlayerActivity.class, true, true, b);
        }
    }

    private void loadPlaylistsFlow() {
        setBottomSheetVisible(false);
        // Event 4 with true is posted before the request; PickerPlaylistsCallback then posts 5
        // with the list, or 4 with false on error.
        postDialogEventBool(4, true);
        this.checkConnectivity(flag -> loadPlaylists(flag));
    }

    private int indexOfPlaylistId(List<ListRailsModel> items, Long playlistId) {
        // Returns the first index whose id matches, or 0 when the id is 0 or not found. For
        // example, ids 5, 9 and 12 with 9 give 1, and with 7 give 0.
        if (playlistId != 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getId() == playlistId) {
                    return i;
                }
            }
        }
        return 0;
    }

    // Accessors used by the callback classes.
    static boolean isRemovable(PlaylistDetailViewModel viewModel) {
        return viewModel.removableFlag;
    }

    static boolean isCached(PlaylistDetailViewModel viewModel) {
        return viewModel.cachedFlag;
    }

    static MutableLiveData<PlaylistDetailRespModel> getPlaylistDetailData(PlaylistDetailViewModel viewModel) {
        return viewModel.playlistDetailData;
    }

    static List<PlaylistRespModel> getPlaylists(PlaylistDetailViewModel viewModel) {
        return viewModel.playlists;
    }

    static long getPlaylistId(PlaylistDetailViewModel viewModel) {
        return viewModel.playlistId;
    }

    static MutableLiveData<Long> getPlaylistIdLiveData(PlaylistDetailViewModel viewModel) {
        return viewModel.playlistIdLiveData;
    }

    static void setCached(PlaylistDetailViewModel viewModel, boolean cached) {
        viewModel.cachedFlag = cached;
    }

    static void setAdding(PlaylistDetailViewModel viewModel, boolean adding) {
        viewModel.addingFlag = adding;
    }

    static void setPlaylists(PlaylistDetailViewModel viewModel, List<PlaylistRespModel> list) {
        viewModel.playlists = list;
    }

    static void playCurrentItemOf(PlaylistDetailViewModel viewModel) {
        viewModel.playCurrentItem();
    }

    static void loadPlaylistsFlowOf(PlaylistDetailViewModel viewModel) {
        viewModel.loadPlaylistsFlow();
    }

    static void postDialogEventWithIdOf(PlaylistDetailViewModel viewModel, int position, long total) {
        viewModel.postDialogEventWithId(position, total);
    }

    static void postDialogEventBoolOf(PlaylistDetailViewModel viewModel, int type, boolean flag) {
        viewModel.postDialogEventBool(type, flag);
    }

    static void postPlaylistsEventOf(PlaylistDetailViewModel viewModel, List<PlaylistRespModel> list) {
        viewModel.postPlaylistsEvent(list);
    }

    static void loadPlaylistDetailOf(PlaylistDetailViewModel viewModel, long id) {
        viewModel.loadPlaylistDetail(id);
    }

    static void showRetryErrorOf(PlaylistDetailViewModel viewModel, int errorCode, RetryListener action) {
        viewModel.showRetryError(errorCode, action);
    }

    static void handlePlaylistDetailOf(PlaylistDetailViewModel viewModel, PlaylistDetailRespModel response, long id) {
        viewModel.handlePlaylistDetail(response, id);
    }

    static void postConfirmEventOf(PlaylistDetailViewModel viewModel, boolean status, String promptName) {
        viewModel.postConfirmEvent(status, promptName);
    }

    public LiveData<Integer> getDownloadProgress(Download p) {
        // Finds the first row whose mp3 or video URL, with m3u8 replaced by mpd, equals the
        // finished download's id. It marks that side 100 in railModels and posts the row index. On
        // each row the audio URL is checked before the video URL, and no match posts nothing.
        if (progressLiveData == null) {
            progressLiveData = new MutableLiveData<>();
        }
        for (int i = 0; i < uiState.railItems.size(); i++) {
            if (uiState.railItems.get(i).getMp3Url() != null && uiState.railItems.get(i).getMp3Url().replace("m3u8", "mpd").equals(p.request.id)) {
                uiState.railModels.get(i).pageIndex = 100;
                progressLiveData.setValue(i);
                break;
            }
            if (uiState.railItems.get(i).getVideo() != null && uiState.railItems.get(i).getVideo().getPath() != null && uiState.railItems.get(i).getVideo().getPath().replace("m3u8", "mpd").equals(p.request.id)) {
                uiState.railModels.get(i).pageSize = 100;
                progressLiveData.setValue(i);
                break;
            }
        }
        return progressLiveData;
    }

    public void trackPlaylistAction(String name, String id, boolean isAdding) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", "MUSIC");
        bundle.putString("item_title", name);
        bundle.putString("item_id", id);
        bundle.putString("action", isAdding ? "add to playlist" : "remove from playlist");
        postFirebaseEvent(bundle, "favourite");
    }

    public LiveData<Event<NewDialogModelEvent>> getDialogEvents() {
        return dialogEvent;
    }

    public LiveData<Long> getPlaylistIdData() {
        if (playlistIdLiveData == null) {
            playlistIdLiveData = new MutableLiveData<>();
        }
        return playlistIdLiveData;
    }

    public LiveData<Integer> getTitleResData() {
        if (titleResLiveData == null) {
            titleResLiveData = new MutableLiveData<>();
        }
        return titleResLiveData;
    }

    public void restoreArguments() {
        // Does nothing without arguments; a missing playlist_name becomes an empty string.
        if (bundle != null) {
            long id = bundle.getLong("ID");
            int type = bundle.getInt("TYPE");
            boolean isOwn = bundle.getBoolean("ADD");
            String name = bundle.getString("playlist_name", "");
            setupPlaylist(id, type, isOwn, name);
        }
    }

    /**
     * uiState must exist, so onStart runs first. getConfirmEvent and getPlaylistDetailLiveData
     * must also have been called, and getTitleResData too for the other list type.
     */
    public void setupPlaylist(long id, int type, boolean isOwnPlaylist, String name) {
        playlistName = name;
        listType = type;
        uiState.setTitle(name);
        postConfirmEvent(false, name);
        if (listType == 0) {
            playlistId = id;
            loadPlaylistDetail(playlistId);
            this.isOwnPlaylist = isOwnPlaylist;
            if (this.isOwnPlaylist) {
                // An own playlist starts in the same flag state that handlePlaylistDetail sets for
                // an empty own list.
                uiState.isError.set(false);
                uiState.isEmptyState.set(false);
                uiState.isRefreshing.set(true);
                uiState.isFollowing.set(false);
            } else {
                uiState.isFollowing.set(true);
            }
        } else {
            uiState.isDragging.set(false);
            uiState.canEdit.set(false);
            titleResLiveData.setValue(R.string.my_tentime);
            // The other list type loads by the given id without storing it in playlistId.
            loadPlaylistDetail(id);
        }
    }

    public LiveData<EventTwoParameter<Boolean, String>> getConfirmEvent() {
        if (confirmEvent == null) {
            confirmEvent = new MutableLiveData<>();
        }
        return confirmEvent;
    }

    @Override
    public void openPlaylist(Long id, boolean isSearch, String name) {
    }

    public void onItemClicked(int position) {
        // The handler is created before selectedIndex changes; this works because its actions read
        // selectedIndex only when invoked.
        selectItemForDownload(uiState.railItems.get(position));
        updateMenuState();
        getSongSheet().setHasVideo((uiState.railItems.get(position).getVideo() != null));
        if (uiState.railItems.get(position).getAddedToList()) {
            addedToListFlag = true;
            getSongSheet().setAddToMyTenTimeLabel(R.string.remove_from_tentime);
        } else {
            addedToListFlag = false;
            getSongSheet().setAddToMyTenTimeLabel(R.string.add_to_my_tenTime);
        }
        // Must come before the worker starts, since refreshDownloadState reads selectedIndex.
        selectedIndex = position;
        new Thread(() -> refreshDownloadState()).start();
        setBottomSheetVisible(true);
    }

    public void onItemPlayed(int i) {
        selectedIndex = i;
        playCurrentItem();
    }

    /** The playlist's play button: the whole list from the resume point. */
    public void onItemPlayed() {
        onPlayAll();
    }

    /** The playlist's shuffle button. */
    public void onClosePlayer() {
        onShufflePlay();
    }

    public void onShuffle() {
        // The reload reruns the request for currentPlaylistId; isShuffleOn itself is not read in
        // this class.
        uiState.isShuffleOn.set(true);
        loadPlaylistDetail(currentPlaylistId);
    }

    @Override
    public void clickAndClose(int position, PlaylistRespModel playlist) {
        // A picker selection goes through onItemRemove, which posts event 9 and runs the add
        // request.
        onItemRemove(position);
    }

    @Override
    public void onClickCreate() {
        setConfirmation(this);
        setCreateDialogVisible(Boolean.TRUE);
    }

    public void createPlaylist(String name) {
        // The lambda is chosen once, from createMode, before the connectivity check.
        this.checkConnectivity(createMode ? flag -> createNamedPlaylist(name, flag) : flag -> createPlaylistPlain(name, flag));
    }

    @Override
    public void confirm(String title) {
        setLoading(true);
        // The confirm dialog's title creates a playlist through renamePlaylist and
        // PickerPlaylistCreateCallback.
        this.checkConnectivity(flag -> renamePlaylist(title, flag));
    }

    @Override
    public void notConfirm(View view) {
        // Event 2 with false is the same event that every create and rename callback posts when it
        // finishes.
        postDialogEventBool(2, false);
    }

    public void onPlayAll() {
        Long currentTrackId = AudioPlayer.getInstance().getCurrentTrackId();
        // A current track id above 0 becomes the start point; otherwise the resume id from the
        // last load is kept.
        uiState.playlistId = currentTrackId > 0 ? currentTrackId : uiState.playlistId;

        AudioPlayer.getInstance().setOffline(false);
        AudioPlayer.getInstance().setLiveMode(false);
        // When nothing is watchable, hasWatchableItems hands the first item to checkCanListen and
        // playback is skipped, but the current track id is still written.
        if (hasWatchableItems(uiState.railItems)) {
            AudioPlayer.getInstance().playListFrom(uiState.railItems, indexOfPlaylistId(uiState.railItems, uiState.playlistId), "playlist");
        }
        AudioPlayer.getInstance().setCurrentTrackId(uiState.playlistId);
    }

    public void openAddDialog() {
        NavigationBridge.getInstance().openSearchPlaylistSection(true, playlistName, playlistId, uiState.railItems);
    }

    public void onItemRemove(int position) {
        setLoading(true);
        // Event 9 carries the position before the connectivity check; AddItemCallback answers with
        // event 7.
        postDialogEvent(9, position);
        this.checkConnectivity(f -> addSongToPlaylist(position, f));
    }

    public void onAddToList() {
        setLoading(true);
        // Loading is set even when a request is already in flight; the pending callback clears it.
        if (!addingFlag) {
            this.checkConnectivity(f -> addToMyList(f));
        }
    }

    public void openSharePlaylist() {
        NavigationBridge.getInstance().minimizeNavigationBar(false);
        NavigationBridge.getInstance().openPlaylist(true, 0L, false, "");
    }

    public void removeItemAt(long songId, int position) {
        setLoading(true);
        // The argument order flips here: removeSongFromPlaylist gets position first and songId
        // second.
        this.checkConnectivity(f -> removeSongFromPlaylist(position, songId, f));
    }

    public void setPlaylistName(String title) {
        uiState.title.set(title);
    }

    public void setShuffleOn(boolean isShuffleOn) {
        uiState.isShuffleOn.set(isShuffleOn);
    }

    public void onShufflePlay() {
        // Mode 2 is stored before shuffling starts at index 0, and the same watchable check as
        // onPlayAll applies.
        PlaybackPrefs.setMode(2);
        AudioPlayer.getInstance().setOffline(false);
        AudioPlayer.getInstance().setLiveMode(false);
        if (hasWatchableItems(uiState.railItems)) {
            AudioPlayer.getInstance().shuffleAndPlay(uiState.railItems, 0);
        }
        AudioPlayer.getInstance().setCurrentTrackId(uiState.playlistId);
    }

    public LiveData<PlaylistDetailRespModel> getPlaylistDetailLiveData() {
        if (playlistDetailLiveData == null) {
            playlistDetailLiveData = new MutableLiveData<>();
        }

        return playlistDetailLiveData;
    }

    @Override
    public void onStart() {
        if (listAdapterHolder == null) {
            // The holder is built only once, while uiState below is replaced by a fresh instance
            // on every call.
            listAdapterHolder = new PlayerController(new PlayerViewModel(userSessionManager), userSessionManager) {
                @Override
                protected void onMoreClick() {
                    // More clicks become event 1 with false.
                    postDialogEventBool(1, false);
                }

                @Override
                protected void onMusicLoaded(ListRailsModel model) {
                    // A loaded track rebinds the sheet handler and rails to it, as a row click
                    // does, without changing selectedIndex.
                    selectItemForDownload(model);
                }

                @Override
                protected void onOptionsClick() {
                }

                @Override
                public void onDislikeClick() {

                }

                @Override
                public void onRailSelected(ListRailsModel m, boolean isProgramListScrolled) {
                    currentRail = m;
                }

                @Override
                public void onLikeClick() {

                }
            };
        }
        uiState = new PlaylistEditModel();
        // count starts at the regular-playlist empty text; handlePlaylistDetail later picks the
        // text by list type.
        uiState.count = new ObservableField<>(R.string.playlist_is_empty);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
