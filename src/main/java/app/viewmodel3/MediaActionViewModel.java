/*
 * Carries out a song's user actions for the UI: quick search, adding to a playlist or to the
 * personal list, loading and creating playlists, and starting or reversing downloads. Public entry
 * points check connectivity or download rules through BaseViewModel helpers, then hand off to
 * private workers. These either send a repository request, keeping its disposable in disposables,
 * or open OfflineModeActivity when there is no connection. Results come back through
 * ResponseListener callbacks and are published as Event-wrapped LiveData values and through the
 * noResults and searching fields. The addedToList flag and page are state shared across calls, set
 * by their setters and read by the list and search requests.
 */
package app.viewmodel3;

import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.NotifyAdapter;
import com.norretra.ios.service.repository.model.req.DownloadReqModel;
import com.norretra.ios.service.repository.model.req.GetPlaylistsReqModel;
import com.norretra.ios.service.repository.model.req.MyListMusicAddReqModel;
import com.norretra.ios.service.repository.model.req.QuickSearchNewReqModel;
import com.norretra.ios.service.repository.model.req.ReqAddToPlaylist;
import com.norretra.ios.service.repository.model.req.ReqPlayListModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;
import com.norretra.ios.service.repository.model.resp.QuickSearchNewRespModel;
import com.norretra.ios.service.repository.model.resp.RespAddItem;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.config2.DownloadUtil;
import app.manager.NavigationBridge;

import java.util.List;

public class MediaActionViewModel extends BaseViewModel {
    /**
     * Page number sent with every quick search; stays 0 until setPage is called.
     */
    private int page;
    /**
     * Whether the current item is already in the personal list; it picks the request flag in
     * addItemToMyList and flips after each successful request.
     */
    private boolean addedToList;
    /**
     * Set when a search returns no rails; reset by a non-empty result or by a search failure.
     */
    public final ObservableField<Boolean> noResults = new ObservableField<>(Boolean.FALSE);
    private final MutableLiveData<Event<Boolean>> errorEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> removeDownloadEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> cannotDownloadEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> downloadEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> addedToListEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<List<PlaylistRespModel>>> playlistsEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<PlaylistRespModel>> playlistCreatedEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<QuickSearchNewRespModel>> quickSearchEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> loadingEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<NotifyAdapter>> notifyAdapterEvent = new MutableLiveData<>();
    /**
     * True while a quick search is in flight; cleared by a non-null response or by any failure
     * routed through handleSearchError.
     */
    public final ObservableField<Boolean> searching = new ObservableField<>(Boolean.FALSE);

    public MediaActionViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * Shared failure path for most requests here, not only search: it clears searching, then
     * passes the code, the flags false and true, and the retry action to handleError.
     */
    private void handleSearchError(int responseCode, RetryListener retryListener) {
        this.searching.set(false);
        handleError(responseCode, false, true, retryListener);
    }


    private void handleSearchResult(QuickSearchNewRespModel response) {
        // A null response changes nothing, so searching stays true; a response with at least one
        // rail posts it and clears noResults, while a missing or empty rail list only sets
        // noResults.
        if (response != null) {
            if (response.getDetails() != null && response.getDetails().getRails() != null && response.getDetails().getRails().size() > 0) {
                this.noResults.set(false);
                this.quickSearchEvent.setValue(new Event<>(response));
            } else {
                this.noResults.set(true);
            }
            this.searching.set(false);
        }
    }

    /**
     * Runs after the connectivity check started by addToPlaylist; position is only passed back in
     * the NotifyAdapter together with the total from the response.
     */
    private void addItemToPlaylist(int position, PlaylistRespModel playlist, long itemId, boolean hasInternet) {
        if (hasInternet) {
            ResponseListener<RespAddItem> addItemToPlaylistListener = new ResponseListener<RespAddItem>() {
                private void retryAddToPlaylist(int position, PlaylistRespModel playlist, long itemId) {
                    addToPlaylist(position, playlist, itemId);
                }

                @Override
                public void onError(int errorCode) {
                    notifyError();
                    notifyLoading(false);
                    setLoading(false);
                    // The retry goes back through addToPlaylist, so it sets loading again and
                    // repeats the connectivity check before resending.
                    handleSearchError(errorCode, () -> retryAddToPlaylist(position, playlist, itemId));
                }

                @Override
                public void onSuccess(RespAddItem respModel) {
                    notifyAdapter(new NotifyAdapter(position, respModel.getTotal()));
                    notifyError();
                    setLoading(false);
                    setIndex(R.string.song_added_playlist);
                }
            };
            // The request carries the playlist id, the item id, 0 and the current language;
            // success posts the adapter update and passes the song-added string resource to
            // setIndex.
            this.disposables.add(repository.addItemToPlayList(new ReqAddToPlaylist(playlist.getId(), itemId, 0, userSessionManager.getCurrentLanguage()), addItemToPlaylistListener));
        } else {
            // Without a connection loading is cleared before OfflineModeActivity opens, since no
            // callback will run to clear it.
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    /**
     * Both branches send the same request with the current addedToList value as its flag and track
     * the action with that same value; they differ only in whether tracking or sending comes
     * first.
     */
    private void addItemToMyList(List<ListRailsModel> rails, int position, boolean hasInternet) {
        if (hasInternet) {
            ResponseListener<Object> addItemToMyListListener = new ResponseListener<Object>() {
                private void retryAddToMyList(int position, List<ListRailsModel> rails) {
                    addToMyList(position, rails);
                }

                @Override
                public void onError(int errorCode) {
                    setLoading(false);
                    handleSearchError(errorCode, () -> retryAddToMyList(position, rails));
                }

                @Override
                public void onSuccess(Object object) {
                    setLoading(false);
                    // NavigationBridge.getMusicDetails is called with the item id and null before
                    // the flags flip.
                    NavigationBridge.getInstance().getMusicDetails(rails.get(position).getId(), null);
                    // The item and the view model flip together, so with addedToList false a
                    // success marks the item as added and the next call sends the flag true.
                    rails.get(position).setAddedToList(!addedToList);
                    addedToList = !addedToList;
                    notifyAddedToList(addedToList);
                }
            };
            // position must index rails; an out-of-range value throws IndexOutOfBoundsException
            // here, before any request or tracking happens.
            if (!addedToList) {
                this.disposables.add(repository.myListAddMusic(new MyListMusicAddReqModel(rails.get(position).getId(), false, userSessionManager.getCurrentLanguage()), addItemToMyListListener));
                trackMyListAction("MUSIC", rails.get(position).getName(), rails.get(position).getId() + "", false);
            } else {
                trackMyListAction("MUSIC", rails.get(position).getName(), rails.get(position).getId() + "", true);
                this.disposables.add(repository.myListAddMusic(new MyListMusicAddReqModel(rails.get(position).getId(), true, userSessionManager.getCurrentLanguage()), addItemToMyListListener));

            }

        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }

    }

    /**
     * Called by loadPlaylists with the connectivity result; failure posts the error event and a
     * loading-off event, and its retry runs loadPlaylists again from the start.
     */
    private void fetchPlaylists(boolean hasInternet) {
        if (hasInternet) {
            ResponseListener<List<PlaylistRespModel>> callback = new ResponseListener<List<PlaylistRespModel>>() {
                private void retryFetchPlaylists() {
                    loadPlaylists();
                }

                @Override
                public void onError(int errorCode) {
                    notifyError();
                    notifyLoading(false);
                    handleSearchError(errorCode, () -> retryFetchPlaylists());
                }

                @Override
                public void onSuccess(List<PlaylistRespModel> playlists) {
                    setPlaylists(playlists);
                }
            };
            this.disposables.add(repository.getPlaylists(new GetPlaylistsReqModel(userSessionManager.getCurrentLanguage(), false), callback));
            // The early return keeps the offline handling below for the no-connection case only.
            return;
        }
        setLoading(false);
        navigate(OfflineModeActivity.class, true, true, null);
    }

    /**
     * createPlaylist passes its title as movieTitle, which becomes the name in the request, and
     * its playlistName as playlistName, which is used only for tracking.
     */
    private void saveNewPlaylist(String playlistName, long movieId, String movieTitle, boolean hasInternet) {
        if (hasInternet) {
            setLoading(true);
            ResponseListener<PlaylistRespModel> createPlaylistListener = new ResponseListener<PlaylistRespModel>() {
                @Override
                public void onError(int errorCode) {
                    setLoading(false);
                    // Failure only records the error parameters; unlike the other requests here it
                    // offers no retry and leaves searching untouched.
                    setErrorParams(errorCode, false, true);

                }

                @Override
                public void onSuccess(PlaylistRespModel playlist) {
                    notifyPlaylistCreated(playlist);
                    setLoading(false);
                    NavigationBridge.getInstance().refreshMyPlaylist();

                }
            };
            // Tracked as an add before the request is sent, so the analytics event is posted even
            // if creation then fails.
            trackPlaylistAction(playlistName, movieId + "", true);
            this.disposables.add(repository.myPlaylistAddEdit(new ReqPlayListModel(0, movieTitle), createPlaylistListener));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    /**
     * Reached from startVideoDownload after the storage check; the item is passed to the download
     * repository's enqueueDownload with true before the download request, also with true, is sent.
     */
    private void queueDownload(List<ListRailsModel> rails, int index, boolean allowed) {
        DownloadUtil.getInstance().getDownloadRepository().enqueueDownload(rails.get(index), true);
        ResponseListener<Object> downloadListener = new ResponseListener<Object>() {
            private void retryDownload(int index, List<ListRailsModel> rails) {
                downloadVideo(index, rails);
            }

            @Override
            public void onSuccess(Object movieDetails) {
                notifyError();
                notifyDownload();
            }

            @Override
            public void onError(int responseCode) {
                // The retry restarts from downloadVideo, repeating the root, permission and
                // connectivity checks.
                handleSearchError(responseCode, () -> retryDownload(index, rails));
                notifyError();
            }
        };
        this.disposables.add(repository.downloadMusic(new DownloadReqModel(0, 0, rails.get(index).getId(), true), downloadListener));
    }

    /**
     * Turns cellular data on for the session, then checks storage against the video resolution's
     * size; a null resolution ends here with no request and no event.
     */
    private void startVideoDownload(List<ListRailsModel> rails, int index, boolean allowed, String title) {
        userSessionManager.setCellularDataEnabled(true);
        if (rails.get(index).getVideo().getResolution() != null) {
            checkStorage(rails.get(index).getVideo().getResolution().getSize(), isAllowed -> queueDownload(rails, index, isAllowed));
        }

    }

    /**
     * Reached from startMusicDownload; sends the download request with false and, only after it
     * succeeds, calls enqueueDownload with false for the item. Its retry restarts from
     * downloadMusic.
     */
    private void removeDownload(List<ListRailsModel> rails, int index, boolean allowed) {
        ResponseListener<Object> downloadListener = new ResponseListener<Object>() {
            private void retryRemoveDownload(int index, List<ListRailsModel> rails) {
                downloadMusic(index, rails);
            }

            @Override
            public void onSuccess(Object movieDetails) {
                notifyError();
                notifyRemoveDownload();
                DownloadUtil.getInstance().getDownloadRepository().enqueueDownload(rails.get(index), false);

            }

            @Override
            public void onError(int responseCode) {
                handleSearchError(responseCode, () -> retryRemoveDownload(index, rails));
                notifyError();
            }
        };

        this.disposables.add(repository.downloadMusic(new DownloadReqModel(0, 0, rails.get(index).getId(), false), downloadListener));

    }

    /**
     * Like startVideoDownload but reads the resolution from the item itself, and a null resolution
     * posts the error event instead of doing nothing.
     */
    private void startMusicDownload(List<ListRailsModel> rails, int index, boolean allowed, String title) {
        userSessionManager.setCellularDataEnabled(true);
        if (rails.get(index).getResolution() != null) {
            checkStorage(rails.get(index).getResolution().getSize(), isAllowed -> removeDownload(rails, index, isAllowed));
        } else {
            notifyError();
        }

    }


    private void notifyRemoveDownload() {
        this.removeDownloadEvent.setValue(new Event<>(true));

    }

    private void notifyDownload() {
        this.downloadEvent.setValue(new Event<>(true));

    }

    private void notifyAdapter(NotifyAdapter notify) {
        this.notifyAdapterEvent.setValue(new Event<>(notify));
    }

    private void notifyPlaylistCreated(PlaylistRespModel playlist) {
        this.playlistCreatedEvent.setValue(new Event<>(playlist));
    }

    private void notifyAddedToList(boolean addedToList) {
        this.addedToListEvent.setValue(new Event<>(addedToList));
    }

    private void notifyLoading(boolean isLoading) {
        this.loadingEvent.setValue(new Event<>(isLoading));
    }

    private void postCannotDownload() {
        this.cannotDownloadEvent.setValue(new Event<>(true));
    }

    private void notifyError() {
        this.errorEvent.setValue(new Event<>(true));
    }

    private void setPlaylists(List<PlaylistRespModel> playlists) {
        this.playlistsEvent.setValue(new Event<>(playlists));
    }

    @Override
    public void onStart() {
    }

    /**
     * Stores the query as the recent search before sending it, so it is saved even if the request
     * fails; a failure clears both searching and noResults.
     */
    public void quickSearch(String query) {
        userSessionManager.setRecentSearch(query);
        this.searching.set(true);
        ResponseListener<QuickSearchNewRespModel> callback = new ResponseListener<QuickSearchNewRespModel>() {
            @Override
            public void onSuccess(QuickSearchNewRespModel response) {
                handleSearchResult(response);
            }

            private void retryQuickSearch(String query) {
                quickSearch(query);
            }

            @Override
            public void onError(int errorCode) {
                handleSearchError(errorCode, () -> retryQuickSearch(query));
                MediaActionViewModel.this.noResults.set(false);
            }
        };


        this.disposables.add(repository.quickSearchNew(new QuickSearchNewReqModel(query, 0, 10, userSessionManager.getCurrentLanguage(), page, false), callback));
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setAddedToList(boolean addedToList) {
        this.addedToList = addedToList;
    }

    public void addToPlaylist(int index, PlaylistRespModel playlist, long itemId) {
        setLoading(true);
        // Loading is set before the connectivity check so that the offline and failure paths in
        // addItemToPlaylist have a state to clear.
        checkConnectivity(hasInternet -> addItemToPlaylist(index, playlist, itemId, hasInternet));
    }

    public void addToMyList(int position, List<ListRailsModel> rails) {
        setLoading(true);
        checkConnectivity(hasInternet -> addItemToMyList(rails, position, hasInternet));
    }

    public void loadPlaylists() {
        notifyLoading(true);
        // Loading is signalled through loadingEvent here rather than setLoading, matching the
        // notifyLoading(false) in the failure path of fetchPlaylists.
        checkConnectivity(this::fetchPlaylists);
    }

    public void createPlaylist(String title, long movieId, String playlistName) {
        // Unlike the other actions this does not set loading first; saveNewPlaylist sets it only
        // once a connection is confirmed.
        checkConnectivity(hasInternet -> saveNewPlaylist(playlistName, movieId, title, hasInternet));
    }

    public void downloadVideo(int position, List<ListRailsModel> rails) {
        // A rooted device always gets the rooted-device message and the error event. Otherwise the
        // item may be downloaded if it is watchable and downloadable, or if it is free and the
        // CAN_DOWNLOAD_FREE preference is 1; a free item with that preference at 0 and no download
        // right gets the cannot-download event.
        if (!LauncherActivity.isDeviceRooted) {
            if ((rails.get(position).getCanWatch() && rails.get(position).isCanDownload())
                    || (rails.get(position).getFree()
                    && userSessionManager.getPrefInt("CAN_DOWNLOAD_FREE") == 1)) {
                checkDownloadConnectivity((hasInternet, filePath) -> this.startVideoDownload(rails, position, hasInternet, filePath), userSessionManager.getCellularDataEnabled());
            } else {
                postCannotDownload();
            }
        } else {
            setErrorParams(R.string.youre_not_allowed_to_do_this_action_because_you_have_a_rooted_device, false, false);
            notifyError();
        }

    }

    /**
     * Same gate as downloadVideo; it then leads, through startMusicDownload, to removeDownload,
     * which sends the download request with false.
     */
    public void downloadMusic(int position, List<ListRailsModel> rails) {
        if (!LauncherActivity.isDeviceRooted) {
            if ((rails.get(position).getCanWatch() && rails.get(position).isCanDownload())
                    || (rails.get(position).getFree()
                    && userSessionManager.getPrefInt("CAN_DOWNLOAD_FREE") == 1)) {

                checkDownloadConnectivity((hasInternet, filePath) -> this.startMusicDownload(rails, position, hasInternet, filePath), userSessionManager.getCellularDataEnabled());
            } else {
                postCannotDownload();
            }
        } else {
            setErrorParams(R.string.youre_not_allowed_to_do_this_action_because_you_have_a_rooted_device, false, false);
            notifyError();
        }

    }


    /**
     * The action text depends on the flag, true giving the add wording and false the remove
     * wording; both trackers post under the event name favourite.
     */
    public void trackMyListAction(String contentType, String itemTitle, String itemId, boolean action) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", contentType);
        bundle.putString("item_title", itemTitle);
        bundle.putString("item_id", itemId);
        bundle.putString("action", action ? "add to My TenTime" : "remove from My TenTime");
        postFirebaseEvent(bundle, "favourite");
    }

    /**
     * Always records content type MUSIC; the playlist id argument receives the movie id from
     * saveNewPlaylist.
     */
    public void trackPlaylistAction(String playlistTitle, String playlistId, boolean action) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", "MUSIC");
        bundle.putString("item_title", playlistTitle);
        bundle.putString("item_id", playlistId);
        bundle.putString("action", action ? "add to playlist" : "remove from playlist");
        postFirebaseEvent(bundle, "favourite");
    }

    public LiveData<Event<PlaylistRespModel>> getPlaylistCreatedEvent() {
        return playlistCreatedEvent;
    }

    public LiveData<Event<List<PlaylistRespModel>>> getPlaylistsEvent() {
        return playlistsEvent;
    }

    public LiveData<Event<Boolean>> getCannotDownloadEvent() {
        return cannotDownloadEvent;
    }

    public LiveData<Event<Boolean>> getErrorEvent() {
        return errorEvent;
    }

    public MutableLiveData<Event<Boolean>> getAddedToListEvent() {
        return addedToListEvent;
    }

    public LiveData<Event<Boolean>> getRemoveDownloadEvent() {
        return removeDownloadEvent;
    }

    public LiveData<Event<Boolean>> getDownloadEvent() {
        return downloadEvent;
    }

    public LiveData<Event<NotifyAdapter>> getNotifyAdapterEvent() {
        return notifyAdapterEvent;
    }

    public LiveData<Event<QuickSearchNewRespModel>> getQuickSearchEvent() {
        return quickSearchEvent;
    }

    public LiveData<Event<Boolean>> getLoadingEvent() {
        return loadingEvent;
    }
}
