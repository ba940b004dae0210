/*
 * Backs a detail screen that lists the songs of an album (listType 0), an artist (1) or a TenTime
 * list (13), and runs the per-song bottom sheet for playing, sharing, downloading and adding to
 * lists. openItem records the type and id, checks connectivity and sends the matching detail
 * request; its callback pushes the result into a LiveData and posts a loading-state event.
 * Selecting a song installs a DownloadActions listener, reads that song's download progress on a
 * worker thread into viewState.tasks, and opens the sheet; each sheet action then goes through
 * rooted, permission, connectivity and storage checks before a repository call whose callback
 * updates the sheet and posts dialog events. onStart must run first, because it creates rails and
 * viewState. The LiveData getters must be called before any callback fires, because they create
 * the fields those callbacks write to.
 */
package app.viewmodel3;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.AlbumDetailReqModel;
import com.norretra.ios.service.repository.model.req.ArtistDetailReq;
import com.norretra.ios.service.repository.model.req.DownloadReqModel;
import com.norretra.ios.service.repository.model.req.GetPlaylistsReqModel;
import com.norretra.ios.service.repository.model.req.MyListMusicAddReqModel;
import com.norretra.ios.service.repository.model.req.ReqAddToPlaylist;
import com.norretra.ios.service.repository.model.req.ReqPlayListModel;
import com.norretra.ios.service.repository.model.resp.AlbumDetailRespModel;
import com.norretra.ios.service.repository.model.resp.ArtistsRespModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;
import com.norretra.ios.service.repository.model.resp.RespAddItem;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.EventThreeParameter;
import com.norretra.ios.utils.EventTwoParameter;
import com.norretra.ios.utils.NewDialogModelEvent;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.analytics.AudioPlayer;
import app.analytics.PlayerController;
import app.base.BaseViewModel;
import app.callback.ConfirmationListener;
import app.callback.CreateClickListener;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.callback.SongSheetListener;
import app.config2.DownloadUtil;
import app.manager.NavigationBridge;
import app.onboarding.DownloadViewModel;
import app.onboarding.PageWindow;
import app.onboarding.PlayerViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CreateClickListener (onClickCreate) and ConfirmationListener (confirm, notConfirm)
 * for the create-playlist dialog.
 */
public class MusicDetailViewModel extends BaseViewModel implements CreateClickListener, ConfirmationListener {
    /**
     * selectRailItem and prepareRailItem set this to true; nothing in this class sets it back to
     * false.
     */
    public boolean hasSelection;

    public MusicDetailViewModel(Repository repository, UserSessionManager userSessionManager,
                                CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);

    }

    /**
     * downloadAll and addSongToPlaylist read this when listType is 0. tenTimeDetail serves the
     * same role for listType 13, and artists for listType 1.
     */
    public AlbumDetailRespModel albumDetail;
    public AlbumDetailRespModel tenTimeDetail;
    public ArtistsRespModel artists;
    public List<PlaylistRespModel> playlists;

    /**
     * Created once in onStart. AddToMyListCallback sets its itemState.isPlaying flag to match the
     * selected song's my-list state.
     */
    public PlayerController railAdapter;
    /**
     * The song list that selectedIndex, playIndex and requestIndex index into. onStart replaces it
     * with an empty list each time it runs.
     */
    public List<ListRailsModel> rails;

    /**
     * Its tasks list is indexed by the same positions as rails. Each PageWindow holds that song's
     * download progress and record ids, which loadDownloadState writes and updateDownloadLabels
     * reads.
     */
    public DownloadViewModel viewState;
    /** viewState, under the name the album screen's layout reads. */
    public DownloadViewModel downloadViewModel;
    /**
     * addCurrentToMyList sends its request only while this is false. AddToMyListCallback clears it
     * on success.
     */
    private boolean loadingFlag = false;
    private int selectedIndex;
    /**
     * The id passed to openItem. loadMore, the artist request and loadDownloadState all read it
     * again later.
     */
    private long itemId;
    /**
     * Chooses the detail request, the download-all source and the id fields sent in
     * addSongToPlaylist. Only 0, 1 and 13 trigger any branch.
     */
    public int listType;

    /**
     * Bottom-sheet listener whose actions all work on rails.get(selectedIndex), so they act on
     * whichever song was selected when the user taps.
     */
    private class DownloadActions implements SongSheetListener {

        @Override
        public void onCancel() {
            setBottomSheetVisible(false);
        }

        @Override
        public void onShare() {
            setBottomSheetVisible(false);
            // Publishes the selected song's id through selectedIdLive, for the observer that
            // handles sharing.
            postSelectedId(selectedIndex);
        }

        @Override
        public void onAddToPlaylist() {
            hideLoading();
            openPlaylistPickerNow();
        }

        /**
         * Order of checks: rooted device, then download rights, then download access, then
         * storage, and only then the server request. A failure at any step stops the chain.
         */
        @Override
        public void onDownloadMp3() {
            if (LauncherActivity.isRooted) {
                setErrorParams(R.string.youre_not_allowed_to_do_this_action_because_you_have_a_rooted_device, false, false);
                setBottomSheetVisible(false);
                return;
            }
            // A song may be downloaded when it is both watchable and downloadable, or when it is
            // free and the CAN_DOWNLOAD_FREE preference is 1. For example, canWatch true,
            // canDownload false and free true downloads with the preference at 1, but shows the
            // subscription dialog with it at 0.
            if ((!rails.get(selectedIndex).getCanWatch() || !rails.get(selectedIndex).isCanDownload()) &&
                    !(rails.get(selectedIndex).getFree() && userSessionManager.getPrefInt("CAN_DOWNLOAD_FREE") == 1)) {
                showSubscriptionDialog(rails.get(selectedIndex));
            } else {
                // The storage check is sized from the song's mp3 resolution. Only its success
                // callback sends downloadMusic with the clip flag false, and the download itself
                // is queued later, in Mp3DownloadCallback.onSuccess.
                checkDownloadAccess(userSessionManager, (canDownload, size) ->
                        MusicDetailViewModel.this.checkStorage(rails.get(selectedIndex).getResolution().getSize(), isConnected -> {
                            Mp3DownloadCallback callback = new Mp3DownloadCallback();
                            // The subscription goes into disposables so that it belongs to this
                            // ViewModel's lifetime.
                            disposables.add(repository.downloadMusic(new DownloadReqModel(0, 0, rails.get(selectedIndex).getId(), false), callback));
                        }));
            }
        }

        @Override
        public void onDownloadAll() {
            if (LauncherActivity.isRooted) {
                setErrorParams(R.string.youre_not_allowed_to_do_this_action_because_you_have_a_rooted_device, false, false);
                setBottomSheetVisible(false);
                return;
            }
            // Adds up the sizes of every song that passes the same rule as a single download. For
            // example, eligible songs of size 3, 4 and 5 ask checkStorage for 12.
            long dummySizeAll = 0;
            boolean hasAny = false;
            for (int i = 0; i < rails.size(); i++) {
                if ((rails.get(i).getCanWatch() && rails.get(i).isCanDownload()) ||
                        (rails.get(i).getFree() && userSessionManager.getPrefInt("CAN_DOWNLOAD_FREE") == 1)) {
                    dummySizeAll += rails.get(i).getResolution().getSize();
                    hasAny = true;
                }
            }
            // When no song qualifies, the user only gets the nothing_to_download message and no
            // check is made.
            if (hasAny) {
                long finalDummySizeAll = dummySizeAll;
                checkDownloadAccess(userSessionManager, (canDownload, size) ->
                        MusicDetailViewModel.this.checkStorage(finalDummySizeAll, isConnected -> {
                            // Only listType 0 (albumDetail) and 13 (tenTimeDetail) start a bulk
                            // download. For any other type, the branch skips straight to hiding
                            // download-all and closing the sheet.
                            int listType = MusicDetailViewModel.this.listType;
                            if (listType == 0) {
                                // Posted to the main looper so that setLoading runs on the UI
                                // thread, whatever thread delivered the storage callback.
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    MusicDetailViewModel.this.setLoading(true);
                                });
                                // The Runnable is downloadAll's completion hook. It clears the
                                // loading state, again through the main looper.
                                DownloadUtil.getInstance().getDownloadRepository()
                                        .downloadAll(MusicDetailViewModel.this.listType, MusicDetailViewModel.this.albumDetail, null, () -> new Handler(Looper.getMainLooper()).post(() -> {
                                            MusicDetailViewModel.this.setLoading(false);
                                        }));
                            } else if (listType == 13) {
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    MusicDetailViewModel.this.setLoading(true);
                                });
                                DownloadUtil.getInstance().getDownloadRepository()
                                        .downloadAll(MusicDetailViewModel.this.listType, MusicDetailViewModel.this.tenTimeDetail, null, () -> new Handler(Looper.getMainLooper()).post(() -> {
                                            MusicDetailViewModel.this.setLoading(false);
                                        }));
                            }
                            // Download-all is hidden as soon as the bulk download starts, so it
                            // cannot be tapped twice from this sheet.
                            MusicDetailViewModel.this.getSongSheet().setDownloadAllVisible(false);
                            setBottomSheetVisible(false);
                        }));
            } else {
                setMessage(ApplicationContext.getAppContext().getString(R.string.nothing_to_download));
            }
        }

        @Override
        public void onPlayVideo() {
            setBottomSheetVisible(false);
            playTrack(selectedIndex);
        }

        /**
         * Unlike the mp3 path, this sizes the storage check from the video's resolution. It also
         * queues the download with enqueueDownload(..., true) before the server request, not in
         * the success callback.
         */
        @Override
        public void onDownloadClip() {
            if (LauncherActivity.isRooted) {
                setErrorParams(R.string.youre_not_allowed_to_do_this_action_because_you_have_a_rooted_device, false, false);
                setBottomSheetVisible(false);
                return;
            }
            if ((!rails.get(selectedIndex).getCanWatch() || !rails.get(selectedIndex).isCanDownload()) &&
                    !(rails.get(selectedIndex).getFree() && userSessionManager.getPrefInt("CAN_DOWNLOAD_FREE") == 1)) {
                showSubscriptionDialog(rails.get(selectedIndex));
            } else {
                checkDownloadAccess(userSessionManager, (canDownload, size) ->
                        MusicDetailViewModel.this.checkStorage(rails.get(selectedIndex).getVideo().getResolution().getSize(), isConnected -> {
                            DownloadUtil.getInstance().getDownloadRepository().enqueueDownload(rails.get(selectedIndex), true);
                            MovieClipDownloadCallback callback = new MovieClipDownloadCallback();
                            disposables.add(repository.downloadMusic(new DownloadReqModel(0, 0, rails.get(selectedIndex).getId(), true), callback));
                        }));
            }
        }

        @Override
        public void onAddToMyList() {
            hideLoading();
            addCurrentToMyList();
            setBottomSheetVisible(false);
        }
    }

    /**
     * Gives the sheet a new DownloadActions listener and hands the song to the base class through
     * setRails.
     */
    private void setupRailActions(ListRailsModel model) {
        setSongSheet(new DownloadActions());
        setRails(model);
    }

    /**
     * Handles the mp3 download request. Retry builds a new DownloadActions and runs onDownloadMp3
     * again, so the rooted, rights and storage checks repeat against the current selectedIndex.
     */
    class Mp3DownloadCallback implements ResponseListener<Object> {
        Mp3DownloadCallback() {}

        private void retryDownload() {
            DownloadActions da = new DownloadActions();
            da.onDownloadMp3();
        }

        @Override
        public void onError(int errorCode) {
            handleError(errorCode, this::retryDownload);
            setBottomSheetVisible(false);
        }

        @Override
        public void onSuccess(Object resp) {
            setBottomSheetVisible(false);
            getSongSheet().setDownloadMp3Label(R.string.downloadingMp3);
            getSongSheet().setMp3DownloadVisible(false);
            // Setting 0 (neither 100 nor -1) makes updateDownloadLabels show the in-progress mp3
            // label for this row. The local queueing follows on the next line.
            viewState.tasks.get(selectedIndex).pageIndex = 0;
            DownloadUtil.getInstance().getDownloadRepository().enqueueDownload(rails.get(selectedIndex), false);
        }
    }

    /**
     * Handles the clip download request. On success it only updates the sheet, because the clip
     * was queued before the request was sent.
     */
    class MovieClipDownloadCallback implements ResponseListener<Object> {
        MovieClipDownloadCallback() {}

        private void retryMovieDownload() {
            DownloadActions da = new DownloadActions();
            da.onDownloadClip();
        }

        @Override
        public void onError(int errorCode) {
            handleError(errorCode, this::retryMovieDownload);
            setBottomSheetVisible(false);
        }

        @Override
        public void onSuccess(Object resp) {
            setBottomSheetVisible(false);
            getSongSheet().setDownloadClipLabel(R.string.downloadingMovieClip);
            getSongSheet().setClipDownloadVisible(false);
        }
    }

    /**
     * Result of the add or remove request for rails.get(playIndex). Retry goes back through
     * addCurrentToMyList, which resets playIndex to selectedIndex.
     */
    private class AddToMyListCallback implements ResponseListener<Object> {
        AddToMyListCallback() {}

        private void resetAddToList() {
            addCurrentToMyList();
        }

        @Override
        public void onError(int errorCode) {
            setLoading(false);
            handleError(errorCode, this::resetAddToList);
        }

        /**
         * Flips inMyList and posts dialog event 3 with the new state. It then mirrors that state
         * into the song's addedToList flag, railAdapter's isPlaying flag and the sheet label. For
         * example, a song that was not in the list ends with true and the remove label.
         */
        @Override
        public void onSuccess(Object mod) {
            setLoading(false);
            loadingFlag = false;
            inMyList = !inMyList;
            postDialogEvent(3, inMyList);
            NavigationBridge.getInstance().getMusicDetails(rails.get(playIndex).getId(), null);
            rails.get(playIndex).setAddedToList(inMyList);
            rails.get(playIndex).setAddedToList(inMyList);
            ObservableBoolean itemIsPlaying = railAdapter.itemState.isPlaying;
            if (inMyList) {
                itemIsPlaying.set(true);
                getSongSheet().setAddToMyTenTimeLabel(R.string.remove_from_tentime);
            } else {
                itemIsPlaying.set(false);
                getSongSheet().setAddToMyTenTimeLabel(R.string.add_to_my_tenTime);
            }
        }
    }

    /**
     * Loads the user's playlists for the picker. Errors post event 4 with true, and retry reopens
     * the picker, which posts event 4 again and reloads.
     */
    private class PlaylistsLoadCallback implements ResponseListener<List<PlaylistRespModel>> {
        PlaylistsLoadCallback() {}

        private void openPlaylistPickerDeferred() {
            openPlaylistPickerNow();
        }

        @Override
        public void onError(int errorCode) {
            hideLoading();
            postDialogEvent(4, true);
            handleError(errorCode, this::openPlaylistPickerDeferred);
        }

        @Override
        public void onSuccess(List<PlaylistRespModel> playlistRespModels) {
            // The same list object is cleared and refilled rather than replaced, and it is created
            // only on the first load.
            if (playlists == null) {
                playlists = new ArrayList<>();
            } else {
                playlists.clear();
            }
            playlists.addAll(playlistRespModels);
            postPlaylistsEvent(playlists);
        }
    }

    /**
     * tenTimeId is kept so that handleError's retry can request the same list again.
     */
    private class TenTimePlaylistDetailsCallback implements ResponseListener<AlbumDetailRespModel> {
        final long tenTimeId;
        TenTimePlaylistDetailsCallback(long tenTimeId) { this.tenTimeId = tenTimeId; }

        private void retryTenTime(long id) {
            loadTenTimePlaylist(id);
        }

        @Override
        public void onError(int errorCode) {
            // 404 and 497 open OfflineModeActivity with a matching flag in place of a retry. Every
            // other code goes through handleError with a retry.
            if (errorCode == 404 || errorCode == 497) {
                openOfflineForError(errorCode);
            } else {
                handleError(errorCode, () -> retryTenTime(tenTimeId));
            }
            setLoading(false);
            requestInFlight = false;
            postLoadingState(false, false, true);
        }

        @Override
        public void onSuccess(AlbumDetailRespModel albumDetailRespModel) {
            // setValue is LiveData's main-thread setter, and albumLive exists only after
            // getAlbumDetailLiveData has been called. Both must hold when this runs.
            albumLive.setValue(albumDetailRespModel);
            requestInFlight = false;
            postLoadingState(false, false, true);
        }
    }

    /**
     * Same flow as the TenTime callback, except that every error code, 404 included, offers a
     * retry of loadAlbum.
     */
    private class AlbumDetailsCallback implements ResponseListener<AlbumDetailRespModel> {
        final long albumId;
        AlbumDetailsCallback(long albumId) { this.albumId = albumId; }

        private void retryAlbum(long id) {
            loadAlbum(id);
        }

        @Override
        public void onError(int errorCode) {
            setLoading(false);
            requestInFlight = false;
            handleError(errorCode, () -> retryAlbum(albumId));
            postLoadingState(false, false, true);
        }

        @Override
        public void onSuccess(AlbumDetailRespModel albumDetailRespModel) {
            albumLive.setValue(albumDetailRespModel);
            requestInFlight = false;
            postLoadingState(false, false, true);
        }
    }

    private class ArtistsLoadCallback implements ResponseListener<ArtistsRespModel> {
        ArtistsLoadCallback() {}

        @Override
        public void onError(int errorCode) {
            setLoading(false);
            requestInFlight = false;
            handleError(errorCode, () -> loadArtist());
            postLoadingState(false, false, true);
        }

        @Override
        public void onSuccess(ArtistsRespModel artistsRespModel) {
            // hasMore becomes true when the page is empty or the reported count is no more than
            // rails.size(). For example, count 10 with 10 rails gives true, while count 25 with 10
            // rails gives false. loadMore only sends a request while hasMore is false.
            hasMore = artistsRespModel.getList().size() == 0 || artistsRespModel.getCount() <= rails.size();
            artistLive.setValue(artistsRespModel);
            requestInFlight = false;
            postLoadingState(false, false, true);
        }
    }

    /**
     * Result of confirm's playlist creation. Either outcome posts event 2 with false and clears
     * loading.
     */
    private class NewPlaylistCallback implements ResponseListener<PlaylistRespModel> {
        NewPlaylistCallback() {}

        @Override
        public void onError(int errorCode) {
            setLoading(false);
            postDialogEvent(2, false);
            setErrorParams(errorCode, false, true);
        }

        @Override
        public void onSuccess(PlaylistRespModel playlistRespModel) {
            // Like PlaylistCreateCallback below, adds only when playlists was already loaded.
            if (playlists != null) {
                playlists.add(playlistRespModel);
                postPlaylistsEvent(playlists);
            }
            setLoading(false);
            postDialogEvent(2, false);
        }
    }

    /**
     * Whether the selected song is in the user's list. selectRailItem sets it from getAddedToList,
     * a successful request flips it, and addToMyList chooses its request flag from it.
     */
    boolean inMyList = false;

    /**
     * Stores the arguments of one addToPlaylist call so that retry can repeat it exactly.
     */
    private class AddToPlaylistCallback implements ResponseListener<RespAddItem> {
        final int index;
        final PlaylistRespModel model;
        final boolean railItem;

        AddToPlaylistCallback(int index, PlaylistRespModel model, boolean railItem) {
            this.index = index;
            this.model = model;
            this.railItem = railItem;
        }

        private void retryAddToPlaylist(int index, PlaylistRespModel model, boolean railItem) {
            addToPlaylist(index, model, railItem);
        }

        @Override
        public void onError(int errorCode) {
            setBottomSheetVisible(false);
            postDialogEvent(2, false);
            setLoading(false);
            handleError(errorCode, () -> retryAddToPlaylist(index, model, railItem));
        }

        @Override
        public void onSuccess(RespAddItem respAddItem) {
            // Event 7 carries requestIndex, which the latest addToPlaylist call set, together with
            // the total from the response.
            postSongAdded(requestIndex, respAddItem.getTotal());
            setBottomSheetVisible(false);
            setLoading(false);
            setMessage(ApplicationContext.getAppContext().getString(R.string.song_added_playlist));
        }
    }

    /**
     * Result of createPlaylistPublic. Unlike the confirm path, createPlaylist turns loading on
     * itself before sending.
     */
    class PlaylistCreateCallback implements ResponseListener<PlaylistRespModel> {

        @Override
        public void onError(int errorCode) {
            setLoading(false);
            postDialogEvent(2, false);
            setErrorParams(errorCode, false, true);
        }

        @Override
        public void onSuccess(PlaylistRespModel model) {
            if (playlists != null) {
                playlists.add(model);
                postPlaylistsEvent(playlists);
            }
            setLoading(false);
            postDialogEvent(2, false);
        }
    }

    /**
     * The three loaders check connectivity before requesting, and they are also the retry targets
     * of the detail callbacks.
     */
    private void loadAlbum(long id) { checkConnectivity(isConnected -> loadAlbumDetails(id, isConnected));
    }

    private void loadArtist() {checkConnectivity(this::loadArtistDetails);
    }

    private void loadTenTimePlaylist(long id) { checkConnectivity(isConnected -> loadTenTimePlaylistDetails(id, isConnected));
    }

    /**
     * Shorthand that always passes false and true as the middle flags of the base handleError.
     */
    private void handleError(int errorCode, RetryListener retryListener) {
        handleError(errorCode, false, true, retryListener);
    }

    /**
     * Sends either the whole list or a single song, depending on railItem. For a single song it
     * sends the song at selectedIndex (not at index) as siblingId with albumId 0. For the whole
     * list it sends the list id as albumId with siblingId 0. For example, listType 0 with railItem
     * false and album id 42 sends (playlistId, 0, 42, language). Any other listType sends both ids
     * as 0.
     */
    private void addSongToPlaylist(final int index, final PlaylistRespModel model, final boolean railItem,
                           boolean isConnected) {
        if (isConnected) {
            AddToPlaylistCallback item = new AddToPlaylistCallback(index, model, railItem);
            long albumId = 0;
            long siblingId = 0;
            if (listType == 0) {
                if (!railItem) {
                    albumId = albumDetail.getDetails().getId();
                } else {
                    siblingId = rails.get(selectedIndex).getId();
                }
            } else if (listType == 1) {
                if (!railItem) {
                    albumId = artists.getModel().getId();
                } else {
                    siblingId = rails.get(selectedIndex).getId();
                }
            } else if (listType == 13) {
                if (!railItem) {
                    albumId = tenTimeDetail.getDetails().getId();
                } else {
                    siblingId = rails.get(selectedIndex).getId();
                }
            }
            disposables.add(repository.addItemToPlayList(new ReqAddToPlaylist(model.getId(),
                            siblingId, albumId, userSessionManager.getCurrentLanguage()),
                    item));
        } else {
            // The offline branch, repeated in every request method below: stop loading, open
            // OfflineModeActivity and close this screen.
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    /**
     * The index from the last addToPlaylist call, read by AddToPlaylistCallback.onSuccess.
     */
    private int requestIndex = 0;

    private void createPlaylist(String name, boolean isConnected) {
        if (isConnected) {
            setLoading(true);
            PlaylistCreateCallback item = new PlaylistCreateCallback();
            disposables.add(repository.myPlaylistAddEdit(new ReqPlayListModel(0, name), item));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    /**
     * Set by loadMore before it requests, and cleared by the detail callbacks on success or error.
     * A loadMore call made in between only posts (false, true, false).
     */
    boolean requestInFlight = false;

    // true once the server has returned every item
    public boolean hasMore = true;

    /**
     * Sends the song at playIndex with the current inMyList value as the request flag: false while
     * the song is not in the list, true while it is.
     */
    private void addToMyList(boolean isConnected) {
        if (isConnected) {
            AddToMyListCallback item = new AddToMyListCallback();
            if (!inMyList) {
                disposables.add(repository.myListAddMusic(new MyListMusicAddReqModel(rails.get(playIndex).getId(),
                        false, userSessionManager.getCurrentLanguage()), item));
            } else {
                disposables.add(repository.myListAddMusic(new MyListMusicAddReqModel(rails.get(playIndex).getId(),
                                true, userSessionManager.getCurrentLanguage()),
                        item));
            }
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    private void loadPlaylists(boolean isConnected) {
        if (isConnected) {
            PlaylistsLoadCallback item = new PlaylistsLoadCallback();
            disposables.add(repository.getPlaylists(new GetPlaylistsReqModel(userSessionManager.getCurrentLanguage(), false),
                    item));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    private void createNewPlaylist(String name, boolean isConnected) {
        if (isConnected) {
            NewPlaylistCallback item = new NewPlaylistCallback();
            disposables.add(repository.myPlaylistAddEdit(new ReqPlayListModel(0, name), item));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    private void loadAlbumDetails(long albumId, boolean isConnected) {
        if (isConnected) {
            AlbumDetailsCallback callback = new AlbumDetailsCallback(albumId);
            disposables.add(repository.getAlbumDetails(new AlbumDetailReqModel(userSessionManager.getCurrentLanguage(),
                    albumId, false), callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    /**
     * Sent as the page size in the artist request along with offset. The album and TenTime
     * requests carry neither value.
     */
    public final int pageSize = 10000;
    /**
     * Grows by positionStart on each accepted loadMore. For example, offset 0 followed by
     * loadMore(20) asks for the artist page from 20.
     */
    public int offset = 0;

    private void loadArtistDetails(boolean isConnected) {
        if (isConnected) {
            MusicDetailViewModel.ArtistsLoadCallback callback = new MusicDetailViewModel.ArtistsLoadCallback();
            disposables.add(repository.getArtistById(new ArtistDetailReq(userSessionManager.getCurrentLanguage(),
                    offset, pageSize, itemId), callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    private void loadTenTimePlaylistDetails(long tenTimeId, boolean isConnected) {
        if (isConnected) {
            TenTimePlaylistDetailsCallback callback = new TenTimePlaylistDetailsCallback(tenTimeId);
            disposables.add(repository.getTenTimePlaylistDetails(new AlbumDetailReqModel(userSessionManager.getCurrentLanguage(),
                    tenTimeId, false), callback));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    /**
     * Runs after loadMore's connectivity check and re-sends the detail request for the current
     * listType with the stored itemId.
     */
    private void requestMore(boolean isConnected) {
        if (isConnected) {
            if (listType == 0) {
                loadAlbum(itemId);
            } else if (listType == 1) {
                loadArtist();
            } else if (listType == 13) {
                loadTenTimePlaylist(itemId);
            }
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    /**
     * Runs on the worker thread started by selectRailItem, because it queries cachingRepository
     * directly. Every UI change goes through the main looper.
     */
    private void loadDownloadState(int index) {
        // listType 0 uses source 16, 13 uses 14, and any other type gets 0, which skips the
        // whole-list lookup.
        int source = (listType == 0)
                ? 16
                : (listType == 13) ? 14 : 0;
        if (source > 0) {
            CachingDownloadModel album = cachingRepository.findDownloadById(itemId,
                    source,
                    userSessionManager.getProfile().getId());
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listType == 13) {
                    getSongSheet().setDownloadAlbumLabel(R.string.downloadPlayList);
                } else if (listType == 0) {
                    getSongSheet().setDownloadAlbumLabel(R.string.downloadAlbum);
                }
                // Download-all is offered only when no download record exists for this list and
                // profile.
                getSongSheet().setDownloadAllVisible(album == null);
            });
        }

        // -1 means no record was found, which updateDownloadLabels turns into the "download" label
        // with the button visible.
        long mp3Id = 0, clipId = 0;
        int mp3Size = -1, clipSize = -1;
        List<CachingDownloadModel> downloadModels = cachingRepository.findMusicDownloadById(rails.get(index).getId(),
                userSessionManager.getProfile().getId());
        if (downloadModels.size() > 0) {
            for (int j = 0; j < downloadModels.size(); j++) {
                // Records of type 2 fill the clip values, and every other type fills the mp3
                // values. When several records share a type, the last one wins.
                if (downloadModels.get(j).getType() == 2) {
                    clipSize = (int) DownloadUtil.getInstance().getDownloadRepository().getProgress(downloadModels.get(j).getFilePath());
                    clipId = downloadModels.get(j).getId();
                } else {
                    mp3Size = (int) DownloadUtil.getInstance().getDownloadRepository().getProgress(downloadModels.get(j).getFilePath());
                    mp3Id = downloadModels.get(j).getId();
                }
            }
        }
        final int finalMp3Size = mp3Size, finalClipSize = clipSize;
        final long finalMp3Id = mp3Id, finalClipId = clipId;
        new Handler(Looper.getMainLooper()).post(() -> {
            // The index is checked against tasks because tasks may be shorter than rails, or
            // emptied by clearRails before this runs.
            if (index >= viewState.tasks.size()) {
                return;
            }
            // Stores clip progress in pageIndex, mp3 progress in pageSize, the mp3 record id in
            // timestamp and the clip record id in total. It then posts the index to
            // downloadStateLive.
            viewState.tasks.get(index).pageIndex = finalClipSize;
            viewState.tasks.get(index).pageSize = finalMp3Size;
            viewState.tasks.get(index).timestamp = finalMp3Id;
            viewState.tasks.get(index).total = finalClipId;
            downloadStateLive.postValue(index);
        });
    }

    /**
     * Requests another page only when hasMore is false and no request is running, posting (true,
     * false, false) first. Otherwise it just posts (false, true, false).
     */
    public void loadMore(int positionStart) {
        if (!hasMore && !requestInFlight) {
            postLoadingState(true, false , false);
            requestInFlight = true;
            offset += positionStart;
            checkConnectivity(this::requestMore);
        } else {
            postLoadingState(false, true, false);
        }
    }

    /**
     * These LiveData fields are created lazily by their getters, and the post methods write to
     * them directly.
     */
    private MutableLiveData<EventThreeParameter<Boolean,Boolean,Boolean>> loadingLive;
    private MutableLiveData<AlbumDetailRespModel> albumLive;
    private MutableLiveData<ArtistsRespModel> artistLive;
    private MutableLiveData<Integer> downloadStateLive;
    private MutableLiveData<Long> selectedIdLive;
    private MutableLiveData<EventTwoParameter<Boolean,Boolean>> confirmLive;

    /**
     * Event types used here: 1 from onMoreClick; 2 with true from onClickCreate and false after
     * create or cancel; 3 after a my-list change; 4 when the picker opens or fails; 5 with the
     * playlists; 7 after a song is added.
     */
    private final MutableLiveData<Event<NewDialogModelEvent>> dialogEvents = new MutableLiveData<>();

    /**
     * Prepares the sheet for one song: listener, video flag, my-list label and state, then
     * download state on a new thread, and only then opens the sheet. The thread gets position
     * directly, so it does not depend on selectedIndex having been set.
     */
    public void selectRailItem(int position) {
        setupRailActions(rails.get(position));
        getSongSheet().setHasVideo(rails.get(position).getVideo() != null);
        if (rails.get(position).getAddedToList()) {
            inMyList = true;
            getSongSheet().setAddToMyTenTimeLabel(R.string.remove_from_tentime);
        } else {
            inMyList = false;
            getSongSheet().setAddToMyTenTimeLabel(R.string.add_to_my_tenTime);
        }
        new Thread(() -> loadDownloadState(position)).start();
        hasSelection = true;
        selectedIndex = position;
        setBottomSheetVisible(true);
    }

    public void prepareRailItem(int position) {
        hasSelection = true;
        selectedIndex = position;
        playTrack(position);
    }

    /**
     * Does nothing unless AudioPlayer.checkCanListen accepts the song. On success it records
     * playIndex, saves a progress snapshot and pauses any current playback, then opens
     * NewPlayerActivity.
     */
    public void playTrack(int position) {
        if (AudioPlayer.getInstance().checkCanListen(rails.get(position))) {
            playIndex = position;
            if (AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().saveProgressSnapshot();
                AudioPlayer.getInstance().pause();
            }
            sendPlayerAction(13, 0);
            DownloadUtil.isNetworkAvailable = true;
            Bundle bundle = new Bundle();
            // The player gets the list filtered by filterVideoItems, the chosen song, and TYPE 5L.
            bundle.putSerializable("MUSIC_MODEL", AudioPlayer.getInstance().filterVideoItems(rails));
            bundle.putSerializable("MUSIC", rails.get(playIndex));
            bundle.putSerializable("TYPE", 5L);
            navigate(NewPlayerActivity.class, true, true, bundle);
        }
    }

    /** The album screen's back button. */
    public void onMenuButtonClicked() {
        startPlayback();
    }

    /** The album screen's play button: the list from the resume point. */
    public void onFooterLayoutClicked() {
        showConfirmDialog();
    }

    /** The album screen's queue button: the list from its first song. */
    public void onEmptyLayoutClicked() {
        showCancelDialog();
    }

    /**
     * Confirm events carry (isCreatePlaylist, isClose). This posts (true, false), and
     * showCancelDialog posts (false, true).
     */
    public void showConfirmDialog() {
        postConfirmEvent(true, false);
    }

    /**
     * Called with the name typed in the create dialog, and sends it through createNewPlaylist
     * after a connectivity check.
     */
    @Override
    public void confirm(String text) {
        setLoading(true);
        checkConnectivity(isConnected -> createNewPlaylist(text, isConnected));
    }

    public void setSelectionEnabled(boolean enable) {
        viewState.isEnabled.set(enable);
    }

    public int playIndex = 0;

    public void showCancelDialog() {
        postConfirmEvent(false, true);
    }

    /**
     * For each of the two progress fields, 100 means downloaded, -1 means not downloaded (button
     * shown), and any other value means in progress. For example, pageIndex 40 shows the
     * downloading-mp3 label with the button hidden.
     */
    public void updateDownloadLabels(int position) {
        if (viewState.tasks.get(position).pageIndex == 100) {
            getSongSheet().setDownloadMp3Label(R.string.downloaded_mp3);
            getSongSheet().setMp3DownloadVisible(false);
        } else if (viewState.tasks.get(position).pageIndex == -1) {
            getSongSheet().setDownloadMp3Label(R.string.download_mp3_music);
            getSongSheet().setMp3DownloadVisible(true);
        } else {
            getSongSheet().setDownloadMp3Label(R.string.downloadingMp3);
            getSongSheet().setMp3DownloadVisible(false);
        }
        if (viewState.tasks.get(position).pageSize == 100) {
            getSongSheet().setDownloadClipLabel(R.string.downloaded_movieclip);
            getSongSheet().setClipDownloadVisible(false);
        } else if (viewState.tasks.get(position).pageSize == -1) {
            getSongSheet().setDownloadClipLabel(R.string.download_movie_clip);
            getSongSheet().setClipDownloadVisible(true);
        } else {
            getSongSheet().setDownloadClipLabel(R.string.downloadingMovieClip);
            getSongSheet().setClipDownloadVisible(false);
        }
    }

    public void setDownloadReady(Long x) {
        // x is unboxed, so it must not be null. Any positive value sets isPaused to true.
        viewState.isPaused.set(x > 0);
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * rails is reset on every call, but viewState and railAdapter are created only once.
     * downloadViewModel is pointed at the same object as viewState.
     */
    @Override
    public void onStart() {
        rails = new ArrayList<>();
        if (viewState == null) {
            viewState = new DownloadViewModel();
            downloadViewModel = viewState;
        }
        if (railAdapter == null) {
            // Only two callbacks do anything: more-click posts event 1, and a loaded song installs
            // fresh sheet actions. The other overrides are left empty.
            railAdapter = new PlayerController(new PlayerViewModel(userSessionManager), userSessionManager) {
                @Override
                protected void onMoreClick() {
                    postDialogEvent(1, false);
                }

                @Override
                protected void onMusicLoaded(ListRailsModel railsModel) {
                    setupRailActions(railsModel);
                }

                @Override
                public void onRailSelected(ListRailsModel item, boolean isFromMovie) {

                }

                @Override
                protected void onOptionsClick() {

                }

                @Override
                public void onDislikeClick() {

                }

                @Override
                public void onLikeClick() {

                }
            };

        }
    }

    /**
     * Saves index for the success event, turns loading on, and sends the request after a
     * connectivity check.
     */
    public void addToPlaylist(int index, PlaylistRespModel model, boolean railItem) {
        requestIndex = index;
        setLoading(true);
        checkConnectivity(isConnected -> addSongToPlaylist(index, model, railItem, isConnected));
    }

    @Override
    public void notConfirm(View view) {
        postDialogEvent(2, false);
    }

    @Override
    public void onClickCreate() {
        postDialogEvent(2,true);
    }

    public void createPlaylistPublic(String name) {
        checkConnectivity(isConnected -> createPlaylist(name, isConnected));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Needs viewState, so it relies on onStart having run.
        DownloadUtil.getInstance().getDownloadManager().removeListener(viewState.listener);
    }

    public void addRailItem(PageWindow pageWindow) {
        viewState.tasks.add(pageWindow);
    }

    public void startPlayback() {
        // The fourth argument is true only when activeCount, which openItem sets from pageSize for
        // albums, equals 1.
        NavigationBridge.getInstance().openAlbum(true,0, false,viewState.activeCount == 1, "");
    }

    public void clearRails() {
        viewState.tasks.clear();
    }

    /**
     * Copies selectedIndex into playIndex because addToMyList and its callback read playIndex.
     * Loading is turned on even when loadingFlag blocks the request.
     */
    private void addCurrentToMyList() {
        playIndex = selectedIndex;
        setLoading(true);
        if (!loadingFlag) {
            checkConnectivity(this::addToMyList);
        }
    }

    /**
     * Posts event 4 with true to show the picker, then loads the playlists to fill it.
     */
    private void openPlaylistPickerNow() {
        postDialogEvent(4, true);
        checkConnectivity(this::loadPlaylists);
    }

    private void hideLoading() { setBottomSheetVisible(false); }

    /**
     * Like the other post methods, this uses setValue, so it must run on the main thread.
     */
    private void postSongAdded(int index, long total) {
        dialogEvents.setValue(new Event<>(new NewDialogModelEvent(7, index, total)));
    }

    private void postDialogEvent(int type, boolean state) {
        dialogEvents.setValue(new Event<>(new NewDialogModelEvent(type, state, null)));
    }

    private void postPlaylistsEvent(List<PlaylistRespModel> data) {
        dialogEvents.setValue(new Event<>(new NewDialogModelEvent(5, false, data)));
    }

    public void postConfirmEvent(Boolean isCreatePlaylist, Boolean isClose) {
        confirmLive.setValue(new EventTwoParameter<>(isCreatePlaylist, isClose));
    }

    private void postLoadingState(boolean running, boolean hasMore, boolean bottom) {
        loadingLive.setValue(new EventThreeParameter<>(running, hasMore, bottom));
    }

    private void postSelectedId(int index) {
        selectedIdLive.setValue(rails.get(index).getId());
    }

    /**
     * Opens OfflineModeActivity with is404 or is497 set to true according to the code, without
     * finishing this screen.
     */
    private void openOfflineForError(int code) {
        Bundle bundle = new Bundle();
        if (code == 404) {
            bundle.putBoolean("is404", true);
        } else if (code == 497) {
            bundle.putBoolean("is497", true);
        }
        navigate(OfflineModeActivity.class, false, true, bundle);
    }

    /**
     * Each getter creates its LiveData on first call and returns the same instance afterwards.
     */
    public MutableLiveData<AlbumDetailRespModel> getAlbumDetailLiveData() {
        if (albumLive == null) {
            albumLive = new MutableLiveData<>();
        }
        return albumLive;
    }

    public MutableLiveData<ArtistsRespModel> getArtistsLiveData() {
        if (artistLive == null) {
            artistLive = new MutableLiveData<>();
        }
        return artistLive;
    }

    public LiveData<EventThreeParameter<Boolean,Boolean,Boolean>> getLoadingLiveData() {
        if (loadingLive == null) {
            loadingLive = new MutableLiveData<>();
        }
        return loadingLive;
    }

    public LiveData<EventTwoParameter<Boolean,Boolean>> getConfirmDialogLiveData() {
        if (confirmLive == null) {
            confirmLive = new MutableLiveData<>();
        }
        return confirmLive;
    }

    public LiveData<Event<NewDialogModelEvent>> getDialogEvents() {
        return dialogEvents;
    }

    public MutableLiveData<Integer> getDownloadStateLiveData() {
        if (downloadStateLive == null) {
            downloadStateLive = new MutableLiveData<>();
        }
        return downloadStateLive;
    }

    public LiveData<Long> getSelectedIdLiveData() {
        if (selectedIdLive == null) {
            selectedIdLive = new MutableLiveData<>();
        }
        return selectedIdLive;
    }

    /**
     * Stores the type and id, then starts the matching detail request. For albums it also stores
     * pageSize in viewState.activeCount. Any other type only updates listType.
     */
    public void openItem(long itemId, int type, int pageSize) {
        this.listType = type;
        if (type == 0) {
            this.itemId = itemId;
            viewState.activeCount = pageSize;
            loadAlbum(itemId);
        } else if (type == 1) {
            this.itemId = itemId;
            loadArtist();
        } else if (type == 13) {
            this.itemId = itemId;
            loadTenTimePlaylist(itemId);
        }

    }
}
