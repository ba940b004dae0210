/*
 * Lists the search result rails for one category and runs the actions sheet for a tapped item.
 * newInstance stores the category type and search text as arguments. onViewReady reads them, sets
 * the view model page, attaches a SearchRailsAdapter over the rails list and subscribes to the
 * view model's one-shot events; the first onResume then runs the quick search. A tap reaches
 * onRailsLoaded, which copies that rail's items into railModels, records railIndex and builds the
 * song sheet and playlist dialog, whose callbacks pass that index to the view model. View model
 * events then refresh the rails, the playlist dialog and the activity's current-item labels.
 */
package app.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.offline.Download;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.service.repository.model.NotifyAdapter;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;
import com.norretra.ios.service.repository.model.resp.QuickSearchNewRespModel;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.utils.DialogModel;
import com.norretra.ios.utils.Event;
import com.norretra.ios.view.ui.activity.SelectPlanActivity;

import app.analytics.AudioPlayer;
import app.base.BaseFragment;
import app.binding.FragmentSearchTabDetalisBinding;
import app.callback.ChoiceListener;
import app.callback.CountListener;
import app.callback.OpenPlaylistListener;
import app.callback.RailsListener;
import app.callback.SongSheetListener;
import app.config2.DownloadUtil;
import app.manager.NavigationBridge;
import app.rails.SearchRailsAdapter;
import app.viewmodel3.MediaActionViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchTabDetailsFragment extends BaseFragment<MediaActionViewModel, FragmentSearchTabDetalisBinding> implements RailsListener, OpenPlaylistListener, CountListener {
    public SearchRailsAdapter railAdapter;
    /**
     * Category code from the arguments; it stays 0 when no arguments were set, and it is passed
     * both to setPage and to the adapter.
     */
    private int itemType;
    /**
     * Position within railModels of the item whose sheet is open; the sheet, dialog, share and
     * play callbacks all read it when they fire.
     */
    private int railIndex;
    /**
     * Search text from the arguments; while it stays empty, onResume skips the quick search.
     */
    private String itemText = "";
    /**
     * Set on the first resume so the quick search runs once per instance, not again after
     * returning from the player or another screen.
     */
    private boolean textApplied = false;
    /**
     * Replaced on every item tap in showRailActionsDialog, so the handlers that use it expect an
     * item to have been tapped first.
     */
    private DialogModel playlistDialog;
    /**
     * Created by the first setPlaylists call; before that, addPlaylist ignores new playlists.
     */
    private List<PlaylistRespModel> playlists;
    /**
     * This is the same list instance the adapter reads, so refreshRails changes it in place
     * instead of replacing it.
     */
    private final List<Rail> rails = new ArrayList<>();
    /**
     * Holds the items of the most recently tapped rail; download, add-to-list and playlist calls
     * pass it together with railIndex.
     */
    private final List<ListRailsModel> railModels = new ArrayList<>();

    /**
     * Instances come from newInstance, which sets the arguments read in onViewReady. The system
     * uses this constructor when it re-creates the fragment and restores those arguments.
     */
    public SearchTabDetailsFragment() {}

    /**
     * These observers use the fragment itself as the LifecycleOwner, so events are delivered only
     * while the fragment is at least started.
     */
    private void observeMovieClipDownload() {
        viewModel.getDownloadEvent().observe(this, this::onMovieClipDownload);
    }

    private void observePlaylistTotals() {
        viewModel.getNotifyAdapterEvent().observe(this, this::onPlaylistTotalChanged);
    }

    private void observeRailsRefresh() {
        viewModel.getQuickSearchEvent().observe(this, this::onQuickSearchLoaded);
    }

    private void observeCreateDialog() {
        viewModel.getLoadingEvent().observe(this, this::onCreateDialogToggle);
    }

    private void observeAddToList() {
        viewModel.getAddedToListEvent().observe(this, this::onAddToListChanged);
    }


    /**
     * Refills the shared list from the quick search response, turns off the adapter's searching
     * state and redraws every row.
     */
    private void refreshRails(QuickSearchNewRespModel data) {
        rails.clear();
        rails.addAll(data.getDetails().getRails());
        railAdapter.setSearching(false);
        railAdapter.notifyDataSetChanged();
    }

    private void updateAddToListLabel(boolean added) {
        // true shows the remove label and false shows the add label, matching the same choice made
        // in onRailsLoaded.
        getActivityCurrentItem().setAddToMyTenTimeLabel(added ? R.string.remove_from_tentime : R.string.add_to_my_tenTime);
    }

    /**
     * Each tap builds a new sheet and a new playlist dialog for the given model; the callbacks
     * read railIndex and railModels when they fire, not when they are built.
     */
    private void showRailActionsDialog(ListRailsModel model) {
        inflateSongSheet(new SongSheetListener() {
            @Override
            public void onClose() {
                refreshActivityLayout();
            }

            @Override
            public void onShare() {
                refreshActivityLayout();
                shareSong(railIndex);
            }

            @Override
            public void onAddToPlaylist() {
                refreshActivityLayout();
                // The playlists arrive later through the playlists event, which reaches
                // onPlaylistsLoaded and fills the dialog through setPlaylists.
                viewModel.loadPlaylists();
            }

            @Override
            public void onDownloadMp3() {
                viewModel.downloadMusic(railIndex, railModels);
            }

            @Override
            public void onOtherAction() {
            }

            @Override
            public void onPlay() {
                refreshActivityLayout();
                playSong(railIndex);
            }

            @Override
            public void onDownloadMovieClip() {
                viewModel.downloadVideo(railIndex, railModels);
            }

            @Override
            public void onAddToMyList() {
                refreshActivityLayout();
                viewModel.addToMyList(railIndex, railModels);
            }
        });
        playlistDialog = new DialogModel(getContext(), model) {

            @Override
            public void clickAndClose(int i, PlaylistRespModel item) {
                // Adds the tapped item, found by its id in railModels at railIndex, to the picked
                // playlist at position i.
                viewModel.addToPlaylist(i, item, railModels.get(railIndex).getId());
            }

            @Override
            public void onClickCreate() {
                // Clears any name left from an earlier create before the input dialog opens.
                playlistDialog.inputDialogViewModel.input.set("");
                playlistDialog.createPlaylistDialog.show();
            }

            @Override
            public void confirm(String playlistName) {
                // The new playlist comes back through the playlist-created event and is appended
                // by addPlaylist.
                viewModel.createPlaylist(playlistName, railModels.get(railIndex).getId(), railModels.get(railIndex).getName());
                playlistDialog.createPlaylistDialog.dismiss();
            }

            @Override
            public void notConfirm(View playlistName) {
                playlistDialog.createPlaylistDialog.dismiss();
            }

            @Override
            public void viewMorePlaylist(int playlistName) {

            }

            @Override
            public void openPlaylist(Long playlistId, boolean isOwnPlayList, String playlistName) {
                NavigationBridge.getInstance().openPlaylist(false, playlistId, isOwnPlayList, playlistName);
            }

            @Override
            public void deleteSongFromPlaylist(long id, int top) {

            }
        };

    }

    private void shareSong(int index) {
        final Intent sendIntent = new Intent();
        sendIntent.setAction(android.content.Intent.ACTION_SEND);
        // The shared text is the localized share body followed by a link ending in the song's id;
        // for an id of 42 the link ends in /songs/42.
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, getActivityString(R.string.share_body_music) + " https://streaming.example/music/songs/" + railModels.get(index).getId());
        sendIntent.setType("text/plain");
        // Wrapping the intent in a chooser makes the user pick the target app every time.
        startIntentFromActivity(Intent.createChooser(sendIntent, getActivityString(R.string.share_via)));
    }

    private void addPlaylist(PlaylistRespModel playlist) {

        // A playlist created before any list was loaded is dropped here, because playlists is
        // still null.
        if (playlists != null) {
            playlists.add(playlist);
            playlistDialog.selectPlayListViewModel.setPlaylist(playlists);
        }
    }

    private void showUpgradePrompt() {
        // Both answers call updateActivity; only yes also opens SelectPlanActivity.
        showPopupOnActivity(new ChoiceListener() {
            @Override
            public void no(View view) {
                updateActivity();
            }

            @Override
            public void yes(View view) {
                updateActivity();
                onNavigate(SelectPlanActivity.class, false, true, null);
            }
        }, new com.norretra.ios.service.repository.model.DialogModel(getActivityString(R.string.skip), getActivityString(R.string.yes_upgrade_subscription), getActivityString(R.string.code_457), null), Boolean.FALSE);
    }

    private void setPlaylists(List<PlaylistRespModel> playList) {
        // One list instance is kept and cleared on later loads, and it is handed to the dialog's
        // view model again after each refill.
        if (playlists == null) {
            playlists = new ArrayList<>();
        } else {
            playlists.clear();
        }
        playlists.addAll(playList);
        playlistDialog.selectPlayListViewModel.setPlaylist(playlists);
    }

    /**
     * getContentIfNotHandled returns the content only the first time and null afterwards, so each
     * handler acts once per event even when LiveData delivers the last value again; peekContent
     * then reads the same content without that check.
     */
    private void onPlaylistAdded(Event<PlaylistRespModel> event) {
        PlaylistRespModel item = event.getContentIfNotHandled();
        if (item != null) {
            addPlaylist(event.peekContent());
        }
    }

    /**
     * Only the presence of content matters here; true and false both show the upgrade prompt.
     */
    private void onUpgradeRequested(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            showUpgradePrompt();
        }
    }

    private void onDismissRequested(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            refreshActivityLayout();
        }
    }

    private void onPlaylistsLoaded(Event<List<PlaylistRespModel>> event) {
        List<PlaylistRespModel> playlists = event.getContentIfNotHandled();
        if (playlists != null) {
            setPlaylists(event.peekContent());
        }
    }


    /**
     * Driven by the view model's remove-download event and switches the sheet to the MP3
     * downloading state.
     */
    private void onMp3Download(Event<?> event) {
        Object content = event.getContentIfNotHandled();
        if (content != null) {
            showMp3Downloading();
        }
    }



    private void onMovieClipDownload(Event<?> event) {
        Object content = event.getContentIfNotHandled();
        if (content != null) {
            showMovieClipDownloading();
        }
    }

    private void onPlaylistTotalChanged(Event<NotifyAdapter> event) {
        NotifyAdapter notify = event.getContentIfNotHandled();
        if (notify != null) {
            // The event's index picks the playlist in the dialog's list; for index 2 and total 15,
            // the third playlist shows 15 and the list is redrawn.
            playlistDialog.selectPlayListViewModel.playlists.get(event.peekContent().getIndex()).setTotal(event.peekContent().getTotal());
            playlistDialog.selectPlayListViewModel.playlistAdapter.notifyDataSetChanged();
        }
    }

    private void onQuickSearchLoaded(Event<QuickSearchNewRespModel> event) {
        QuickSearchNewRespModel data = event.getContentIfNotHandled();
        if (data != null) {
            refreshRails(event.peekContent());
        }
    }

    private void onCreateDialogToggle(Event<Boolean> event) {
        Boolean show = event.getContentIfNotHandled();
        if (show != null) {
            // true opens the create dialog and false dismisses it.
            if (event.peekContent()) {
                playlistDialog.createNewDialog.show();
            } else {
                playlistDialog.createNewDialog.dismiss();
            }
        }
    }

    private void onAddToListChanged(Event<Boolean> event) {
        Boolean added = event.getContentIfNotHandled();
        if (added != null) {
            updateAddToListLabel(event.peekContent());
        }
    }

    /**
     * Changes the label to downloading and hides the MP3 download option; onRailsLoaded makes it
     * visible again on the next tap.
     */
    private void showMp3Downloading() {
        getActivityCurrentItem().setDownloadMp3Label(R.string.downloadingMp3);
        getActivityCurrentItem().setMp3DownloadVisible(Boolean.FALSE);
    }

    private void showMovieClipDownloading() {
        getActivityCurrentItem().setDownloadClipLabel(R.string.downloadingMovieClip);
        getActivityCurrentItem().setClipDownloadVisible(Boolean.FALSE);
    }


    /**
     * putInt unboxes currentType, so passing null throws a NullPointerException.
     */
    public static SearchTabDetailsFragment newInstance(Integer currentType, String text) {
        final SearchTabDetailsFragment listFragment = new SearchTabDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ITEM_TYPE", currentType);
        bundle.putString("ITEM_TEXT", text);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    private void observePlaylistAdded() {
        viewModel.getPlaylistCreatedEvent().observe(this, this::onPlaylistAdded);
    }

    private void observeUpgradePrompt() {
        viewModel.getCannotDownloadEvent().observe(this, this::onUpgradeRequested);
    }

    private void observeDismissRequests() {
        viewModel.getErrorEvent().observe(this, this::onDismissRequested);
    }

    private void observePlaylistsLoaded() {
        viewModel.getPlaylistsEvent().observe(this, this::onPlaylistsLoaded);
    }

    private void observeMp3Download() {
        viewModel.getRemoveDownloadEvent().observe(this, this::onMp3Download);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_tab_detalis;
    }

    @Override
    protected Class<MediaActionViewModel> getViewModelClass() {
        return MediaActionViewModel.class;
    }

    public void playSong(int index) {
        // When checkCanListen rejects the item, nothing happens.
        if (AudioPlayer.getInstance().checkCanListen(railModels.get(index))) {
            // Current playback is snapshotted and paused before the player screen opens.
            if (AudioPlayer.getInstance().isPlaying() || AudioPlayer.getInstance().isBuffering()) {
                AudioPlayer.getInstance().saveProgressSnapshot();
                AudioPlayer.getInstance().pause();
            }

            Bundle bundle = new Bundle();
            // The player receives the filtered list of the rail's items, the chosen item and the
            // type value 5L.
            bundle.putSerializable("MUSIC_MODEL", AudioPlayer.getInstance().filterVideoItems(railModels));
            bundle.putSerializable("MUSIC", railModels.get(index));
            bundle.putSerializable("TYPE", 5L);
            onNavigate(NewPlayerActivity.class, true, true, bundle);
        }
    }

    @Override
    protected void setupViews() {
        binding.setGifModel(viewModel);
    }


    @Override
    public void onViewReady() {
        super.onViewReady();
        // Without arguments, itemType stays 0 and itemText stays empty.
        if (getArguments() != null) {
            itemType = getArguments().getInt("ITEM_TYPE");
            itemText = getArguments().getString("ITEM_TEXT");
        }
        viewModel.setPage(itemType);
        railAdapter = new SearchRailsAdapter(requireContext(), rails, this.itemType, this, this, this, this);
        binding.gifList.setAdapter(railAdapter);
        // Only downward scrolling (dy > 0) clears the activity state; upward and horizontal
        // scrolls leave it as it is.
        binding.gifList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    clearActivityState();
                }
            }
        });

        // All subscriptions are made here, after the view model exists, because every observe
        // method calls into viewModel.
        observeDismissRequests();
        observeMp3Download();
        observeMovieClipDownload();
        observeUpgradePrompt();

        observeAddToList();
        observePlaylistsLoaded();
        observePlaylistAdded();
        observeRailsRefresh();

        observeCreateDialog();
        observePlaylistTotals();
    }

    public void refreshAdapter() {
        railAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRailsLoaded(List<ListRailsModel> items, int index) {
        railModels.clear();
        railModels.addAll(items);
        this.railIndex = index;
        showRailActionsDialog(items.get(index));
        getActivityCurrentItem().setHasVideo(items.get(index).getVideo() != null);


        // Syncs the view model's added flag and the sheet label with the item's current state.
        if (items.get(index).getAddedToList()) {
            viewModel.setAddedToList(true);
            getActivityCurrentItem().setAddToMyTenTimeLabel(R.string.remove_from_tentime);
        } else {
            viewModel.setAddedToList(false);
            getActivityCurrentItem().setAddToMyTenTimeLabel(R.string.add_to_my_tenTime);
        }
        // Both download options are reset to visible before the download checks, so an item
        // without an active download always shows them.
        getActivityCurrentItem().setMp3DownloadVisible(Boolean.TRUE);
        getActivityCurrentItem().setClipDownloadVisible(Boolean.TRUE);

        // Downloads are looked up by the "mpd" form of the stream url
        if (items.get(index).getMp3Url() != null) {
            // replace changes every "m3u8" occurrence, so a path ending in song.m3u8 is looked up
            // as song.mpd.
            String fixedUrl = items.get(index).getMp3Url().replace("m3u8", "mpd");
            if (isDownloading(fixedUrl)) {
                showMp3Downloading();
            }
        }

        // A video or path that is null skips the clip check, so the clip option stays visible.
        if (items.get(index).getVideo() != null && items.get(index).getVideo().getPath() != null) {
            String fixedUrl = items.get(index).getVideo().getPath().replace("m3u8", "mpd");
            if (isDownloading(fixedUrl)) {
                showMovieClipDownloading();
            }
        }


        showActivityLoader();
    }

    /** Whether the download of this url is queued or running. */
    private static boolean isDownloading(String url) {
        // Only the queued and downloading states count; completed, failed, stopped, removed or
        // unknown urls return false.
        int state = DownloadUtil.getInstance().getDownloadRepository().getDownloadState(url);
        return state == Download.STATE_QUEUED || state == Download.STATE_DOWNLOADING;
    }

    @Override
    public void clickAndClose(int id, PlaylistRespModel item) {

    }

    @Override
    public void openPlaylist(Long id, boolean isPlaylist, String name) {
        NavigationBridge.getInstance().openPlaylist(false, id, isPlaylist, name);
    }

    @Override
    public void onCountChanged(int page) {
        // Maps page codes to search tabs: 5 goes to tab 1, 20 to tab 2, 3 to tab 3 and 23 to tab
        // 4; any other code is ignored.
        switch (page) {
            case 5:
                NavigationBridge.getInstance().getSearchTab(1);
                break;
            case 20:
                NavigationBridge.getInstance().getSearchTab(2);
                break;
            case 3:
                NavigationBridge.getInstance().getSearchTab(3);
                break;
            case 23:
                NavigationBridge.getInstance().getSearchTab(4);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Redraws every rail after a configuration change without reloading the data.
        refreshAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!textApplied) {
            // The flag is set before the search, so a resume where the text is empty also marks it
            // as applied.
            textApplied = true;
            if (!itemText.isEmpty())
                viewModel.quickSearch(itemText);
        }
    }

}
