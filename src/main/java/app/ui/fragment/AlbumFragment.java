/*
 * Shows a list of tracks loaded by MusicDetailViewModel and keeps per-row download state beside
 * it. setupViews subscribes to player events, then initialize wires the view-model LiveData
 * observers, builds the track adapter wrapped in a paging adapter, asks the view model to open the
 * item named in the fragment arguments, and registers a download-queue listener. When an album or
 * artist page arrives, a bind method appends its songs to viewModel.rails. A worker thread then
 * looks up each song's cached downloads and posts one PageWindow per song back to the main thread,
 * after which the rows are refreshed. Playback, queueing, sharing and the add-to-playlist dialog
 * are driven by single-use events from the view model.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.AlbumDetailRespModel;
import com.norretra.ios.service.repository.model.resp.ArtistsRespModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;
import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.EventThreeParameter;
import com.norretra.ios.utils.EventTwoParameter;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.MusicEvent;
import com.norretra.ios.utils.NewDialogModel;
import com.norretra.ios.utils.NewDialogModelEvent;
import com.norretra.ios.utils.OnRailRowClick;

import app.callback.IndexPickListener;
import app.callback.PageListener;
import app.callback.DownloadQueueListener;
import app.callback.PlaylistEventListener;

import app.playback.PlaybackPrefs;

import app.base.BaseFragment;

import app.analytics.AudioPlayer;

import java.util.ArrayList;
import java.util.List;

import app.paging.PagingAdapter;
import app.paging.PagingConfig;

import app.binding.FragmentAlbumBinding;

import app.rails.ArtistRailAdapter;

import app.manager.NavigationBridge;

import app.onboarding.PageWindow;

import app.viewmodel.MusicPlayerViewModel;

import app.config2.DownloadUtil;

import app.viewmodel3.MusicDetailViewModel;

/**
 * Lists the tracks of an album, an artist or a top-hits list (viewModel.listType 0, or 13 for the
 * last), with paging, per-row download progress and deep-link playback. Rows in viewModel.rails
 * and entries in viewModel.viewState.tasks are matched by position.
 */
public class AlbumFragment extends BaseFragment<MusicDetailViewModel, FragmentAlbumBinding> implements PageListener, IndexPickListener {
    /**
     * Row adapter over viewModel.viewState.tasks and viewModel.rails; created in setupAdapters and
     * dereferenced by most LiveData callbacks below.
     */
    private ArtistRailAdapter trackAdapter;
    /**
     * Wraps trackAdapter and is the adapter actually set on itemsList; it shows the loading or
     * finished footer and calls back when another page is wanted.
     */
    private PagingAdapter loadMoreAdapter;
    /**
     * Kept in a field so initialize and onDestroy remove the same instance they registered.
     */
    private DownloadQueueListener downloadObserver;
    /**
     * Built by showPlaylistDialog; stays null until the first such event, and onDialogModelEvent
     * drops every event while it is null.
     */
    private NewDialogModel dialogModel;
    /**
     * Ids of the songs in the most recent page only, in page order; each bind clears it, so
     * indexOf on it gives a position within that page, which handlePendingPlay relies on for deep
     * links.
     */
    public final List<Long> songIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_album;
    }

    /**
     * Track to start from when the whole list is played; set from the album details on load and
     * replaced by the player's current track when that id is positive. Zero makes findIndexById
     * return index 0.
     */
    public Long resumeMusicId = 0L;

    @Override
    protected Class<MusicDetailViewModel> getViewModelClass() {
        return MusicDetailViewModel.class;
    }

    /**
     * Appends one page of album songs to viewModel.rails and records their ids. With isInit true
     * it also stores the model on the view model, fills the header (title, count text, cover) and
     * clears rails before appending, so a first page replaces earlier rows while later pages
     * extend them.
     */
    public void bindAlbumSongs(AlbumDetailRespModel listTenTimeModel, boolean isInit) {
        if (isInit) {
            viewModel.albumDetail = listTenTimeModel;
            // The header is hidden when the album has no songs.
            binding.headerLayout.setVisibility(listTenTimeModel.getSongs().size() > 0 ? View.VISIBLE : View.GONE);
            binding.titleText.setText(listTenTimeModel.getDetails().getName());
            Long total = (long) listTenTimeModel.getSongs().size();
            // The plural string is used only for more than one song, so 0 and 1 both take the
            // singular form; e.g. 12 songs gives generic_songs with 12.
            String songs = total > 1 ? getString(R.string.generic_songs, total) : getString(R.string.generic_song, total);
            binding.emptyText.setText(songs);
            viewModel.rails.clear();
            Helper.LoadImage(binding.loadingIndicator, binding.expandIcon, Helper.getImageWithSid(listTenTimeModel.getDetails().getThumbnail(), requireContext(), 0), R.drawable.default_1_1_300, 0,null);
        }
        viewModel.rails.addAll(listTenTimeModel.getSongs());
        // songIds is rebuilt from this page alone, not from the whole rails list.
        songIds.clear();
        for (int i = 0; i < listTenTimeModel.getSongs().size(); i++) {
            songIds.add(listTenTimeModel.getSongs().get(i).getId());
        }

    }

    /**
     * Works like bindAlbumSongs for an artist's songs, except that the count text comes from the
     * server total (getCount) rather than the page size, the more-pages flag is set here, and a
     * pending deep-link song found among the loaded rows is started at once.
     */
    public void bindArtistSongs(ArtistsRespModel artistsRespModel, boolean isInit) {
        if (isInit) {
            viewModel.artists = artistsRespModel;
            binding.titleText.setText(viewModel.artists.getModel().getName());
            Long total = artistsRespModel.getCount();
            String songs = total > 1 ? getString(R.string.generic_songs, total) : getString(R.string.generic_song, total);
            binding.emptyText.setText(songs);
            viewModel.rails.clear();
            Helper.LoadImage(binding.loadingIndicator, binding.expandIcon, Helper.getImageWithSid(viewModel.artists.getModel().getThumbnail(), requireContext(), 0), R.drawable.default_1_1_300, 0,null);
        }
        // hasMore is false only when the page is non-empty and getCount exceeds this page's size;
        // e.g. count 40 with 20 rows gives false, while count 20 with 20 rows, or an empty page,
        // gives true.
        viewModel.setHasMore(!(artistsRespModel.getList().size() != 0 && artistsRespModel.getCount() > artistsRespModel.getList().size()));
        viewModel.rails.addAll(artistsRespModel.getList());
        // itemId is read only while NavigationBridge reports offline mode; otherwise songId is 0
        // and the search is skipped.
        long songId = NavigationBridge.getInstance().getOfflineMode() ? NavigationBridge.getInstance().itemId : 0;
        if (songId > 0) {
            // Start the song requested by a pending deep link
            for (int i = 0; i < viewModel.rails.size(); i++) {
                if (viewModel.rails.get(i).getId() == songId) {
                    AudioPlayer.getInstance().setPlaylistTitle(viewModel.rails.get(i).getName());
                    AudioPlayer.getInstance().setOffline(false);
                    AudioPlayer.getInstance().setLiveMode(false);
                    // The player is first switched to online, non-live mode with the row's name as
                    // list title; playModel runs only if checkCanListen accepts the row.
                    if (AudioPlayer.getInstance().checkCanListen(viewModel.rails.get(i)))
                        AudioPlayer.getInstance().playModel(viewModel.rails.get(i),false);
                }
            }
        }
        songIds.clear();
        for (int i = 0; i < artistsRespModel.getList().size(); i++) {
            songIds.add(artistsRespModel.getList().get(i).getId());
        }

    }
    /**
     * First-page handling matches bindAlbumSongs, but the model is stored in tenTimeDetail, which
     * getAlbumSongs reads, and the header visibility is left unchanged.
     */
    public void bindTopHitsSongs(AlbumDetailRespModel listTenTimeModel, boolean isInit) {
        if (isInit) {
            viewModel.tenTimeDetail = listTenTimeModel;
            binding.titleText.setText(viewModel.tenTimeDetail.getDetails().getName());
            Long total = (long) viewModel.tenTimeDetail.getSongs().size();
            String songs = total > 1 ? getString(R.string.generic_songs, total) : getString(R.string.generic_song, total);
            binding.emptyText.setText(songs);
            viewModel.rails.clear();
            Helper.LoadImage(binding.loadingIndicator, binding.expandIcon, Helper.getImageWithSid(listTenTimeModel.getDetails().getThumbnail(), requireContext(), 0), R.drawable.default_1_1_300, 0,null);
        }
        viewModel.rails.addAll(listTenTimeModel.getSongs());
        songIds.clear();
        for (int i = 0; i < listTenTimeModel.getSongs().size(); i++) {
            songIds.add(listTenTimeModel.getSongs().get(i).getId());
        }
    }

    @Override
    public void onPageChanged(int position) {
        // Forwards the page position to the view model's rail selection.
        viewModel.selectRailItem(position);
    }

    @Override
    public void onIndexPicked(int index) {
        // Requests the next page with the device-dependent page size from Helper; the picked index
        // itself is not used, and the load-more callback calls this with 0.
        int pageSize = Helper.getPaginationSize(requireContext());
        viewModel.loadMore(pageSize);
    }

    /**
     * getMainTracks and getPlaylistTracks both return the rails list itself, the same object
     * handed to trackAdapter, so callers see rows added later.
     */
    public List<ListRailsModel> getMainTracks() {
        return viewModel.rails;
    }

    public List<ListRailsModel> getPlaylistTracks() {
        return viewModel.rails;
    }

    public List<ListRailsModel> getAlbumSongs() {
        // Reads viewModel.tenTimeDetail, which in this class only bindTopHitsSongs sets and only
        // when isInit is true, so this is the first top-hits page's song list.
        return viewModel.tenTimeDetail.getSongs();
    }

    /**
     * Builds trackAdapter over the view model's task and rail lists, hooks a download listener
     * that marks finished rows, wraps the adapter for paging and attaches the wrapper to
     * itemsList. Both lists are passed by reference, so later adds and clears on the view model
     * change what the adapter shows.
     */
    private void setupAdapters() {
        List<PageWindow> wins = viewModel.viewState.tasks;
        List<ListRailsModel> rails = viewModel.rails;
        Context context = requireContext();
        trackAdapter = new ArtistRailAdapter(wins, rails, context, this, false);
        // The listener is stored on the view-model state rather than in the fragment, then
        // registered with the shared DownloadManager.
        viewModel.viewState.listener = new DownloadManager.Listener() {
            @Override
            public void onDownloadChanged(DownloadManager downloadManager, Download download, @Nullable Exception finalException) {
                // Mark the matching audio or video item as fully downloaded
                if (download.state == Download.STATE_COMPLETED) {
                    // Only the first matching row is updated. A download's request id is compared
                    // with the row's audio URL, or else its video path, after m3u8 is replaced by
                    // mpd; e.g. a/x.m3u8 matches id a/x.mpd.
                    for (int i = 0; i < viewModel.rails.size(); i++) {
                        if (viewModel.rails.get(i).getMp3Url() != null && viewModel.rails.get(i).getMp3Url().replace("m3u8","mpd").equals(download.request.id)){
                            // tasks is indexed by the same position as rails, so this relies on
                            // the worker pass having added a window for row i; an audio match sets
                            // pageIndex to 100, a video match sets pageSize.
                            viewModel.viewState.tasks.get(i).pageIndex = 100;
                            // The change is notified through the paging wrapper at the same
                            // position.
                            loadMoreAdapter.notifyItemChanged(i);
                            break;
                        }
                        else if (viewModel.rails.get(i).getVideo() != null && viewModel.rails.get(i).getVideo().getPath().replace("m3u8","mpd").equals(download.request.id)){
                            viewModel.viewState.tasks.get(i).pageSize = 100;
                            loadMoreAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        };
        DownloadUtil.getInstance().getDownloadManager().addListener(viewModel.viewState.listener);
        loadMoreAdapter = new PagingAdapter(requireContext(), trackAdapter);
        // Footer layouts: layout_load_more while loading, layout_load_finish once finished.
        PagingConfig config = new PagingConfig.ConfigBuilder().setLoadingLayout(R.layout.layout_load_more).setFinishLayout(R.layout.layout_load_finish).build();
        loadMoreAdapter.setConfig(config);
        loadMoreAdapter.setPagingListener(new PagingAdapter.PagingListener() {
            @Override
            public void onLoadFinished() {}

            @Override
            public void onLoadMore() {
                // A scroll-triggered load asks for the next page through onIndexPicked.
                AlbumFragment.this.onIndexPicked(0);
            }
        });

        binding.itemsList.setAdapter(loadMoreAdapter);
    }

    private void observeMusicEvents() {
        // The player view model is scoped to the activity, so its events are shared with other
        // fragments of that activity; observing with this fragment as owner ties delivery to the
        // fragment's lifecycle.
        MusicPlayerViewModel playerViewModel = new ViewModelProvider(requireActivity()).get(MusicPlayerViewModel.class);
        playerViewModel.getPlayerEvents().observe(this, event -> {
            onMusicEvent(event);
        });
    }

    /**
     * Every stream is observed with the fragment as lifecycle owner; the Event-wrapped streams are
     * acted on once through getContentIfNotHandled, while album, artist, selected-id and
     * download-position values are handled on every emission.
     */
    private void observeAlbum() {
        viewModel.getAlbumDetailLiveData().observe(this, this::onAlbumLoaded);
        viewModel.getConfirmDialogLiveData().observe(this, AlbumFragment.this::onTwoFlagEvent);
        viewModel.getRailsEvent().observe(this, AlbumFragment.this::onPlaylistDialogEvent);
        viewModel.getSelectedIdLiveData().observe(this, this::shareTrack);
        viewModel.getArtistsLiveData().observe(this, this::onArtistLoaded);
        viewModel.getDownloadStateLiveData().observe(this, AlbumFragment.this::onItemChanged);
        viewModel.getLoadingLiveData().observe(this, AlbumFragment.this::onThreeFlagEvent);
        viewModel.getDialogEvents().observe(this, AlbumFragment.this::onDialogModelEvent);
    }

    private void onPlaylistDialogEvent(Event event) {
        // getContentIfNotHandled marks the event consumed, so a redelivered event does not reopen
        // the dialog; peekContent then reads the same payload.
        if (event.getContentIfNotHandled() != null) {
            showPlaylistDialog((ListRailsModel) event.peekContent());
        }
    }

    private void shareTrack(Long modelId) {
        // Builds a plain-text ACTION_SEND intent whose text is the share message followed by a
        // song URL ending in the given id, and lets the user pick the target app through a
        // chooser.
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        String text = getString(R.string.share_body_music) +" https://"+"songshare.example" + "/music/songs/" + modelId;
        share.putExtra(Intent.EXTRA_TEXT, text);
        share.setType("text/plain");
        Intent shareIntent = Intent.createChooser(share, getString(R.string.share_via));
        startIntentFromActivity(shareIntent);
    }

    private void onArtistLoaded(ArtistsRespModel modelData) {
        // Offset 0 marks the first page, so bindArtistSongs resets the header and rails before
        // appending.
        bindArtistSongs(modelData, viewModel.offset == 0);
        trackAdapter.setShowMore(viewModel.hasMore);
        if (viewModel.hasMore) {
            loadMoreAdapter.showFinished();
        }
        // On the first page, clearRails is called after binding and before the download pass adds
        // its windows.
        if(viewModel.offset==0) {
            viewModel.clearRails();
        }
        // The database and progress lookups run off the main thread; their results come back
        // through addWindowsOnMain.
        new Thread(() -> loadArtistDownloads(modelData)).start();
    }

    private void onAlbumLoaded(AlbumDetailRespModel modelData) {
        // Dispatches on listType: 0 binds an album and 13 a top-hits list, each recording the last
        // playback with code 11 or 13; other types bind nothing but still clear tasks on the first
        // page and start the download pass.
        resumeMusicId = modelData.getDetails().getResumeMusicId();
        if(viewModel.listType == 0){
            AudioPlayer.getInstance().setLastPlayback(modelData.getDetails().getId(),11);
            bindAlbumSongs(modelData, viewModel.offset == 0);
            // The total comes from the first song's getTotal and is compared with all rows in
            // rails; e.g. a total of 50 with 20 rows gives hasMore false, a total of 20 with 20
            // rows gives true.
            viewModel.setHasMore(!(modelData.getSongs().size() != 0 && modelData.getSongs().get(0).getTotal() > getMainTracks().size()));
            if (viewModel.hasMore) {
                loadMoreAdapter.showFinished();
            }}
        else if(viewModel.listType == 13){
            AudioPlayer.getInstance().setLastPlayback(modelData.getDetails().getId(),13);
            bindTopHitsSongs(modelData, viewModel.offset == 0);
            // The same test, but against the first top-hits page's songs rather than rails.
            viewModel.setHasMore(!(modelData.getSongs().size() != 0 && modelData.getSongs().get(0).getTotal() > getAlbumSongs().size()));
            if (viewModel.hasMore) {
                loadMoreAdapter.showFinished();
            }
        }
        // The track adapter gets the same flag for both list types.
        trackAdapter.setShowMore(viewModel.hasMore);
        // Cleared on the first page before the worker pass, which adds one PageWindow per song,
        // in song order.
        if (viewModel.offset == 0) {
            viewModel.viewState.tasks.clear();
        }
        new Thread(() -> loadAlbumDownloads(modelData)).start();
    }

    private void onItemChanged(int position) {
         // Called with a row position from the download-state stream; notifies trackAdapter
         // directly, not the paging wrapper, then lets the view model refresh its download labels
         // for that row.
         trackAdapter.notifyItemChanged(position);
         viewModel.updateDownloadLabels(position);
    }

    private void onThreeFlagEvent(EventThreeParameter event) {
        if (event.getContentIfNotHandled() != null) {
            // The three flags are unboxed in applyLoadMoreState, so the event must carry non-null
            // Booleans; they are applied in the order loading, finished, reset, so a reset runs
            // last.
            Boolean loading = (Boolean) event.peekContent();
            Boolean finished = (Boolean) event.peekSecondContent();
            Boolean reset = (Boolean) event.peekThirdContent();
            applyLoadMoreState(loading, finished, reset);
        }
    }

    private void onDialogModelEvent(Event event) {
        // Routes actions to the open playlist dialog by code: 1 rebuilds the dialog view, 2 and 4
        // show or hide the create-playlist and create-new dialogs, 3 stores the like flag, 5 sets
        // the playlist, 6 updates download hiding, and 7 updates one playlist's total and closes
        // the create dialog. Unknown codes are dropped.
        if (event.getContentIfNotHandled() != null) {
            NewDialogModelEvent dialogEvent = (NewDialogModelEvent) event.peekContent();
            if (dialogModel != null) {
                switch (dialogEvent.getAction()) {
                    case 1:
                        if (dialogModel != null && dialogModel.dialog != null) {
                            dialogModel.setupView(dialogModel.dialog);
                        }
                        break;
                    case 2:
                        if (dialogEvent.getBooleanAction()) {
                            // The input is emptied before showing, so an earlier name does not
                            // reappear.
                            dialogModel.inputDialogViewModel.input.set("");
                            dialogModel.createPlaylistDialog.show();
                        } else {
                            dialogModel.createPlaylistDialog.hide();
                        }
                        break;
                    case 4:
                        if (dialogEvent.getBooleanAction()) {
                            dialogModel.createNewDialog.show();
                        } else {
                            dialogModel.createNewDialog.hide();
                        }
                        break;
                    case 5:
                        dialogModel.selectPlayListViewModel.setPlaylist(dialogEvent.getPlaylist());
                        break;
                    case 3:
                        dialogModel.isLike = dialogEvent.getBooleanAction();
                        break;
                    case 7:
                        // getCurrentIndex must be a valid index into playlists; the whole list is
                        // redrawn afterwards.
                        dialogModel.selectPlayListViewModel.playlists.get(dialogEvent.getCurrentIndex()).setTotal(dialogEvent.getTotal());
                        dialogModel.selectPlayListViewModel.playlistAdapter.notifyDataSetChanged();
                        dialogModel.createPlaylistDialog.dismiss();
                        break;
                    case 6:
                        if (dialogModel != null) {
                            dialogModel.updateHideDownload(dialogEvent.getBooleanAction());
                        }
                        break;
                }
            }
        }
    }

    private void onTwoFlagEvent(EventTwoParameter event) {
        if (event.getContentIfNotHandled() != null) {
            // The first flag selects playing the list, the second loading it as the queue;
            // playOrQueue checks them in that order.
            Boolean fromCreate = (Boolean) event.peekContent();
            Boolean isQueue = (Boolean) event.peekSecondContent();
            playOrQueue(fromCreate, isQueue);
        }
    }

    /**
     * With fromCreate it plays the list for types 0 and 13 from resumeMusicId; with isQueue it
     * sets online, non-live mode and play source 2, then loads types 0, 1 or 13 into the queue
     * from position 0. Each branch acts only when the list is non-empty and at least one row can
     * be watched.
     */
    private void playOrQueue(boolean fromCreate, boolean isQueue) {
        if (fromCreate) {
            Long id = AudioPlayer.getInstance().getCurrentTrackId();
            // e.g. a current track 42 replaces resumeMusicId, while 0 keeps the album's resume id.
            if (id > 0) {
                resumeMusicId = id;
            }
            if (viewModel.listType == 0) {
                if (getMainTracks().size() > 0) {
                    if (hasWatchableTrack(getMainTracks()))
                    AudioPlayer.getInstance().playListFrom(getMainTracks(), findIndexById(getMainTracks(), resumeMusicId),"topHits");
                }
            } else if (viewModel.listType == 13) {
                if (getAlbumSongs().size() > 0) {
                    if (hasWatchableTrack(getAlbumSongs()))
                    AudioPlayer.getInstance().playListFrom(getAlbumSongs(), findIndexById(getAlbumSongs(),resumeMusicId),"topHits");
                }
            }
        } else if (isQueue) {
            // The watchable check uses getCurrentList while loadQueue receives the type-specific
            // getter; for types 0, 1 and 13 these return the same list.
            List<ListRailsModel> models = getCurrentList();
            AudioPlayer.getInstance().setOffline(false);
            AudioPlayer.getInstance().setLiveMode(false);
            PlaybackPrefs.setPlaySource(2);
            if (viewModel.listType == 0) {
                if (getMainTracks().size() > 0) {
                    if (hasWatchableTrack(models))
                        AudioPlayer.getInstance().loadQueue(getMainTracks(), 0);
                }
            } else if (viewModel.listType == 1) {
                if (getPlaylistTracks().size() > 0) {
                    if (hasWatchableTrack(models))
                        AudioPlayer.getInstance().loadQueue(getPlaylistTracks(), 0);
                }
            } else if (viewModel.listType == 13) {
                if (getAlbumSongs().size() > 0) {
                    if (hasWatchableTrack(models))
                        AudioPlayer.getInstance().loadQueue(getAlbumSongs(), 0);
                }
            }
        } else {
            return;
        }
        // Runs after either branch that did not return, even when no play or queue call happened.
        AudioPlayer.getInstance().setCurrentTrackId(resumeMusicId);

    }

    private void applyLoadMoreState(Boolean loading, Boolean finished, Boolean reset) {
        if (loading) {
            loadMoreAdapter.showLoading();
        }
        if (finished) {
            loadMoreAdapter.showFinished();
        }
        if (reset) {
            loadMoreAdapter.reset();
        }
    }

    /**
     * Returns the position of the first row whose id equals trackId, or 0 when trackId is 0 or not
     * found; e.g. ids [7, 42, 9] with 42 give 1, with 5 give 0.
     */
    private int findIndexById(List<ListRailsModel> models, Long trackId) {
        int index = 0;
        if (trackId != 0) {
            for (int i = 0; i < models.size(); i++) {
                if (models.get(i).getId() == trackId) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    private void showPlaylistDialog(ListRailsModel model) {
        // Replaces dialogModel with a new dialog for the given row; its callbacks close or open
        // the create-playlist dialog, send the chosen playlist or a new name to the view model, or
        // open a playlist screen through NavigationBridge.
        dialogModel = new NewDialogModel(requireActivity(), model, new PlaylistEventListener() {
            @Override
            public void onCleared() {
                dialogModel.createPlaylistDialog.dismiss();
            }

            @Override
            public void onIndexChanged(int index) {

            }

            @Override
            public void onClickCreate() {
                dialogModel.inputDialogViewModel.input.set("");
                dialogModel.createPlaylistDialog.show();
            }

            @Override
            public void clickAndClose(int currentIndex, PlaylistRespModel playlist) {
                viewModel.addToPlaylist(currentIndex, playlist, viewModel.hasSelection);
            }

            @Override
            public void onItemMoved(long fromPos, int position) {
                dialogModel.createPlaylistDialog.dismiss();
            }

            @Override
            public void openPlaylist(Long outputId, boolean isSelect, String playlistTitle) {
                NavigationBridge.getInstance().openPlaylist(false, outputId, isSelect, playlistTitle);
            }

            @Override
            public void confirm(String playlistName) {
                viewModel.createPlaylistPublic(playlistName);
            }
        });
    }

    private boolean hasWatchableTrack(List<ListRailsModel> models) {
        // True when at least one row reports getCanWatch. An empty list returns false with no
        // other effect; when no row qualifies, checkCanListen is called on the first row before
        // returning false.
        if (models.size() == 0) return false;
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getCanWatch()) {
                positions.add(i);
            }
        }
        if (positions.isEmpty()) {
            AudioPlayer.getInstance().checkCanListen(models.get(0));
            return false;
        }
        return true;
    }

    private List<ListRailsModel> getCurrentList() {
        List<ListRailsModel> result;
        // Types 0 and 1 both yield rails; any other type, 13 included, yields getAlbumSongs.
        if (viewModel.listType == 0) {
            result = getMainTracks();
        } else if (viewModel.listType == 1) {
            result = getPlaylistTracks();
        } else {
            result = getAlbumSongs();
        }
        return result;
    }

    private void loadAlbumDownloads(AlbumDetailRespModel albumDetailRespModel) {
        // Runs on a worker thread: for each song it queries the cached downloads for that song and
        // the current profile, and builds a PageWindow from audio progress, video progress and the
        // two record ids. Records of type 2 count as audio and any other type as video; if several
        // records share a kind, the last one wins. Songs with no record get progress -1 and ids 0.
        List<PageWindow> windows = new ArrayList<>();
        for (int i = 0; i < albumDetailRespModel.getSongs().size(); i++) {
            long videoPath = 0L;
            long musicPath = 0L;
            int videoProgress = -1;
            int mainProgress = -1;
            List<CachingDownloadModel> model = viewModel.cachingRepository.findMusicDownloadById(albumDetailRespModel.getSongs().get(i).getId(), viewModel.userSessionManager.getProfile().getId());
            if (model.size() > 0) {
                for (int j = 0; j < model.size(); j++) {
                    if (model.get(j).getType() == 2) {
                        // Progress is looked up by the record's file path and narrowed to int.
                        mainProgress = (int) DownloadUtil.getInstance().getDownloadRepository().getProgress(model.get(j).getFilePath());
                        musicPath = model.get(j).getId();
                    } else {
                        videoProgress = (int) DownloadUtil.getInstance().getDownloadRepository().getProgress(model.get(j).getFilePath());
                        videoPath = model.get(j).getId();
                    }
                }
            }
            windows.add(new PageWindow(mainProgress, videoProgress, videoPath, musicPath));
        }
        // Rows are added and the adapter refreshed only on the main thread.
        addWindowsOnMain(windows, this::refreshDownloads);
    }

    /**
     * Adds the windows to the view model on the main thread, then runs next there. Nothing is
     * posted once the fragment has left its activity.
     */
    private void addWindowsOnMain(List<PageWindow> windows, Runnable next) {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            for (PageWindow window : windows) {
                viewModel.addRailItem(window);
            }
            next.run();
        });
    }

    private void refreshDownloads() {
        // On the first page the whole list is redrawn; later pages notify a range starting at 0
        // with offset - 1 items, e.g. offset 20 notifies rows 0 to 18. Row selection is then
        // turned off.
        if (viewModel.offset == 0) {
            trackAdapter.notifyDataSetChanged();
        } else {
            trackAdapter.notifyItemRangeChanged(0, viewModel.offset - 1);
        }
        viewModel.setSelectionEnabled(false);
    }

    private void loadArtistDownloads(ArtistsRespModel artistsRespModel) {
        // Same lookup as loadAlbumDownloads for an artist's songs, ending in handlePendingPlay
        // instead of refreshDownloads.
        List<PageWindow> windows = new ArrayList<>();
        for (int i = 0; i < artistsRespModel.getList().size(); i++) {
            long videoPath = 0L;
            long musicPath = 0L;
            int videoProgress = -1;
            int mainProgress = -1;
            List<CachingDownloadModel> model = viewModel.cachingRepository.findMusicDownloadById(artistsRespModel.getList().get(i).getId(), viewModel.userSessionManager.getProfile().getId());
            if (model.size() > 0) {
                for (int j = 0; j < model.size(); j++) {
                    if (model.get(j).getType() == 2) {
                        mainProgress = (int) DownloadUtil.getInstance().getDownloadRepository().getProgress(model.get(j).getFilePath());
                        musicPath = model.get(j).getId();
                    } else {
                        videoProgress = (int) DownloadUtil.getInstance().getDownloadRepository().getProgress(model.get(j).getFilePath());
                        videoPath = model.get(j).getId();
                    }
                }
            }
            windows.add(new PageWindow(mainProgress, videoProgress, videoPath, musicPath));
        }
        addWindowsOnMain(windows, this::handlePendingPlay);
    }

    private void handlePendingPlay() {
        if (viewModel.offset == 0) {
            trackAdapter.notifyDataSetChanged();
        } else {
            // For later pages the range starts at offset - 1 and asks for 10000 items, reaching
            // every row from there on; e.g. offset 20 starts at row 19.
            trackAdapter.notifyItemRangeChanged(viewModel.offset - 1, 10000);
        }
        viewModel.setSelectionEnabled(false);
        // Open the item a deep link pointed to, once the list is shown
        if (NavigationBridge.getInstance().getOfflineMode()) {
            // Offline mode is cleared before the lookup, so the link is handled at most once even
            // if the song is missing or cannot be played.
            NavigationBridge.getInstance().setOfflineState(false, 0L);
            // getStartTime is used as the song id; indexOf gives its position in songIds, that is
            // within the latest page, or -1 when absent, and the row is used only when getItemAt
            // returns non-null.
            ListRailsModel model = trackAdapter.getItemAt(songIds.indexOf(NavigationBridge.getInstance().getStartTime()));
            if (model != null) {
                // When checkCanListen refuses, the method returns before the start time is reset
                // to -1.
                if (!AudioPlayer.getInstance().checkCanListen(model)) return;
                OnRailRowClick.onclick(viewModel.rails, songIds.indexOf(NavigationBridge.getInstance().getStartTime()), requireContext(),"deep_link");
            }
            NavigationBridge.getInstance().setStartTime(-1L);
        }
    }

    private void initialize() {
        // Observers are attached and the adapters built before openItem starts the load from the
        // ID, TYPE and isTopHits arguments (0 when absent), and trackAdapter exists before
        // setKeyword is called.
        observeAlbum();
        setupAdapters();
        if(getArguments()!=null){
            viewModel.openItem(getArguments().getLong("ID"), getArguments().getInt("TYPE", 0),getArguments().getInt("isTopHits", 0));
            trackAdapter.setKeyword(getArguments().getString("playlist_name", ""));
        }
        // A null item animator turns off change animations, so progress updates redraw rows in
        // place.
        binding.itemsList.setItemAnimator(null);
        // Any previous observer is removed before a new one is made, so repeated calls to
        // initialize leave only the latest one from this fragment registered.
        DownloadUtil.getInstance().getDownloadRepository().removeQueueListener(downloadObserver);
        downloadObserver = (size) -> {
            onDownloadQueueChanged(size);
        };
        DownloadUtil.getInstance().getDownloadRepository().addQueueListener(downloadObserver);
    }


    private void onDownloadQueueChanged(int size) {
        // Refreshes only when the queue size drops to 0, and posts the refresh through uiHandler
        // rather than running it inside the callback.
        if (size == 0)
            uiHandler.post(() -> refreshAdapters());
    }

    private void refreshAdapters() {
        // Both the wrapper and the inner adapter are told to redraw everything.
        loadMoreAdapter.notifyDataSetChanged();
        trackAdapter.notifyDataSetChanged();
    }

    private void onMusicEvent(Event event) {
        // The same music event goes to this fragment's adapter and to the view model's
        // railAdapter; peekContent does not consume it, so both receive it on every delivery.
        trackAdapter.onMusicEvent((MusicEvent) event.peekContent());
        viewModel.railAdapter.onMusicEvent(((MusicEvent) event.peekContent()));
    }


    @Override
    public void onPageSelected(int page) {
        viewModel.prepareRailItem(page);

    }

    @Override
    protected void setupViews() {
        // Binds the view model to the layout, subscribes to player events, then runs initialize.
        binding.setModel(viewModel);
        observeMusicEvents();
        initialize();
    }

    @Override
    public void onDestroy() {
        // Removing the queue listener stops the repository from calling back into the destroyed
        // fragment.
        DownloadUtil.getInstance().getDownloadRepository().removeQueueListener(downloadObserver);
        super.onDestroy();
    }
}
