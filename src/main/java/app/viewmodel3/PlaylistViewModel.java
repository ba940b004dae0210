package app.viewmodel3;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.AlbumDetailReqModel;
import com.norretra.ios.service.repository.model.req.GetPlaylistsReqModel;
import com.norretra.ios.service.repository.model.req.ReqPlayListModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.EventThreeParameter;
import com.norretra.ios.utils.NewDialogModelEvent;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.callback.PlaybackEvents;
import app.callback.RetryListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import app.base.BaseViewModel;

import app.analytics.PlayerController;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import app.manager.NavigationBridge;

import app.logging.Logger;

import app.onboarding.PlayerViewModel;
import app.onboarding.ItemStateModel;

/**
 * View model for the user's playlists: loads and caches them, and creates, renames and deletes
 * them.
 */
public class PlaylistViewModel extends BaseViewModel {
    /**
     * Null until selectPlaylist runs. The rename, delete and menu actions all read its id or name,
     * so a playlist must be selected first.
     */
    private PlaylistRespModel selectedPlaylist;
    /**
     * Chooses insert or update in cachePlaylists. While false, the next write inserts the row;
     * after that, writes update it.
     */
    private boolean hasCache = false;
    /**
     * Set true only by the rename menu action (onStop below) and reset by startCreatingPlaylist.
     * submitPlaylistName uses it to choose rename or create.
     */
    private boolean editing;
    private int position;
    /**
     * Copy of position taken when a menu action starts. The create, edit and delete callbacks
     * report this value, so a later tap does not change the row they act on.
     */
    public int savedPosition = 0;
    private final MutableLiveData<Event<NewDialogModelEvent>> dialogEventData = new MutableLiveData<>();
    public ItemStateModel uiState;
    public PlayerController railsPresenter;
    /**
     * These LiveData fields are created lazily by their getters. Callbacks call setValue on them
     * directly, so the getters must have run before any request completes.
     */
    MutableLiveData<List<PlaylistRespModel>> playlistsData;
    private MutableLiveData<EventThreeParameter<PlaylistRespModel, Boolean, Integer>> playlistEventData;
    MutableLiveData<Boolean> deleteStatusData;
    MutableLiveData<Integer> positionData;
    MutableLiveData<Boolean> loadingData;
    private MutableLiveData<String> playlistNameData;

    public PlaylistViewModel(
            Repository repository,
            UserSessionManager userSessionManager,
            CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /** Shows the given message resource. */
    void showErrorResource(int messageResId) {
        setErrorParams(messageResId, false, true);
    }

    /** Shows the given message resource together with a retry action. */
    void showErrorWithRetry(int messageResId, RetryListener listener) {
        handleError(messageResId, false, true, listener);
    }

    /**
     * Sends the rename request for the selected playlist or shows the offline experience when the
     * connectivity gate fails.
     */
    private void renamePlaylist(String newName, boolean canWrite) {
        // canWrite is the connectivity gate's answer. When it is false, the offline screen opens
        // and this screen finishes instead of sending the request.
        if (canWrite) {
            setLoading(true);
            PlaylistEditCallback editCallback = new PlaylistEditCallback(this);
            disposables.add(
                    repository.myPlaylistAddEdit(
                            new ReqPlayListModel(selectedPlaylist.getId(), newName), editCallback));
            return;
        }
        setLoading(false);
        navigate(OfflineModeActivity.class, false, true, null);
        finish();
    }

    /**
     * Sends the create request for a new playlist or shows the offline experience when the
     * connectivity gate fails.
     */
    private void createPlaylist(String playlistName, boolean canWrite) {
        if (canWrite) {
            setLoading(true);
            PlaylistCreateCallback createCallback = new PlaylistCreateCallback(this);
            disposables.add(
                    repository.myPlaylistAddEdit(new ReqPlayListModel(0L, playlistName), createCallback));
            return;
        }
        setLoading(false);
        navigate(OfflineModeActivity.class, false, true, null);
        finish();
    }

    /**
     * Sends the delete request for the currently selected playlist.
     */
    private void deletePlaylistRequest(boolean canWrite) {
        if (canWrite) {
            setLoading(true);
            PlaylistDeleteCallback deleteCallback = new PlaylistDeleteCallback(this);
            disposables.add(
                    repository.deletePlaylist(
                            new PlaylistRespModel("", selectedPlaylist.getId(), 0L), deleteCallback));
            return;
        }
        setLoading(false);
        navigate(OfflineModeActivity.class, false, true, null);
        finish();
    }

    /**
     * Loads the playlists for the current language.
     */
    private void loadPlaylists(boolean canWrite) {
        if (canWrite) {
            PlaylistsLoadCallback loadCallback = new PlaylistsLoadCallback(this);
            disposables.add(
                    repository.getPlaylists(
                            new GetPlaylistsReqModel(userSessionManager.getCurrentLanguage(), false),
                            loadCallback));
            return;
        }
        setLoading(false);
        navigate(OfflineModeActivity.class, false, true, null);
        finish();
    }

    /**
     * Loads the selected playlist details after verifying connectivity.
     */
    private void requestPlaylistDetails(long selectedPlaylistId, boolean canWrite) {
        if (canWrite) {
            // The id is kept in the callback so a retry reloads this playlist even if the
            // selection changes meanwhile.
            PlaylistDetailCallback detailCallback = new PlaylistDetailCallback(this, selectedPlaylistId);
            disposables.add(
                    repository.getPlaylistDetails(
                            new AlbumDetailReqModel(
                                    userSessionManager.getCurrentLanguage(), selectedPlaylistId, false),
                            detailCallback));
            return;
        }
        setLoading(false);
        navigate(OfflineModeActivity.class, false, true, null);
        finish();
    }

    /**
     * Publishes one create/edit result to the fragment with the playlist payload, editing flag, and
     * selection position.
     */
    void postPlaylistEvent(PlaylistRespModel playlist, Boolean delete, Integer position) {
        // Edit results pass true and create results pass false as the second value.
        playlistEventData.setValue(new EventThreeParameter<>(playlist, delete, position));
    }

    /** Passes rails loaded by the rails presenter on to the base view model. */
    private void showRails(ListRailsModel railsModel) {
        setRails(railsModel);
    }

    /** Persists the latest playlist snapshot into the Room-backed cache slot. */
    void cachePlaylists(List<PlaylistRespModel> value) {
        Gson gson = new Gson();
        String json = gson.toJson(value);
        // Key 9L and type 9 must match the loadCaching(9L, 9) read in loadCachedPlaylists, or the
        // stored snapshot is never found.
        CachingModel cachingModel = new CachingModel(9L, json, new Date(), 9);
        // The first write inserts and sets the flag, so every later write updates the same row.
        if (hasCache) {
            cachingRepository.updateCaching(json, new Date(), 9L, 9);
        } else {
            hasCache = true;
            cachingRepository.insert(cachingModel);
        }
    }

    /** Posts a dialog of type 11 showing the given message resource. */
    private void postErrorDialog(int messageResId) {
        dialogEventData.setValue(new Event<>(new NewDialogModelEvent(11, messageResId)));
    }

    /**
     * Posts a dialog event with the given action id and replace flag. The create and edit
     * callbacks use action 2 once their request ends.
     */
    void postDialog(int actionId, boolean replace) {
        dialogEventData.setValue(new Event<>(new NewDialogModelEvent(actionId, replace,null)));
    }

    /** Posts the editor dialog for a rename flow using the selected playlist name. */
    private void postMessageDialog(String playlistName) {
        dialogEventData.setValue(new Event<>(new NewDialogModelEvent(10, playlistName)));
    }

    /**
     * Loads any cached playlist snapshot before the network refresh starts.
     */
    private void loadCachedPlaylists() {
        // The read runs on the io scheduler and delivers on the main thread, where setValue has to
        // be called.
        disposables.add(
                getCachingSingle(9L, 9)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                new DisposableSingleObserver<CachingModel>() {
                                    @Override
                                    public void onSuccess(@NonNull CachingModel cachingModel) {
                                        // Marks the row as present, so the next cachePlaylists
                                        // call updates it instead of inserting a second one.
                                        hasCache = true;
                                        Type listType = new TypeToken<List<PlaylistRespModel>>() {}.getType();
                                        // The cached snapshot replaces the current list value when
                                        // it arrives.
                                        playlistsData.setValue(new Gson().fromJson(cachingModel.getModelValue(), listType));
                                    }

                                    // A failed read leaves the list untouched; the network refresh
                                    // below still runs.
                                    @Override
                                    public void onError(@NonNull Throwable e) {}
                                }));
        // The network refresh starts at once, without waiting for the cache read.
        reloadPlaylists();
    }

    /** Refreshes playlist data from the network after the connectivity gate approves it. */
    void reloadPlaylists() {
        checkConnectivity(this::loadPlaylists);
    }

    /** Loads the selected playlist detail payload unless the device is rooted. */
    void fetchPlaylistDetails(long selectedPlaylistId) {
        // Rooted devices get a message and never reach the detail request, which is what starts
        // downloads.
        if (!LauncherActivity.isRooted) {
            checkConnectivity(connection -> requestPlaylistDetails(selectedPlaylistId, connection));
        } else {
            setErrorParams(R.string.youre_not_allowed_to_do_this_action_because_you_have_a_rooted_device, false, false);
        }
    }

    /** Public refresh entry point for the fragment. */
    public void refreshPlaylists() {
        reloadPlaylists();
    }

    /**
     * Looks up the cached download record of the playlist for the current profile and reports
     * whether it is missing.
     */
    public void downloadPlaylist(PlaylistRespModel playlistRespModel) {
        // A playlist with total 0 reports false without a cache lookup.
        if (playlistRespModel.getTotal() != 0) {
            disposables.add(getDownloadSingle(playlistRespModel.getId(),15,userSessionManager.getProfile().getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<CachingDownloadModel>() {
                        @Override
                        public void onSuccess(@NonNull CachingDownloadModel cachingDownloadModel) {
                            // Finding a stored download record reports false; only a failed lookup
                            // reports true.
                            getChannel().setVisible(false);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            getChannel().setVisible(true);
                            Logger.logError(e);
                        }
                    }));
        }else{
            getChannel().setVisible(false);
        }
    }

    /** Remembers the tapped playlist and its adapter position. */
    public void selectPlaylist(PlaylistRespModel playlist, int adapterPosition) {
        selectedPlaylist = playlist;
        position = adapterPosition;
    }

    /** Updates the visibility flag used to toggle the empty-state copy in the list screen. */
    public void updateEmptyState(List<PlaylistRespModel> playlists) {
        // An empty list makes the empty state visible. isEnabled is always cleared.
        uiState.isEnabled.set(false);
        uiState.isVisible.set(playlists.isEmpty());
    }

    public void setEmptyFlag(boolean value) {
        uiState.isVisible.set(value);
    }

    /** Starts the playlist save flow after the connectivity gate approves one rename/create action. */
    public void submitPlaylistName(String playlistName) {
        if (editing) {
            // editing decides whether the name renames the selected playlist or creates a new one.
            checkConnectivity(connection -> renamePlaylist(playlistName, connection));
        } else {
            checkConnectivity(connection -> createPlaylist(playlistName, connection));
        }
    }

    /** Resets the editor mode back to creation and shows the create dialog. */
    public void startCreatingPlaylist() {
        editing = false;
        postErrorDialog(R.string.create_new_playlist);
    }

    /** Forwards the back press to the navigation bridge. */
    public void dismissDialog() {
        NavigationBridge.getInstance().onArtistBackPress();
    }

    /**
     * Sets up the rails presenter, the UI state and the playlist menu callbacks, then loads the
     * cached playlists.
     */
    @Override
    public void onStart() {
        // The presenter is built once and kept across starts, while the UI state below is replaced
        // on every start.
        if (railsPresenter == null) {
            railsPresenter = new PlayerController(new PlayerViewModel(userSessionManager), userSessionManager) {
                @Override
                public void onLikeClick() {
                }

                @Override
                protected void onOptionsClick() {
                    Logger.logMessage("getDModel().dialog.show()");
                }

                @Override
                protected void onMoreClick() {
                    postDialog(1,false);
                }

                @Override
                protected void onMusicLoaded(ListRailsModel response) {
                    showRails(response);
                }

                @Override
                public void onRailSelected(ListRailsModel railsModel, boolean isPaid) {

                }

                @Override
                public void onDislikeClick() {

                }
            };
        }
        uiState = new ItemStateModel();
        // These playback events serve as the playlist menu actions. Each one reads
        // selectedPlaylist and sets loadingData, so a selection and the loading getter must both
        // exist first.
        setPlayback(new PlaybackEvents() {
            @Override
            public void onPlay() {
                loadingData.setValue(true);
            }

            @Override
            public void onPause() {
                loadingData.setValue(true);
                getChannel().setVisible(false);
                // Clears the download check, then loads details. The details start a download when
                // any item may be downloaded.
                fetchPlaylistDetails(selectedPlaylist.getId());
            }

            @Override
            public void onStop() {
                loadingData.setValue(true);
                savedPosition = position;
                // Switches to rename mode before the dialog opens, so the next submitPlaylistName
                // renames.
                editing = true;
                postMessageDialog(selectedPlaylist.getName());
            }

            @Override
            public void onBuffer() {
                loadingData.setValue(true);
                savedPosition = position;
                playlistNameData.setValue(selectedPlaylist.getName());
            }

            @Override
            public void onEnd() {
                loadingData.setValue(true);
                savedPosition = position;
                openPlaylist(selectedPlaylist.getId(), false, selectedPlaylist.getName());
            }
        });

        // This also starts the network refresh.
        loadCachedPlaylists();
    }

    /** Deletes the selected playlist after the connectivity gate approves the request. */
    public void deleteSelectedPlaylist() {
        // Loading is shown before the connectivity gate answers.
        loadingData.setValue(true);
        checkConnectivity(this::deletePlaylistRequest);
    }

    /** Opens the selected playlist detail screen. */
    public void openPlaylist(Long playlistId, boolean playVideo, String title) {
        NavigationBridge.getInstance().openPlaylist(false, playlistId, playVideo, title);
    }

    /** Exposes the saved position once a playlist has been deleted. */
    public LiveData<Integer> getPositionLiveData() {
        // Created on first request. The delete callback writes to it directly.
        if (positionData == null) {
            positionData = new MutableLiveData<>();
        }
        return positionData;
    }

    /** Exposes the selected playlist name for dialogs that edit an existing entry. */
    public LiveData<String> getPlaylistNameLiveData() {
        if (playlistNameData == null) {
            playlistNameData = new MutableLiveData<>();
        }
        return playlistNameData;
    }

    /** Exposes the dialog events. */
    public LiveData<Event<NewDialogModelEvent>> getDialogEventLiveData() {
        return dialogEventData;
    }

    /** Exposes the playlist items shown by the list. */
    public LiveData<List<PlaylistRespModel>> getPlaylistsLiveData() {
        if (playlistsData == null) {
            playlistsData = new MutableLiveData<>();
            // The first request for the list also starts the cached read and the network refresh;
            // onStart starts them again.
            loadCachedPlaylists();
        }
        return playlistsData;
    }

    /** Exposes the create/edit result event stream backed by the shared three-value wrapper. */
    public MutableLiveData<EventThreeParameter<PlaylistRespModel, Boolean, Integer>> getPlaylistEventLiveData() {
        if (playlistEventData == null) {
            playlistEventData = new MutableLiveData<>();
        }
        return playlistEventData;
    }

    /** Exposes the completion flag of playlist delete requests. */
    public LiveData<Boolean> getDeleteStatusLiveData() {
        if (deleteStatusData == null) {
            deleteStatusData = new MutableLiveData<>();
        }
        return deleteStatusData;
    }

    /** Exposes loading-state changes triggered by playlist actions. */
    public LiveData<Boolean> getLoadingLiveData() {
        if (loadingData == null) {
            loadingData = new MutableLiveData<>();
        }
        return loadingData;
    }
}
